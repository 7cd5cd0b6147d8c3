package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Stand-in for Kawa's ModuleBody: the compiled module that a ModuleMethod routes its calls to by
 * selector. A module overrides matchK to accept a call and applyK to run it; the defaults here
 * reject every call, so a selector a module doesn't know never runs.
 */
public class ModuleBody {
  /** Rejection code for a call with no procedure of that selector and argument count. */
  public static final int NO_MATCH = -1;

  public Object apply0(ModuleMethod method) throws Throwable {
    throw noProcedure(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw noProcedure(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw noProcedure(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
      throws Throwable {
    throw noProcedure(method, 4);
  }

  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4,
      CallContext context) {
    return NO_MATCH;
  }

  static IllegalArgumentException noProcedure(ModuleMethod method, int count) {
    return new IllegalArgumentException("No procedure " + method.selector + " (" + method.name
        + ") takes " + count + " argument(s)");
  }
}
