package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's annotation that marks a method block. */
public @interface SimpleFunction {
  String description() default "";
}
