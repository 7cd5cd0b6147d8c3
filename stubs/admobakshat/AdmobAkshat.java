package admobakshat;

import android.util.Log;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

/**
 * Plain stand-in for the AdmobAkshat ad extension; the ad service is not rebuilt. A loaded
 * interstitial "shows" nothing but a log line, and is dismissed at once.
 */
public class AdmobAkshat extends AndroidNonvisibleComponent {
  private boolean loaded;

  public AdmobAkshat(ComponentContainer container) {
    super(container.$form());
  }

  public void LoadInterstitial() {
    loaded = true;
  }

  public void ShowInterstitial() {
    if (loaded) {
      loaded = false;
      Log.i("AdmobAkshat", "interstitial shown");
      OnInterstitialDismissed();
    }
  }

  public void OnInterstitialDismissed() {
    EventDispatcher.dispatchEvent(this, "OnInterstitialDismissed");
  }
}
