/*
 * Runs a local HTTPS server for the tests that answers by path. Any path ending in .jpg gets a 4×2
 * PNG, any path ending in .mp3 gets its own path as bytes, the two ringtone list pages get twelve
 * names each, and everything else gets 404. start builds one SSLContext and uses it for both the
 * server and every HttpsURLConnection, so clients accept the server's certificate. stop must
 * follow start, and it also empties requests.
 */
package io.zaldatec.help_mrkstudio.RamWallpaper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Serves images.example over HTTPS on this machine, where the tests' hosts file points it: a
 * picture for every wallpaper, two pages of ringtone names (the third is missing) and the
 * ringtones. It records each path asked for.
 */
public abstract class ServedImages {
  /**
   * The server's own thread adds to this list while a test thread reads it, so a copy-on-write
   * list is used.
   */
  static final List<String> requests = new CopyOnWriteArrayList<>();
  private static HttpsServer server;

  @BeforeClass
  public static void start() throws Exception {
    KeyStore keys = KeyStore.getInstance("PKCS12");
    char[] password = "changeit".toCharArray();
    try (InputStream in = ServedImages.class.getResourceAsStream("/images.p12")) {
      keys.load(in, password);
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509");
    keyManagers.init(keys, password);
    TrustManagerFactory trust = TrustManagerFactory.getInstance("PKIX");
    // Trust comes from the same keystore as the key, so the certificate the server presents is one
    // the clients trust.
    trust.init(keys);
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
    // This is process-wide, so every HttpsURLConnection opened afterwards in this JVM uses this
    // context, including those behind URL.openStream.
    HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      requests.add(path);
      byte[] body = body(path);
      // A length of -1 sends the 404 with no body; for a 200, the length must match the bytes
      // written below.
      exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
      if (body != null) {
        exchange.getResponseBody().write(body);
      }
      exchange.close();
    });
    server.start();
  }

  @AfterClass
  public static void stop() {
    server.stop(0);
    requests.clear();
  }

  private static byte[] body(String path) throws java.io.IOException {
    if (path.endsWith(".jpg")) {
      BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(image, "png", png);
      return png.toByteArray();
    }
    if (path.endsWith(".mp3")) {
      return path.getBytes(StandardCharsets.UTF_8);
    }
    // Only pages 1 and 2 exist; for example, "/main/Ringtones/3.txt" maps to null and so gets a
    // 404.
    String page = path.equals("/main/Ringtones/1.txt") ? "Bell-" : path.equals("/main/Ringtones/2.txt") ? "Chime-" : null;
    if (page == null) {
      return null;
    }
    StringBuilder names = new StringBuilder();
    // This gives "Bell-1" through "Bell-12", or "Chime-1" through "Chime-12", each followed by a
    // newline.
    for (int i = 1; i <= 12; i++) {
      names.append(page).append(i).append('\n');
    }
    return names.toString().getBytes(StandardCharsets.UTF_8);
  }
}
