/*
 * Builds a deck of swipeable text cards inside another component's view and reports swipes and
 * taps as component events. The designer properties and setters mostly write static fields.
 * SwpieTextView and the nested SwipeText card read those fields at build time, so style changes
 * only show on the next SwipeTextCard call and are shared by every instance in the process.
 * SwipeTextCard replaces the target view's children with a SwipeFrameLayout holding a SwipeDeck
 * fed by SwipeDeckAdapter, then rebuilds once more 100 ms later. Card callbacks and click
 * listeners turn 0-based adapter indexes into 1-based positions and look titles up in the static
 * tittle_list.
 */
package com.google.appinventor.components.runtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.swipecard.SwipeDeck;
import com.google.appinventor.components.runtime.swipecard.SwipeFrameLayout;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Declared non-visible, so the cards appear only inside the arrangement passed to SwipeTextCard,
 * not at this component's own place on the screen.
 */
@DesignerComponent(version = SwipeTextCardView.VERSION,
    category = ComponentCategory.UIE,
    description = "<p>Swipe Text Card View Component</p>",
    iconName = "images/swipecard.png",
    nonVisible = true )

@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public class SwipeTextCardView extends AndroidNonvisibleComponent implements Component {

	private static final String LOG_TAG = "Swipe_Image";
	public static final int VERSION = 1;
	/**
	 * Static, so the most recently constructed instance's context is the one the design class and
	 * the font loaders use.
	 */
	public static Context context;
	private ComponentContainer container;
	private Activity activity;
	/**
	 * Set once a component is made on a ReplForm and never cleared; it switches font and
	 * background loading from packaged assets to files on external storage.
	 */
	public static boolean isRepl = false;
	/**
	 * Height factor in sixteenths of the card width; design turns it into altoImagen, the height
	 * of the deck and of each card's layers.
	 */
	public static int image_hight = 25;
	SwipeDeck cardStack;
	public static boolean one = true;
	public static boolean icon_visible = true;
	public static boolean appInventor = false;
	public static int tittle_text_color = Color.BLACK;
	public static int icon_color = Color.GRAY;
	public static int bg_color = Color.WHITE;
	public static int card_color = Color.WHITE;
	public static boolean image_mode = false;
	public static boolean card_image_mode = false;
	public static String bg;
	public static float tittle_size = 25;
	public static float icon_size = 25;
	public static String matrial_icon = "info";
	
	public static String file = "";
	public static String left_text = "Swipe Left";
	public static String right_text = "Swipe Right";
	
	public static boolean twich = false;
	public AndroidViewComponent my_component;
	public YailList my_tittle;
	public static boolean auto_reload = false;
	
	public static Typeface fontCustom;
	public static Typeface font_icon;
	public static boolean swipe_normal = false;
	public static boolean swipe_bold = true;
	public static boolean swipe_italic = false;
	public static Typeface swipe_fontCustom;
	public static GradientDrawable gradient;
	public static int left_text_color = Color.RED;
	public static int right_text_color = Color.BLUE;
	public static float swipe_size = 20;
	
	public static int top_margin = 10;
	public static int butom_margin = 10;
	public static int left_margin = 10;
	public static int right_margin = 10;
	/**
	 * Holds the last computed screen metrics; its static fields are what getPixels and the card
	 * sizes read.
	 */
	public static design card;
	
	/**
	 * tittle_add and position_add are built together in SwpieTextView, with position_add holding
	 * 1..n for n titles.
	 */
	private ArrayList<String> tittle_add;
	private ArrayList<Integer> position_add;
	private String [] add_tittle_list;
	private SwipeDeckAdapter adapter;
	/**
	 * Static and replaced by each SwipeDeckAdapter constructor; every event handler looks titles
	 * up here, so it always refers to the most recently built deck.
	 */
	public static List<String>  tittle_list;
	/**
	 * 0-based index of the last swiped card, read by Reload.
	 */
	public int position;
	public static List<Integer> position_list;
	/**
	 * After a setter sets one of normal, bold and italic to true, the other two are false; all
	 * three may also be false.
	 */
	private boolean normal = false;
	private boolean bold = true;
	private boolean italic = false;
	
	private boolean icon_top = false;
	private boolean icon_buttom = true;
	
	/**
	 * Runs with the form's container; the cast assumes its context is an Activity.
	 */
	public SwipeTextCardView(ComponentContainer container) {
		super(container.$form());
		
		// REPL detection happens on each construction, but the flag is static, so it stays true
		// for later instances too.
		if (form instanceof ReplForm) {
			isRepl = true;
		}
		this.container = container;
		context = container.$context();
		Log.d(LOG_TAG, "Volley_CardView");
		activity = (Activity) context;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty
	public void TittleFont(String path) {
		try {
			if (isRepl) {
				if (appInventor) {
					fontCustom = Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
				} else {
					fontCustom = Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
				}
			} else {
				fontCustom = Typeface.createFromAsset(context.getAssets(), path);
			}
		} catch (Exception e) {
			fontCustom = Typeface.DEFAULT;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty
	public void SwipeFont(String path) {
		try {
			if (isRepl) {
				if (appInventor) {
					swipe_fontCustom = Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
				} else {
					swipe_fontCustom = Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
				}
			} else {
				swipe_fontCustom = Typeface.createFromAsset(context.getAssets(), path);
			}
		} catch (Exception e) {
			swipe_fontCustom = Typeface.DEFAULT;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
	@SimpleProperty
	public void TittleNormal(boolean id) {
		normal = id;
		if (id) {
			bold = false;
			italic = false;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
	@SimpleProperty
	public void TittleBold(boolean id) {
		bold = id;
		if (id) {
			normal = false;
			italic = false;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
	@SimpleProperty
	public void SwipeNormal(boolean id) {
		swipe_normal = id;
		if (id) {
			swipe_bold = false;
			swipe_italic = false;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
	@SimpleProperty
	public void SwipeBold(boolean id) {
		swipe_bold = id;
		if (id) {
			swipe_normal = false;
			swipe_italic = false;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
	@SimpleProperty
	public void SwipeItalic(boolean id) {
		swipe_italic = id;
		if (id) {
			swipe_bold = false;
			swipe_normal = false;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
	@SimpleProperty
	public void TittleItalic(boolean id) {
		italic = id;
		if (id) {
			bold = false;
			normal = false;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
	@SimpleProperty
	public void IconTop(boolean id) {
		icon_top = id;
		icon_buttom = false;
	}
	
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "Swipe Left")
	@SimpleProperty
	public void SwipeLeft(String id) {
		left_text = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "Swipe Right")
	@SimpleProperty
	public void SwipeRight(String id) {
		right_text = id;
	}
	
	/**
	 * Margins are in dp and are converted to pixels by design.getPixels when the deck is laid out.
	 */
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "10")
	@SimpleProperty
	public void MarginTop(int id) {
		top_margin = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "10")
	@SimpleProperty
	public void MarginButtom(int id) {
		butom_margin = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "10")
	@SimpleProperty
	public void MarginLeft(int id) {
		left_margin = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "10")
	@SimpleProperty
	public void MarginRight(int id) {
		right_margin = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
	@SimpleProperty
	public void IconButtom(boolean id) {
		icon_buttom = id;
		icon_top = false;
	}
	
	public void Dordero(boolean id) {
		appInventor = false;
	}
		
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "False")
	@SimpleProperty
	public void AutoReload(boolean id) {
		auto_reload = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN, defaultValue = "True")
	@SimpleProperty
	public void IconVisible(boolean id) {
		icon_visible = id;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_BLACK)
	@SimpleProperty
	public void TittleColor(int argb) {
		tittle_text_color = argb;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_RED)
	@SimpleProperty
	public void SwipeLeftColor(int argb) {
		left_text_color = argb;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_BLUE)
	@SimpleProperty
	public void SwipeRightColor(int argb) {
		right_text_color = argb;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE)
	@SimpleProperty
	public void BackgroundColor(int argb) {
		// Switches the frame back from an image to a solid color.
		bg_color = argb;
		image_mode = false;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE)
	@SimpleProperty
	public void CardColor(int argb) {
			card_color = argb;
			card_image_mode = false;
	}
	
	@SimpleProperty
	public void BackgroundImage(String path) {
		 bg = path != null ? path : "";
		 image_mode = true;
	}
	/**
	 * An entry is parsed as a color string when it contains '#', and otherwise as a decimal int.
	 * Example: "#FF0000" goes to Color.parseColor and "-16777216" goes to Integer.parseInt; a
	 * malformed entry throws and aborts CardDesign.
	 */
	private int [] convert(String[] string) {
		int []number = new int[string.length];
		for (int i=0;i<string.length;i++) {
			if (string[i].contains("#")) {
				number[i] = Color.parseColor(string[i]);
			} else {
				number[i] = Integer.parseInt(string[i]);
			}
		}
		return number;
	}
	
	@SimpleFunction
    public void CardDesign(YailList colors, String type, String shape,int radius, int stroke_size, int stroke_color) {
		gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM , convert(colors.toStringArray()));
		if (type.equals("TRBL")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.TR_BL , convert(colors.toStringArray()));
		} else if (type.equals("BLTR")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR , convert(colors.toStringArray()));
		} else if (type.equals("BOTTOMTOP")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP , convert(colors.toStringArray()));
		} else if (type.equals("LEFTRIGHT")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT , convert(colors.toStringArray()));
		} else if (type.equals("RIGHTLEFT")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT , convert(colors.toStringArray()));
		} else if (type.equals("TLBR")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR , convert(colors.toStringArray()));
		} else if (type.equals("TOPBOTTOM")) {
			gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM , convert(colors.toStringArray()));
		} else {
			gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP , convert(colors.toStringArray()));
		}
		if (shape != null) {
			if (shape.equals("LINEARGRADIENT")) {
				gradient.setShape(GradientDrawable.LINEAR_GRADIENT);
			} else if (shape.contains("RECTANGLE")) {
				gradient.setShape(GradientDrawable.RECTANGLE);
			} else if (shape.equals("OVAL")) {
				gradient.setShape(GradientDrawable.OVAL);
			} 

		}
		// getPixels reads the static density set by the design constructor, so one is created here
		// if no deck has been built yet; without it the radius and stroke would convert to 0.
		if (card == null) {
			card = new design();
		}
		// radius and stroke_size are in dp.
		gradient.setCornerRadius(card.getPixels(radius));
		gradient.setStroke(card.getPixels(stroke_size), stroke_color);
	}
	
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR, defaultValue = "&HFF888888")
	@SimpleProperty
	public void IconColor(int argb) {
			icon_color = argb;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_FLOAT, defaultValue = "25")
	@SimpleProperty
	public void TittleSize(float num) {
			tittle_size = num;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_FLOAT, defaultValue = "20")
	@SimpleProperty
	public void SwipeSize(float num) {
			swipe_size = num;
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_FLOAT, defaultValue = "25")
	@SimpleProperty
	public void IconSize(float num) {
			icon_size = num;
	}
	
	/**
	 * Unlike the title and swipe fonts, the REPL reads from external storage only when appInventor
	 * is true; otherwise the packaged asset is used.
	 */
	public void IconFont(String path) {
		try {
			if (isRepl) {
				if (appInventor) {
					font_icon = Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
				} else {
					font_icon = Typeface.createFromAsset(context.getAssets(), path);
				}
			} else {
				font_icon = Typeface.createFromAsset(context.getAssets(), path);
			}

		} catch (Exception e) {
			font_icon = Typeface.DEFAULT;
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING, defaultValue = "info")
	@SimpleProperty
	public void MaterialIcons(String icon) {
		matrial_icon = icon;
	}
	
	@SimpleFunction
	public void SwipeLeft(int duration) {
		 cardStack.swipeTopCardLeft(duration);
	}
	
	@SimpleFunction
	public void SwipeRight(int duration) {
		  cardStack.swipeTopCardRight(duration);
	}
	
	@SimpleFunction
	public void SwipeSelection(int position) {
		  // Converts the user's 1-based position to the deck's 0-based index, so position 1
		  // selects the first card.
		  cardStack.setSelection(position -1);
	}
	
	@SimpleFunction
	public void SwipeTextCard(AndroidViewComponent component, YailList tittle) { 
		  my_component = component;
		  my_tittle = tittle;
		  SwpieTextView(my_component, my_tittle);
		  twich = true;
		  // build the cards once more shortly after the first pass
		  final Handler handler = new Handler();
		  handler.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		      if (twich) {
		    	SwpieTextView(my_component, my_tittle);
		  		twich = false;
		      }
		      
		    }
		  }, 100L);
	}
	
	
	private ViewGroup arrangement;
  	public static SwipeFrameLayout swipeFrameLayout;
	/**
	 * Every call creates a new design, frame, deck and adapter, so the current static styling,
	 * display metrics and ImageHight are picked up here.
	 */
	private void SwpieTextView(AndroidViewComponent component, YailList tittle) {
		add_tittle_list = tittle.toStringArray();
		card = new design();
		Activity activity = container.$context();
		swipeFrameLayout = new SwipeFrameLayout(activity);
		swipeFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		if (image_mode) {
			// A background path containing '/' is used as a file path as is. Otherwise it names an
			// asset, read from external storage in the REPL or from the packaged assets. An
			// IOException is printed and leaves the frame without a background.
			if (bg.contains("/")) {
				Drawable d1 = Drawable.createFromPath(bg);
				swipeFrameLayout.setBackground(d1);
			} else  if (isRepl) {
				if (appInventor) {
					File appInvFile = Environment.getExternalStorageDirectory();
					appInvFile = new File(appInvFile, "/Dordero/assets/" + bg);
					file = appInvFile.toString();
					Drawable d = Drawable.createFromPath(file);
					swipeFrameLayout.setBackground(d);
				} else {
					File appInvFile = Environment.getExternalStorageDirectory();
					appInvFile = new File(appInvFile, "/Dordero/assets/" + bg);
					file = appInvFile.toString();
					Drawable d = Drawable.createFromPath(file);
					swipeFrameLayout.setBackground(d);
				}
			} else {
	    		try (InputStream in = container.$context().getAssets().open(bg)) {
					Drawable ds = Drawable.createFromStream(in, null);
					swipeFrameLayout.setBackground(ds);
				} catch (IOException e) {
					e.printStackTrace();
				}
	    	}
		} else {
			swipeFrameLayout.setBackgroundColor(bg_color);
		}
	    
		// The deck is as tall as altoImagen and is inset by the dp margins converted to pixels.
		cardStack = new SwipeDeck(container.$context(), SwipeDeck.attrs);
		FrameLayout.LayoutParams paramsPanelImagen = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, card.altoImagen);
		paramsPanelImagen.setMargins(card.getPixels(left_margin),card.getPixels(top_margin),card.getPixels(right_margin),card.getPixels(butom_margin));
		cardStack.setLayoutParams(paramsPanelImagen);
		
	    swipeFrameLayout.addView(cardStack);
	 
	    // Copies the titles into a growable list; positions are 1-based, so titles A, B, C get 1,
	    // 2, 3.
	    List<String> list = Arrays.asList(add_tittle_list);   	 
    	this.tittle_add = new ArrayList<String>(list);
    	this.position_add = new ArrayList<Integer>();
    	for (int i=0;i<tittle_add.size();i++) {
    		position_add.add(i+1);
    	}
    	adapter = new SwipeDeckAdapter(tittle_add, position_add, container.$context());
	   
	    cardStack.setAdapter(adapter);
	    // These strings are the same tags set on the left and right hint TextViews in SwipeText.
	    cardStack.setLeftImage("left_text");
	    cardStack.setRightImage("right_text");
	    cardStack.setEventCallback(new SwipeDeck.SwipeEventCallback() {
	        @Override
	        public void cardSwipedLeft(int position) {
	        	SwipeTextCardView.this.position = position;
	        	if (auto_reload) {
	        		int position_1 = SwipeTextCardView.this.position + 1;
        			if (tittle_add.size() == position_1) {
        				cardStack.setAdapter(adapter); 
        			}
	        	}
	            SwipeTextCardView.this.cardSwipedLeft(tittle_list.get(position), position +1);
	        }

	        @Override
	        public void cardSwipedRight(int position) {
	        	SwipeTextCardView.this.position = position;
	        	if (auto_reload) {
	        		int position_1 = SwipeTextCardView.this.position + 1;
        			if (tittle_add.size() == position_1) {
        				cardStack.setAdapter(adapter); 
        			}
	        	}
	            SwipeTextCardView.this.cardSwipedRight(tittle_list.get(position), position +1);
	        }

	        @Override
	        public void cardsDepleted() {
	            SwipeTextCardView.this.cardsDepleted();
	        }

	        @Override
	        public void cardActionDown() {
	            SwipeTextCardView.this.cardActionDown();
	        }

	        @Override
	        public void cardActionUp() {
	            SwipeTextCardView.this.cardActionUp();
	        }
	    });
	    // The target's existing children are removed first, so each rebuild replaces the deck
	    // rather than stacking a new one on top.
	    arrangement = (ViewGroup) component.getView();
		arrangement.removeAllViews();
		arrangement.addView(swipeFrameLayout);
	}
	
	/**
	 * The constructor recomputes every static field from the current display; getPixels depends on
	 * density, so it must have run at least once.
	 */
	public static class design {
			public static int ancho;
			public static int alto;
			public static int width, height;
			public static float density;
			public static int altoImagen;
			public static DisplayMetrics display;

			design() {
				display = context.getResources().getDisplayMetrics();
				width = display.widthPixels;
				height = display.heightPixels;
				density = display.density;
				// Example: a 1080 px wide screen at density 3 gives getPixels(8) 24 and ancho
				// 1032. With image_hight 25, altoImagen is 1032*25/16 = 1612 after integer
				// division, and alto is 2644.
				ancho = width - getPixels(8)*2;
				alto = ancho + ancho*image_hight/16;
				altoImagen = (ancho*image_hight)/16;
				
			}

			public int getPixels(int dp) {
				// The cast truncates, so 10 dp at density 2.75 gives 27 px.
				int pu = (int) (dp * density);
				return pu;
			}
		}
	
	public class SwipeDeckAdapter extends BaseAdapter {
	    private Context context;
	    public TextView list_tittle;
	    private android.widget.LinearLayout.LayoutParams panelTotalParams;
	    private android.widget.LinearLayout.LayoutParams paramsPanelImagen;
	    private int margin_top = 5;
	    private int shadow_effect = 5;
	    private int margin_buttom = 10;
	    private GradientDrawable shape;
	    private android.widget.LinearLayout PanelTotal;
	  	private android.widget.LinearLayout.LayoutParams ParamsTotal;
	  	SwipeText Volley_CardView;
	    /**
	     * Publishes the lists to the outer class's static fields, so events from any older deck
	     * read the newest titles.
	     */
	    public SwipeDeckAdapter(List<String> data, List<Integer> data1,  Context context) {
	    	tittle_list = data;
	    	position_list = data1;
	        this.context = context;
	    }
	    @Override
	    public int getCount() {
	        return tittle_list.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return tittle_list.get(position);
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	    	// A recycled view is reused with its existing content; only the click listener is
	    	// rebound to this position. OnClick gets the 1-based value from position_list.
	    	if (convertView == null) {
	    		Volley_CardView = new SwipeText(context, tittle_list.get(position), position_list.get(position));
	    		convertView= Volley_CardView;
	        }
	    	convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
	            	 OnClick(tittle_list.get(position), position_list.get(position));
				}
			});
	        return convertView;
	    }
	    
		private class SwipeText extends LinearLayout {
		    @SuppressLint("ResourceType")
			public SwipeText(Context context, String tittle, final int id) {
				super(context);
				this.setId(1);
				this.setClipToPadding(false);
				this.setOrientation(LinearLayout.VERTICAL);
				paramsPanelImagen = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, card.altoImagen);
				this.setLayoutParams(new android.widget.LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				// Reloads the icon font for every card built, using the packaged asset name.
				IconFont("MaterialIcons-Regular.ttf");
				PanelTotal=new android.widget.LinearLayout(context);
				PanelTotal.setOrientation(LinearLayout.VERTICAL);
			  	PanelTotal.setGravity(Gravity.CENTER);
			  	
			  	
			  	// buttom_card is a RelativeLayout, and none of its three children has position
			  	// rules, so the title, hint footer and icon layers are stacked over each other.
			  	android.widget.RelativeLayout buttom_card = new android.widget.RelativeLayout(context);
			  	buttom_card.setLayoutParams(paramsPanelImagen);
			  	
			  	
			  	android.widget.LinearLayout tittlelayout = new android.widget.LinearLayout(context);
			    tittlelayout.setGravity(Gravity.CENTER);
			    tittlelayout.setOrientation(LinearLayout.HORIZONTAL);
			    tittlelayout.setLayoutParams(paramsPanelImagen);
			    
			    
			    RelativeLayout FootLayout = new RelativeLayout(context);
			    FootLayout.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
			    FootLayout.setPadding(0, card.getPixels(10), 0,card.getPixels(10));
			    FootLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
			    
			    TextView left_t = new TextView(context);
				TextView right_t = new TextView(context);
			    
			    
			    left_t.setGravity(Gravity.CENTER);
			    right_t.setGravity(Gravity.CENTER);
			    
			    left_t.setText(left_text);
				right_t.setText(right_text);
				left_t.setTextSize(swipe_size);
				right_t.setTextSize(swipe_size);
				
				left_t.setTextColor(left_text_color);
				right_t.setTextColor(right_text_color);
				left_t.setTag("left_text");
				right_t.setTag("right_text");
				// If all three swipe style flags are false, no typeface is set and the default
				// stays.
				if (swipe_normal) {
					left_t.setTypeface(swipe_fontCustom, Typeface.NORMAL);
					right_t.setTypeface(swipe_fontCustom, Typeface.NORMAL);
				} else if (swipe_bold) {
					left_t.setTypeface(swipe_fontCustom, Typeface.BOLD);
					right_t.setTypeface(swipe_fontCustom, Typeface.BOLD);
				} else if (swipe_italic) {
					left_t.setTypeface(swipe_fontCustom, Typeface.ITALIC);
					right_t.setTypeface(swipe_fontCustom, Typeface.ITALIC);
				}
				FootLayout.addView(left_t);
				// Both hints are added without rules, so they share the same placement in the
				// footer.
				FootLayout.addView(right_t);
			    
				list_tittle=new TextView(context);
				String str = "";
				if (tittle == null) {
					str = "";
				} else {
					str = tittle;
				}
				list_tittle.setText(str);
				list_tittle.setTextSize(tittle_size);
				list_tittle.setTextColor(tittle_text_color);
				list_tittle.setGravity(Gravity.CENTER);
				if (normal) {
					list_tittle.setTypeface(fontCustom, Typeface.NORMAL);
				} else if (bold) {
					list_tittle.setTypeface(fontCustom, Typeface.BOLD);
				} else if (italic) {
					list_tittle.setTypeface(fontCustom, Typeface.ITALIC);
				}
			
				android.widget.LinearLayout icon_layout = new android.widget.LinearLayout(context);
				icon_layout.setOrientation(LinearLayout.HORIZONTAL);
				icon_layout.setLayoutParams(paramsPanelImagen);
				
				
				

				TextView icon = new TextView(context);
				icon.setTextSize(icon_size);
				icon.setText(matrial_icon);
				icon.setTextColor(icon_color);
				icon.setTypeface(font_icon, Typeface.NORMAL);
				
				// With icon_top and icon_buttom both false, the icon still goes to the
				// bottom-right.
				if (icon_top) {
					icon_layout.setGravity(Gravity.TOP|Gravity.END);
					icon.setPadding(0, card.getPixels(10), card.getPixels(15), 0);
				} else if (icon_buttom) {
					icon_layout.setGravity(Gravity.BOTTOM|Gravity.END);
					icon.setPadding(0, 0, card.getPixels(15), card.getPixels(10));
				} else {
					icon_layout.setGravity(Gravity.BOTTOM|Gravity.END);
					icon.setPadding(0, 0, card.getPixels(15), card.getPixels(10));
				}
				// The icon listener has no effect when icon_visible is false, because the icon is
				// then never added to the layout.
				icon.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		            	 onClick_Icon(tittle_list.get(id - 1), id);
					}
				});
				list_tittle.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
		            	 onClick_Tittle(tittle_list.get(id - 1), id);
					}
				});
				if (icon_visible) {
					icon_layout.addView(icon);
				}
			   
			    tittlelayout.addView(list_tittle);
			    
			    android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params1.setMargins(card.getPixels(5), 0, card.getPixels(5), 0);
				PanelTotal.setLayoutParams(params1);
				// Elevation exists only from API 21, so older devices get no shadow.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					PanelTotal.setElevation(card.getPixels(shadow_effect));
				}
				this.setGravity(Gravity.CENTER);
				panelTotalParams = new android.widget.LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				shape = new GradientDrawable();
				shape.setShape(GradientDrawable.RECTANGLE);
				shape.setColor(card_color);
				shape.setCornerRadius(2);
				panelTotalParams = new android.widget.LinearLayout.LayoutParams(card.ancho, LinearLayout.LayoutParams.WRAP_CONTENT);
				panelTotalParams.setMargins(0, 0, 0, 0);
				// The CardDesign gradient, when set, takes precedence over the card_color
				// rectangle.
				this.setBackgroundDrawable(gradient != null ? gradient : shape);
				buttom_card.addView(tittlelayout);
				buttom_card.addView(FootLayout);
				buttom_card.addView(icon_layout);
				PanelTotal.addView(buttom_card);
				this.addView(PanelTotal);
		    }
			
		}
	}
	
	/**
	 * Each event method forwards its arguments unchanged to EventDispatcher under its own name;
	 * the title and 1-based position come from the adapter and deck callbacks above.
	 */
	@SimpleEvent
	public void cardSwipedRight(String tittle, int position) {
		EventDispatcher.dispatchEvent(this, "cardSwipedRight",tittle, position);
	}
	
	@SimpleEvent
	public void OnClick(String tittle, int position) {
		EventDispatcher.dispatchEvent(this, "OnClick",tittle, position);
	}
	
	
	
	@SimpleEvent
	public void onClick_Icon(String tittle, int position) {
		EventDispatcher.dispatchEvent(this, "onClick_Icon",tittle, position);
	}
	
	
	@SimpleEvent
	public void onClick_Tittle(String tittle, int position) {
		EventDispatcher.dispatchEvent(this, "onClick_Tittle",tittle, position);
	}
	
	@SimpleEvent
	public void cardSwipedLeft(String tittle, int position) {
		EventDispatcher.dispatchEvent(this, "cardSwipedLeft",tittle, position);
	}
	
	@SimpleEvent
	public void cardsDepleted() {
		EventDispatcher.dispatchEvent(this, "cardsDepleted");
	}

	@SimpleEvent
	public void cardActionDown() {
		EventDispatcher.dispatchEvent(this, "cardActionDown");
	}

	@SimpleEvent
	public void cardActionUp() {
		EventDispatcher.dispatchEvent(this, "cardActionUp");
	}
	
	@SimpleFunction
	public void Reload() {
		int position = this.position +1;
		if (tittle_add.size() == position) {
			cardStack.setAdapter(adapter); 
		}
	}
	
	@DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER, defaultValue = "25")
	@SimpleProperty
	public void ImageHight(int hight) {
		image_hight = hight;
	}
}
