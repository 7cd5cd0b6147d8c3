package com.google.appinventor.components.runtime;

import android.widget.Toast;

/** Stand-in for App Inventor's Notifier: shows short notices. */
public class Notifier extends AndroidNonvisibleComponent {
  private int length = Toast.LENGTH_SHORT;

  public Notifier(ComponentContainer container) {
    super(container.$form());
  }

  /** 0 shows a notice briefly, 1 longer. */
  public void NotifierLength(int length) {
    this.length = length;
  }

  public void ShowAlert(String notice) {
    Toast.makeText(form, notice, length).show();
  }
}
