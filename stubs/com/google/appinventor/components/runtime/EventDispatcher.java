// Stand-in for App Inventor's EventDispatcher: hands a component's event to its screen's handlers.
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EventDispatcher
{
  private EventDispatcher()
  {
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    form.delegatedEvents.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(componentName);
  }

  // Answers whether a handler took the event; the screen's generic handler runs either way.
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    Form form = component.getForm();
    boolean handled = false;
    for (String componentName : form.delegatedEvents.getOrDefault(eventName, Set.of()))
    {
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
