package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's annotation that marks a class that blocks can use. */
public @interface SimpleObject {
  boolean external() default false;
}
