package gnu.mapping;

/** Stand-in for Kawa's CallContext: where a module's match stores the call it accepted. */
public class CallContext {
  public Procedure proc;
  /** The number of arguments the match stored. */
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
