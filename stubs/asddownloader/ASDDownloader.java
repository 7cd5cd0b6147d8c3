package asddownloader;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the ASDDownloader extension: downloads a URL on a worker thread into a folder of
 * the app's files and raises DownloadSuccess with the saved file's path.
 */
public class ASDDownloader extends AndroidNonvisibleComponent {
  private String folder = "";

  public ASDDownloader(ComponentContainer container) {
    super(container.$form());
  }

  /** The folder, inside the app's files, that downloads go to. */
  public void DownloadFolder(String folder) {
    this.folder = folder;
  }

  public void Download(String url, String fileName) {
    File file = new File(new File(form.getFilesDir(), folder), fileName);
    new Thread(() -> {
      try (InputStream in = new URL(url).openStream()) {
        file.getParentFile().mkdirs();
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        form.runOnUiThread(() -> DownloadSuccess(file.getAbsolutePath()));
      } catch (Exception e) {
        form.runOnUiThread(() -> form.processException(e));
      }
    }).start();
  }

  public void DownloadSuccess(String path) {
    EventDispatcher.dispatchEvent(this, "DownloadSuccess", path);
  }
}
