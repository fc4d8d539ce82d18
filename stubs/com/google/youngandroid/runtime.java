// Stand-in for App Inventor's runtime module, holding only its *debug-form* flag.
package com.google.youngandroid;

public class runtime
{
  // Boolean.FALSE in an installed app; the Companion sets it while it builds a screen live.
  public static Object $Stdebug$Mnform$St = Boolean.FALSE;
}
