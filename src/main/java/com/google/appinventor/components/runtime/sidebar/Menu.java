/*
 * Wraps an activity's content in a FrameLayout that holds a side-menu layer behind it.
 * attachToActivity moves the content view into this Menu and puts the Menu in its place, and it
 * must run before touches are handled or the menu is opened. openMenu and closeMenu animate the
 * content's scale, shift and rotation, and mirror the open side into SideMenu's static flags
 * before calling SideMenu.onChange_Menu. dispatchTouchEvent reads finger-down and finger-up
 * positions to turn horizontal swipes and taps on the shrunk content into open and close calls.
 */
package com.google.appinventor.components.runtime.sidebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.appinventor.components.runtime.SideMenu;

import java.util.ArrayList;
import java.util.List;

// The sliding 3D side menu. The screen's content lies over the menu layer (background, shadow and
// the left and right columns); when a menu opens the content shrinks and slides aside to show it.
// A swipe to the right opens the left menu, one to the left the right menu; a tap on the shrunk
// content or a swipe back closes it.

public class Menu extends FrameLayout {
	/**
	 * Values for setMenuItems, setSwipeDirectionDisable and openMenu; a swipe to the right is
	 * mapped to DIRECTION_LEFT.
	 */
	public static final int DIRECTION_LEFT = 0, DIRECTION_RIGHT = 1;
	private static final int ANIMATION_MS = 250;

	public interface OnMenuListener {
		void openMenu();
		void closeMenu();
	}

	// Custom columns are given before the menu is built
	private static View custom_left, custom_right;

	/**
	 * menu_layout holds these as statics, so they are read right after the layout is built in the
	 * constructor.
	 */
	private final ImageView iv_background, iv_shadow;
	private final View left_column, right_column;
	private final LinearLayout layout_left_menu, layout_right_menu;
	/**
	 * May hold the same direction more than once; contains treats any copy as disabled, and only
	 * the clear method removes them.
	 */
	private final List<Integer> disabled_swipes = new ArrayList<Integer>();
	private View content;
	private OnMenuListener menuListener;
	private boolean use3D, opened, down_on_content;
	/**
	 * The content's scale while a menu is open; 0.5 halves it until setScaleValue is called.
	 */
	private float scaleValue = 0.5f, downX;

	public static void Custom_Left(View view) { custom_left = view; }

	public static void Custom_Right(View view) { custom_right = view; }

	public Menu(Context ctx) {
		super(ctx);
		addView(new menu_layout.layout(ctx));
		iv_background = menu_layout.iv_background;
		iv_shadow = menu_layout.iv_shadow;
		RelativeLayout holder = menu_layout.sv_menu_holder;
		design_size ds = new design_size(ctx);
		// A custom column is used only when its SideMenu flag is on and a view was given; the
		// built-in column's item list is then null, so setMenuItems ignores that side.
		if (SideMenu.left_side_custom && custom_left != null) {
			left_column = column(holder, custom_left, ds.getPixels(SideMenu.left_menu_width), RelativeLayout.ALIGN_PARENT_LEFT);
			layout_left_menu = null;
		} else {
			left_column = new left.layout(ctx);
			layout_left_menu = left.layout_left_menu;
			holder.addView(left_column);
		}
		if (SideMenu.right_side_custom && custom_right != null) {
			right_column = column(holder, custom_right, ds.getPixels(SideMenu.right_menu_width), RelativeLayout.ALIGN_PARENT_RIGHT);
			layout_right_menu = null;
		} else {
			right_column = new right.layout(ctx);
			layout_right_menu = right.layout_right_menu;
			holder.addView(right_column);
		}
		// Both columns start hidden; openMenu shows only the side being opened.
		left_column.setVisibility(GONE);
		right_column.setVisibility(GONE);
	}

	private static View column(RelativeLayout holder, View view, int width, int side) {
		// A View can have only one parent, so a custom view still attached elsewhere is detached
		// before being added here.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(side);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		holder.addView(view, params);
		return view;
	}

	// Puts the menu under the screen's content
	public void attachToActivity(Activity activity) {
		ViewGroup frame = (ViewGroup) activity.findViewById(android.R.id.content);
		// When the first child is already a Menu from an earlier attach, its content is taken out
		// of it so menus do not nest.
		View front = frame.getChildAt(0);
		frame.removeView(front);
		if (front instanceof Menu) {
			Menu old = (Menu) front;
			front = old.content;
			old.removeView(front);
		}
		content = front;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		frame.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenuListener(OnMenuListener listener) { menuListener = listener; }

	public void setUse3D(boolean use3D) { this.use3D = use3D; }

	public void setScaleValue(float scaleValue) { this.scaleValue = scaleValue; }

	public void setShadowVisible(boolean visible) { iv_shadow.setVisibility(visible ? VISIBLE : GONE); }

	public void setBackground_Image(Bitmap image) { iv_background.setImageBitmap(image); }

	public void setBackground_Color(int color) { iv_background.setBackgroundColor(color); }

	public void setBackground_Gradient(Drawable gradient) { iv_background.setBackground(gradient); }

	public void setImageResource(int resource) { iv_background.setImageResource(resource); }

	public void setMenuItems(List<MenuItem> items, int direction) {
		LinearLayout column = direction == DIRECTION_LEFT ? layout_left_menu : layout_right_menu;
		if (column == null) {
			return;
		}
		column.removeAllViews();
		for (MenuItem item : items) {
			if (item.getParent() != null) {
				((ViewGroup) item.getParent()).removeView(item);
			}
			column.addView(item);
		}
	}

	public boolean isOpened() { return opened; }

	public void openMenu(int direction) {
		// The open listener fires only on the first open; opening the other side while a menu is
		// already open just switches columns.
		boolean was_opened = opened;
		opened = true;
		SideMenu.left_manu = direction == DIRECTION_LEFT;
		SideMenu.right_manu = direction == DIRECTION_RIGHT;
		left_column.setVisibility(SideMenu.left_manu ? VISIBLE : GONE);
		right_column.setVisibility(SideMenu.right_manu ? VISIBLE : GONE);
		float side = SideMenu.left_manu ? 1 : -1;
		int width = getResources().getDisplayMetrics().widthPixels;
		// Example with a 1080 px wide screen and the left menu: the content moves 648 px right
		// and, with use3D, turns -10 degrees; the right menu gives -648 px and +10.
		content.animate().scaleX(scaleValue).scaleY(scaleValue).translationX(side * width * 0.6f)
				.rotationY(use3D ? -side * 10 : 0).setDuration(ANIMATION_MS);
		if (!was_opened && menuListener != null) {
			menuListener.openMenu();
		}
		SideMenu.onChange_Menu();
	}

	public void closeMenu() {
		// Closing an already closed menu changes nothing and calls no listener.
		if (!opened) {
			return;
		}
		opened = false;
		SideMenu.left_manu = false;
		SideMenu.right_manu = false;
		content.animate().scaleX(1).scaleY(1).translationX(0).rotationY(0).setDuration(ANIMATION_MS);
		if (menuListener != null) {
			menuListener.closeMenu();
		}
		SideMenu.onChange_Menu();
	}

	public void setSwipeDirectionDisable(int direction) { disabled_swipes.add(direction); }

	public void setSwipeDirectionDisable_Clear() { disabled_swipes.clear(); }

	private boolean onContent(MotionEvent ev) {
		Rect bounds = new Rect();
		// getHitRect gives the content's transformed bounds in this layout's coordinates, so while
		// open only the shrunk, shifted area counts.
		content.getHitRect(bounds);
		return bounds.contains((int) ev.getX(), (int) ev.getY());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (content == null) {
			return super.dispatchTouchEvent(ev);
		}
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			// A tap on the content only counts as a close when the menu was already open at
			// finger-down.
			down_on_content = opened && onContent(ev);
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			// The swipe threshold is 50 dp; at density 2.0 the finger must move more than 100 px.
			boolean swipe = Math.abs(dx) > 50 * getResources().getDisplayMetrics().density;
			int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
			if (!opened && swipe && !disabled_swipes.contains(direction)) {
				// Children are sent a cancel instead of the finger-up, so the swipe that opens the
				// menu is not also taken as a click on the content.
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(ev);
				openMenu(direction);
				return true;
			}
			// A swipe back is a leftward swipe when the left menu is open and a rightward one
			// otherwise.
			boolean swipe_back = swipe && (SideMenu.left_manu ? dx < 0 : dx > 0);
			if (opened && (down_on_content || swipe_back)) {
				closeMenu();
				return true;
			}
		}
		// While a menu is open the content takes no touches
		// and the finger-down is always kept, so that the rest of a swipe comes here
		return (opened && down_on_content) || super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
	}
}
