package io.zaldatec.help_mrkstudio.RamWallpaper;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * The `RandomWallpaperFrame` class represents the frame for loading random wallpapers.
 */
public class RandomWallpaperFrame extends ModuleBody {

    /**
     * List of random wallpapers.
     */
    Object random;

    /**
     * ModuleMethod for loading a random wallpaper.
     */
    final ModuleMethod randomWallpaperMethod = new ModuleMethod(this, 3, null, 4097);

    /**
     * Returns the value, or signals a runtime error when the variable is unbound.
     */
    private static Object boundValue(Object value, Object name) throws Throwable {
        // A value of type Package marks an unbound variable here. Any other value, null included,
        // is returned unchanged.
        return value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(name), " is not bound in the current context"),
                "Unbound Variable") : value;
    }

    /**
     * Loads a random wallpaper, passing the item of the global list at the specified index.
     *
     * @param index The index into the global list.
     *
     * @return The result of removing the chosen item from the list.
     *
     * @throws Throwable Exception that may occur.
     */
    Object setRandomWallpaper(Object index) throws Throwable {
        // Generate a random index using the 'random' list length.
        Object randomIndex = runtime.callYailPrimitive(runtime.random$Mninteger, LList.list2(Screen1.RandomStart,
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(boundValue(random, Screen1.RandomSymbol)),
                        Screen1.ListArgType, "length of list")), Screen1.NumberPairType, "random integer");

        // Load the wallpaper at the selected index.
        runtime.callComponentMethod(Screen1.AsyncImage1Symbol, Screen1.LoadImageAsyncSymbol, LList.list2(
                runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("https://images.example/main/wall/",
                                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                                        LList.list2(boundValue(random, Screen1.RandomSymbol), boundValue(randomIndex, Screen1.RandomIndexSymbol)),
                                        Screen1.ListNumberType, "select list item"), ".jpg"),
                        Screen1.TextTriple, "join"),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.WallpaperListSymbol, runtime.$Stthe$Mnnull$Mnvalue$St),
                                boundValue(index, Screen1.IndexSymbol)),
                        Screen1.ListNumberType, "select list item")),
                Screen1.TextComponentPair);

        // Remove the item at the selected random index from the list.
        return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(boundValue(random, Screen1.RandomSymbol),
                        boundValue(randomIndex, Screen1.RandomIndexSymbol)),
                Screen1.ListNumberType, "remove list item");
    }

    /**
     * Selector 3 must equal the number passed to the constructor of randomWallpaperMethod.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        // Overrides the apply1 method to handle specific method calls.
        if (moduleMethod.selector == 3) {
            // The call draws a random position bounded by the current length of random. It joins
            // the prefix, the item at that position and ".jpg" (an item 12 gives a name ending in
            // "12.jpg"), and loads it together with the WallpaperList entry at obj. The removal
            // comes last because the load reads the item at the same position. After removal,
            // later calls cannot draw that entry again. An empty list leaves no item to select.
            return setRandomWallpaper(obj);
        }
        return super.apply1(moduleMethod, obj);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Overrides the match1 method to handle specific method calls.
        if (moduleMethod.selector == 3) {
            // The single argument is stored in value1 and pc 1 records one argument, so apply1
            // later receives it.
            callContext.value1 = obj;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        // Any other selector gets ModuleBody's default handling.
        return super.match1(moduleMethod, obj, callContext);
    }
}
