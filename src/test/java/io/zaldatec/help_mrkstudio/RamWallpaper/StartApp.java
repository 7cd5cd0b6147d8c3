/*
 * Starts the local image server, builds Screen1 through its lifecycle, and prints an outline of
 * its views, menu and other components. It then clicks the Ringtones button, builds the Ringtone
 * screen from the intent Screen1 started, and prints that too. print names each view after the
 * component whose view it is, found through the form environment. The server is stopped in
 * finally, even when a step throws.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.sym;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The start command of the README, not one of the tests: opens Screen1 under Robolectric with
 * images.example served on this machine, prints what it shows, taps Ringtones and prints the
 * Ringtone screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    // StartApp does not extend ServedImages, so its @BeforeClass never runs here and start must be
    // called by hand.
    ServedImages.start();
    try {
      Screen1 launcher = Robolectric.buildActivity(Screen1.class).setup().get();
      settle();
      print(launcher);
      ((Button) launcher.lookupInFormEnvironment(sym("Ringtones"))).getView().performClick();
      // The shadow records the intent that the click's handler passed to startActivity, and that
      // intent becomes the new screen's launch intent.
      print(Robolectric.buildActivity(Ringtone.class, shadowOf(launcher).getNextStartedActivity()).setup().get());
    } finally {
      ServedImages.stop();
    }
  }

  /** Lets the screen's downloads finish and their results reach the views. */
  private static void settle() throws InterruptedException {
    // One hundred rounds of 20 ms gives at least two seconds. Each idle runs what other threads
    // posted to the main looper, and each sleep lets those threads progress.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  private static void print(Form form) throws InterruptedException {
    settle();
    System.out.println("== " + form.getSimpleName(form) + ", titled \"" + form.getTitle() + "\"");
    // A fresh menu is filled by calling onCreateOptionsMenu directly, so it lists exactly the
    // titles last set through MenuItems.
    Menu menu = new RoboMenu(form);
    form.onCreateOptionsMenu(menu);
    for (int i = 0; i < menu.size(); i++) {
      System.out.println("  menu item \"" + menu.getItem(i).getTitle() + "\"");
    }
    Map<View, String> views = new HashMap<>();
    Map<String, String> nonvisible = new TreeMap<>();
    form.formEnvironment.forEach((name, value) -> {
      if (value instanceof AndroidViewComponent) {
        views.put(((AndroidViewComponent) value).getView(), name.getName());
      } else if (value != form && value instanceof com.google.appinventor.components.runtime.Component) {
        nonvisible.put(name.getName(), value.getClass().getSimpleName());
      }
    });
    // Child 0 of the content frame is the vertical LinearLayout that the form set as its content
    // view.
    print((ViewGroup) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0), views, "  ");
    nonvisible.forEach((name, type) -> System.out.println("  " + name + " (" + type + ", not visible)"));
  }

  private static void print(ViewGroup parent, Map<View, String> views, String indent) {
    for (int i = 0; i < parent.getChildCount(); i++) {
      View view = parent.getChildAt(i);
      // TextView is tested first, so buttons, which extend TextView, print their text.
      String state = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
          : view instanceof ImageView ? (((ImageView) view).getDrawable() == null ? "empty" : "shows a wallpaper")
          : view instanceof ListView ? ((ListView) view).getCount() + " rows, the first \"" + ((ListView) view).getItemAtPosition(0) + "\""
          : "";
      // A view that no component owns prints as "null".
      System.out.println(indent + views.get(view) + " (" + view.getClass().getSimpleName() + ") " + state);
      // The descent stops at a ListView, which is summed up by its row count instead.
      if (view instanceof ViewGroup && !(view instanceof ListView)) {
        print((ViewGroup) view, views, indent + "  ");
      }
    }
  }
}
