/*
 * Checks Screen1, the launcher, against the served host: on start it fills Image1 to Image3 with
 * wallpapers, the AI button fills Image4 to Image6, and the menu and Ringtones button start other
 * activities. requests, shared from ServedImages, is cleared before the screen opens so that it
 * lists only this screen's fetches. Tests also build RandomWallpaperFrame and AiWallpaperFrame
 * directly, set their random pool, and call the slot method with a slot number 1 to 3 to see which
 * files it fetches and how it fails. Image loads finish off the main thread, so the tests await
 * the drawables.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.await;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.list;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.sym;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Image;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** Screen1, the launcher, with images.example served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test extends ServedImages {
  private Screen1 screen;

  @Before
  public void openScreen() {
    requests.clear();
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
  }

  private boolean showsPictures(String... images) {
    for (String image : images) {
      // A slot counts as showing a picture once its ImageView has any drawable.
      if (((ImageView) ((Image) screen.lookupInFormEnvironment(sym(image))).getView()).getDrawable() == null) {
        return false;
      }
    }
    return true;
  }

  /** The wallpapers asked for under the folder. */
  private static Set<String> wallpapers(String folder) {
    return requests.stream().filter(path -> path.startsWith("/main/" + folder + "/"))
        .collect(Collectors.toSet());
  }

  private void click(String button) {
    ((Button) screen.lookupInFormEnvironment(sym(button))).getView().performClick();
  }

  @Test
  public void startAndRandomLoadADifferentWallpaperIntoEachSlot() throws Throwable {
    await(() -> showsPictures("Image1", "Image2", "Image3"));
    assertEquals(3, requests.size());
    // Three requests from three different files in the wall folder means each slot got its own
    // wallpaper.
    assertEquals(3, wallpapers("wall").size());
    RandomWallpaperFrame frame = new RandomWallpaperFrame();
    // Each call takes one number from the pool, so three calls empty it and fetch wall 5, 6 and 7
    // in some order.
    frame.random = list(5, 6, 7);
    // Clearing the cache makes the slots fetch again, so the new requests can be counted.
    TestSupport.call("AsyncImage1", "ClearCache");
    requests.clear();
    for (int index = 1; index <= 3; index++) {
      frame.randomWallpaperMethod.apply1(index);
    }
    assertEquals(list(), frame.random);
    await(() -> requests.size() == 3);
    assertEquals(Set.of("/main/wall/5.jpg", "/main/wall/6.jpg", "/main/wall/7.jpg"), wallpapers("wall"));
    for (String image : new String[] {"Image1", "Image2", "Image3"}) {
      ((ImageView) ((Image) screen.lookupInFormEnvironment(sym(image))).getView()).setImageDrawable(null);
    }
    // The slots are emptied first so that the Random button must load fresh pictures to pass.
    click("Random");
    await(() -> showsPictures("Image1", "Image2", "Image3"));
  }

  @Test
  public void aiButtonLoadsAiWallpapersIntoItsSlots() throws Exception {
    await(() -> showsPictures("Image1", "Image2", "Image3"));
    click("AI");
    await(() -> showsPictures("Image4", "Image5", "Image6"));
    assertEquals(3, wallpapers("AiWallpapers").size());
    // AI wallpapers are numbered 1 to 20, which the pattern checks for each requested file.
    assertTrue(wallpapers("AiWallpapers").stream().allMatch(path -> path.matches("/main/AiWallpapers/([1-9]|1[0-9]|20)\\.jpg")));
  }

  @Test
  public void bothStoreMenuItemsOpenTheStorePageAndNoOtherDoes() {
    Menu menu = new RoboMenu(screen);
    screen.onCreateOptionsMenu(menu);
    // The menu has exactly two items, and both must open the store page.
    assertEquals(2, menu.size());
    for (int i = 0; i < 2; i++) {
      screen.onOptionsItemSelected(menu.getItem(i));
      Intent store = shadowOf(screen).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      assertEquals(Screen1.STORE_PAGE, store.getDataString());
    }
    // An item added here must start nothing, so the handler reacts only to its own items.
    menu.add("About");
    screen.onOptionsItemSelected(menu.getItem(2));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void ringtonesButtonOpensTheRingtoneScreen() {
    click("Ringtones");
    assertEquals(Ringtone.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void framesRefuseAnUnboundVariableAndAnEmptyPool() throws Exception {
    RandomWallpaperFrame frame = new RandomWallpaperFrame();
    // A frame holding this Package value in random refuses to run, failing with the not-bound
    // message.
    frame.random = Object.class.getPackage();
    assertEquals("The variable random is not bound in the current context",
        assertThrows(RuntimeException.class, () -> frame.randomWallpaperMethod.apply1(1)).getMessage());
    // Waits for the start-up loads so that their requests are done before the list is cleared.
    await(() -> showsPictures("Image1", "Image2", "Image3"));
    requests.clear();
    AiWallpaperFrame empty = new AiWallpaperFrame();
    empty.random = list();
    // An empty pool fails on selecting an item, before any request is made.
    assertTrue(assertThrows(RuntimeException.class, () -> empty.aiWallpaperMethod.apply1(1)).getMessage()
        .startsWith("Select list item: Attempt to get item number "));
    // Gives any stray load time to happen; none does, and Image4 stays empty.
    Thread.sleep(200);
    assertTrue(requests.isEmpty());
    assertTrue(!showsPictures("Image4"));
  }
}
