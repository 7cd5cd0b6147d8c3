package gnu.mapping;

/** Stand-in for Kawa's WrongType: an argument of a procedure call had the wrong type. */
public class WrongType extends ClassCastException {
  public final String procname;
  /** The 1-based position of the argument. */
  public final int number;

  public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
    super("Argument #" + number + " (" + argValue + ") to '" + procname + "' has the wrong type");
    initCause(cause);
    this.procname = procname;
    this.number = number;
  }
}
