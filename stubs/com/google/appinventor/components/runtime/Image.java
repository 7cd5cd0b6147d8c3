package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.ImageView;

/** Stand-in for App Inventor's Image: a view that other components load pictures into. */
public class Image extends AndroidViewComponent {
  private final ImageView view;

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(container.$context());
    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
  }

  @Override
  public View getView() {
    return view;
  }
}
