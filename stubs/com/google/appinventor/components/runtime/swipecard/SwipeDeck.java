// Stand-in for the SwipeDeck library's card stack, repackaged for the swipe card extensions and not
// served: a FrameLayout showing the adapter's cards stacked, the current one on top. The top card is
// swiped left or right by a call or by dragging it past a third of the deck's width; while it is
// dragged, its view tagged for that side shows. Positions given to the callback are adapter indexes.
package com.google.appinventor.components.runtime.swipecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import java.util.HashSet;
import java.util.Set;

public class SwipeDeck extends FrameLayout {
  public interface SwipeEventCallback {
    void cardSwipedLeft(int position);

    void cardSwipedRight(int position);

    void cardsDepleted();

    void cardActionDown();

    void cardActionUp();
  }

  /** The extensions make decks from code, with no XML attributes. */
  public static AttributeSet attrs;

  private static final int STACK_SIZE = 3;
  private static final int SWIPE_MS = 200;

  private final Set<View> leaving = new HashSet<>();
  private BaseAdapter adapter;
  private SwipeEventCallback callback;
  private String leftTag;
  private String rightTag;
  private int current;
  private float downX;
  private boolean dragging;

  public SwipeDeck(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClipChildren(false);
  }

  public void setAdapter(BaseAdapter adapter) {
    this.adapter = adapter;
    current = 0;
    stack();
  }

  public void setLeftImage(String tag) {
    leftTag = tag;
    hideSides();
  }

  public void setRightImage(String tag) {
    rightTag = tag;
    hideSides();
  }

  /** Hides the side views of the cards already stacked, without making the cards again. */
  private void hideSides() {
    for (int i = 0; i < getChildCount(); i++) {
      sideAlpha(getChildAt(i), 0, 0);
    }
  }

  public void setEventCallback(SwipeEventCallback callback) {
    this.callback = callback;
  }

  public void setSelection(int position) {
    current = Math.max(0, Math.min(position, adapter.getCount()));
    stack();
  }

  public void swipeTopCardLeft(int duration) {
    swipe(-1, duration);
  }

  public void swipeTopCardRight(int duration) {
    swipe(1, duration);
  }

  /** Shows the cards from the current one on, the current one on top, their side views hidden. */
  private void stack() {
    removeAllViews();
    leaving.clear();
    if (adapter == null) {
      return;
    }
    int last = Math.min(adapter.getCount(), current + STACK_SIZE) - 1;
    for (int position = last; position >= current; position--) {
      addCard(position, getChildCount());
    }
  }

  private void addCard(int position, int index) {
    View card = adapter.getView(position, null, this);
    sideAlpha(card, 0, 0);
    addView(card, index);
  }

  private void sideAlpha(View card, float left, float right) {
    View leftView = leftTag == null ? null : card.findViewWithTag(leftTag);
    View rightView = rightTag == null ? null : card.findViewWithTag(rightTag);
    if (leftView != null) {
      leftView.setAlpha(left);
    }
    if (rightView != null) {
      rightView.setAlpha(right);
    }
  }

  /** The top card that is not already leaving the deck. */
  private View topCard() {
    for (int i = getChildCount() - 1; i >= 0; i--) {
      if (!leaving.contains(getChildAt(i))) {
        return getChildAt(i);
      }
    }
    return null;
  }

  private void swipe(final int direction, int duration) {
    final View card = topCard();
    if (card == null) {
      return;
    }
    final int position = current++;
    leaving.add(card);
    if (current + STACK_SIZE - 1 < adapter.getCount()) {
      addCard(current + STACK_SIZE - 1, 0);
    }
    card.animate().translationX(direction * getWidth() * 1.5f).rotation(direction * 30).setDuration(duration)
        .withEndAction(new Runnable() {
          @Override
          public void run() {
            removeView(card);
            leaving.remove(card);
            if (callback != null) {
              if (direction < 0) {
                callback.cardSwipedLeft(position);
              } else {
                callback.cardSwipedRight(position);
              }
              if (getChildCount() == 0 && current >= adapter.getCount()) {
                callback.cardsDepleted();
              }
            }
          }
        });
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    View card = topCard();
    if (card == null) {
      return super.dispatchTouchEvent(event);
    }
    float dx = event.getX() - downX;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        dragging = false;
        if (callback != null) {
          callback.cardActionDown();
        }
        break;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
          dragging = true;
          MotionEvent cancel = MotionEvent.obtain(event);
          cancel.setAction(MotionEvent.ACTION_CANCEL);
          super.dispatchTouchEvent(cancel);
        }
        if (dragging) {
          card.setTranslationX(dx);
          card.setRotation(dx / Math.max(1, getWidth()) * 30);
          float shown = Math.min(1, Math.abs(dx) / Math.max(1, getWidth() / 3f));
          sideAlpha(card, dx < 0 ? shown : 0, dx > 0 ? shown : 0);
          return true;
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (callback != null) {
          callback.cardActionUp();
        }
        if (dragging) {
          dragging = false;
          if (Math.abs(dx) > getWidth() / 3f) {
            swipe(dx < 0 ? -1 : 1, SWIPE_MS);
          } else {
            sideAlpha(card, 0, 0);
            card.animate().translationX(0).rotation(0).setDuration(SWIPE_MS);
          }
          return true;
        }
        break;
    }
    return super.dispatchTouchEvent(event);
  }
}
