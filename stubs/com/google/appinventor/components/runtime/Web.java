package com.google.appinventor.components.runtime;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Stand-in for App Inventor's Web: gets a URL's text on a worker thread and raises GotText. */
public class Web extends AndroidNonvisibleComponent {
  private String url = "";
  private int timeout;

  public Web(ComponentContainer container) {
    super(container.$form());
  }

  public void Url(String url) {
    this.url = url;
  }

  /** Milliseconds to wait for a connection and for data; 0 waits without end. */
  public void Timeout(int timeout) {
    this.timeout = timeout;
  }

  public void Get() {
    final String requested = url;
    new Thread(() -> {
      try {
        HttpURLConnection connection = (HttpURLConnection) new URL(requested).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        int code = connection.getResponseCode();
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
          if (in != null) {
            in.transferTo(content);
          }
        }
        String type = connection.getContentType() == null ? "" : connection.getContentType();
        String text = content.toString(StandardCharsets.UTF_8);
        form.runOnUiThread(() -> GotText(requested, code, type, text));
      } catch (Exception e) {
        // Any failure goes to form.processException in this stub, whereas App Inventor's Web
        // raises the form's ErrorOccurred event for Get, naming the URL.
        form.runOnUiThread(() -> form.processException(e));
      }
    }).start();
  }

  public void GotText(String url, int responseCode, String responseType, String responseContent) {
    EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, responseType, responseContent);
  }
}
