package com.google.appinventor.components.runtime.util;

import com.google.appinventor.components.runtime.Form;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for App Inventor's MediaUtil: opens a media path as blocks name it. */
public final class MediaUtil {
  private MediaUtil() {
  }

  /** Opens a web URL, a file:// URL or absolute path, or else an asset of the app. */
  public static InputStream openMedia(Form form, String mediaPath) throws IOException {
    if (mediaPath.startsWith("http://") || mediaPath.startsWith("https://")) {
      return new URL(mediaPath).openStream();
    }
    if (mediaPath.startsWith("file://")) {
      return new FileInputStream(mediaPath.substring("file://".length()));
    }
    if (mediaPath.startsWith("/")) {
      return new FileInputStream(mediaPath);
    }
    return form.getAssets().open(mediaPath);
  }
}
