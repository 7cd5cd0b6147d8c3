/*
 * Builds the Ringtone screen from parallel tables and runs its blocks through small helpers that
 * reach the App Inventor runtime by component and global name. $define pairs GLOBALS with
 * GLOBAL_THUNKS, and COMPONENTS rows with COMPANION or PACKAGED, by index. It then registers each
 * event handler under the component and event that its name splits into. Paging is shared state:
 * Page holds the page to load, LoadPage requests it, and Web1$GotText appends to Names, Urls and
 * the list, setting Page to 0 to stop further loads. Selected, Playing and FilePath are set by
 * picking, playback and download events, and they decide what the Play, Download and Share buttons
 * do.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.Collections;

/**
 * The Ringtone screen, opened from Screen1: lists ringtone names page by page from the base URL,
 * plays, downloads and shares the picked one, opens the ringtone picker and shows interstitial
 * ads. Its procedures, thunks and handlers are module methods that Ringtone$frame routes by
 * selector. $define registers the companion's versions when runtime.$Stthis$Mnis$Mnthe$Mnrepl$St
 * is true, else the packaged app's; each companion version does what its packaged twin does.
 */
public class Ringtone extends Form {
  /**
   * Declared before every ModuleMethod because method() passes it to each constructor; if it were
   * declared below them, it would still be null when their static initializers run.
   */
  static final Ringtone$frame frame = new Ringtone$frame();

  /**
   * Each selector is the number Ringtone$frame switches on to reach the matching body, so
   * selectors must stay unique; a name, when given, is the symbol that $define registers a handler
   * under.
   */
  static final ModuleMethod get$Mnsimple$Mnname = method(1, "get-simple-name", 4097);
  static final ModuleMethod android$Mnlog$Mnform = method(2, "android-log-form", 4097);
  static final ModuleMethod add$Mnto$Mnform$Mnenvironment = method(3, "add-to-form-environment", 8194);
  static final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = method(4, "lookup-in-form-environment", 8193);
  static final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = method(6, "is-bound-in-form-environment", 4097);
  static final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = method(7, "add-to-global-var-environment", 8194);
  static final ModuleMethod add$Mnto$Mnevents = method(8, "add-to-events", 8194);
  static final ModuleMethod add$Mnto$Mncomponents = method(9, "add-to-components", 16388);
  static final ModuleMethod add$Mnto$Mnglobal$Mnvars = method(10, "add-to-global-vars", 8194);
  static final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = method(11, "add-to-form-do-after-creation", 4097);
  static final ModuleMethod send$Mnerror = method(12, "send-error", 4097);
  static final ModuleMethod process$Mnexception = method(13, "process-exception", 4097);
  static final ModuleMethod dispatchEvent = method(14, "dispatchEvent", 16388);
  static final ModuleMethod dispatchGenericEvent = method(15, "dispatchGenericEvent", 16388);
  static final ModuleMethod lookup$Mnhandler = method(16, "lookup-handler", 8194);
  /**
   * The anonymous thunks and bodies do not get selectors in the order of their suffixes
   * (lambda$Fn9 is 26, lambda$Fn10 is 25), so find a body by its selector, not by its suffix.
   */
  static final ModuleMethod lambda$Fn2 = method(17, null, 0);
  static final ModuleMethod lambda$Fn3 = method(19, null, 0);
  static final ModuleMethod lambda$Fn4 = method(20, null, 0);
  static final ModuleMethod lambda$Fn5 = method(21, null, 0);
  static final ModuleMethod lambda$Fn6 = method(22, null, 0);
  static final ModuleMethod lambda$Fn7 = method(23, null, 0);
  static final ModuleMethod lambda$Fn8 = method(24, null, 4097);
  static final ModuleMethod lambda$Fn9 = method(26, null, 0);
  static final ModuleMethod lambda$Fn10 = method(25, null, 4097);
  static final ModuleMethod lambda$Fn11 = method(27, null, 0);
  static final ModuleMethod lambda$Fn12 = method(28, null, 0);
  static final ModuleMethod lambda$Fn13 = method(29, null, 4097);
  static final ModuleMethod lambda$Fn14 = method(31, null, 0);
  static final ModuleMethod lambda$Fn15 = method(30, null, 4097);
  static final ModuleMethod lambda$Fn16 = method(32, null, 0);
  static final ModuleMethod lambda$Fn17 = method(38, null, 0);
  static final ModuleMethod lambda$Fn18 = method(39, null, 0);
  static final ModuleMethod lambda$Fn19 = method(40, null, 0);
  static final ModuleMethod lambda$Fn20 = method(41, null, 0);
  static final ModuleMethod lambda$Fn21 = method(42, null, 0);
  static final ModuleMethod lambda$Fn22 = method(43, null, 0);
  static final ModuleMethod lambda$Fn23 = method(44, null, 0);
  static final ModuleMethod lambda$Fn24 = method(45, null, 0);
  static final ModuleMethod lambda$Fn25 = method(46, null, 0);
  static final ModuleMethod lambda$Fn26 = method(47, null, 0);
  static final ModuleMethod lambda$Fn27 = method(48, null, 0);
  static final ModuleMethod lambda$Fn28 = method(49, null, 0);
  static final ModuleMethod lambda$Fn29 = method(50, null, 0);
  static final ModuleMethod lambda$Fn30 = method(51, null, 0);
  static final ModuleMethod lambda$Fn31 = method(52, null, 0);
  static final ModuleMethod lambda$Fn32 = method(53, null, 0);
  static final ModuleMethod lambda$Fn33 = method(54, null, 0);
  static final ModuleMethod lambda$Fn34 = method(55, null, 0);
  static final ModuleMethod lambda$Fn35 = method(56, null, 0);
  static final ModuleMethod lambda$Fn36 = method(57, null, 0);
  static final ModuleMethod lambda$Fn37 = method(59, null, 0);
  static final ModuleMethod lambda$Fn38 = method(60, null, 0);
  static final ModuleMethod lambda$Fn39 = method(61, null, 0);
  static final ModuleMethod lambda$Fn40 = method(62, null, 0);
  static final ModuleMethod lambda$Fn41 = method(63, null, 0);
  static final ModuleMethod lambda$Fn42 = method(64, null, 0);
  static final ModuleMethod lambda$Fn43 = method(65, null, 0);
  static final ModuleMethod lambda$Fn44 = method(66, null, 0);
  static final ModuleMethod lambda$Fn45 = method(67, null, 0);
  static final ModuleMethod lambda$Fn46 = method(68, null, 0);
  static final ModuleMethod lambda$Fn47 = method(69, null, 0);
  static final ModuleMethod lambda$Fn48 = method(70, null, 0);
  static final ModuleMethod lambda$Fn49 = method(72, null, 0);
  static final ModuleMethod lambda$Fn50 = method(73, null, 0);
  static final ModuleMethod lambda$Fn51 = method(74, null, 0);
  static final ModuleMethod lambda$Fn52 = method(75, null, 0);
  static final ModuleMethod lambda$Fn53 = method(77, null, 0);
  static final ModuleMethod lambda$Fn54 = method(78, null, 0);
  static final ModuleMethod lambda$Fn55 = method(79, null, 0);
  static final ModuleMethod lambda$Fn56 = method(80, null, 0);
  static final ModuleMethod lambda$Fn57 = method(82, null, 0);
  static final ModuleMethod lambda$Fn58 = method(83, null, 0);
  static final ModuleMethod lambda$Fn59 = method(84, null, 0);
  static final ModuleMethod lambda$Fn60 = method(85, null, 0);
  static final ModuleMethod lambda$Fn61 = method(86, null, 0);
  static final ModuleMethod lambda$Fn62 = method(87, null, 0);
  static final ModuleMethod lambda$Fn63 = method(89, null, 4097);
  static final ModuleMethod lambda$Fn64 = method(90, null, 4097);
  static final ModuleMethod lambda$Fn65 = method(92, null, 0);
  static final ModuleMethod lambda$Fn66 = method(93, null, 0);
  static final ModuleMethod lambda$Fn67 = method(94, null, 4097);
  static final ModuleMethod lambda$Fn68 = method(95, null, 4097);
  static final ModuleMethod lambda$Fn69 = method(96, null, 4097);
  static final ModuleMethod lambda$Fn70 = method(98, null, 0);
  static final ModuleMethod lambda$Fn71 = method(99, null, 0);
  static final ModuleMethod lambda$Fn72 = method(101, null, 0);
  static final ModuleMethod lambda$Fn73 = method(102, null, 0);
  static final ModuleMethod lambda$Fn74 = method(105, null, 0);
  static final ModuleMethod lambda$Fn75 = method(106, null, 0);
  static final ModuleMethod $define$ = method(18, "$define", 0);
  static final ModuleMethod Ringtone$Initialize = method(33, "Ringtone$Initialize", 0);
  static final ModuleMethod Ringtone$BackPressed = method(34, "Ringtone$BackPressed", 0);
  static final ModuleMethod Ringtone$TitlebarBackButtonClicked = method(35, "Ringtone$TitlebarBackButtonClicked", 0);
  static final ModuleMethod Ringtone$OnAppPause = method(36, "Ringtone$OnAppPause", 0);
  static final ModuleMethod Ringtone$OnAppStop = method(37, "Ringtone$OnAppStop", 0);
  static final ModuleMethod Playy$Click = method(58, "Playy$Click", 0);
  static final ModuleMethod Downloadd$Click = method(71, "Downloadd$Click", 0);
  static final ModuleMethod SetRing$Click = method(76, "SetRing$Click", 0);
  static final ModuleMethod Share$Click = method(81, "Share$Click", 0);
  static final ModuleMethod ImageListView1$AfterPicking = method(88, "ImageListView1$AfterPicking", 16388);
  static final ModuleMethod ImageListView1$ReachBottom = method(91, "ImageListView1$ReachBottom", 0);
  static final ModuleMethod Web1$GotText = method(97, "Web1$GotText", 16388);
  static final ModuleMethod ASDDownloader1$DownloadSuccess = method(100, "ASDDownloader1$DownloadSuccess", 4097);
  static final ModuleMethod ExoPlayer1$Completed = method(103, "ExoPlayer1$Completed", 0);
  static final ModuleMethod ExoPlayer1$StatusChanged = method(104, "ExoPlayer1$StatusChanged", 16388);
  static final ModuleMethod Clock1$Timer = method(107, "Clock1$Timer", 0);
  static final ModuleMethod AdmobAkshat1$OnInterstitialDismissed = method(108, "AdmobAkshat1$OnInterstitialDismissed", 0);

  /** Each row: container, component type, component name; a component with designer properties
   * has the pair of property thunks at the same place in COMPANION and PACKAGED. */
  private static final String[] COMPONENTS = {
    "Ringtone", "VerticalArrangement", "VerticalArrangement1",
    "VerticalArrangement1", "HorizontalArrangement", "HorizontalArrangement1",
    "HorizontalArrangement1", "Label", "Label1",
    "VerticalArrangement1", "VerticalArrangement", "VerticalArrangement2",
    "VerticalArrangement2", "Label", "Label3",
    "VerticalArrangement2", "Label", "Label4",
    "VerticalArrangement2", "HorizontalArrangement", "HorizontalArrangement2",
    "HorizontalArrangement2", "Button", "Playy",
    "HorizontalArrangement2", "Label", "Label5",
    "HorizontalArrangement2", "Button", "Downloadd",
    "VerticalArrangement2", "HorizontalArrangement", "HorizontalArrangement3",
    "HorizontalArrangement3", "Button", "SetRing",
    "HorizontalArrangement3", "Label", "Label6",
    "HorizontalArrangement3", "Button", "Share",
    "VerticalArrangement2", "Label", "Label7",
    "VerticalArrangement1", "Label", "Label2",
    "VerticalArrangement1", "VerticalArrangement", "VerticalArrangement3",
    "VerticalArrangement3", "imagelistview.ImageListView", "ImageListView1",
    "Ringtone", "Web", "Web1",
    "Ringtone", "Clock", "Clock1",
    "Ringtone", "Notifier", "Notifier1",
    "Ringtone", "asddownloader.ASDDownloader", "ASDDownloader1",
    "Ringtone", "exoplayer.ExoPlayer", "ExoPlayer1",
    "Ringtone", "Sharing", "Sharing1",
    "Ringtone", "admobakshat.AdmobAkshat", "AdmobAkshat1",
    "Ringtone", "com.lanviro.WallpaperTools.WallpaperTools", "WallpaperTools1",
  };
  /**
   * Entry k serves the k-th row of COMPONENTS, so rows with designer properties must come first;
   * the 23 entries cover rows 0 to 22, and the last three rows, Sharing1, AdmobAkshat1 and
   * WallpaperTools1, get none.
   */
  private static final ModuleMethod[] COMPANION = {lambda$Fn17, lambda$Fn19, lambda$Fn21, lambda$Fn23,
    lambda$Fn25, lambda$Fn27, lambda$Fn29, lambda$Fn31, lambda$Fn33, lambda$Fn35, lambda$Fn37, lambda$Fn39,
    lambda$Fn41, lambda$Fn43, lambda$Fn45, lambda$Fn47, lambda$Fn49, lambda$Fn51, lambda$Fn53, lambda$Fn55,
    lambda$Fn57, lambda$Fn59, lambda$Fn61};
  /**
   * Same order as COMPANION, with one packaged twin per entry; both arrays must keep the same
   * length, because $define bounds the index by COMPANION.length only.
   */
  private static final ModuleMethod[] PACKAGED = {lambda$Fn18, lambda$Fn20, lambda$Fn22, lambda$Fn24,
    lambda$Fn26, lambda$Fn28, lambda$Fn30, lambda$Fn32, lambda$Fn34, lambda$Fn36, lambda$Fn38, lambda$Fn40,
    lambda$Fn42, lambda$Fn44, lambda$Fn46, lambda$Fn48, lambda$Fn50, lambda$Fn52, lambda$Fn54, lambda$Fn56,
    lambda$Fn58, lambda$Fn60, lambda$Fn62};
  /**
   * Each name is bound with a g$ prefix, and GLOBAL_THUNKS gives its initial value at the same
   * index: Selected pairs with lambda$Fn6 (0) and FilePath with lambda$Fn16 ("").
   */
  private static final String[] GLOBALS = {"BaseUrl", "Page", "Names", "Urls", "Selected", "Playing", "FilePath"};
  private static final ModuleMethod[] GLOBAL_THUNKS = {lambda$Fn2, lambda$Fn3, lambda$Fn4, lambda$Fn5, lambda$Fn6,
    lambda$Fn7, lambda$Fn16};

  /**
   * A null name leaves the method anonymous, as for the lambdas.
   */
  private static ModuleMethod method(int selector, String name, int numArgs) {
    return new ModuleMethod(frame, selector, name == null ? null : Symbol.valueOf(name), numArgs);
  }

  @Override
  public void $define() throws Throwable {
    // Set first, so that Ringtone$frame, which runs handlers on $main, reaches this instance.
    frame.$main = this;
    // Any value other than Boolean.FALSE, null included, selects the companion's path.
    boolean repl = !Boolean.FALSE.equals(runtime.$Stthis$Mnis$Mnthe$Mnrepl$St);
    for (int i = 0; i < GLOBALS.length; i++) {
      if (repl) {
        // The companion binds each global's value at once by applying its thunk; for example,
        // g$Page is bound to 1.
        add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(sym("g$" + GLOBALS[i]), GLOBAL_THUNKS[i].apply0());
      } else {
        // The packaged app registers the thunk itself, not its value.
        add$Mnto$Mnglobal$Mnvars.apply2(sym("g$" + GLOBALS[i]), GLOBAL_THUNKS[i]);
      }
    }
    if (repl) {
      // The companion binds the procedure itself, while the packaged app binds a thunk whose value
      // (lambda$Fn10 or lambda$Fn15) is the procedure; both reach the same body.
      add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(sym("p$LoadPage"), lambda$Fn8);
      add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(sym("p$Play"), lambda$Fn13);
    } else {
      add$Mnto$Mnglobal$Mnvars.apply2(sym("p$LoadPage"), lambda$Fn9);
      add$Mnto$Mnglobal$Mnvars.apply2(sym("p$Play"), lambda$Fn14);
    }
    // Only one of the two form-property thunks is queued, and both set the same title.
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1(repl ? lambda$Fn11 : lambda$Fn12);
    for (int i = 0; i < COMPONENTS.length; i += 3) {
      // Row number of the component; for example, i = 69 gives 23, which is past COMPANION's last
      // index 22, so Sharing1 gets Boolean.FALSE.
      int thunk = i / 3;
      add$Mnto$Mncomponents.apply4(sym(COMPONENTS[i]), sym(COMPONENTS[i + 1]), sym(COMPONENTS[i + 2]),
          thunk >= COMPANION.length ? Boolean.FALSE : repl ? COMPANION[thunk] : PACKAGED[thunk]);
    }
    for (ModuleMethod handler : new ModuleMethod[] {Ringtone$Initialize, Ringtone$BackPressed,
        Ringtone$TitlebarBackButtonClicked, Ringtone$OnAppPause, Ringtone$OnAppStop, Playy$Click, Downloadd$Click,
        SetRing$Click, Share$Click, ImageListView1$AfterPicking, ImageListView1$ReachBottom, Web1$GotText,
        ASDDownloader1$DownloadSuccess, ExoPlayer1$Completed, ExoPlayer1$StatusChanged, Clock1$Timer,
        AdmobAkshat1$OnInterstitialDismissed}) {
      // A handler name has one $ between component and event, so Web1$GotText splits into Web1 and
      // GotText.
      String[] names = handler.name.toString().split("\\$");
      add$Mnto$Mnevents.apply2(sym(names[0]), sym(names[1]));
      // Also binds the handler under its full name in the form environment, next to the event
      // registration above.
      add$Mnto$Mnform$Mnenvironment.apply2(handler.name, handler);
    }
  }

  private static Symbol sym(String name) {
    return Symbol.valueOf(name);
  }

  /**
   * One any type per argument; prim and call pass args.length, so the type list always has as many
   * entries as the argument list.
   */
  private static YailList anyTypes(int count) {
    return YailList.makeList(Collections.nCopies(count, sym("any")));
  }

  /**
   * Runs a runtime primitive on the arguments; name is the block label passed along with them, for
   * example "join" for string-append.
   */
  private static Object prim(Procedure primitive, String name, Object... args) throws Throwable {
    return runtime.callYailPrimitive(primitive, YailList.makeList(args), anyTypes(args.length), name);
  }

  /**
   * Calls a component method by component and method name, with every argument typed any.
   */
  private static Object call(String component, String method, Object... args) throws Throwable {
    return runtime.callComponentMethod(sym(component), sym(method), YailList.makeList(args), anyTypes(args.length));
  }

  private static Object set(String component, String property, Object value) throws Throwable {
    // Sets a property by component name with coercion to any; all property thunks and handlers set
    // properties through here.
    return runtime.setAndCoerceProperty$Ex(sym(component), sym(property), value, sym("any"));
  }

  private static Object get(String component, String property) throws Throwable {
    return runtime.getProperty$1(sym(component), sym(property));
  }

  /**
   * Reads g$<name>, and falls back to the runtime's null value when that global is unbound.
   */
  private static Object global(String name) {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(sym("g$" + name), runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  private static Object setGlobal(String name, Object value) {
    // Binds g$<name> in the current form environment, replacing any earlier value.
    return runtime.addGlobalVarToCurrentFormEnvironment(sym("g$" + name), value);
  }

  /** Calls one of the screen's procedures, LoadPage or Play. */
  private static Object callProcedure(String name, Object arg) throws Throwable {
    // Looks up p$<name>, which $define binds, and applies it to the single argument.
    return ((Procedure) runtime.lookupGlobalVarInCurrentFormEnvironment(sym("p$" + name), null)).applyN(new Object[] {arg});
  }

  private static boolean isTrue(Object value) {
    // Only Boolean.FALSE is false, so 0, empty text and null all test true; numeric and text
    // checks therefore go through the ≠ and = primitives.
    return !Boolean.FALSE.equals(value);
  }

  private static Object notify(Object message) throws Throwable {
    // Shows the message through Notifier1's ShowAlert.
    return call("Notifier1", "ShowAlert", message);
  }

  /** The item of a global list at the selected index. */
  private static Object selected(String list) throws Throwable {
    // Selected is 1-based, so a caller must rule out 0 first; each caller here sits behind a
    // Selected ≠ 0 check.
    return prim(runtime.yail$Mnlist$Mnget$Mnitem, "select list item", global(list), global("Selected"));
  }

  // The globals' packaged thunks.

  static Object lambda2() {
    // Prefix for both page files and ringtone files: LoadPage appends the page number and .txt,
    // and lambda64 appends a name and .mp3.
    return "https://images.example/main/Ringtones/";
  }

  static Object lambda3() {
    // Page starts at 1, so Initialize loads the first page; Web1$GotText sets it to 0 after a
    // failed or empty page, which stops ReachBottom.
    return 1;
  }

  static Object lambda4() throws Throwable {
    // Names holds one entry per ringtone name, in the order the pages load.
    return prim(runtime.make$Mnyail$Mnlist, "make a list");
  }

  static Object lambda5() throws Throwable {
    // Urls is kept parallel to Names, so the k-th URL belongs to the k-th name.
    return prim(runtime.make$Mnyail$Mnlist, "make a list");
  }

  /** Selected: the 1-based index of the picked ringtone, 0 before any pick. */
  static Object lambda6() {
    return 0;
  }

  static Object lambda7() {
    // Playing is true while a Play or Resume is in effect; Playy.Click reads it to choose between
    // Pause and Resume.
    return Boolean.FALSE;
  }

  /** FilePath: where the picked ringtone was downloaded, "" until it is. */
  static Object lambda16() {
    return "";
  }

  /** LoadPage(page), the companion's version: gets page N of the names, N.txt under the base URL. */
  static Object lambda8(Object page) throws Throwable {
    set("Web1", "Url", prim(kawa.lib.strings.string$Mnappend, "join", global("BaseUrl"), page, ".txt"));
    // Get returns without the text, which arrives later in Web1$GotText; for example, page 3
    // requests the base URL followed by "3.txt".
    return call("Web1", "Get");
  }

  /** LoadPage's packaged thunk: its value is the procedure. */
  static Object lambda9() {
    // The value is lambda$Fn10, whose body lambda10 delegates to lambda8, so both builds load
    // pages the same way.
    return lambda$Fn10;
  }

  static Object lambda10(Object page) throws Throwable {
    return lambda8(page);
  }

  /** The form's designer properties: companion, then packaged. */
  static Object lambda11() throws Throwable {
    return set("Ringtone", "Title", "Ringtones");
  }

  static Object lambda12() throws Throwable {
    return lambda11();
  }

  /** Play(index), the companion's version: plays the URL at index and shows Pause on Playy. */
  static Object lambda13(Object index) throws Throwable {
    // Plays the URL at the given 1-based index into Urls; for example, index 2 plays the second
    // loaded name's .mp3.
    call("ExoPlayer1", "Play", prim(runtime.yail$Mnlist$Mnget$Mnitem, "select list item", global("Urls"), index));
    set("Playy", "Text", "Pause");
    // Setting Playing to true makes the next Playy.Click take the Pause branch.
    return setGlobal("Playing", Boolean.TRUE);
  }

  static Object lambda14() {
    // The value is lambda$Fn15, which runs lambda13.
    return lambda$Fn15;
  }

  static Object lambda15(Object index) throws Throwable {
    return lambda13(index);
  }

  // The components' designer properties: each companion thunk, then its packaged twin.

  static Object lambda17() throws Throwable {
    set("VerticalArrangement1", "Width", -2);
    return set("VerticalArrangement1", "Height", -2);
  }

  static Object lambda18() throws Throwable {
    return lambda17();
  }

  static Object lambda19() throws Throwable {
    set("HorizontalArrangement1", "Width", -2);
    return set("HorizontalArrangement1", "BackgroundColor", 0xFF90CAF9);
  }

  static Object lambda20() throws Throwable {
    return lambda19();
  }

  static Object lambda21() throws Throwable {
    return set("Label1", "Text", "Ringtones");
  }

  static Object lambda22() throws Throwable {
    return lambda21();
  }

  static Object lambda23() throws Throwable {
    set("VerticalArrangement2", "Width", -2);
    return set("VerticalArrangement2", "BackgroundColor", 0xFFEEEEEE);
  }

  static Object lambda24() throws Throwable {
    return lambda23();
  }

  static Object lambda25() throws Throwable {
    return set("Label3", "Text", "Nothing selected");
  }

  static Object lambda26() throws Throwable {
    return lambda25();
  }

  static Object lambda27() throws Throwable {
    return set("Label4", "Text", "Stopped");
  }

  static Object lambda28() throws Throwable {
    return lambda27();
  }

  static Object lambda29() throws Throwable {
    return set("HorizontalArrangement2", "Width", -2);
  }

  static Object lambda30() throws Throwable {
    return lambda29();
  }

  static Object lambda31() throws Throwable {
    return set("Playy", "Text", "Play");
  }

  static Object lambda32() throws Throwable {
    return lambda31();
  }

  static Object lambda33() throws Throwable {
    // Label5 sits between Playy and Downloadd in HorizontalArrangement2 as a fixed-width gap.
    return set("Label5", "Width", 8);
  }

  static Object lambda34() throws Throwable {
    return lambda33();
  }

  static Object lambda35() throws Throwable {
    return set("Downloadd", "Text", "Download");
  }

  static Object lambda36() throws Throwable {
    return lambda35();
  }

  static Object lambda37() throws Throwable {
    return set("HorizontalArrangement3", "Width", -2);
  }

  static Object lambda38() throws Throwable {
    return lambda37();
  }

  static Object lambda39() throws Throwable {
    return set("SetRing", "Text", "Set ringtone");
  }

  static Object lambda40() throws Throwable {
    return lambda39();
  }

  static Object lambda41() throws Throwable {
    // Label6 sits between SetRing and Share in HorizontalArrangement3 as a fixed-width gap.
    return set("Label6", "Width", 8);
  }

  static Object lambda42() throws Throwable {
    return lambda41();
  }

  static Object lambda43() throws Throwable {
    return set("Share", "Text", "Share");
  }

  static Object lambda44() throws Throwable {
    return lambda43();
  }

  static Object lambda45() throws Throwable {
    return set("Label7", "Text", "Download a ringtone to share the file");
  }

  static Object lambda46() throws Throwable {
    return lambda45();
  }

  static Object lambda47() throws Throwable {
    return set("Label2", "Text", "Tap a ringtone to play it");
  }

  static Object lambda48() throws Throwable {
    return lambda47();
  }

  static Object lambda49() throws Throwable {
    set("VerticalArrangement3", "Width", -2);
    return set("VerticalArrangement3", "Height", -2);
  }

  static Object lambda50() throws Throwable {
    return lambda49();
  }

  static Object lambda51() throws Throwable {
    set("ImageListView1", "Width", -2);
    return set("ImageListView1", "Height", -2);
  }

  static Object lambda52() throws Throwable {
    return lambda51();
  }

  static Object lambda53() throws Throwable {
    // 15000 ms, applied to Web1's page requests.
    return set("Web1", "Timeout", 15000);
  }

  static Object lambda54() throws Throwable {
    return lambda53();
  }

  /** An interstitial a minute. */
  static Object lambda55() throws Throwable {
    return set("Clock1", "TimerInterval", 60000);
  }

  static Object lambda56() throws Throwable {
    return lambda55();
  }

  static Object lambda57() throws Throwable {
    return set("Notifier1", "NotifierLength", 1);
  }

  static Object lambda58() throws Throwable {
    return lambda57();
  }

  static Object lambda59() throws Throwable {
    return set("ASDDownloader1", "DownloadFolder", "Ringtones");
  }

  static Object lambda60() throws Throwable {
    return lambda59();
  }

  static Object lambda61() throws Throwable {
    return set("ExoPlayer1", "Volume", 100);
  }

  static Object lambda62() throws Throwable {
    return lambda61();
  }

  // Bodies of the for-each blocks, and operands of the and blocks.

  /** Web1.GotText: adds each name of the page to Names. */
  static Object lambda63(Object name) throws Throwable {
    // Run once per name by yailForEach in Web1$GotText, so names are appended in page order.
    return prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, "add items to list", global("Names"), name);
  }

  /** Web1.GotText: adds each name's URL to Urls. */
  static Object lambda64(Object name) throws Throwable {
    // For example, the name bell gives the base URL followed by "bell.mp3"; it runs in the same
    // order as lambda63, which keeps Urls aligned with Names.
    return prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, "add items to list", global("Urls"),
        prim(kawa.lib.strings.string$Mnappend, "join", global("BaseUrl"), name, ".mp3"));
  }

  /** ReachBottom: a page has loaded and the last one didn't fail... */
  static Object lambda65() throws Throwable {
    // Page is 0 once a load has failed or come back empty.
    return prim(runtime.yail$Mnnot$Mnequal$Qu, "≠", global("Page"), 0);
  }

  /** ...and there are names. */
  static Object lambda66() throws Throwable {
    return prim(runtime.yail$Mnnot$Mnequal$Qu, "≠", prim(runtime.yail$Mnlist$Mnlength, "length of list", global("Names")), 0);
  }

  /** Web1.GotText: shows each name of the page as a row of ImageListView1. */
  static Object lambda67(Object name) throws Throwable {
    // Adds a row with the name, "Ringtone" and "" as arguments; rows are added in the same order
    // as Names, so a picked row's index matches Names and Urls.
    return call("ImageListView1", "AddItem", name, "Ringtone", "");
  }

  /** ExoPlayer1.StatusChanged: appends each of the four values to the status line. */
  static Object lambda68(Object value) throws Throwable {
    // Reads the label's current text before appending, so StatusChanged must clear Label4 first;
    // the values a, b, c, d give "a b c d ".
    return set("Label4", "Text", prim(kawa.lib.strings.string$Mnappend, "join", get("Label4", "Text"), value, " "));
  }

  /** ImageListView1.AfterPicking: appends the picked row's title and subtitle to the now-playing line. */
  static Object lambda69(Object text) throws Throwable {
    // Same append pattern as lambda68: AfterPicking clears Label3 first, so a title and subtitle
    // give "title subtitle ".
    return set("Label3", "Text", prim(kawa.lib.strings.string$Mnappend, "join", get("Label3", "Text"), text, " "));
  }

  /** Playy.Click pauses when a ringtone is selected... */
  static Object lambda70() throws Throwable {
    return prim(runtime.yail$Mnnot$Mnequal$Qu, "≠", global("Selected"), 0);
  }

  /** ...and playing. */
  static Object lambda71() {
    return global("Playing");
  }

  /** Downloadd.Click downloads when a ringtone is selected... */
  static Object lambda72() throws Throwable {
    return prim(runtime.yail$Mnnot$Mnequal$Qu, "≠", global("Selected"), 0);
  }

  /** ...and not downloaded yet. */
  static Object lambda73() throws Throwable {
    return prim(runtime.yail$Mnequal$Qu, "=", global("FilePath"), "");
  }

  /** Share.Click shares the URL when nothing is downloaded... */
  static Object lambda74() throws Throwable {
    return prim(runtime.yail$Mnequal$Qu, "=", global("FilePath"), "");
  }

  /** ...and a ringtone is selected. */
  static Object lambda75() throws Throwable {
    return prim(runtime.yail$Mnnot$Mnequal$Qu, "≠", global("Selected"), 0);
  }

  // The event handlers.

  Object Ringtone$Initialize() throws Throwable {
    // Loads the page held in Page (1 at start) and the first interstitial, which Clock1.Timer
    // shows later.
    callProcedure("LoadPage", global("Page"));
    return call("AdmobAkshat1", "LoadInterstitial");
  }

  Object Ringtone$BackPressed() throws Throwable {
    // Playback is stopped before the screen closes.
    call("ExoPlayer1", "Stop");
    return runtime.closeScreen();
  }

  Object Ringtone$TitlebarBackButtonClicked() throws Throwable {
    call("ExoPlayer1", "Stop");
    return runtime.closeScreen();
  }

  Object Ringtone$OnAppPause() throws Throwable {
    // Playy's text and Playing are reset, so the next Playy.Click takes the Resume branch.
    call("ExoPlayer1", "Pause");
    set("Playy", "Text", "Play");
    return setGlobal("Playing", Boolean.FALSE);
  }

  Object Ringtone$OnAppStop() throws Throwable {
    // Stops rather than pauses, but Playing is still reset, so the next Playy.Click calls Resume.
    call("ExoPlayer1", "Stop");
    set("Playy", "Text", "Play");
    return setGlobal("Playing", Boolean.FALSE);
  }

  Object Playy$Click() throws Throwable {
    // There are three cases: a selected ringtone that is playing pauses, a selected one that is
    // not playing resumes, and Selected 0 shows an alert; the two thunks are the operands of an
    // and-block.
    if (isTrue(runtime.processAndDelayed(lambda$Fn70, lambda$Fn71))) {
      call("ExoPlayer1", "Pause");
      set("Playy", "Text", "Play");
      return setGlobal("Playing", Boolean.FALSE);
    }
    // Reached when Selected ≠ 0 but Playing is false, for example after a pause, Completed or
    // OnAppStop.
    if (isTrue(lambda70())) {
      call("ExoPlayer1", "Resume");
      set("Playy", "Text", "Pause");
      return setGlobal("Playing", Boolean.TRUE);
    }
    return notify("Pick a ringtone first");
  }

  Object Downloadd$Click() throws Throwable {
    // Downloads only while FilePath is empty, naming the file after the picked name plus .mp3 (for
    // example bell.mp3); the saved path arrives in ASDDownloader1$DownloadSuccess.
    if (isTrue(runtime.processAndDelayed(lambda$Fn72, lambda$Fn73))) {
      return call("ASDDownloader1", "Download", selected("Urls"),
          prim(kawa.lib.strings.string$Mnappend, "join", selected("Names"), ".mp3"));
    }
    // The ringtone is selected but already downloaded, so this repeats where the file is instead
    // of downloading again.
    if (isTrue(lambda72())) {
      return notify(prim(kawa.lib.strings.string$Mnappend, "join", "Saved at ", global("FilePath")));
    }
    return notify("Pick a ringtone first");
  }

  Object SetRing$Click() throws Throwable {
    // Opens the picker without checking Selected or FilePath.
    return call("WallpaperTools1", "OpenRingtonePicker");
  }

  Object Share$Click() throws Throwable {
    // Not downloaded but selected, so the ringtone's URL is shared as a message.
    if (isTrue(runtime.processAndDelayed(lambda$Fn74, lambda$Fn75))) {
      return call("Sharing1", "ShareMessage", selected("Urls"));
    }
    // A non-empty FilePath means a download finished for the current pick, since AfterPicking
    // resets it, so the file itself is shared.
    if (!isTrue(lambda74())) {
      return call("Sharing1", "ShareFile", global("FilePath"));
    }
    // The remaining case: FilePath is empty and Selected is 0.
    return notify("Pick a ringtone first");
  }

  Object ImageListView1$AfterPicking(Object index, Object title, Object subtitle, Object image) throws Throwable {
    // Stored before Play, so that Download and Share act on this pick.
    setGlobal("Selected", index);
    // Reset so that Download fetches the new pick and Share does not send the previous file.
    setGlobal("FilePath", "");
    set("Label3", "Text", "");
    // Label3 was cleared just above, so it ends as "title subtitle ".
    runtime.yailForEach(lambda$Fn69, YailList.makeList(new Object[] {title, subtitle}));
    // Starts playback at once; index is the same 1-based position used in Names and Urls.
    return callProcedure("Play", index);
  }

  Object ImageListView1$ReachBottom() throws Throwable {
    // Loads more only when Page ≠ 0 and Names is not empty; otherwise it returns no value.
    if (!isTrue(runtime.processAndDelayed(lambda$Fn65, lambda$Fn66))) {
      return Values.empty;
    }
    // Page is incremented before the load, so after page 1 the next request is for 2.txt; a
    // failure there sets Page back to 0.
    setGlobal("Page", prim(runtime.$Pl, "+", global("Page"), 1));
    return callProcedure("LoadPage", global("Page"));
  }

  /** A page of names, one a line; a failed or empty page means there are no more. */
  Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable {
    // Trimmed so a trailing newline gives no empty last name, and a page of only whitespace counts
    // as empty; for example, "a\nb\n" becomes "a\nb" and splits into a and b.
    Object content = prim(runtime.string$Mntrim, "trim", responseContent);
    if (!isTrue(prim(runtime.yail$Mnequal$Qu, "=", responseCode, 200)) || isTrue(prim(runtime.yail$Mnequal$Qu, "=", content, ""))) {
      // Page 0 tells ReachBottom not to request further pages; Names, Urls and the list keep what
      // they already hold.
      return setGlobal("Page", 0);
    }
    Object names = prim(runtime.string$Mnsplit, "split", content, "\n");
    // Three passes over the same split list, in order, keep Names, Urls and the rows at equal
    // lengths with matching indices.
    runtime.yailForEach(lambda$Fn63, names);
    runtime.yailForEach(lambda$Fn64, names);
    return runtime.yailForEach(lambda$Fn67, names);
  }

  Object ASDDownloader1$DownloadSuccess(Object path) throws Throwable {
    // A non-empty FilePath turns Download into a "Saved at" alert and Share into a file share
    // until the next pick.
    setGlobal("FilePath", path);
    return notify(prim(kawa.lib.strings.string$Mnappend, "join", "Saved at ", path));
  }

  /**
   * Resets Playy's text and Playing, so the next click calls Resume.
   */
  Object ExoPlayer1$Completed() throws Throwable {
    set("Playy", "Text", "Play");
    return setGlobal("Playing", Boolean.FALSE);
  }

  Object ExoPlayer1$StatusChanged(Object status, Object playing, Object position, Object duration) throws Throwable {
    set("Label4", "Text", "");
    // Label4 was cleared just above because lambda68 appends to its current text.
    return runtime.yailForEach(lambda$Fn68, YailList.makeList(new Object[] {status, playing, position, duration}));
  }

  Object Clock1$Timer() throws Throwable {
    // Each tick shows the interstitial loaded by Initialize or by the dismiss handler.
    return call("AdmobAkshat1", "ShowInterstitial");
  }

  Object AdmobAkshat1$OnInterstitialDismissed() throws Throwable {
    // Loads the next interstitial, so the next Clock1 tick has one to show.
    return call("AdmobAkshat1", "LoadInterstitial");
  }
}
