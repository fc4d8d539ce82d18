// Stand-in for App Inventor's Component: anything on a screen that raises events.
package com.google.appinventor.components.runtime;

public interface Component
{
  // The screen whose handlers take this component's events.
  Form getForm();
}
