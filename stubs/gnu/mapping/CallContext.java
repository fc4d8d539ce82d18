// Stand-in for Kawa's gnu.mapping.CallContext: where a frame's match stores a call's arguments.
package gnu.mapping;

public class CallContext
{
  public Object proc;
  // How many values were stored, which picks the apply method that runs the call.
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
