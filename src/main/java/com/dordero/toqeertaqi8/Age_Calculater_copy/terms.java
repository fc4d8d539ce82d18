/*
 * Builds the terms screen, with three labels and one button made from queued entries, and routes
 * events to its handlers. $define binds the screen under "terms" and queues the components, two
 * handlers and a title thunk. It then registers the events, constructs each component in queue
 * order, stores it both in form$Mnenvironment and in its public field, evaluates global values,
 * applies the property thunks and finally the after-creation thunks. dispatchEvent checks the
 * component against the one bound under its name before running component$event, and
 * dispatchGenericEvent looks for an any$Type$event handler. Errors caught along the way go to
 * processException, which logs and toasts them.
 */
package com.dordero.toqeertaqi8.Age_Calculater_copy;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The terms screen: its definitions, and the procedures that its frame runs by selector.
public class terms extends Form
{
  // The screen that is showing, through which the static lambdas reach its components.
  public static terms terms;

  /**
   * Ready before the constructor body runs, which passes this screen to it; every ModuleMethod
   * below names this frame, a selector and the name that call errors quote.
   */
  final terms$frame frame = new terms$frame();
  public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name");
  public final ModuleMethod onCreate = new ModuleMethod(frame, 2, "onCreate");
  public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form");
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment");
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment");
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment");
  public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events");
  public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars");
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation");
  public final ModuleMethod send$Mnerror = new ModuleMethod(frame, 13, "send-error");
  public final ModuleMethod process$Mnexception = new ModuleMethod(frame, 14, "process-exception");
  public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent");
  public final ModuleMethod dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent");
  public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler");
  /**
   * Twins run in pairs from here through lambda$Fn11; the debug flag decides which one of each
   * pair $define queues.
   */
  public final ModuleMethod lambda$Fn2 = new ModuleMethod(frame, 18, "lambda2");
  public final ModuleMethod $define = new ModuleMethod(frame, 19, "$define");
  public final ModuleMethod lambda$Fn3 = new ModuleMethod(frame, 20, "lambda3");
  public final ModuleMethod terms$BackPressed = new ModuleMethod(frame, 21, "terms$BackPressed");
  public final ModuleMethod lambda$Fn4 = new ModuleMethod(frame, 22, "lambda4");
  public final ModuleMethod lambda$Fn5 = new ModuleMethod(frame, 23, "lambda5");
  public final ModuleMethod lambda$Fn6 = new ModuleMethod(frame, 24, "lambda6");
  public final ModuleMethod lambda$Fn7 = new ModuleMethod(frame, 25, "lambda7");
  public final ModuleMethod lambda$Fn8 = new ModuleMethod(frame, 26, "lambda8");
  public final ModuleMethod lambda$Fn9 = new ModuleMethod(frame, 27, "lambda9");
  public final ModuleMethod Button1$Click = new ModuleMethod(frame, 28, "Button1$Click");
  public final ModuleMethod lambda$Fn10 = new ModuleMethod(frame, 29, "lambda10");
  public final ModuleMethod lambda$Fn11 = new ModuleMethod(frame, 30, "lambda11");

  /**
   * Filled by name through reflection while $define builds, so a rename here must match the symbol
   * passed to addToComponents.
   */
  public Label Label1;
  public Label Label2;
  public Button Button1;
  /**
   * Field order doesn't matter, since each field is found by name; Label3's place on screen comes
   * from its queue position.
   */
  public Label Label3;

  /**
   * Screen, components and handlers share this map, keyed by symbol; an unbound key reads back as
   * Boolean.FALSE.
   */
  public final Map<Symbol, Object> form$Mnenvironment = new HashMap<>();
  // Global variables live apart from the components and handlers.
  public final Map<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();
  // What $define builds, in the order it was registered.
  final List<Object[]> events$Mnto$Mnregister = new ArrayList<>();
  /**
   * Each entry is [container, class, name, property thunk]; a component added before $define runs
   * comes ahead of the screen's own.
   */
  final List<Object[]> components$Mnto$Mncreate = new ArrayList<>();
  /**
   * Each entry is [symbol, value thunk]; the screen queues none of its own.
   */
  final List<Object[]> global$Mnvars$Mnto$Mncreate = new ArrayList<>();
  final List<Object> form$Mndo$Mnafter$Mncreation = new ArrayList<>();

  public terms()
  {
    frame.$main = this;
  }

  public void $define()
  {
    // Set before anything runs, because every static lambda dereferences terms.
    terms = this;
    Symbol screen = Symbol.valueOf("terms");
    // The container symbol of all four components; unbound, the lookup would hand Boolean.FALSE to
    // the Form constructor instead of the screen.
    addToFormEnvironment(screen, this);
    // The Companion builds the screen live with the first lambda of each twin.
    boolean debug = runtime.$Stdebug$Mnform$St != Boolean.FALSE;
    addToFormDoAfterCreation(debug ? lambda$Fn2 : lambda$Fn3);
    addToComponents(screen, Label.class, Symbol.valueOf("Label1"), debug ? lambda$Fn4 : lambda$Fn5);
    addToComponents(screen, Label.class, Symbol.valueOf("Label2"), debug ? lambda$Fn6 : lambda$Fn7);
    addToComponents(screen, Button.class, Symbol.valueOf("Button1"), debug ? lambda$Fn8 : lambda$Fn9);
    // Queued after Button1, so Label3 is built and shown fourth and Button1 stays the third
    // component.
    addToComponents(screen, Label.class, Symbol.valueOf("Label3"), debug ? lambda$Fn10 : lambda$Fn11);
    // Its key terms$BackPressed is the one lookupHandler forms from ("terms", "BackPressed").
    addToFormEnvironment(Symbol.valueOf("terms$BackPressed"), terms$BackPressed);
    addToEvents("terms", "BackPressed");
    addToFormEnvironment(Symbol.valueOf("Button1$Click"), Button1$Click);
    addToEvents("Button1", "Click");
    try
    {
      for (Object[] event : events$Mnto$Mnregister)
      {
        // Registration needs only the two names, so it runs before the components are made.
        EventDispatcher.registerEventForDelegation(this, (String)event[0], (String)event[1]);
      }
      for (Object[] component : components$Mnto$Mncreate)
      {
        // The container comes from the form environment, so every component made here is attached
        // to whatever is bound under its container symbol.
        Object made = ((Class<?>)component[1]).getConstructor(Form.class).newInstance(lookupInFormEnvironment((Symbol)component[0]));
        addToFormEnvironment((Symbol)component[2], made);
        try
        {
          // getField finds only public fields; a component with no such field is still reachable
          // through the form environment.
          getClass().getField(component[2].toString()).set(this, made);
        }
        catch (NoSuchFieldException e)
        {
          // A component registered from outside the screen has no field of its own.
        }
      }
      for (Object[] var : global$Mnvars$Mnto$Mncreate)
      {
        // Values are computed in queue order and stored apart from the form environment.
        addToGlobalVarEnvironment((Symbol)var[0], ((ModuleMethod)var[1]).applyN());
      }
      // Runs after the construction loop, so a property thunk may touch any component, not only
      // its own.
      for (Object[] component : components$Mnto$Mncreate)
      {
        ((ModuleMethod)component[3]).applyN();
      }
      // Runs last, so the title is set after all components are built and have their properties.
      for (Object thunk : form$Mndo$Mnafter$Mncreation)
      {
        ((ModuleMethod)thunk).applyN();
      }
    }
    catch (Throwable e)
    {
      // The first throw skips everything after it in this try, including the after-creation
      // thunks.
      processException(e);
    }
  }

  static Object lambda3()
  {
    // The after-creation thunk; returns Values.empty, the no-value result every lambda here gives.
    terms.Title("Terms and Conditions");
    return Values.empty;
  }

  // Each Companion twin sets the same properties as the installed app's.
  static Object lambda2()
  {
    return lambda3();
  }

  static Object lambda5()
  {
    terms.Label1.Text("Terms and Conditions");
    return Values.empty;
  }

  static Object lambda4()
  {
    return lambda5();
  }

  static Object lambda7()
  {
    terms.Label2.Text("This app is provided as it is, without warranty of any kind.");
    return Values.empty;
  }

  static Object lambda6()
  {
    return lambda7();
  }

  static Object lambda9()
  {
    terms.Button1.Text("Back");
    return Values.empty;
  }

  static Object lambda8()
  {
    return lambda9();
  }

  static Object lambda11()
  {
    // Label3's property thunk, applied fourth in the component pass.
    terms.Label3.Text("By using this app you accept these terms.");
    return Values.empty;
  }

  static Object lambda10()
  {
    return lambda11();
  }

  public Object terms$BackPressed()
  {
    // BackPressed and Button1$Click both close the screen through finishActivity.
    finishActivity();
    return Values.empty;
  }

  public Object Button1$Click()
  {
    finishActivity();
    return Values.empty;
  }

  public String getSimpleName(Object object)
  {
    // The class's simple name, e.g. "Label" for Label1, used to build generic handler keys.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    // Tagged "terms", so its lines can be read apart from other screens' logs.
    Log.i("terms", String.valueOf(message));
  }

  public void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    androidLogForm(error);
  }

  public void processException(Object ex)
  {
    androidLogForm(ex);
    // Logs the Throwable's toString, then passes its message on, which is toasted and logged in
    // turn: two log lines per failure.
    sendError(((Throwable)ex).getMessage());
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    form$Mnenvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A binding to null is returned as null; the default is used only when the key is absent.
    return form$Mnenvironment.containsKey(name) ? form$Mnenvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    // True even when the bound value is Boolean.FALSE or null, unlike a lookup compared against
    // the default.
    return form$Mnenvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events$Mnto$Mnregister.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components$Mnto$Mncreate.add(new Object[] { containerName, componentType, componentName, initThunk });
  }

  public void addToGlobalVars(Object var, Object valueThunk)
  {
    global$Mnvars$Mnto$Mncreate.add(new Object[] { var, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    form$Mndo$Mnafter$Mncreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // For ("Button1", "Click") the key is Button1$Click; a name with no binding gives
    // Boolean.FALSE.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  // A handler runs only for the component bound under the name that it was registered with.
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // The component must be the very object bound under componentName, so another component sent
    // under that name is turned away with false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
    {
      return false;
    }
    // A missing handler is Boolean.FALSE, which fails the ModuleMethod cast; the catch reports it
    // and returns false.
    try
    {
      ((ModuleMethod)lookupHandler(componentName, eventName)).applyN(args);
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // e.g. a Label's Click looks up any$Label$Click; no binding returns early and runs nothing.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == Boolean.FALSE)
    {
      return;
    }
    // Two slots go in front of the event's own arguments: the component and the
    // not-already-handled flag.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try
    {
      ((ModuleMethod)handler).applyN(handlerArgs);
    }
    catch (Throwable e)
    {
      // Reported through processException; the method returns normally either way.
      processException(e);
    }
  }
}
