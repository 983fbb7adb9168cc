// Stand-in for App Inventor's ButtonBase (the App Inventor runtime is not served): a button on an
// Android Button, with its text, font, shape and colour.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public abstract class ButtonBase extends AndroidViewComponent implements View.OnClickListener {
  public static final int SHAPE_DEFAULT = 0;
  public static final int SHAPE_ROUNDED = 1;
  public static final int SHAPE_RECT = 2;
  public static final int SHAPE_OVAL = 3;

  protected final android.widget.Button view;
  private static final int COLOR_DEFAULT = 0;

  private int shape = SHAPE_DEFAULT;
  private int backgroundColor = COLOR_DEFAULT;

  protected ButtonBase(ComponentContainer container) {
    super(container);
    view = new android.widget.Button(container.$context());
    view.setOnClickListener(this);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @Override
  public void onClick(View v) {
    click();
  }

  protected abstract void click();

  public void Text(String text) {
    view.setText(text);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  public void FontBold(boolean bold) {
    view.setTypeface(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void Shape(int shape) {
    this.shape = shape;
    updateAppearance();
  }

  public int BackgroundColor() {
    return backgroundColor;
  }

  public void BackgroundColor(int argb) {
    backgroundColor = argb;
    updateAppearance();
  }

  /** A default button keeps its theme background unless coloured; a shaped one is drawn in its colour. */
  private void updateAppearance() {
    if (shape == SHAPE_DEFAULT) {
      // In this stub, setting the colour back to the default keeps the last colour set. App
      // Inventor restores the theme background.
      if (backgroundColor != COLOR_DEFAULT) {
        view.setBackgroundColor(backgroundColor);
      }
      return;
    }
    GradientDrawable drawable = new GradientDrawable();
    drawable.setShape(shape == SHAPE_OVAL ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
    drawable.setCornerRadius(shape == SHAPE_ROUNDED ? 10 * view.getResources().getDisplayMetrics().density : 0);
    drawable.setColor(backgroundColor);
    view.setBackground(drawable);
  }
}
