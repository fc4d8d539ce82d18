// Stand-in for App Inventor's Form: the Activity of one screen, which lays its components out in a
// column and hands their events to the screen's handlers.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class Form extends Activity implements Component
{
  LinearLayout column;
  // The names of the components that have a handler, by event.
  final Map<String, Set<String>> delegatedEvents = new HashMap<>();

  @Override
  public void onCreate(Bundle icicle)
  {
    super.onCreate(icicle);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    $define();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public Form getForm()
  {
    return this;
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  // What App Inventor's close screen block does.
  public void finishActivity()
  {
    finish();
  }

  // Android's own back runs only when no BackPressed handler took the key.
  @Override
  public void onBackPressed()
  {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed"))
    {
      super.onBackPressed();
    }
  }
}
