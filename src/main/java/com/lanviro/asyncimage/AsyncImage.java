/*
 * Loads images from absolute file paths, http or https URLs, or app assets on a thread pool and
 * shows them in an App Inventor view component. An ImageView receives the bitmap as its image, and
 * a ViewGroup receives it as its background. Circular cropping, border width and color, and the
 * placeholder and error bitmaps are plain fields that the worker reads when it reaches them, so
 * the values present at that moment are used. Successful results are kept in a map keyed by the
 * path string, which LoadImageAsync checks first and ClearCache empties. Failures raise OnError on
 * the UI thread.
 */
package com.lanviro.asyncimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImage extends AndroidNonvisibleComponent {
  /**
   * Both activity and context are the container's context; activity is used for runOnUiThread,
   * context for assets and resources.
   */
  private final Activity activity;
  private final Context context;
  /**
   * A cached pool creates threads on demand and reuses idle ones, so several loads can run at the
   * same time.
   */
  private final ExecutorService executor;

  private boolean circular = false;
  private int borderWidth = 0;
  private int borderColor = Color.BLACK;
  private Bitmap placeholderImage = null;
  private Bitmap errorImage = null;

  /**
   * Holds final bitmaps, already cropped if circular was on at load time, so changing circular or
   * border settings has no effect on a cached path until ClearCache.
   */
  private final ConcurrentHashMap<String, Bitmap> cache = new ConcurrentHashMap<>();

  public AsyncImage(ComponentContainer container) {
    super(container.$form());
    activity = container.$context();
    context = container.$context();
    executor = Executors.newCachedThreadPool();
  }

    // Method to load image from path, asset, network URL or SD card
  private Bitmap loadBitmap(String src) {
    // Runs synchronously on the caller's thread; every failure, from an unknown source to a
    // network or decode error, yields null.
    if (src == null || src.isEmpty()) return null;

    try {
      InputStream input;
      // Prefix checks come first and the asset probe last, so any source starting with "/" is
      // always opened as a file.
      if (src.startsWith("/")) {
                // SD card path (absolute file path)
        input = new FileInputStream(src);
      } else if (src.startsWith("http://") || src.startsWith("https://")) {
                // Network image
        URL url = new URL(src);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.connect();
        input = connection.getInputStream();
      } else if (assetExists(src)) {
                // Local asset file
        input = context.getAssets().open(src);
      } else {
        return null;
      }

      Bitmap bitmap = BitmapFactory.decodeStream(input);
      input.close();
      return bitmap;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Any view that is neither an ImageView nor a ViewGroup is left unchanged.
   */
  private void setViewBitmap(View view, Bitmap bitmap) {
    if (view instanceof ImageView) {
      ((ImageView) view).setImageBitmap(bitmap);
    } else if (view instanceof ViewGroup) {
      view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
    }
  }

  /**
   * Probes by opening and closing the asset; any exception counts as absent, and a found asset is
   * opened a second time by the caller.
   */
  private boolean assetExists(String assetName) {
    try {
      context.getAssets().open(assetName).close();
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  public void LoadImageAsync(String path, AndroidViewComponent component) {
    View view = component.getView();
    // The placeholder is applied even on a cache hit, where it is replaced immediately below.
    if (placeholderImage != null) {
      setViewBitmap(view, placeholderImage);
    }
    // A cache hit is applied on the calling thread and starts no background work.
    if (cache.containsKey(path)) {
      setViewBitmap(view, cache.get(path));
      return;
    }

    executor.execute(() -> {
      try {
        // Local Image
        InputStream input;
        // Same source order as loadBitmap, repeated inline so each failure can be reported with
        // its own message.
        if (path.startsWith("/")) {
          input = new FileInputStream(path);
        } else if (path.startsWith("http://") || path.startsWith("https://")) {
            // Network Image
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
        } else if (assetExists(path)){
            // Asset Image
            input = context.getAssets().open(path);
        } else {
            // An unrecognized path raises OnError, on the UI thread, without showing the error image.
            activity.runOnUiThread(() -> OnError("Invalid image path: " + path));
            return;
        }

        Bitmap bitmap = BitmapFactory.decodeStream(input);
        input.close();
        // A stream that is not an image decodes to null; nothing is cached, so a later call
        // retries the load.
        if (bitmap == null) {
          // The event and the view change are posted to the UI thread.
          activity.runOnUiThread(() -> OnError("Failed to decode image: " + path));
          if (errorImage != null) {
            activity.runOnUiThread(() -> setViewBitmap(view, errorImage));
          }
          return;
        }

        // Make circular if required
        if (circular) {
          int width = borderWidth;
          int color = borderColor;
          int bitmapWidth = bitmap.getWidth();
          int bitmapHeight = bitmap.getHeight();
          // Center crop to a square: a 400x300 image gives side 300, x = 50, y = 0.
          int x = (bitmapWidth - Math.min(bitmapWidth, bitmapHeight)) / 2;
          int y = (bitmapHeight - Math.min(bitmapWidth, bitmapHeight)) / 2;

          Bitmap squareBitmap = Bitmap.createBitmap(bitmap, x, y, Math.min(bitmapWidth, bitmapHeight), Math.min(bitmapWidth, bitmapHeight));
          // Integer halving drops one pixel on odd sides: side 301 gives radius 150 and a 300x300
          // output, with drawBitmap scaling the square into rect.
          int radius = squareBitmap.getWidth()/2;
          bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);

          Paint paint = new Paint();
          Rect rect = new Rect(0, 0, radius * 2, radius * 2);

          paint.setAntiAlias(true);
          paint.setFilterBitmap(true);
          paint.setDither(true);

          Path clipPath = new Path();
          // The clip circle shrinks by half the border width so a stroke centered on it stays
          // inside the bitmap: radius 150 and width 10 give a circle of 145 and a stroke spanning
          // 140 to 150.
          clipPath.addCircle(radius, radius, radius - width / 2f, Path.Direction.CW);
          canvas.clipPath(clipPath);

          canvas.drawBitmap(squareBitmap, null, rect, paint);

          if (width > 0) {
            Paint borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(color);
            borderPaint.setStrokeWidth(width);

            canvas.drawCircle(radius, radius, radius - width / 2f, borderPaint);
          }
        }

        cache.put(path, bitmap);
        // The lambda needs an effectively final variable, and bitmap is reassigned above.
        Bitmap finalBitmap = bitmap;

        activity.runOnUiThread(() -> setViewBitmap(view, finalBitmap));
      } catch (Exception e) {
        // Any exception, whether from opening, connecting or cropping, is reported in one
        // UI-thread block, followed by the error image if set.
        activity.runOnUiThread(() -> {
          OnError("Error loading image: " + e.getMessage());
          if (errorImage != null) {
            setViewBitmap(view, errorImage);
          }
        });
      }
    });
  }

  public void CircularImage(boolean circular){
    this.circular = circular;
  }

  public void BorderWidth(int width) {
    this.borderWidth = width;
  }

  public void BorderColor(int color) {
    this.borderColor = color;
  }

  /**
   * Loads on the calling thread rather than the executor; an unknown or unreadable source gives
   * null, which turns the placeholder off.
   */
  public void PlaceholderImage(String src) {
    placeholderImage = loadBitmap(src);
  }

  public void ErrorImage(String src) {
    errorImage = loadBitmap(src);
  }

  /**
   * Only cached entries are dropped; views keep the bitmaps already shown.
   */
  public void ClearCache() {
    cache.clear();
  }

  /**
   * The worker always posts this call to the UI thread.
   */
  public void OnError(String errorMessage) {
    EventDispatcher.dispatchEvent(this, "OnError", errorMessage);
  }
}
