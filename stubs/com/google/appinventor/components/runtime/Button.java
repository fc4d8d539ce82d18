// Stand-in for App Inventor's Button: a tap raises its Click event.
package com.google.appinventor.components.runtime;

public class Button extends AndroidViewComponent
{
  public Button(Form form)
  {
    super(form, new android.widget.Button(form));
    view.setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }
}
