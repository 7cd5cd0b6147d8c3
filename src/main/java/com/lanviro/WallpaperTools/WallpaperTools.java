/*
 * Decodes an image from a media path and installs it as the home screen wallpaper, the lock screen
 * wallpaper or both, then reports the outcome through the OnWallpaperSet event. The decoding and
 * setting run on a background thread, and the event is posted back to the UI thread. The component
 * can also open the system ringtone picker. Three read-only properties return the type strings
 * that SetWallpaper matches. The Context captured in the constructor is shared by the picker
 * launch and the WallpaperManager lookup.
 */
package com.lanviro.WallpaperTools;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;
import java.io.InputStream;

@DesignerComponent(
        version = 1,
        description = "Extension to set wallpaper. " +
                "Developed by Acme Labs.",
        category = ComponentCategory.EXTENSION,
        iconName = "",
        nonVisible = true)

@SimpleObject(external = true)
@UsesPermissions("android.permission.SET_WALLPAPER")
public class WallpaperTools extends AndroidNonvisibleComponent {

    /**
     * Context of the hosting screen, taken once at construction; it starts the picker activity and
     * obtains the WallpaperManager.
     */
    private Context context;

    public WallpaperTools(ComponentContainer container){
        super(container.$form());
        context = container.$context();
    }

    @SimpleEvent(description = "Event raised after setting wallpaper")
    public void OnWallpaperSet(final boolean success, final String errorMessage) {
        // SetWallpaper calls this from its worker thread, so dispatch is posted to the UI thread
        // where block event handlers expect to run.
        form.runOnUiThread(new Runnable() {
         @Override
         public void run() {
             EventDispatcher.dispatchEvent(WallpaperTools.this, "OnWallpaperSet", success, errorMessage);
        }
      });
    }

    @SimpleFunction(description = "Open the ringtone picker screen")
    public void OpenRingtonePicker()
    {
        // The picker is limited to ringtones; it is launched with startActivity rather than for a
        // result, so the chosen ringtone never comes back to this component.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Ringtone");
        context.startActivity(intent);
    }

    @SimpleFunction(description = "Set wallpaper from image path. Walpaper type should be either home, lock or both.")
    public void SetWallpaper(String imagePath, String wallpaperType)
    {
        // Work runs on AsyncTask's shared background executor, so SetWallpaper returns at once and
        // callers learn the result only from OnWallpaperSet.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                int wallpaperFlag = 0;
                // Matching ignores case, so "Home" gives FLAG_SYSTEM and "LOCK" gives FLAG_LOCK;
                // any other text, such as "homescreen", falls to default and sets both screens.
                switch (wallpaperType.toLowerCase()) {
                    case "home":
                        wallpaperFlag = WallpaperManager.FLAG_SYSTEM;
                        break;
                    case "lock":
                        wallpaperFlag = WallpaperManager.FLAG_LOCK;
                        break;
                    case "both":
                    default:
                        wallpaperFlag = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                }

                try {
                    InputStream inputStream = MediaUtil.openMedia(form, imagePath);
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    // A file that is no picture decodes to null and is reported like a read error.
                    if (bitmap == null) {
                        throw new IOException("Failed to decode image: " + imagePath);
                    }

                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                    // A null crop hint uses the whole bitmap, true allows the wallpaper to be
                    // backed up, and the flag picks which screens change.
                    wallpaperManager.setBitmap(bitmap, null, true, wallpaperFlag);

                    // Success always reports an empty error message.
                    OnWallpaperSet(true, "");
                    Log.i("Wallpaper", "Wallpaper set successfully");
                } catch (IOException e) {
                    // Both read failures and the decode failure thrown above end here, with the
                    // exception message passed as errorMessage.
                    OnWallpaperSet(false, e.getMessage());
                    Log.e("Wallpaper", "Error setting wallpaper: " + e.getMessage());
                }
            }
        });
    }


    /**
     * These return exactly the strings the switch in SetWallpaper matches, so blocks can pass them
     * instead of typed text.
     */
    @SimpleProperty(description = "Set wallpaper type as both Home and Lock")
    public String WallpaperTypeBoth()
    {
        return "both";
    }

    @SimpleProperty(description = "Set wallpaper type as Home")
    public String WallpaperTypeHome()
    {
        return "home";
    }

    @SimpleProperty(description = "Set wallpaper type as Lock")
    public String WallpaperTypeLock()
    {
        return "lock";
    }
}
