// Stand-in for Kawa's gnu.mapping.WrongType: an argument of a procedure call has the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException
{
  public final String procname;
  // The 1-based position of the argument.
  public final int number;

  public WrongType(ClassCastException cause, String procname, int number, Object arg)
  {
    super("argument " + number + " (" + arg + ") to '" + procname + "' has the wrong type", cause);
    this.procname = procname;
    this.number = number;
  }
}
