package com.google.appinventor.components.common;

/** Stand-in for App Inventor's palette categories; the extensions here are all EXTENSION. */
public enum ComponentCategory {
  EXTENSION
}
