package kawa.lib;

import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;

/** Stand-in for Kawa's string library: string-append, as a method and as a procedure value. */
public class strings {
  /** Joins the display forms of the arguments. */
  public static String stringAppend(Object... args) {
    StringBuilder joined = new StringBuilder();
    for (Object arg : args) {
      joined.append(runtime.getDisplayRepresentation(arg));
    }
    return joined.toString();
  }

  public static final Procedure string$Mnappend = strings::stringAppend;
}
