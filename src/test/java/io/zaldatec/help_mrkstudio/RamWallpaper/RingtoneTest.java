/*
 * Drives the Ringtone screen end to end: opening it loads the first page of names from the served
 * host, rows are tapped to play through a shadowed MediaPlayer, and its buttons download, share,
 * set the ringtone and page further. Each test opens the screen with Form.START_EXTRA, and open()
 * waits until the twelve names of page 1 have arrived. It then reads state through the screen's
 * global variables (symbols prefixed "g$") and label texts. requests, inherited from ServedImages,
 * records the paths asked of the host, and the tests compare it to show which pages or files were
 * fetched. Button clicks and row taps idle the main looper so that their handlers run before the
 * assertions.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.await;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.call;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.handle;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.list;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.notAPicture;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.png;
import static io.zaldatec.help_mrkstudio.RamWallpaper.TestSupport.sym;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

import imagelistview.ImageListView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The Ringtone screen as Screen1 opens it, with images.example served on this machine. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneTest extends ServedImages {
  private static final String BASE = "https://images.example/main/Ringtones/";
  private ActivityController<Ringtone> controller;
  private Ringtone screen;
  /**
   * Holds the shadow of the latest MediaPlayer created, set by the create listener registered
   * before each open.
   */
  private final AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();

  @Before
  public void openScreen() throws Exception {
    // requests is shared across tests, so it is cleared before the screen's first page load.
    requests.clear();
    ShadowMediaPlayer.setCreateListener((created, shadow) -> player.set(shadow));
    open();
  }

  private void open() throws InterruptedException {
    controller = Robolectric.buildActivity(Ringtone.class, new Intent().putExtra(Form.START_EXTRA, "")).setup();
    screen = controller.get();
    // Page 1 always holds twelve names, so this waits for the load that the screen starts when it
    // opens.
    await(() -> names().size() == 12);
  }

  private Object global(String name) {
    // Global block variables are stored under their name with a "g$" prefix.
    return screen.globalVarEnvironment.get(sym("g$" + name));
  }

  private List<?> names() {
    return (List<?>) global("Names");
  }

  private String text(String component) {
    return ((Label) screen.lookupInFormEnvironment(sym(component))).Text();
  }

  private void click(String button) {
    ((Label) screen.lookupInFormEnvironment(sym(button))).getView().performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private ListView rows() {
    return (ListView) ((ImageListView) screen.lookupInFormEnvironment(sym("ImageListView1"))).getView();
  }

  /** Taps the row; its ringtone plays for a second. */
  private void pick(int row) {
    // The media info must be registered before the tap, or the shadow player has no duration for
    // the source; a 1000 ms length lets later tests reach completion. Rows are one-based in the
    // blocks, so the list position is row - 1.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE + "Bell-" + row + ".mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
    shadowOf(rows()).performItemClick(row - 1);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String download() throws InterruptedException {
    click("Downloadd");
    // FilePath stays "" until the download has been written, so waiting on it waits for the save.
    await(() -> !"".equals(global("FilePath")));
    return (String) global("FilePath");
  }

  @Test
  public void openListsTheFirstPageOfNames() {
    assertEquals(List.of("/main/Ringtones/1.txt"), requests);
    assertEquals(12, rows().getCount());
    assertEquals("Bell-1", rows().getItemAtPosition(0));
    // Each URL is built from the base folder, the name and ".mp3", so the twelfth is BASE +
    // "Bell-12.mp3".
    assertEquals(BASE + "Bell-12.mp3", ((List<?>) global("Urls")).get(11));
    assertEquals("Ringtones", screen.getTitle());
    assertEquals("Play", text("Playy"));
  }

  @Test
  public void reachingTheBottomAppendsPagesUntilOneFails() throws Throwable {
    call("ImageListView1", "ReachBottom");
    // The second page appends its names after the first, so "Chime-1" lands at position 12.
    await(() -> names().size() == 24);
    assertEquals("Chime-1", rows().getItemAtPosition(12));
    call("ImageListView1", "ReachBottom");
    // Page 3 fails, and the screen answers by setting Page to 0, which stops further paging.
    await(() -> global("Page").equals(0));
    call("ImageListView1", "ReachBottom");
    // Gives any page load started by the third ReachBottom time to run; none should, since
    // requests lists only pages 1 to 3 and the row count stays 24.
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("/main/Ringtones/1.txt", "/main/Ringtones/2.txt", "/main/Ringtones/3.txt"), requests);
    assertEquals(24, rows().getCount());
  }

  @Test
  public void pickedRingtonePlaysPausesResumesAndCompletes() {
    pick(3);
    assertEquals(3, global("Selected"));
    assertEquals(DataSource.toDataSource(BASE + "Bell-3.mp3"), player.get().getDataSource());
    // Label3 shows the name plus " Ringtone "; Label4 shows state, playing flag, position and
    // duration, here "Playing true 0 1000 ".
    assertEquals("Bell-3 Ringtone ", text("Label3"));
    assertEquals("Pause", text("Playy"));
    assertEquals("Playing true 0 1000 ", text("Label4"));
    click("Playy");
    assertEquals("Play", text("Playy"));
    assertEquals(false, global("Playing"));
    assertTrue(text("Label4").startsWith("Paused false"));
    click("Playy");
    assertEquals("Pause", text("Playy"));
    // Idling 2 seconds runs past the 1000 ms length, so the player completes and the button
    // returns to "Play".
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("Play", text("Playy"));
    assertTrue(text("Label4").startsWith("Completed false"));
  }

  @Test
  public void downloadSavesTheSelectedRingtoneOnce() throws Exception {
    click("Downloadd");
    assertEquals("Pick a ringtone first", ShadowToast.getTextOfLatestToast());
    pick(1);
    String path = download();
    assertTrue(path.endsWith("/Ringtones/Bell-1.mp3"));
    // The served body of a file is its own request path, so the saved file holds
    // "/main/Ringtones/Bell-1.mp3".
    assertEquals("/main/Ringtones/Bell-1.mp3", Files.readString(new File(path).toPath()));
    assertEquals("Saved at " + path, ShadowToast.getTextOfLatestToast());
    requests.clear();
    // A second download of the same ringtone reuses the saved file: the toast repeats the path and
    // nothing is requested.
    click("Downloadd");
    assertEquals("Saved at " + path, ShadowToast.getTextOfLatestToast());
    assertTrue(requests.isEmpty());
  }

  @Test
  public void setRingtoneOpensTheRingtonePicker() {
    click("SetRing");
    Intent picker = shadowOf(screen).getNextStartedActivity();
    assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
    assertEquals(RingtoneManager.TYPE_RINGTONE, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
  }

  @Test
  public void shareSendsTheUrlAndThenTheDownloadedFile() throws Exception {
    click("Share");
    assertEquals("Pick a ringtone first", ShadowToast.getTextOfLatestToast());
    pick(2);
    click("Share");
    // Before a download, sharing sends the ringtone's URL as text; once it is saved, a file URI is
    // sent as the stream instead.
    assertEquals(BASE + "Bell-2.mp3", shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    String path = download();
    click("Share");
    assertEquals(Uri.fromFile(new File(path)), shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void clockShowsAnInterstitialEachMinute() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    // The clock fires each 60 seconds and each tick logs once under the ad tag, so two minutes
    // give two entries.
    assertEquals(1, ShadowLog.getLogsForTag("AdmobAkshat").size());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    assertEquals(2, ShadowLog.getLogsForTag("AdmobAkshat").size());
  }

  @Test
  public void backAndTheUpButtonStopAndClose() throws Exception {
    pick(1);
    screen.onBackPressed();
    assertTrue(text("Label4").startsWith("Stopped"));
    assertTrue(screen.isFinishing());
    // The first screen is finishing, so a fresh one is opened for the up-button half of the test.
    open();
    pick(1);
    screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(text("Label4").startsWith("Stopped"));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void leavingTheAppPausesThenStops() {
    pick(1);
    // Pausing the activity pauses playback; stopping it stops the player.
    controller.pause();
    assertEquals("Play", text("Playy"));
    assertTrue(text("Label4").startsWith("Paused"));
    controller.stop();
    assertTrue(text("Label4").startsWith("Stopped"));
  }

  @Test
  public void formProceduresThroughTheModuleMethods() throws Throwable {
    // The module's static procedures read and write the open screen's environments; lookup takes
    // an optional default for missing names.
    Ringtone.add$Mnto$Mnform$Mnenvironment.apply2(sym("Extra"), "x");
    assertEquals("x", Ringtone.lookup$Mnin$Mnform$Mnenvironment.apply1(sym("Extra")));
    assertEquals("none", Ringtone.lookup$Mnin$Mnform$Mnenvironment.apply2(sym("Missing"), "none"));
    assertEquals(true, Ringtone.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(sym("Extra")));
    assertEquals(false, Ringtone.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(sym("Missing")));
    Ringtone.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(sym("g$Page"), 9);
    assertEquals(9, global("Page"));
    Procedure handler = args -> null;
    Ringtone.add$Mnto$Mnevents.apply2("Extra", "Ping");
    // A handler is found only when its event is registered and the form symbol "component$event"
    // is bound to the procedure.
    Ringtone.add$Mnto$Mnform$Mnenvironment.apply2(sym("Extra$Ping"), handler);
    assertSame(handler, Ringtone.lookup$Mnhandler.apply2("Extra", "Ping"));
    Ringtone.send$Mnerror.apply1("Oops");
    assertEquals("Oops", ShadowToast.getTextOfLatestToast());
    assertEquals("Ringtone", Ringtone.get$Mnsimple$Mnname.apply1(screen));
    // The environment procedures require a symbol; a plain string is refused with WrongType naming
    // the procedure and argument 1.
    WrongType refused = assertThrows(WrongType.class, () -> Ringtone.add$Mnto$Mnform$Mnenvironment.apply2("Extra", 1));
    assertEquals("add-to-form-environment", refused.procname);
    assertEquals(1, refused.number);
    assertThrows(WrongType.class, () -> Ringtone.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1("Extra"));
  }

  @Test
  public void companionRegistersItsOwnVersions() throws Exception {
    // The flag is set only for this open and reset in finally so that other tests don't see it.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      open();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    // With the flag set, opening the screen binds its procedures under "p$" names to the module's
    // lambda objects.
    assertSame(Ringtone.lambda$Fn8, screen.globalVarEnvironment.get(sym("p$LoadPage")));
    assertSame(Ringtone.lambda$Fn13, screen.globalVarEnvironment.get(sym("p$Play")));
    assertEquals("Ringtones", screen.getTitle());
    assertEquals("Play", text("Playy"));
    pick(4);
    assertEquals("Pause", text("Playy"));
  }

  @Test
  public void wallpaperToolsSetsHomeLockOrBoth() throws Throwable {
    AtomicReference<Object[]> set = handle(screen, "WallpaperTools1", "OnWallpaperSet");
    WallpaperManager wallpapers = WallpaperManager.getInstance(screen);
    // The type argument comes from the component's own constants; the event carries success and a
    // message, which is "" on success.
    call("WallpaperTools1", "SetWallpaper", png(2, 2), call("WallpaperTools1", "WallpaperTypeHome"));
    await(() -> set.get() != null);
    assertEquals(list(true, ""), list(set.get()));
    assertEquals(2, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    // Setting the home wallpaper alone leaves the lock wallpaper unset.
    assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
    set.set(null);
    call("WallpaperTools1", "SetWallpaper", png(3, 3), call("WallpaperTools1", "WallpaperTypeLock"));
    await(() -> set.get() != null);
    assertEquals(3, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
    // Setting the lock wallpaper leaves the 2-wide home wallpaper in place.
    assertEquals(2, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    set.set(null);
    call("WallpaperTools1", "SetWallpaper", png(5, 5), call("WallpaperTools1", "WallpaperTypeBoth"));
    await(() -> set.get() != null);
    assertEquals(5, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    assertEquals(5, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK).getWidth());
    set.set(null);
    // A missing file reports failure through the event's first argument; only that flag is
    // checked.
    call("WallpaperTools1", "SetWallpaper", "/no/such/wallpaper.png", "home");
    await(() -> set.get() != null);
    assertFalse((Boolean) set.get()[0]);
    set.set(null);
    String text = notAPicture();
    call("WallpaperTools1", "SetWallpaper", text, "home");
    await(() -> set.get() != null);
    assertEquals(list(false, "Failed to decode image: " + text), list(set.get()));
    // A failed decode leaves the earlier 5-wide home wallpaper in place.
    assertEquals(5, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
  }
}
