/*
 * Routes calls on the terms form's... no, Routes calls on the Privacy form's procedure objects to
 * their Java bodies in two steps: a matchN call checks and records a call with N arguments, and
 * the applyN call then runs it. A successful match stores the arguments in value1 to value4 of the
 * CallContext, the method in proc and the argument count in pc, then returns 0; a rejected
 * argument yields a negative code instead. At apply time, selectors 19, 21 and 28 and the numbered
 * form operations go to the Privacy instance in $main, and selectors 18, 20 and 22 to 27 go to
 * static lambda methods on Privacy. Any selector a switch does not list is handed to ModuleBody.
 */
package com.dordero.toqeertaqi8.Age_Calculater_copy;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Dispatches the form's compiled procedures by their selector number.
public class Privacy$frame extends ModuleBody
{
  /**
   * Form instance that every instance-method selector calls. Nothing in this class assigns it, so
   * it has to be set before such a selector is applied, or the call throws a NullPointerException.
   */
  Privacy $main;

  /**
   * Accepts a call with no arguments for selectors 18 to 28 by recording only the method and an
   * argument count of 0. With nothing to type-check, each of these selectors succeeds with 0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    int result = 0;
    switch (method.selector)
    {
    case 18:
      context.proc = method;
      context.pc = 0;
      break;
    case 19:
      context.proc = method;
      context.pc = 0;
      break;
    case 20:
      context.proc = method;
      context.pc = 0;
      break;
    case 21:
      context.proc = method;
      context.pc = 0;
      break;
    case 22:
      context.proc = method;
      context.pc = 0;
      break;
    case 23:
      context.proc = method;
      context.pc = 0;
      break;
    case 24:
      context.proc = method;
      context.pc = 0;
      break;
    case 25:
      context.proc = method;
      context.pc = 0;
      break;
    case 26:
      context.proc = method;
      context.pc = 0;
      break;
    case 27:
      context.proc = method;
      context.pc = 0;
      break;
    case 28:
      context.proc = method;
      context.pc = 0;
      break;
    // Unlisted selectors, including those that expect arguments, are left to ModuleBody to accept
    // or reject.
    default:
      result = super.match0(method, context);
      break;
    }
    return result;
  }

  /**
   * Accepts a one-argument call by storing the argument in value1 and setting pc to 1. Selectors
   * 1, 3, 12 and 13 take any object, selectors 2 and 14 require a Privacy instance, and selectors
   * 5 and 7 require a Symbol.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    // Starts as the mismatch code, so a guarded case whose instanceof test fails returns it
    // unchanged; only a case that stores its argument resets it to 0.
    int result = -786431;
    switch (method.selector)
    {
    case 1:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      result = 0;
      break;
    case 2:
      if (arg instanceof Privacy)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        result = 0;
      }
      break;
    case 3:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      result = 0;
      break;
    // Selector 5 is matched here and again in match2, so lookup-in-form-environment accepts one or
    // two arguments, with a Symbol first in both forms.
    case 5:
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        result = 0;
      }
      break;
    case 7:
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        result = 0;
      }
      break;
    case 12:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      result = 0;
      break;
    case 13:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      result = 0;
      break;
    case 14:
      if (arg instanceof Privacy)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        result = 0;
      }
      break;
    default:
      result = super.match1(method, arg, context);
      break;
    }
    return result;
  }

  /**
   * Unlike match1, the result starts at 0, and each Symbol-guarded case sets the mismatch code
   * itself and breaks before writing to the context.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    int result = 0;
    switch (method.selector)
    {
    // Example: a String passed first for selector 4 returns -786431 and leaves value1, value2,
    // proc and pc untouched; a Symbol first argument stores both values, with the second
    // unchecked.
    case 4:
      if (!(arg1 instanceof Symbol))
      {
        result = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 5:
      if (!(arg1 instanceof Symbol))
      {
        result = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 8:
      if (!(arg1 instanceof Symbol))
      {
        result = -786431;
        break;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 11:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    case 17:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      break;
    default:
      result = super.match2(method, arg1, arg2, context);
      break;
    }
    return result;
  }

  /**
   * Selectors 15 and 16 test their arguments from left to right and return a distinct code for the
   * first position that fails: -786430 for the second, -786429 for the third and -786428 for the
   * fourth. A failing first argument keeps the initial code.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    int result = -786431;
    switch (method.selector)
    {
    // Selector 10 takes four arguments of any type.
    case 10:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      result = 0;
      break;
    case 15:
      if (arg1 instanceof Privacy)
      {
        context.value1 = arg1;
        // Values for earlier positions are already written to the context when a later check
        // fails, so a rejected match can leave the context partly filled.
        if (!(arg2 instanceof Component))
        {
          result = -786430;
          break;
        }
        context.value2 = arg2;
        if (!(arg3 instanceof String))
        {
          result = -786429;
          break;
        }
        context.value3 = arg3;
        if (!(arg4 instanceof String))
        {
          result = -786428;
          break;
        }
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        result = 0;
      }
      break;
    case 16:
      if (arg1 instanceof Privacy)
      {
        context.value1 = arg1;
        if (!(arg2 instanceof Component))
        {
          result = -786430;
          break;
        }
        context.value2 = arg2;
        if (!(arg3 instanceof String))
        {
          result = -786429;
          break;
        }
        context.value3 = arg3;
        // Selector 16 stores its fourth argument without a type check, unlike selector 15.
        context.value4 = arg4;
        context.proc = method;
        context.pc = 4;
        result = 0;
      }
      break;
    default:
      result = super.match4(method, arg1, arg2, arg3, arg4, context);
      break;
    }
    return result;
  }

  /**
   * Runs a matched zero-argument call. Selectors 19, 21 and 28 need the form instance in $main;
   * the rest call static methods and work without it.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 18:
      result = Privacy.lambda2();
      break;
    case 19:
      // The call yields no result here, so Values.empty is returned in its place.
      this.$main.$define();
      result = Values.empty;
      break;
    case 20:
      result = Privacy.lambda3();
      break;
    case 21:
      result = this.$main.Privacy$BackPressed();
      break;
    case 22:
      result = Privacy.lambda4();
      break;
    case 23:
      result = Privacy.lambda5();
      break;
    case 24:
      result = Privacy.lambda6();
      break;
    case 25:
      result = Privacy.lambda7();
      break;
    case 26:
      result = Privacy.lambda8();
      break;
    case 27:
      result = Privacy.lambda9();
      break;
    case 28:
      result = this.$main.Button1$Click();
      break;
    default:
      result = super.apply0(method);
      break;
    }
    return result;
  }

  /**
   * Runs a one-argument call. Where the target needs a specific type, the argument is cast, and a
   * ClassCastException is rethrown as WrongType carrying the Scheme-level procedure name and the
   * 1-based argument position.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 1:
      result = this.$main.getSimpleName(arg);
      break;
    case 2:
    {
      Bundle bundle;
      try
      {
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(bundle);
      result = Values.empty;
      break;
    }
    case 3:
      // This case and selectors 12, 13 and 14 return Values.empty rather than a value from the
      // form.
      this.$main.androidLogForm(arg);
      result = Values.empty;
      break;
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      result = this.$main.lookupInFormEnvironment(symbol);
      break;
    }
    case 7:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean becomes the shared Boolean.TRUE or Boolean.FALSE object rather than a new
      // box.
      result = this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    case 12:
      this.$main.addToFormDoAfterCreation(arg);
      result = Values.empty;
      break;
    case 13:
      this.$main.sendError(arg);
      result = Values.empty;
      break;
    case 14:
      this.$main.processException(arg);
      result = Values.empty;
      break;
    default:
      result = super.apply1(method, arg);
      break;
    }
    return result;
  }

  /**
   * Runs a two-argument call. Selectors 4, 5 and 8 cast the first argument to Symbol and report a
   * failed cast as WrongType at position 1; the second argument is passed on uncast.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    Object result;
    switch (method.selector)
    {
    case 4:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // With a second argument, the lookup goes to the two-parameter overload rather than the one
      // apply1 uses for the same selector.
      result = this.$main.lookupInFormEnvironment(symbol, arg2);
      break;
    }
    case 8:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      result = Values.empty;
      break;
    }
    case 9:
      this.$main.addToEvents(arg1, arg2);
      result = Values.empty;
      break;
    case 11:
      this.$main.addToGlobalVars(arg1, arg2);
      result = Values.empty;
      break;
    case 17:
      result = this.$main.lookupHandler(arg1, arg2);
      break;
    default:
      result = super.apply2(method, arg1, arg2);
      break;
    }
    return result;
  }

  /**
   * Runs a four-argument call. flag holds selector 16's third argument as a Java boolean and
   * defaults to true.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    boolean flag = true;
    Object result;
    switch (method.selector)
    {
    case 10:
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      result = Values.empty;
      break;
    case 15:
    {
      // Each cast sits in its own try, so WrongType names the exact position that failed. Example:
      // a non-String third argument raises WrongType for dispatchEvent at position 3, after the
      // first two casts have succeeded.
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        // A null fourth argument passes the cast and reaches dispatchEvent as a null array.
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      result = this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      break;
    }
    case 16:
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // The test is by identity, so only the Boolean.FALSE object turns the flag off; null, any
      // other object, and a separately constructed false Boolean all leave it true.
      if (arg3 == Boolean.FALSE)
      {
        flag = false;
      }
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      this.$main.dispatchGenericEvent(component, eventName, flag, args);
      result = Values.empty;
      break;
    }
    default:
      result = super.apply4(method, arg1, arg2, arg3, arg4);
      break;
    }
    return result;
  }
}
