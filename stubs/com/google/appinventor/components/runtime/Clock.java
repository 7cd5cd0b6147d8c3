package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for App Inventor's Clock: raises Timer every TimerInterval milliseconds while its screen lives. */
public class Clock extends AndroidNonvisibleComponent {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;
  private final Runnable tick = new Runnable() {
    @Override
    public void run() {
      if (!form.isDestroyed()) {
        Timer();
        handler.postDelayed(this, interval);
      }
    }
  };

  /**
   * Ticks start at once and cannot be switched off, unlike App Inventor's Clock, which has
   * TimerEnabled.
   */
  public Clock(ComponentContainer container) {
    super(container.$form());
    handler.postDelayed(tick, interval);
  }

  public void TimerInterval(int interval) {
    this.interval = interval;
    handler.removeCallbacks(tick);
    handler.postDelayed(tick, interval);
  }

  public void Timer() {
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
