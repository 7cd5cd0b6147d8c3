package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's annotation that marks an event block. */
public @interface SimpleEvent {
  String description() default "";
}
