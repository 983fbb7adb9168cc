// Stand-in for TapTargetView (its AAR needs androidx.core, which is not served): an overlay over the
// activity that spotlights a target in a circle, with the title and description beside it. A tap on
// the target calls the listener's onTargetClick; a tap elsewhere its onTargetCancel, when the target
// is cancelable.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TapTargetView extends FrameLayout {
  public static class Listener {
    public void onTargetClick(TapTargetView view) {
      view.dismiss(true);
    }

    public void onTargetCancel(TapTargetView view) {
      view.dismiss(false);
    }
  }

  private final TapTarget target;
  private final Listener listener;
  private final LinearLayout texts;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;

  private TapTargetView(Activity activity, TapTarget target, Listener listener) {
    super(activity);
    this.target = target;
    this.listener = listener;
    density = getResources().getDisplayMetrics().density;
    setWillNotDraw(false);
    texts = new LinearLayout(activity);
    texts.setOrientation(LinearLayout.VERTICAL);
    texts.addView(text(target.title, target.titleTextSize, target.titleTextColor));
    texts.addView(text(target.description, target.descriptionTextSize, target.descriptionTextColor));
    addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
  }

  private TextView text(CharSequence text, int sp, int color) {
    TextView view = new TextView(getContext());
    view.setText(text);
    view.setTextSize(sp);
    view.setTextColor(color);
    return view;
  }

  public static TapTargetView showFor(Activity activity, TapTarget target, Listener listener) {
    TapTargetView view = new TapTargetView(activity, target, listener);
    ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  /**
   * This stub removes the overlay at once and ignores its argument. The library instead animates
   * the overlay out and reports the dismissal to the listener's onTargetDismissed.
   */
  public void dismiss(boolean tappedTarget) {
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }

  private float radius() {
    return target.targetRadius * density;
  }

  /** The texts go below the target when it is in the upper half of the screen, else above it. */
  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    Rect bounds = target.bounds();
    int margin = (int) (radius() + 8 * density);
    int y = bounds.centerY() < (bottom - top) / 2
        ? bounds.centerY() + margin : bounds.centerY() - margin - texts.getHeight();
    texts.offsetTopAndBottom(y - texts.getTop());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    Rect bounds = target.bounds();
    if (target.dimColor != 0) {
      canvas.drawColor(Color.argb(77, Color.red(target.dimColor), Color.green(target.dimColor),
          Color.blue(target.dimColor)));
    }
    paint.setColor(target.outerCircleColor);
    paint.setAlpha((int) (target.outerCircleAlpha * 255));
    if (target.drawShadow) {
      paint.setShadowLayer(8 * density, 0, 4 * density, Color.argb(80, 0, 0, 0));
    }
    canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius() + texts.getHeight() + 16 * density, paint);
    paint.clearShadowLayer();
    if (!target.transparentTarget) {
      paint.setColor(target.targetCircleColor);
      canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius(), paint);
    }
    if (target.icon != null) {
      int half = Math.min(target.icon.getIntrinsicWidth(), (int) radius()) / 2;
      target.icon.setBounds(bounds.centerX() - half, bounds.centerY() - half, bounds.centerX() + half,
          bounds.centerY() + half);
      target.icon.draw(canvas);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
      Rect bounds = target.bounds();
      double distance = Math.hypot(event.getX() - bounds.centerX(), event.getY() - bounds.centerY());
      if (distance <= radius()) {
        listener.onTargetClick(this);
      } else if (target.cancelable) {
        listener.onTargetCancel(this);
      }
    }
    return true;
  }
}
