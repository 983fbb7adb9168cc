/*
 * Turns a HorizontalScrollArrangement into a paged slide show of images. RegisterScrollView must
 * be called first; until then every block returns a default or does nothing. Each AddPhoto adds a
 * Slide, a VerticalArrangement sized to the scroll view that holds an Image. The current slide is
 * derived from the scroll offset divided by the view width. A tap fires SlideClick and a drag
 * snaps to the next, previous or same slide depending on its length, while TimerInternal calls
 * alarm to advance the show by itself; every move through CurrentSlide(int) fires Swipe and, 250
 * ms later, Swiped.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.util.TimerInternal;

import java.util.ArrayList;

@DesignerComponent(category = ComponentCategory.USERINTERFACE, description = "SlideShow Component", iconName = "images/slideshow.png", nonVisible = true, version = 1)
@SimpleObject
public class SlideShow  extends AndroidNonvisibleComponent implements Component, View.OnTouchListener, AlarmHandler {
	private static final String LOG_TAG = "SlideShow By Example Dev";
	private ComponentContainer container;
	private Context context;
	private boolean registered = false;
	/**
	 * Number of slides added by AddPhoto; CurrentSlide(int) treats it as the last slide number.
	 */
	private int currentShownSlides = 0;
	/**
	 * Slides in insertion order, so slide n of the show is at index n - 1.
	 */
	private ArrayList<Slide> slideList;
	private TimerInternal timerInternal;
	private HorizontalScrollArrangement horizontalscrollarrangement;
	private Handler handler;

	public SlideShow(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		this.context = container.$context();
		Log.d("SlideShow", "SlideShow Created");
		slideList = new ArrayList<Slide>(4);
		// Calls alarm every 2000 ms and starts enabled, matching the designer defaults of
		// AutoScrollEnabled and TimerInterval.
		timerInternal = new TimerInternal(this, true, 2000);
		// Handler on the creating thread that delays the Swiped and AutoSwiped events.
		handler = new Handler();
	}

	/*******************************************************************************
	 * Device
	 ******************************************************************************/

	private float deviceDensity() {
		return form.deviceDensity();
	}

	private int px2dx(int px) {
		// Multiplies by the screen density: 100 at density 2 gives 200.
		return Math.round(px * deviceDensity());
	}

	private int dx2px(int dx) {
		// Divides by the density and rounds to the nearest value: 7 at density 2 gives 4, since
		// 3.5 rounds up.
		return Math.round(dx / deviceDensity());
	}

	/*******************************************************************************
	 * Scroll
	 ******************************************************************************/

	private HorizontalScrollView getHsa() {
		return (HorizontalScrollView) horizontalscrollarrangement.getView();
	}

	@SimpleFunction()
	public void RegisterScrollView(HorizontalScrollArrangement hsa) {
		registered = true;
		horizontalscrollarrangement = hsa;
		// Hides the scroll bar, the fading edges and the overscroll effect, and routes the
		// arrangement's touches to onTouch.
		getHsa().setHorizontalScrollBarEnabled(false);
		getHsa().setHorizontalFadingEdgeEnabled(false);
		getHsa().setOverScrollMode(View.OVER_SCROLL_NEVER);
		getHsa().setOnTouchListener(this);

	}
	private void Logger(String tittle) {
		form.Title(tittle);
	}


	/*******************************************************************************
	 * Touch
	 ******************************************************************************/

	private boolean touchMoved;

	/**
	 * A gesture counts as a drag only if an ACTION_MOVE arrived after ACTION_DOWN. A tap releases
	 * the scroll lock and fires SlideClick only on ACTION_UP, so a cancelled tap fires nothing.
	 * Returning true from an OnTouchListener keeps the event from the view's own onTouchEvent;
	 * only ACTION_DOWN and a dragged release can return true here.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean r = false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchMoved = false;
			r = TouchDown(view, event);
			break;
		case MotionEvent.ACTION_MOVE:
			touchMoved = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (!touchMoved) {
				touchDownLock = false;
				if (event.getActionMasked() == MotionEvent.ACTION_UP) SlideClick();
			}
			else r = TouchUp(view, event);
			break;
		}
		return r;
	}

	float touchDownX = 0;
	/**
	 * While this is true, ScrollX() returns touchDownScrollX, the offset saved at touch down,
	 * instead of the live one, so slide numbers computed during a gesture refer to the slide the
	 * drag started on.
	 */
	boolean touchDownLock = false;
	int touchDownScrollX = 0;
	int mActivePointerId = MotionEvent.INVALID_POINTER_ID;

	public boolean TouchDown(View view, MotionEvent event) {
		boolean r = false;
		if (registered) {
			int pointerIndex = event.getActionIndex();
			touchDownX = event.getX(pointerIndex);
			// Tracks the first pointer of the gesture; TouchUp looks up its index again because
			// pointer indices can shift between events.
			mActivePointerId = event.getPointerId(0);
			// The lock is released before ScrollX is read so that the live offset is stored, then
			// set to freeze that value for the rest of the gesture.
			touchDownLock = false;
			touchDownScrollX = ScrollX();
			touchDownLock = true;
			r = true;
		}
		return r;
	}

	public boolean TouchUp(View view, MotionEvent event) {
		boolean r = false;
		if (registered) {
			int pointerIndex = event.findPointerIndex(mActivePointerId);
			float touchUpX = event.getX(pointerIndex);
			mActivePointerId = MotionEvent.INVALID_POINTER_ID;
			// Example with a 1000 px wide view and threshold 0.2: a drag of -250 px passes -200
			// and goes to the next slide, wrapping to the first from the last. A drag of -150 px
			// snaps back to the start slide, and +250 px goes to the previous slide. A short
			// rightward drag from the last slide calls GoLastSlide instead of snapping back.
			float deltaX = touchUpX - touchDownX;
			if(deltaX == 0) CurrentSlide(CurrentSlide());
			else if (deltaX < 0) {
				if (deltaX < (-1) * Width() * threshold)GoNextSlide();
				else CurrentSlide(CurrentSlide());
			}
			else if (deltaX > 0) {
				if (deltaX > Width() * threshold) {
					if (AtLastSlide()) GoPrevSlide();
					else GoPrevSlide();
				}
				else {
					if (AtLastSlide()) GoLastSlide();
					else CurrentSlide(CurrentSlide());
				}

			} 
			// Released only after the target was chosen, because CurrentSlide() above must read
			// the touch-down offset.
			touchDownLock = false;
			r = true;
		}
		return r;
	}

	/*******************************************************************************
	 * Timer
	 ******************************************************************************/

	public void alarm() {
		OnTimer();
	}

	/**
	 * Moves one slide in the chosen direction, wrapping at either end through GoNextSlide or
	 * GoPrevSlide, then fires AutoSwipe.
	 */
	public void OnTimer() {
		if (scrollRightward) GoNextSlide();
		else GoPrevSlide();
		AutoSwipe();
	}

	@SimpleProperty(category = PropertyCategory.APPEARANCE)
	public boolean AutoScrollEnabled() {
		return timerInternal.Enabled();
	}

	@SimpleProperty
	@DesignerProperty(defaultValue = "True", editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
	public void AutoScrollEnabled(boolean enabled) {
		timerInternal.Enabled(enabled);
	}

	@SimpleProperty(category = PropertyCategory.APPEARANCE)
	public int TimerInterval() {
		return timerInternal.Interval();
	}

	@SimpleProperty
	@DesignerProperty(defaultValue = "2000", editorType = DesignerProperty.PROPERTY_TYPE_NON_NEGATIVE_INTEGER)
	public void TimerInterval(int interval) {
		timerInternal.Interval(interval);
	}

	private boolean scrollRightward = true;

	@SimpleProperty(category = PropertyCategory.APPEARANCE)
	public boolean ScrollRightward() {
		return scrollRightward;
	}

	@DesignerProperty(defaultValue = "True", editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty
	public void ScrollRightward(boolean scrollRightward) {
		this.scrollRightward = scrollRightward;
	}

	/*******************************************************************************
	 * Threshold
	 ******************************************************************************/

	private float threshold = 0.2f;

	@SimpleProperty(category = PropertyCategory.APPEARANCE)
	public float DragThreshold() {
		return threshold;
	}

	@DesignerProperty(defaultValue = "0.2", editorType = DesignerProperty.PROPERTY_TYPE_NON_NEGATIVE_FLOAT)
	@SimpleProperty
	public void DragThreshold(float th) {
		// Clamped to 0..1 as a fraction of the view width: 1.5 is stored as 1 and -0.3 as 0.
		if(th < 0) th = 0;
		else if(th > 1) th = 1;
		this.threshold = th;
	}

	/*******************************************************************************
	 * CurrentSlide
	 ******************************************************************************/

	@SimpleProperty()
	public int CurrentSlide() {
		if (!registered) return 0;
		// 1-based: with a width of 1000, offsets 0 to 998 give 1, and 2000 gives 3 (2001 / 1000 +
		// 1). Needs a laid-out view, since a width of 0 would divide by zero.
		return (ScrollX() + 1) / Width() + 1;
	}

	@SimpleProperty()
	public void CurrentSlide(int i) {
		if (registered){
			// Numbers at or below 1 scroll fully left and numbers at or above the slide count
			// scroll fully right, so the 0 from GoFirstSlide and the count + 1 from GoLastSlide
			// reach the ends. Other numbers smooth-scroll to (i - 1) * width, so slide 3 at width
			// 1000 goes to 2000. Every call fires Swipe, even when the position does not change.
			if (i <= 1) getHsa().fullScroll(View.FOCUS_LEFT);
			else if (i >= (currentShownSlides)) getHsa().fullScroll(View.FOCUS_RIGHT);
			else getHsa().smoothScrollTo((i-1)*Width(), 0);
			Swipe();
		} 
	}

	/*******************************************************************************
	 * SlideClick
	 ******************************************************************************/

	private void SlideClick() {
		int pos = CurrentSlide();
		SlideClick(pos);
	}

	@SimpleEvent()
	public void SlideClick(int position) { 
		EventDispatcher.dispatchEvent(this, "SlideClick", position);
	}

	/*******************************************************************************
	 * Swipe / Swiped
	 ******************************************************************************/

	@SimpleEvent()
	public void AutoSwipe() {
		// Fires AutoSwipe now and AutoSwiped 250 ms later through the handler.
		EventDispatcher.dispatchEvent(this, "AutoSwipe");
		Runnable r = new Runnable() {
			public void run() {
				AutoSwiped();
			}
		};
		handler.postDelayed(r, 250);
	}

	@SimpleEvent()
	public void AutoSwiped() {
		EventDispatcher.dispatchEvent(this, "AutoSwiped");
	}
	@SimpleEvent()
	public void Swipe() {
		// Same pattern for moves from CurrentSlide(int): Swipe now, Swiped after 250 ms.
		EventDispatcher.dispatchEvent(this, "Swipe");
		Runnable r = new Runnable() {
			public void run() {
				Swiped();
			}
		};
		handler.postDelayed(r, 250);
	}

	@SimpleEvent()
	public void Swiped() {
		EventDispatcher.dispatchEvent(this, "Swiped");
	}

	@SuppressWarnings("unused")
	private void delayRunOnce(final long delayMillis, final Runnable r) {
	}



	/*******************************************************************************
	 * Displacement
	 ******************************************************************************/

	private int Width() {
		return getHsa().getWidth();
	}

	private int ScrollX() {
		if (!registered) return 0;
		// Returns the offset saved at touch down while a gesture holds the lock.
		return touchDownLock ? touchDownScrollX : getHsa().getScrollX();
	}

	@SuppressWarnings("unused")
	private int Displacement() {
		if (!registered) return 0;
		// Offset into the current slide: 2300 at width 1000 gives 300.
		return ScrollX() % Width();
	}
	/*******************************************************************************
	 * Display an specific slide
	 ******************************************************************************/


	@SimpleFunction()
	public void GoFirstSlide() {
		if (registered) CurrentSlide(0);
	}

	@SimpleFunction()
	public void GoLastSlide() {
		if (registered) CurrentSlide(currentShownSlides + 1); 
	}
	@SimpleFunction()
	public void GoNextSlide() {
		if (registered){
			if (AtLastSlide()) GoFirstSlide();
			else CurrentSlide(CurrentSlide() + 1);
		}
	}

	@SimpleFunction()
	public void GoPrevSlide() {
		if (registered) {
			if (AtFirstSlide()) GoLastSlide();
			else CurrentSlide(CurrentSlide() - 1);
		}
	}
	@SimpleFunction()
	public boolean AtFirstSlide() {
		// True at a scroll offset of 0 or below.
		return registered && ScrollX() <= 0;
	}

	@SimpleFunction()
	public boolean AtLastSlide() {
		if (!(registered)) return false;
		View lastView = getHsa().getChildAt(getHsa().getChildCount() - 1);
		// Pixels of the last child still hidden past the right edge. It is converted with dx2px,
		// so a remainder that rounds to 0, such as 1 px at density 3, still counts as the last
		// slide.
		int diff = (lastView.getRight() - (Width() + ScrollX()));
		return dx2px(diff) <= 0;
	}

	/*******************************************************************************
	 * Slides
	 ******************************************************************************/

	@SimpleFunction()
	public void AddPhoto(String photo) {
		if (!registered) return;
		// Slides already in slideList beyond the shown count are reused, made visible and given
		// the photo; otherwise a new Slide is created with it. Either way the shown count grows by
		// one.
		if (currentShownSlides < slideList.size()) {
			currentShownSlides++;
			Slide slide = slideList.get(currentShownSlides - 1);
			slide.Show();
			slide.Picture(photo);
		}
		else {
			currentShownSlides++;
			Slide slide = new Slide(horizontalscrollarrangement, photo);
			this.slideList.add(slide);
		}
	}

	@SimpleFunction()
	public void ChangePhoto(int position, String photo) {
		if (!registered) return;
		// The position is 1-based and must name an existing slide; other values are ignored.
		if (position < 1 || position > slideList.size()) return;
		Slide slide = slideList.get(position - 1);
		slide.Show();
		slide.Picture(photo);
	}

	/**
	 * One page: a VerticalArrangement added to the scroll arrangement and sized to it, so each
	 * slide fills the visible area, with an Image inside.
	 */
	private class Slide {

		private HorizontalScrollArrangement horizontalscrollarrangement;
		private Image image;
		private VerticalArrangement vertiacalarrangement;

		public Slide(HorizontalScrollArrangement hsarrangement) {
			horizontalscrollarrangement = hsarrangement;
			vertiacalarrangement = new VerticalArrangement(horizontalscrollarrangement);
			FitSize();
			// center the picture horizontally (3) and vertically (2)
			vertiacalarrangement.AlignHorizontal(3);
			vertiacalarrangement.AlignVertical(2);
			image = new Image(vertiacalarrangement);
			// The picture keeps its own preferred size instead of being scaled to fit the slide.
			image.ScalePictureToFit(false);
			image.Width(LENGTH_PREFERRED);
			image.Height(LENGTH_PREFERRED);
		}

		public Slide(HorizontalScrollArrangement hsarrangement, String photo) {
			this(hsarrangement);
			Picture(photo);
		}

		public void FitSize() {
			// Called only from the constructor, so the slide takes the arrangement's Height and
			// Width as they are when the slide is made.
			vertiacalarrangement.Height(horizontalscrollarrangement.Height());
			vertiacalarrangement.Width(horizontalscrollarrangement.Width());
		}

		public void Picture(String photo) {
			image.Picture(photo);
			image.ScalePictureToFit(false);
		}

		public void BackgroundColor(int color) {
			vertiacalarrangement.BackgroundColor(color);
		}

		public void Hide(){
			boolean visible = false;
			vertiacalarrangement.Visible(visible);
		}
		public void Show(){
			boolean visible = true;
			vertiacalarrangement.Visible(visible);
		}
	}
}
