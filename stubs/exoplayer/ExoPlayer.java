package exoplayer;

import android.media.MediaPlayer;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

/**
 * Stand-in for the ExoPlayer extension, on android.media.MediaPlayer: plays a URL, raises
 * StatusChanged(status, playing, position, duration) at each change and Completed at the end.
 */
public class ExoPlayer extends AndroidNonvisibleComponent {
  private MediaPlayer player;
  /** A stopped player must be prepared again before it plays. */
  private boolean stopped;
  private float volume = 1f;

  public ExoPlayer(ComponentContainer container) {
    super(container.$form());
  }

  /** 0 to 100. */
  public void Volume(int volume) {
    this.volume = volume / 100f;
    if (player != null) {
      player.setVolume(this.volume, this.volume);
    }
  }

  public void Play(String url) throws Exception {
    if (player != null) {
      player.release();
    }
    stopped = false;
    player = new MediaPlayer();
    player.setVolume(volume, volume);
    player.setOnPreparedListener(prepared -> {
      prepared.start();
      status("Playing");
    });
    player.setOnCompletionListener(done -> {
      status("Completed");
      Completed();
    });
    player.setDataSource(url);
    player.prepareAsync();
    status("Preparing");
  }

  public void Pause() {
    if (player != null && player.isPlaying()) {
      player.pause();
      status("Paused");
    }
  }

  public void Resume() {
    if (player == null || player.isPlaying()) {
      return;
    }
    if (stopped) {
      stopped = false;
      player.prepareAsync();
    } else {
      player.start();
      status("Playing");
    }
  }

  public void Stop() {
    if (player != null && !stopped) {
      player.stop();
      stopped = true;
      status("Stopped");
    }
  }

  private void status(String status) {
    boolean playing = player != null && player.isPlaying();
    int position = player == null ? 0 : player.getCurrentPosition();
    int duration = player == null || status.equals("Preparing") ? 0 : player.getDuration();
    StatusChanged(status, playing, position, duration);
  }

  public void Completed() {
    EventDispatcher.dispatchEvent(this, "Completed");
  }

  public void StatusChanged(String status, boolean playing, int position, int duration) {
    EventDispatcher.dispatchEvent(this, "StatusChanged", status, playing, position, duration);
  }
}
