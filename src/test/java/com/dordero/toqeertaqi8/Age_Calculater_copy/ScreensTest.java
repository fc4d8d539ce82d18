/*
 * Drives the two screens under Robolectric and checks what they show, that a tap on Button1 or the
 * back key closes them, and how handlers are chosen and errors reported. Most tests start a screen
 * fully; others take a controller first so entries can be queued before setup. The calling-rule
 * tests fetch the ModuleMethod fields by reflection and check which bad calls each frame refuses,
 * at which argument, and whether the refusal comes before or inside apply. One test sets the
 * runtime's debug flag and restores it in finally, because the flag is static and shared by all
 * tests.
 */
package com.dordero.toqeertaqi8.Age_Calculater_copy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.appinventor.components.runtime.Button;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
  /**
   * Title first, then Label1, Label2, Button1 and Label3 in build order; shared so the installed
   * and debug paths are held to the same output.
   */
  static final List<String> TERMS_SHOWN = List.of("Terms and Conditions", "Terms and Conditions",
      "This app is provided as it is, without warranty of any kind.", "Back", "By using this app you accept these terms.");

  /**
   * setup brings the activity up fully, so its components already exist when the screen is
   * returned.
   */
  static <T extends Activity> T start(Class<T> screen)
  {
    return Robolectric.buildActivity(screen).setup().get();
  }

  // Button1 is the third component on both screens.
  static boolean closesOnTap(Activity screen)
  {
    // Child 2 is Button1; its Click handler calls finishActivity, which is why the screen then
    // reports finishing.
    Launch.column(screen).getChildAt(2).performClick();
    return screen.isFinishing();
  }

  static boolean closesOnBack(Activity screen)
  {
    // A full press, down then up, as the key would arrive from a device.
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    return screen.isFinishing();
  }

  @Test
  public void privacyShowsItsTitleAndTexts()
  {
    assertEquals(List.of("Privacy Policy", "Privacy Policy", "This app collects no personal data: what you enter stays on this device.",
        "Back"), Launch.shown(start(Privacy.class)));
  }

  @Test
  public void termsShowsItsTitleAndTexts()
  {
    assertEquals(TERMS_SHOWN, Launch.shown(start(terms.class)));
  }

  @Test
  public void tappingButton1ClosesPrivacy()
  {
    assertTrue(closesOnTap(start(Privacy.class)));
  }

  @Test
  public void tappingButton1ClosesTerms()
  {
    assertTrue(closesOnTap(start(terms.class)));
  }

  @Test
  public void theBackKeyClosesPrivacy()
  {
    assertTrue(closesOnBack(start(Privacy.class)));
  }

  @Test
  public void theBackKeyClosesTerms()
  {
    assertTrue(closesOnBack(start(terms.class)));
  }

  @Test
  public void eventsReachOnlyTheirComponentsHandlers() throws Throwable
  {
    Privacy screen = start(Privacy.class);
    Object[] noArgs = new Object[0];
    // Nothing is bound under Button9, so the lookup gives Boolean.FALSE, which is not Button1.
    assertFalse(screen.dispatchEvent(screen.Button1, "Button9", "Click", noArgs));
    // Label1 is not the component bound under Button1, so the Click handler is not run.
    assertFalse(screen.dispatchEvent(screen.Label1, "Button1", "Click", noArgs));
    // Proves that neither refused call reached a handler that closes the screen.
    assertFalse(screen.isFinishing());
    // The screen is bound under its own name, so the identity check passes and BackPressed runs.
    assertTrue(screen.dispatchEvent(screen, "Privacy", "BackPressed", noArgs));
    // A handler that throws: the error is shown, not let out.
    screen.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Button1$Click"), screen.lookup$Mnhandler);
    assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", noArgs));
    assertEquals("'lookup-handler' takes no call with 0 arguments", ShadowToast.getTextOfLatestToast());
    // add-to-global-vars stands in as the generic handler, recording what it is called with.
    screen.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("any$Button$Click"), screen.add$Mnto$Mnglobal$Mnvars);
    screen.dispatchGenericEvent(screen.Button1, "Click", true, noArgs);
    assertEquals(List.of(screen.Button1, Boolean.TRUE), List.of(screen.global$Mnvars$Mnto$Mncreate.get(0)));
  }

  @Test
  public void theFormEnvironmentBindsLooksUpAndKeepsGlobalsApart() throws Throwable
  {
    Privacy screen = start(Privacy.class);
    Symbol bound = Symbol.valueOf("bound");
    Symbol unbound = Symbol.valueOf("unbound");
    // A procedure with no result comes back as Values.empty through the frame.
    assertSame(Values.empty, screen.add$Mnto$Mnform$Mnenvironment.applyN(bound, 5));
    assertEquals(5, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(bound));
    assertSame(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(bound));
    // Without a default an unbound name gives Boolean.FALSE; with one, the given default.
    assertSame(Boolean.FALSE, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound));
    assertEquals("else", screen.lookup$Mnin$Mnform$Mnenvironment.applyN(unbound, "else"));
    assertSame(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(unbound));
    Symbol global = Symbol.valueOf("global");
    screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(global, 7);
    assertEquals(7, screen.global$Mnvar$Mnenvironment.get(global));
    // Global variables go to their own map, so the form environment never sees them.
    assertSame(Boolean.FALSE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(global));
    // The pair is joined with "$" into Button1$Click, the symbol $define bound that handler under.
    assertSame(screen.Button1$Click, screen.lookup$Mnhandler.applyN("Button1", "Click"));
    assertEquals("Button", screen.get$Mnsimple$Mnname.applyN(screen.Button1));
  }

  @Test
  public void defineBuildsWhatWasRegisteredBeforeTheScreenStarted() throws Throwable
  {
    // Held before setup so the entries below are queued ahead of the screen's own.
    ActivityController<Privacy> controller = Robolectric.buildActivity(Privacy.class);
    Privacy screen = controller.get();
    Symbol extra = Symbol.valueOf("Extra");
    Symbol global = Symbol.valueOf("extraGlobal");
    screen.add$Mnto$Mnevents.applyN("Extra", "Click");
    // Extra's property thunk is lambda3, which sets the title again and leaves Extra's text empty;
    // queued first, Extra becomes the first child.
    screen.add$Mnto$Mncomponents.applyN(Symbol.valueOf("Privacy"), Button.class, extra, screen.lambda$Fn3);
    screen.add$Mnto$Mnform$Mnenvironment.applyN(Symbol.valueOf("Extra$Click"), screen.Button1$Click);
    screen.add$Mnto$Mnglobal$Mnvars.applyN(global, screen.lambda$Fn3);
    // An extra after-creation thunk that sets Button1's text again, so the shown texts are
    // unchanged.
    screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.applyN(screen.lambda$Fn9);
    controller.setup();
    assertEquals(List.of("Privacy Policy", "", "Privacy Policy", "This app collects no personal data: what you enter stays on this device.",
        "Back"), Launch.shown(screen));
    assertSame(Values.empty, screen.global$Mnvar$Mnenvironment.get(global));
    // Extra was registered for Click and its handler is Button1$Click, so tapping it closes the
    // screen.
    Launch.column(screen).getChildAt(0).performClick();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void errorsAreLoggedAndShown() throws Throwable
  {
    ActivityController<terms> controller = Robolectric.buildActivity(terms.class);
    terms screen = controller.get();
    // A thunk that throws while the screen is built.
    screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.applyN(screen.lookup$Mnhandler);
    controller.setup();
    String error = "'lookup-handler' takes no call with 0 arguments";
    assertEquals(error, ShadowToast.getTextOfLatestToast());
    screen.android$Mnlog$Mnform.applyN("logged");
    screen.send$Mnerror.applyN("shown");
    assertEquals("shown", ShadowToast.getTextOfLatestToast());
    // Expected order: processException logs the exception's toString, then sendError logs its
    // message, then the two direct calls log theirs.
    assertEquals(List.of("java.lang.IllegalArgumentException: " + error, error, "logged", "shown"),
        ShadowLog.getLogsForTag("terms").stream().map(log -> log.msg).collect(Collectors.toList()));
  }

  @Test
  public void theCompanionBuildsTermsWithTheFirstTwins()
  {
    // Static runtime state, so it is reset in finally to keep the other tests on the installed
    // path.
    runtime.$Stdebug$Mnform$St = Boolean.TRUE;
    try
    {
      terms screen = start(terms.class);
      assertEquals(TERMS_SHOWN, Launch.shown(screen));
      // In debug mode only the twin lambda$Fn2 is queued to run after creation.
      assertEquals(List.of(screen.lambda$Fn2), screen.form$Mndo$Mnafter$Mncreation);
    }
    finally
    {
      runtime.$Stdebug$Mnform$St = Boolean.FALSE;
    }
  }

  /**
   * number is the 1-based position of the rejected argument; inApply tells a refusal inside apply
   * from one before it.
   */
  static void assertWrongType(String procname, int number, boolean inApply, ModuleMethod method, Object... args)
  {
    WrongType e = assertThrows(WrongType.class, () -> method.applyN(args));
    assertEquals(procname + " " + number, e.procname + " " + e.number);
    // Only a cast in the frame's apply carries a ClassCastException; a failed match carries none.
    assertEquals(inApply, e.getCause() instanceof ClassCastException);
  }

  static ModuleMethod procedure(Activity screen, String field) throws ReflectiveOperationException
  {
    // Fields are public, so getField reaches them by their escaped names.
    return (ModuleMethod)screen.getClass().getField(field).get(screen);
  }

  // Each frame's own checks, called through its screen's procedures.
  static void assertCallingRules(Activity screen) throws Throwable
  {
    // A String where a Symbol is expected is refused at argument 1 before apply runs.
    assertWrongType("lookup-in-form-environment", 1, false, procedure(screen, "lookup$Mnin$Mnform$Mnenvironment"), "name");
    // A refused call runs nothing.
    assertWrongType("add-to-form-environment", 1, false, procedure(screen, "add$Mnto$Mnform$Mnenvironment"), "name", 1);
    ModuleMethod isBound = procedure(screen, "is$Mnbound$Mnin$Mnform$Mnenvironment");
    assertSame(Boolean.FALSE, isBound.applyN(Symbol.valueOf("name")));
    ModuleMethod onCreate = procedure(screen, "onCreate");
    // A Bundle is refused at matching, while the screen itself passes matching and fails the cast
    // inside apply.
    assertWrongType("onCreate", 1, false, onCreate, new Bundle());
    assertWrongType("onCreate", 1, true, onCreate, screen);
    // A RuntimeException is refused at argument 1 without reaching apply.
    assertWrongType("process-exception", 1, false, procedure(screen, "process$Mnexception"), new RuntimeException());
    ModuleMethod dispatchEvent = procedure(screen, "dispatchEvent");
    // Arguments 2, 3 and 4 each fail matching on their own, while a screen where a String is
    // expected passes matching and fails the cast in apply.
    assertWrongType("dispatchEvent", 2, false, dispatchEvent, screen, "Button1", "Click", "args");
    assertWrongType("dispatchEvent", 3, false, dispatchEvent, screen, screen, 3, "args");
    assertWrongType("dispatchEvent", 4, false, dispatchEvent, screen, screen, "Click", 4);
    assertWrongType("dispatchEvent", 2, true, dispatchEvent, screen, screen, "Click", "args");
    // The fourth argument of dispatchGenericEvent is not checked, so the call gets as far as apply.
    ModuleMethod dispatchGenericEvent = procedure(screen, "dispatchGenericEvent");
    // A String component fails matching at argument 1; a screen as componentName reaches apply and
    // fails its cast there.
    assertWrongType("dispatchGenericEvent", 1, false, dispatchGenericEvent, "screen", screen, "Click", 4);
    assertWrongType("dispatchGenericEvent", 2, true, dispatchGenericEvent, screen, screen, "Click", 4);
    // A wrong argument count throws IllegalArgumentException rather than WrongType.
    assertThrows(IllegalArgumentException.class, () -> procedure(screen, "lookup$Mnhandler").applyN("Button1"));
    assertThrows(IllegalArgumentException.class, () -> isBound.applyN());
  }

  @Test
  public void privacysFrameChecksItsCalls() throws Throwable
  {
    // Both screens' frames are held to the same rules through one helper.
    assertCallingRules(start(Privacy.class));
  }

  @Test
  public void termsFrameChecksItsCalls() throws Throwable
  {
    assertCallingRules(start(terms.class));
  }
}
