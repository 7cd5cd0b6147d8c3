package io.zaldatec.help_mrkstudio.RamWallpaper;

import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

/**
 * The launcher screen. It loads a random wallpaper into each Image of the global WallpaperList at
 * start and on the Random button, AI wallpapers into AiWallpaperList on the AI button, opens the
 * store page from two menu items and the Ringtone screen from its button. Its handlers and thunks
 * are module methods routed by Screen1$frame; the wallpaper frames read the constants below.
 */
public class Screen1 extends Form {

    static final Symbol RandomSymbol = Symbol.valueOf("random");
    static final Symbol RandomIndexSymbol = Symbol.valueOf("random_index");
    static final Symbol IndexSymbol = Symbol.valueOf("index");
    static final Symbol TitleSymbol = Symbol.valueOf("title");
    static final Symbol AsyncImage1Symbol = Symbol.valueOf("AsyncImage1");
    static final Symbol LoadImageAsyncSymbol = Symbol.valueOf("LoadImageAsync");
    static final Symbol WallpaperListSymbol = Symbol.valueOf("g$WallpaperList");
    static final Symbol AiWallpaperListSymbol = Symbol.valueOf("g$AiWallpaperList");

    /** random integer's lower bound, and the first index and step of the loops over the lists. */
    static final IntNum RandomStart = IntNum.make(1);

    static final Symbol ListType = Symbol.valueOf("list");
    static final Symbol NumberType = Symbol.valueOf("number");
    static final Symbol TextType = Symbol.valueOf("text");
    static final Symbol AnyType = Symbol.valueOf("any");
    static final LList ListArgType = LList.list1(ListType);
    static final LList NumberPairType = LList.list2(NumberType, NumberType);
    static final LList ListNumberType = LList.list2(ListType, NumberType);
    static final LList TextTriple = LList.list3(TextType, TextType, TextType);
    static final LList TextComponentPair = LList.list2(TextType, Symbol.valueOf("component"));
    static final LList EqualArgsType = LList.list2(AnyType, AnyType);

    /** How many wallpapers the site holds under wall/ and under AiWallpapers/. */
    static final int WALLPAPERS = 30;
    static final int AI_WALLPAPERS = 20;
    static final String STORE_PAGE = "market://details?id=io.zaldatec.help_mrkstudio.RamWallpaper";

    static final Screen1$frame frame = new Screen1$frame();
    static final ModuleMethod lambda$Fn1 = new ModuleMethod(frame, 1, null, 0);
    static final ModuleMethod lambda$Fn2 = new ModuleMethod(frame, 2, null, 0);
    static final ModuleMethod lambda$Fn3 = new ModuleMethod(frame, 3, null, 0);
    static final ModuleMethod lambda$Fn4 = new ModuleMethod(frame, 4, null, 0);
    static final ModuleMethod Screen1$Initialize = new ModuleMethod(frame, 5, Symbol.valueOf("Screen1$Initialize"), 0);
    static final ModuleMethod Random$Click = new ModuleMethod(frame, 6, Symbol.valueOf("Random$Click"), 0);
    static final ModuleMethod AI$Click = new ModuleMethod(frame, 7, Symbol.valueOf("AI$Click"), 0);
    static final ModuleMethod Ringtones$Click = new ModuleMethod(frame, 8, Symbol.valueOf("Ringtones$Click"), 0);
    static final ModuleMethod Screen1$MenuItemSelected = new ModuleMethod(frame, 9, Symbol.valueOf("Screen1$MenuItemSelected"), 4097);

    @Override
    public void $define() {
        frame.$main = this;
        addToFormDoAfterCreation(lambda$Fn3);
        // Each row is a container, a component type and the component's name.
        String[] components = {
            "Screen1", "HorizontalArrangement", "Buttons",
            "Buttons", "Button", "Random",
            "Buttons", "Button", "AI",
            "Buttons", "Button", "Ringtones",
            "Screen1", "HorizontalArrangement", "Wallpapers",
            "Wallpapers", "Image", "Image1",
            "Wallpapers", "Image", "Image2",
            "Wallpapers", "Image", "Image3",
            "Screen1", "HorizontalArrangement", "AiWallpapers",
            "AiWallpapers", "Image", "Image4",
            "AiWallpapers", "Image", "Image5",
            "AiWallpapers", "Image", "Image6",
            "Screen1", "com.lanviro.asyncimage.AsyncImage", "AsyncImage1",
            "Screen1", "com.lanviro.listutilz.ListUtilz", "ListUtilz1",
            "Screen1", "ActivityStarter", "ActivityStarter1",
        };
        for (int i = 0; i < components.length; i += 3) {
            addToComponents(Symbol.valueOf(components[i]), Symbol.valueOf(components[i + 1]),
                    Symbol.valueOf(components[i + 2]), components[i + 2].equals("ActivityStarter1") ? lambda$Fn4 : Boolean.FALSE);
        }
        addToGlobalVars(WallpaperListSymbol, lambda$Fn1);
        addToGlobalVars(AiWallpaperListSymbol, lambda$Fn2);
        for (ModuleMethod handler : new ModuleMethod[] {Screen1$Initialize, Random$Click, AI$Click, Ringtones$Click, Screen1$MenuItemSelected}) {
            String[] names = handler.name.toString().split("\\$");
            addToEvents(names[0], names[1]);
            addToFormEnvironment((Symbol) handler.name, handler);
        }
    }

    /** The global WallpaperList: the Images that random wallpapers load into. */
    static Object lambda1() throws Throwable {
        return images("Image1", "Image2", "Image3");
    }

    /** The global AiWallpaperList. */
    static Object lambda2() throws Throwable {
        return images("Image4", "Image5", "Image6");
    }

    private static Object images(String first, String second, String third) throws Throwable {
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(
                runtime.lookupInCurrentFormEnvironment(Symbol.valueOf(first)),
                runtime.lookupInCurrentFormEnvironment(Symbol.valueOf(second)),
                runtime.lookupInCurrentFormEnvironment(Symbol.valueOf(third))),
                LList.list3(AnyType, AnyType, AnyType), "make a list");
    }

    /** The form's designer properties, and the buttons' texts. */
    static Object lambda3() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Screen1"), Symbol.valueOf("Title"), "RamWallpaper", TextType);
        runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Screen1"), Symbol.valueOf("MenuItems"), "Check for updates,Liked? Rate App", TextType);
        runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Random"), Symbol.valueOf("Text"), "Random", TextType);
        runtime.setAndCoerceProperty$Ex(Symbol.valueOf("AI"), Symbol.valueOf("Text"), "AI", TextType);
        return runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Ringtones"), Symbol.valueOf("Text"), "Ringtones", TextType);
    }

    /** ActivityStarter1's designer properties: it views the app's store page. */
    static Object lambda4() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Symbol.valueOf("ActivityStarter1"), Symbol.valueOf("Action"), "android.intent.action.VIEW", TextType);
        return runtime.setAndCoerceProperty$Ex(Symbol.valueOf("ActivityStarter1"), Symbol.valueOf("DataUri"), STORE_PAGE, TextType);
    }

    Object Screen1$Initialize() throws Throwable {
        return Random$Click();
    }

    Object Random$Click() throws Throwable {
        RandomWallpaperFrame wallpapers = new RandomWallpaperFrame();
        wallpapers.random = numbers(WALLPAPERS);
        return forEachIndex(wallpapers.randomWallpaperMethod, WallpaperListSymbol);
    }

    Object AI$Click() throws Throwable {
        AiWallpaperFrame wallpapers = new AiWallpaperFrame();
        wallpapers.random = numbers(AI_WALLPAPERS);
        return forEachIndex(wallpapers.aiWallpaperMethod, AiWallpaperListSymbol);
    }

    /** The pool a frame draws wallpaper numbers from: 1 to count, from ListUtilz1. */
    private static Object numbers(int count) throws Throwable {
        return runtime.callComponentMethod(Symbol.valueOf("ListUtilz1"), Symbol.valueOf("GetList1toN"),
                LList.list1(count), LList.list1(NumberType));
    }

    /** Applies the frame's method to each index of the global list. */
    private static Object forEachIndex(ModuleMethod method, Symbol list) throws Throwable {
        return runtime.yailForRange(method, RandomStart, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(list, runtime.$Stthe$Mnnull$Mnvalue$St)),
                ListArgType, "length of list"), RandomStart);
    }

    /** Either menu item that asks for the store opens the app's store page. */
    Object Screen1$MenuItemSelected(Object title) throws Throwable {
        UpdatePromptFrame prompt = new UpdatePromptFrame();
        prompt.title = title;
        if (Boolean.FALSE.equals(runtime.processOrDelayed(prompt.checkUpdateMethod, prompt.rateAppMethod))) {
            return Values.empty;
        }
        return runtime.callComponentMethod(Symbol.valueOf("ActivityStarter1"), Symbol.valueOf("StartActivity"), LList.Empty, LList.Empty);
    }

    Object Ringtones$Click() {
        return runtime.openAnotherScreen("Ringtone");
    }
}
