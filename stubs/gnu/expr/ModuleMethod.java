// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a frame, called by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  private final ModuleBody module;
  public final int selector;
  private final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  // The frame's match checks and stores the arguments; then the apply that its pc picks runs them.
  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
    case 0:
      code = module.match0(this, context);
      break;
    case 1:
      code = module.match1(this, args[0], context);
      break;
    case 2:
      code = module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    default:
      code = ModuleBody.NO_MATCH;
      break;
    }
    if (code != 0)
    {
      // A frame's reject code is -786432 plus the 1-based position of the argument that failed.
      int position = code + 786432;
      if (position >= 1 && position <= args.length)
      {
        throw new WrongType(null, name, position, args[position - 1]);
      }
      throw new IllegalArgumentException("'" + name + "' takes no call with " + args.length + " arguments");
    }
    switch (context.pc)
    {
    case 0:
      return module.apply0(this);
    case 1:
      return module.apply1(this, context.value1);
    case 2:
      return module.apply2(this, context.value1, context.value2);
    default:
      return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
