// Stand-in for App Inventor's AndroidViewComponent: a component shown as a view in its screen's
// column.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public abstract class AndroidViewComponent implements Component
{
  private final Form form;
  final TextView view;

  AndroidViewComponent(Form form, TextView view)
  {
    this.form = form;
    this.view = view;
    form.column.addView(view);
  }

  public Form getForm()
  {
    return form;
  }

  public void Text(String text)
  {
    view.setText(text);
  }
}
