// Stand-in for Kawa's gnu.expr.ModuleBody: the base of a frame, which matches and runs its
// procedures by selector. What a frame leaves to it here is a call that no case takes.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  // Rejects a call without naming an argument, as when no case takes its number of arguments.
  static final int NO_MATCH = -1;

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw new IllegalArgumentException("no procedure " + method.selector + " takes no arguments");
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw new IllegalArgumentException("no procedure " + method.selector + " takes 1 argument");
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw new IllegalArgumentException("no procedure " + method.selector + " takes 2 arguments");
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw new IllegalArgumentException("no procedure " + method.selector + " takes 4 arguments");
  }
}
