package io.zaldatec.help_mrkstudio.RamWallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.shadows.ShadowBitmapFactory;

/** Calls the screens' components as their blocks do, and waits for work of other threads. */
final class TestSupport {
  private TestSupport() {
  }

  static Symbol sym(String name) {
    return Symbol.valueOf(name);
  }

  static YailList list(Object... items) {
    return YailList.makeList(items);
  }

  /** Calls a method of a component of the front screen, with arguments of any type. */
  static Object call(String component, String method, Object... args) throws Throwable {
    return runtime.callComponentMethod(sym(component), sym(method), list(args),
        YailList.makeList(Collections.nCopies(args.length, sym("any"))));
  }

  /**
   * Binds a handler of the event that keeps the arguments of its last call. Handlers belong on the
   * UI thread, so a call from any other thread is not kept and a test waiting for it fails.
   */
  static AtomicReference<Object[]> handle(Form form, String component, String event) {
    AtomicReference<Object[]> args = new AtomicReference<>();
    form.addToEvents(component, event);
    form.addToFormEnvironment(sym(component + "$" + event), (Procedure) values -> {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        args.set(values);
      }
      return null;
    });
    return args;
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(condition.getAsBoolean());
  }

  /** A PNG picture of that size in a new file. */
  static String png(int width, int height) throws Exception {
    BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    File file = File.createTempFile("image", ".png");
    ImageIO.write(image, "png", file);
    return file.getPath();
  }

  /** A file named as a picture that holds text, which no picture decoder takes. */
  static String notAPicture() throws Exception {
    // Robolectric's pictures otherwise decode any bytes, as no device does.
    ShadowBitmapFactory.setAllowInvalidImageData(false);
    File text = File.createTempFile("text", ".png");
    Files.writeString(text.toPath(), "not a picture");
    return text.getPath();
  }
}
