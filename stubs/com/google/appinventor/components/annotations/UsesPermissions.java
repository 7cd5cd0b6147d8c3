package com.google.appinventor.components.annotations;

/** Stand-in for App Inventor's annotation that marks the Android permissions a component needs. */
public @interface UsesPermissions {
  String[] value();
}
