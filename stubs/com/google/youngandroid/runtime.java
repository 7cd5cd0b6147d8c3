package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

/**
 * Stand-in for App Inventor's YAIL runtime, the library that compiled screens call: the blocks'
 * primitives, calls and properties of components by name, the active form's environments,
 * control blocks and screen switching. Lists are numbered from 1, as the blocks number them.
 */
public class runtime {
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  /** True in the App Inventor companion, which sets it; the packaged app leaves it false. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** Marks an argument that can't be coerced to its type. */
  private static final Object NO_VALUE = new Object();

  /** A random integer between the two bounds, both included, in either order. */
  public static final Procedure random$Mninteger = a -> {
    int low = ((Number) a[0]).intValue();
    int high = ((Number) a[1]).intValue();
    return ThreadLocalRandom.current().nextInt(Math.min(low, high), Math.max(low, high) + 1);
  };
  public static final Procedure yail$Mnlist$Mnlength = a -> ((List<?>) a[0]).size();
  public static final Procedure yail$Mnlist$Mnget$Mnitem = a ->
      ((List<?>) a[0]).get(index((List<?>) a[0], a[1], "Select list item: Attempt to get item number "));
  public static final Procedure yail$Mnlist$Mnremove$Mnitem$Ex = a ->
      ((List<?>) a[0]).remove(index((List<?>) a[0], a[1], "Remove list item: Attempt to remove item "));
  /** Adds the other arguments to the end of the list. */
  public static final Procedure yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = a -> {
    for (int i = 1; i < a.length; i++) {
      ((YailList) a[0]).add(a[i]);
    }
    return null;
  };
  public static final Procedure make$Mnyail$Mnlist = YailList::makeList;
  public static final Procedure yail$Mnequal$Qu = a -> yailEqual(a[0], a[1]);
  public static final Procedure yail$Mnnot$Mnequal$Qu = a -> !yailEqual(a[0], a[1]);
  public static final Procedure $Pl = a -> {
    double sum = ((Number) a[0]).doubleValue() + ((Number) a[1]).doubleValue();
    return sum == (int) sum ? (Object) (int) sum : (Object) sum;
  };
  /** Splits the text at each separator, keeping empty pieces as the blocks do. */
  public static final Procedure string$Mnsplit = a -> YailList.makeList(a[0].toString().split(Pattern.quote(a[1].toString()), -1));
  public static final Procedure string$Mntrim = a -> a[0].toString().trim();

  /** The 0-based position of a 1-based index, or a runtime error when it is out of the list. */
  private static int index(List<?> list, Object index, String message) {
    int number = ((Number) index).intValue();
    if (number < 1 || number > list.size()) {
      signalRuntimeError(message + number + " of a list of length " + list.size(), "Invalid list operation");
    }
    return number - 1;
  }

  /** Equal values, or numbers and numeric texts of the same value. */
  private static boolean yailEqual(Object a, Object b) {
    if (a == null ? b == null : a.equals(b)) {
      return true;
    }
    Object x = coerce(a, "number");
    Object y = coerce(b, "number");
    return x != NO_VALUE && y != NO_VALUE && ((Number) x).doubleValue() == ((Number) y).doubleValue();
  }

  /** Coerces each argument to its type symbol and applies the primitive. */
  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name) throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs((List<?>) args, (List<?>) types, name));
  }

  /** Calls the method of that name on the component bound under componentName. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) throws Throwable {
    Object[] values = coerceArgs((List<?>) args, (List<?>) types, methodName);
    return invoke(lookupInCurrentFormEnvironment((Symbol) componentName), methodName.toString(), values);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    return invoke(component(component), property.toString(),
        coerceArgs(YailList.makeList(new Object[] {value}), YailList.makeList(new Object[] {type}), property));
  }

  public static Object getProperty$1(Object component, Object property) throws Throwable {
    return invoke(component(component), property.toString(), new Object[0]);
  }

  private static Object component(Object nameOrComponent) {
    return nameOrComponent instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) nameOrComponent) : nameOrComponent;
  }

  private static Object[] coerceArgs(List<?> args, List<?> types, Object name) {
    Object[] values = new Object[args.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(args.get(i), types.get(i).toString());
      if (values[i] == NO_VALUE) {
        signalRuntimeError("The operation " + name + " cannot accept the arguments: " + args, "Bad arguments");
      }
    }
    return values;
  }

  private static Object coerce(Object value, String type) {
    switch (type) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          String text = value.toString().trim();
          return text.matches("-?\\d+") ? (Object) Integer.valueOf(text) : (Object) Double.valueOf(text);
        } catch (RuntimeException e) {
          return NO_VALUE;
        }
      case "text":
        return value == null ? NO_VALUE : getDisplayRepresentation(value);
      case "list":
        return value instanceof YailList ? value : value instanceof List ? YailList.makeList((List<?>) value) : NO_VALUE;
      case "component":
        Object component = component(value);
        return component instanceof Component ? component : NO_VALUE;
      default:
        return value;
    }
  }

  /** Calls the public method of that name and argument count; a returned java List becomes a YailList. */
  private static Object invoke(Object target, String name, Object[] values) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == values.length) {
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < values.length; i++) {
          if (types[i] == int.class) {
            values[i] = ((Number) values[i]).intValue();
          } else if (types[i] == String.class && values[i] != null) {
            values[i] = getDisplayRepresentation(values[i]);
          }
        }
        try {
          Object result = method.invoke(target, values);
          return result instanceof List && !(result instanceof YailList) ? YailList.makeList((List<?>) result) : result;
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    return signalRuntimeError("No method " + name + " of " + values.length + " arguments in " + target, "Bad method");
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) {
    return Form.activeForm.lookupInFormEnvironment(name);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    return Form.activeForm.globalVarEnvironment.getOrDefault(name, defaultValue);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    Form.activeForm.addToGlobalVarEnvironment(name, value);
    return null;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new RuntimeException(String.valueOf(message));
  }

  public static Object getDisplayRepresentation(Object value) {
    return value == null ? "" : value.toString();
  }

  /** Applies the body to each item of a copy of the list, so the body may change the list. */
  public static Object yailForEach(Object body, Object list) throws Throwable {
    for (Object item : new ArrayList<>((List<?>) list)) {
      ((Procedure) body).applyN(new Object[] {item});
    }
    return null;
  }

  /** Applies the body to each number from start to end, both included. */
  public static Object yailForRange(Object body, Object start, Object end, Object step) throws Throwable {
    for (int i = ((Number) start).intValue(); i <= ((Number) end).intValue(); i += ((Number) step).intValue()) {
      ((Procedure) body).applyN(new Object[] {i});
    }
    return null;
  }

  /** Applies the thunks in order until one gives false; true when none does. */
  public static Object processAndDelayed(Object... thunks) throws Throwable {
    for (Object thunk : thunks) {
      if (Boolean.FALSE.equals(((Procedure) thunk).applyN(new Object[0]))) {
        return Boolean.FALSE;
      }
    }
    return Boolean.TRUE;
  }

  /** Applies the thunks in order until one gives a value other than false, and returns it. */
  public static Object processOrDelayed(Object... thunks) throws Throwable {
    for (Object thunk : thunks) {
      Object value = ((Procedure) thunk).applyN(new Object[0]);
      if (!Boolean.FALSE.equals(value)) {
        return value;
      }
    }
    return Boolean.FALSE;
  }

  public static Object openAnotherScreen(Object name) {
    Form.activeForm.switchForm(name.toString());
    return null;
  }

  public static Object closeScreen() {
    Form.activeForm.finish();
    return null;
  }
}
