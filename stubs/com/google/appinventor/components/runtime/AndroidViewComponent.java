package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for App Inventor's AndroidViewComponent: a component shown by a view, with the
 * designer's size and colour properties.
 */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  @Override
  public Form $form() {
    return container.$form();
  }

  /** A width in pixels; the designer's -1 wraps the content and -2 fills the parent. */
  public void Width(int width) {
    getView().getLayoutParams().width = size(width);
    getView().requestLayout();
  }

  public void Height(int height) {
    getView().getLayoutParams().height = size(height);
    getView().requestLayout();
  }

  public void BackgroundColor(int argb) {
    getView().setBackgroundColor(argb);
  }

  private static int size(int designerSize) {
    return designerSize == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : designerSize == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : designerSize;
  }
}
