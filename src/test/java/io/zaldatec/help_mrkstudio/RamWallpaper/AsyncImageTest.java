/*
 * Checks that AsyncImage1 loads a picture file into Screen1's Image4, caches it and applies its
 * placeholder, error and circular settings. Each test opens a fresh Screen1, keeps Image4's
 * ImageView so shown() can read the bitmap it displays, and records OnError arguments through
 * TestSupport.handle. Loads finish off the calling thread, so the tests await either a shown
 * bitmap or a recorded error before asserting.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.await;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.handle;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.notAPicture;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.png;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.sym;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Image;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen1's AsyncImage1 loading into its Image4, which the screen leaves empty at start. */
@RunWith(RobolectricTestRunner.class)
public class AsyncImageTest extends ServedImages {
  private Screen1 screen;
  private ImageView view;
  /**
   * Arguments of the latest OnError event, or null until one fires; a test sets it back to null
   * before a load whose error it awaits, so an old error can't satisfy the wait.
   */
  private AtomicReference<Object[]> error;

  @Before
  public void openScreen() {
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    view = (ImageView) ((Image) screen.lookupInFormEnvironment(sym("Image4"))).getView();
    error = handle(screen, "AsyncImage1", "OnError");
  }

  private Object load(String path) throws Throwable {
    // LoadImageAsync takes the Image component itself as its target, looked up by symbol each
    // time.
    return TestSupport.call("AsyncImage1", "LoadImageAsync", path, screen.lookupInFormEnvironment(sym("Image4")));
  }

  private Bitmap shown() {
    // Returns null while the view has no drawable, which lets await poll until a load lands.
    return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
  }

  @Test
  public void loadsAFileAndTakesTheSecondLoadFromTheCacheUntilCleared() throws Throwable {
    String path = png(40, 20);
    load(path);
    await(() -> shown() != null);
    assertEquals(40, shown().getWidth());
    Bitmap first = shown();
    // With the file deleted and the view cleared, a picture that appears right after the second
    // load, with no wait, can only come from the cache, so it must be the very same Bitmap object.
    new File(path).delete();
    view.setImageDrawable(null);
    load(path);
    assertSame(first, shown());
    // Once the cache is cleared the deleted file has to be read again, which fails and raises
    // OnError.
    TestSupport.call("AsyncImage1", "ClearCache");
    load(path);
    await(() -> error.get() != null);
    assertTrue(error.get()[0].toString().startsWith("Error loading image: "));
  }

  @Test
  public void circularImageIsTheCenteredSquare() throws Throwable {
    TestSupport.call("AsyncImage1", "CircularImage", true);
    TestSupport.call("AsyncImage1", "BorderWidth", 4);
    TestSupport.call("AsyncImage1", "BorderColor", 0xFF0000FF);
    load(png(40, 20));
    await(() -> shown() != null);
    // A 40 by 20 picture crops to a square on its shorter side, so the result is 20 by 20; the
    // border settings are applied but not measured.
    assertEquals(20, shown().getWidth());
    assertEquals(20, shown().getHeight());
  }

  @Test
  public void placeholderThenErrorImageAndOnErrorForABadPath() throws Throwable {
    TestSupport.call("AsyncImage1", "PlaceholderImage", png(6, 6));
    TestSupport.call("AsyncImage1", "ErrorImage", png(8, 8));
    load("/no/such/picture.png");
    // The 6-wide placeholder is shown at once, before the load of the missing file has failed.
    assertEquals(6, shown().getWidth());
    await(() -> error.get() != null);
    assertTrue(error.get()[0].toString().startsWith("Error loading image: "));
    assertEquals(8, shown().getWidth());
    String text = notAPicture();
    error.set(null);
    load(text);
    // Waits for both the event and the 8-wide error image, because neither is guaranteed to come
    // first.
    await(() -> error.get() != null && shown().getWidth() == 8);
    assertEquals("Failed to decode image: " + text, error.get()[0]);
    error.set(null);
    // A name with no slash is not found as a file here; it is reported as an invalid path, and the
    // display keeps the 6-wide placeholder rather than the error image.
    load("no-such-asset.png");
    await(() -> error.get() != null);
    assertEquals("Invalid image path: no-such-asset.png", error.get()[0]);
    assertEquals(6, shown().getWidth());
  }
}
