package gnu.mapping;

/**
 * Stand-in for Kawa's Procedure: anything the screens can call with a list of arguments, such as
 * a ModuleMethod or one of the runtime's primitives.
 */
public interface Procedure {
  Object applyN(Object[] args) throws Throwable;
}
