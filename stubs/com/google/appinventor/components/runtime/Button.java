package com.google.appinventor.components.runtime;

/** Stand-in for App Inventor's Button: a text button that raises Click when tapped. */
public class Button extends Label {
  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.$context()));
    view.setOnClickListener(v -> Click());
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
