package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's annotation that marks a property block. */
public @interface SimpleProperty {
  String description() default "";
}
