package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's EventDispatcher: hands a component's event to its screen. */
public final class EventDispatcher {
  private EventDispatcher() {
  }

  /** Returns whether a handler of the screen ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component.$form();
    String name = form.nameOf(component);
    boolean handled = name != null && form.dispatchEvent(component, name, eventName, args);
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
