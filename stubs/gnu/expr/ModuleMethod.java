package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * Stand-in for Kawa's ModuleMethod: a procedure value that names one selector of a module. Each
 * call asks the module's matchK first, so the module's argument checks take effect, and then runs
 * the module's applyK with the arguments that the match stored in the call context.
 */
public class ModuleMethod implements Procedure {
  /** High half of a match result that rejects one argument; the low half is its 1-based position. */
  private static final int BAD_TYPE = 0xfff4;

  public final ModuleBody module;
  public final int selector;
  public final Object name;

  /** numArgs is Kawa's packed minimum and maximum argument count; the module's match checks it. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable {
    CallContext context = new CallContext();
    check(module.match0(this, context), 0);
    return module.apply0(this);
  }

  public Object apply1(Object arg1) throws Throwable {
    CallContext context = new CallContext();
    check(module.match1(this, arg1, context), 1, arg1);
    return module.apply1(this, context.value1);
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    CallContext context = new CallContext();
    check(module.match2(this, arg1, arg2, context), 2, arg1, arg2);
    return module.apply2(this, context.value1, context.value2);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    CallContext context = new CallContext();
    check(module.match4(this, arg1, arg2, arg3, arg4, context), 4, arg1, arg2, arg3, arg4);
    return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    switch (args.length) {
      case 0: return apply0();
      case 1: return apply1(args[0]);
      case 2: return apply2(args[0], args[1]);
      case 4: return apply4(args[0], args[1], args[2], args[3]);
      default: throw ModuleBody.noProcedure(this, args.length);
    }
  }

  /** Turns a non-zero match result into the error for the argument it names. */
  private void check(int result, int count, Object... args) {
    if (result == 0) {
      return;
    }
    int position = result & 0xffff;
    if (result >>> 16 == BAD_TYPE && position >= 1 && position <= args.length) {
      throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
    }
    throw ModuleBody.noProcedure(this, count);
  }

  @Override
  public String toString() {
    return "#<procedure " + name + ">";
  }
}
