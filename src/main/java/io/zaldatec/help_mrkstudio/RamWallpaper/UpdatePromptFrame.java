package io.zaldatec.help_mrkstudio.RamWallpaper;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * The `UpdatePromptFrame` class holds the procedures that compare a title with the menu entries.
 */
public class UpdatePromptFrame extends ModuleBody {

    /**
     * Title to compare.
     */
    Object title;

    /**
     * ModuleMethod comparing the title with 'Check for updates'.
     */
    final ModuleMethod checkUpdateMethod = new ModuleMethod(this, 1, null, 0);

    /**
     * ModuleMethod comparing the title with 'Liked? Rate App'.
     */
    final ModuleMethod rateAppMethod = new ModuleMethod(this, 2, null, 0);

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
     * Checks if the title is 'Check for updates'.
     *
     * @return True if the title is 'Check for updates', False otherwise.
     */
    Object isCheckForUpdates() throws Throwable {
        // Compares the title with 'Check for updates'.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(boundValue(title, Screen1.TitleSymbol), "Check for updates"), Screen1.EqualArgsType, "=");
    }

    /**
     * Checks if the title is 'Liked? Rate App'.
     *
     * @return True if the title is 'Liked? Rate App', False otherwise.
     */
    Object isLikedRateApp() throws Throwable {
        // Compares the title with 'Liked? Rate App'.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(boundValue(title, Screen1.TitleSymbol), "Liked? Rate App"), Screen1.EqualArgsType, "=");
    }

    /**
     * Selectors 1 and 2 are the numbers passed to the constructors of checkUpdateMethod and
     * rateAppMethod. Changing one side without the other sends a call to the wrong comparison or
     * to ModuleBody.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Overrides the apply0 method to handle specific method calls.
        switch (moduleMethod.selector) {
            case 1:
                return isCheckForUpdates();
            case 2:
                return isLikedRateApp();
            default:
                // Any other selector gets ModuleBody's default handling.
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Overrides the match0 method to handle specific method calls.
        switch (moduleMethod.selector) {
            // Both procedures take no arguments. Setting pc to 0 records that, and returning 0
            // reports a match so the call goes on to apply0.
            case 1:
            case 2:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
