package com.google.appinventor.components.runtime;

import android.app.Activity;

/** Stand-in for App Inventor's ComponentContainer: a screen or arrangement that holds views. */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  /** Shows the component's view inside this container. */
  void $add(AndroidViewComponent component);
}
