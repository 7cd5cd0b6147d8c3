/*
 * Maps Screen1's module-method selectors to code: 1 to 4 to its static thunks, 5 to 8 to its
 * no-argument handlers, and 9 to the menu handler, which takes the item title.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/** Routes calls on the Screen1 form's module methods, by selector, to its thunks and handlers. */
public class Screen1$frame extends ModuleBody {

    /** The Screen1 whose handlers the selectors 5 to 9 run; $define sets it. */
    Screen1 $main;

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selectors outside 1 to 8 fall through to ModuleBody.
        switch (moduleMethod.selector) {
            case 1: return Screen1.lambda1();
            case 2: return Screen1.lambda2();
            case 3: return Screen1.lambda3();
            case 4: return Screen1.lambda4();
            case 5: return $main.Screen1$Initialize();
            case 6: return $main.Random$Click();
            case 7: return $main.AI$Click();
            case 8: return $main.Ringtones$Click();
            default: return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Accepts selectors 1 to 8 for zero-argument calls, recording the method and pc 0 so that
        // the call goes to apply0.
        if (moduleMethod.selector >= 1 && moduleMethod.selector <= 8) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }

    @Override
    public Object apply1(ModuleMethod moduleMethod, Object title) throws Throwable {
        return moduleMethod.selector == 9 ? $main.Screen1$MenuItemSelected(title) : super.apply1(moduleMethod, title);
    }

    @Override
    public int match1(ModuleMethod moduleMethod, Object title, CallContext callContext) {
        // Only selector 9 takes one argument; the title is kept in value1 for the call.
        if (moduleMethod.selector == 9) {
            callContext.value1 = title;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, title, callContext);
    }
}
