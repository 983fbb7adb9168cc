/*
 * Builds a swipeable deck of image cards inside an arrangement the app supplies, and turns swipes,
 * touches and clicks on the cards into component events. Each card shows a network-loaded image
 * with a title, an icon glyph and left and right swipe hint labels. The property setters mostly
 * write static fields, and each card reads them when the adapter builds it, so settings only reach
 * cards built after they are set. SwipeImageCard stores its arguments and calls SwpieImageView
 * twice, once at once and once 100 ms later. SwpieImageView clears the arrangement and adds a
 * fresh SwipeFrameLayout holding a SwipeDeck fed by a SwipeDeckAdapter, whose constructor
 * publishes the image, title and position lists to static fields that the event callbacks also
 * read.
 */
package com.google.appinventor.components.runtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.runtime.swipecard.SwipeDeck;
import com.google.appinventor.components.runtime.swipecard.SwipeFrameLayout;
import com.google.appinventor.components.runtime.swipecardlayout.isReple;
import com.google.appinventor.components.runtime.util.YailList;
import com.google.appinventor.components.runtime.volley.ViewUtil;
import com.google.appinventor.components.runtime.volley.toolbox.NetworkImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Being non-visible, the component shows its cards only inside the arrangement passed to
 * SwipeImageCard, and it replaces that arrangement's children. The INTERNET and network-state
 * permissions serve the remote card images loaded through NetworkImageView.
 */
@DesignerComponent(
    version = 1,
    category = com.google.appinventor.components.common.ComponentCategory.UIE,
    nonVisible = true,
    iconName = "images/swipecard.png",
    description = "<p>Swipe Image Card View Component</p>")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public class SwipeImageCardView extends AndroidNonvisibleComponent implements Component {
  public static final int VERSION = 1;
  /**
   * The constructor sets this, and the nested design class, the font setters and getPixels read
   * it. Because it is static, the most recently constructed instance's context is the one every
   * reader uses.
   */
  public static android.content.Context context;
  private ViewGroup arrangement;
  private SwipeDeckAdapter adapter;

  /**
   * Image height as sixteenths of the card width. With the default 25 and a card width of 1000 px,
   * the image area is 1000*25/16 = 1562 px tall.
   */
  public static int image_hight = 25;

  /**
   * The SwipeDeckAdapter constructor assigns these, and the deck callbacks and click listeners
   * index them to fill event arguments. They hold the lists from the most recent build.
   */
  public static List<String> image_list;
  public static List<String> tittle_list;
  public static List<Integer> position_list;

  /**
   * These keep SwipeImageCard's arguments so that the delayed second build can reuse them.
   */
  public  YailList my_tittle;
  public  YailList my_image;
  public  AndroidViewComponent my_component;

  private String[] add_tittle_list;
  private String[] add_image_list;

  /**
   * Zero-based index of the card swiped last. Both Reload and the auto-reload check compare it
   * with the title count.
   */
  public int position;

  private ArrayList<String> image_add;
  private ArrayList<String> tittle_add;
  private ArrayList<Integer> position_add;
  /**
   * Title style flags. Turning one on clears the other two, but turning one off leaves all three
   * false. The card then skips setTypeface and the title keeps the TextView default.
   */
  private boolean normal = false;
  private boolean bold = true;
  private boolean italic = false;
  private boolean tittle_top = false;
  private boolean tittle_buttom = true;
  /**
   * SwpieImageView creates a new one on each call, so the card sizes follow the display metrics
   * and image_hight in force at build time.
   */
  public static design card;

  public static android.graphics.Typeface fontCustom;
  public static android.graphics.Typeface font_icon;
  public static android.graphics.Typeface swipe_fontCustom;
  public static boolean one = true;
  public static boolean tittle_visible = true;
  public static boolean icon_visible = true;
  public static int tittle_text_color = Component.COLOR_WHITE;
  public static int icon_color = Component.COLOR_WHITE;
  public static int bg_color = Component.COLOR_WHITE;
  /**
   * Picks an image or a color for the deck background. Whichever of BackgroundColor or
   * BackgroundImage ran last sets it.
   */
  public static boolean image_mode  = false;

  public static float tittle_size = 25;
  public static float icon_size = 25;
  public static String matrial_icon = "info";
  private Activity activity;
  private ComponentContainer container;
  public static String bg;
  public static String file = "";
  /**
   * SwipeImageCard sets this to true, and the delayed runnable clears it after it rebuilds the
   * deck.
   */
  public static boolean twich = false;
  public static boolean auto_reload = false;
  public static boolean swipe_normal = false;
  public static boolean swipe_bold = true;
  public static boolean swipe_italic = false;
  public static String left_text = "Swipe Left";
  public static String right_text = "Swipe Right";
  public static int left_text_color = Component.COLOR_RED;
  public static int right_text_color = Component.COLOR_BLUE;
  public static float swipe_size = 20;

  /**
   * Margins around the deck, in dp. SwpieImageView turns them into pixels with card.getPixels.
   */
  public static int top_margin = 10;
  public static int butom_margin = 10;
  public static int left_margin = 10;
  public static int right_margin = 10;

  /**
   * Each card passes these paths to ViewUtil.setImageURL together with its image path.
   */
  public static String loading_icon = "";
  public static String offline_icon= "";


  @DesignerProperty(defaultValue = "", editorType = "asset")
  @SimpleProperty
  public void LoadingIcon(String path) {
    loading_icon = path;
  }

  @DesignerProperty(defaultValue = "", editorType = "asset")
  @SimpleProperty
  public void OfflineIcon(String path) {
    offline_icon = path;
  }

  @DesignerProperty(defaultValue = "", editorType = "asset")
  @SimpleProperty
  public void TittleFont(String path) {
    // When running in the companion, the font is read from a fixed external-storage folder, and
    // both inner branches do the same thing. In a built app it comes from the packaged assets. Any
    // exception leaves Typeface.DEFAULT.
    try {
      if(com.google.appinventor.components.runtime.swipecardlayout.isReple.isRepl) {
        if(com.google.appinventor.components.runtime.swipecardlayout.isReple.appInventor) {
          fontCustom = android.graphics.Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
        } else {
          fontCustom = android.graphics.Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
        }
      } else {
        fontCustom = android.graphics.Typeface.createFromAsset(context.getAssets(), path);
      }
    } catch (Exception e) {
      fontCustom = android.graphics.Typeface.DEFAULT;
    }
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void TittleNormal(boolean id){
    // Passing true clears bold and italic. Passing false changes no other flag.
    normal = id;
    if (id) {
      bold = false;
      italic = false;
    }
  }


  @DesignerProperty(defaultValue = "Swipe Left", editorType = "string")
  @SimpleProperty
  public void SwipeLeft(String id){
    left_text = id;
  }

  @DesignerProperty(defaultValue = "Swipe Right", editorType = "string")
  @SimpleProperty
  public void SwipeRight(String id){
    right_text = id;
  }

  @DesignerProperty(defaultValue = "&HFFFF0000", editorType = "color")
  @SimpleProperty
  public void SwipeLeftColor(int id){
    left_text_color = id;
  }

  @DesignerProperty(defaultValue = "&HFF0000FF", editorType = "color")
  @SimpleProperty
  public void SwipeRightColor(int id){
    right_text_color = id;
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void SwipeNormal(boolean id){
    // These are the same exclusive rules as the title style flags, applied to the two swipe hint
    // labels.
    swipe_normal = id;
    if (id) {
      swipe_bold = false;
      swipe_italic = false;
    }
  }

  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty
  public void SwipeBold(boolean id){
    swipe_bold = id;
    if (id) {
      swipe_normal = false;
      swipe_italic = false;
    }
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void SwipeItalic(boolean id){
    swipe_italic = id;
    if (id) {
      swipe_bold = false;
      swipe_normal = false;
    }
  }

  @DesignerProperty(defaultValue = "", editorType = "asset")
  @SimpleProperty
  public void SwipeFont(String path) {
    // This follows the same loading rules as TittleFont. The result is used only by the left and
    // right hint labels.
    try {
      if(com.google.appinventor.components.runtime.swipecardlayout.isReple.isRepl) {
        if(com.google.appinventor.components.runtime.swipecardlayout.isReple.appInventor) {
          swipe_fontCustom = android.graphics.Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
        } else {
          swipe_fontCustom = android.graphics.Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
        }
      } else {
        swipe_fontCustom = android.graphics.Typeface.createFromAsset(context.getAssets(), path);
      }
    } catch (Exception e) {
      swipe_fontCustom = android.graphics.Typeface.DEFAULT;
    }
  }

  @DesignerProperty(defaultValue = "20", editorType = "float")
  @SimpleProperty
  public void SwipeSize(float id){
    swipe_size = id;
  }

  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty
  public void TittleBold(boolean id){
    bold = id;
    if (id) {
      normal = false;
      italic = false;
    }
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void TittleItalic(boolean id){
    italic  = id;
    if (id) {
      bold = false;
      normal = false;
    }
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void TittleTop(boolean id){
    // This clears tittle_buttom even when given false. With both flags false, the card falls to
    // its last branch, which places the title at the bottom.
    tittle_top = id;
    tittle_buttom = false;
  }

  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty
  public void TittleButtom(boolean id){
    // This clears tittle_top whatever the argument is, so only the value set last takes effect.
    tittle_buttom = id;
    tittle_top = false;
  }

  public void Dordero(boolean id){
    // This ignores its argument and always sets the flag to false. IconFont and the other font and
    // background loaders check that flag when running in the companion.
    isReple.appInventor = false;
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void AutoReload(boolean id){
    // When true, swiping the last card resets the adapter so the deck starts over.
    auto_reload = id;
  }

  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty
  public void TittleVisible(boolean id) {
    tittle_visible = id;
  }

  @DesignerProperty(defaultValue = "True", editorType = "boolean")
  @SimpleProperty
  public void IconVisible(boolean id) {
    icon_visible = id;
  }

  @DesignerProperty(defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE, editorType = "color")
  @SimpleProperty
  public void TittleColor(int argb) {
    tittle_text_color = argb;
  }


  @DesignerProperty(defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE, editorType = "color")
  @SimpleProperty
  public void BackgroundColor(int argb) {
    bg_color = argb;
    // Choosing a color switches the background away from image mode.
    image_mode = false;
  }

  @SimpleProperty
  public void BackgroundImage(String path) {
    // A null path becomes an empty string, so the later bg.contains call in SwpieImageView has a
    // non-null value.
    if(path == null) {
      path = "";
    }
    bg = path;
    image_mode = true;
  }

  @DesignerProperty(defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE, editorType = "color")
  @SimpleProperty
  public void IconColor(int argb) {
    icon_color = argb;
  }

  @DesignerProperty(defaultValue = "25", editorType = "float")
  @SimpleProperty
  public void TittleSize(float size) {
    tittle_size = size;
  }

  @DesignerProperty(defaultValue = "25", editorType = "float")
  @SimpleProperty
  public void IconSize(float size) {
    icon_size = size;
  }

  public void IconFont(String path) {
    // Each card calls this with the bundled icon font file name, so it is not a block. In the
    // companion it reads the external file only when isReple.appInventor is set, and otherwise it
    // reads from assets. On failure it uses Typeface.DEFAULT.
    try {
      if(com.google.appinventor.components.runtime.swipecardlayout.isReple.isRepl) {
        if(com.google.appinventor.components.runtime.swipecardlayout.isReple.appInventor) {
          font_icon = android.graphics.Typeface.createFromFile("/mnt/sdcard/Dordero/assets/" + path);
        } else {
          font_icon = android.graphics.Typeface.createFromAsset(context.getAssets(), path);
        }
      } else {
        font_icon = android.graphics.Typeface.createFromAsset(context.getAssets(), path);
      }
    } catch (Exception e) {
      font_icon = android.graphics.Typeface.DEFAULT;
    }
  }

  @DesignerProperty(defaultValue = "info", editorType = "string")
  @SimpleProperty
  public void MaterialIcons(String icon) {
    // The card sets this string as the icon TextView's text and draws it with font_icon.
    matrial_icon = icon;
  }

  @SimpleFunction
  public void SwipeLeft(int durant) {
    // SwpieImageView is the only place cardStack is assigned, so SwipeImageCard must have run
    // before this block is used.
    cardStack.swipeTopCardLeft(durant);
  }

  @SimpleFunction
  public void SwipeRight(int durant) {
    cardStack.swipeTopCardRight(durant);
  }

  @SimpleFunction
  public void SwipeSelection(int position) {
    // Block positions start at 1 and the deck's start at 0, so SwipeSelection(3) selects deck
    // index 2.
    cardStack.setSelection(position - 1);
  }

  @DesignerProperty(defaultValue = "10", editorType = "integer")
  @SimpleProperty
  public void  MarginTop(int size){
    top_margin = size;
  }

  @DesignerProperty(defaultValue = "10", editorType = "integer")
  @SimpleProperty
  public void  MarginButtom(int size){
    butom_margin = size;
  }

  @DesignerProperty(defaultValue = "10", editorType = "integer")
  @SimpleProperty
  public void  MarginLeft(int size){
    left_margin = size;
  }

  @DesignerProperty(defaultValue = "10", editorType = "integer")
  @SimpleProperty
  public void  MarginRight(int size){
    right_margin = size;
  }

  @SimpleFunction
   public void SwipeImageCard(AndroidViewComponent swipe_layout, YailList tittle, YailList image) {
    // These are stored in fields rather than captured, so the delayed runnable reads whatever the
    // latest call stored.
    my_component = swipe_layout;
    my_tittle = tittle;
    my_image = image;

    SwpieImageView(my_component, my_tittle, my_image);

    // Build the deck a second time after 100 ms
    twich = true;
    // A Handler made with no arguments posts to the calling thread's Looper, so the second build
    // runs on that thread.
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // If SwipeImageCard runs twice within 100 ms, two runnables are pending. The first
        // rebuilds from the latest arguments and clears the flag, so the second does nothing.
        if(twich) {
          SwpieImageView(my_component, my_tittle, my_image);
          twich = false;
        }
      }
    }, 100);
  }

  private void SwpieImageView(AndroidViewComponent swipe_layout, YailList tittle, YailList image) {
    // getView reads the image, title and position lists at the same index up to the image count.
    // The title list therefore needs at least as many entries as the image list.
    add_image_list = image.toStringArray();
    add_tittle_list = tittle.toStringArray();

    card = new design();

    // Each build makes a new frame. The old frame goes away when the arrangement's views are
    // removed at the end.
    swipeFrameLayout = new SwipeFrameLayout(container.$context());
    swipeFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

    if(image_mode) {
      // A bg value containing "/" is treated as a file-system path. Anything else is treated as an
      // asset name.
      if(bg.contains("/")) {
        android.graphics.drawable.Drawable drawable = android.graphics.drawable.Drawable.createFromPath(bg);
        swipeFrameLayout.setBackground(drawable);
      } else {
        if(isReple.isRepl) {
          if(isReple.appInventor) {
            // In the companion, the asset name is resolved under the external storage directory,
            // and the path is kept in the static field file. Both branches do the same thing.
            File parth = new File(Environment.getExternalStorageDirectory(), "/Dordero/assets/" + bg);
            file = parth.toString();

            android.graphics.drawable.Drawable drawable = android.graphics.drawable.Drawable.createFromPath(file);
            swipeFrameLayout.setBackground(drawable);

          } else {
            File parth = new File(Environment.getExternalStorageDirectory(), "/Dordero/assets/" + bg);
            file = parth.toString();

            android.graphics.drawable.Drawable drawable = android.graphics.drawable.Drawable.createFromPath(file);
            swipeFrameLayout.setBackground(drawable);
          }
        } else {
          try {
            // In a built app the image is read from the packaged assets. If it throws IOException,
            // the stack trace is printed and the frame keeps no background.
            InputStream inputStream = container.$context().getAssets().open(bg);
            android.graphics.drawable.Drawable drawable = android.graphics.drawable.Drawable.createFromStream(inputStream, null);
            inputStream.close();
            swipeFrameLayout.setBackground(drawable);
          } catch(IOException e) {
            e.printStackTrace();
          }
        }
      }
    } else {
      swipeFrameLayout.setBackgroundColor(bg_color);
    }

    cardStack = new SwipeDeck(container.$context(), com.google.appinventor.components.runtime.swipecard.SwipeDeck.attrs);
    android.widget.FrameLayout.LayoutParams paramsPanelImagen = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
    // With density 2.0, the default 10 dp margins become 20 px on each side.
    paramsPanelImagen.setMargins(card.getPixels(left_margin), card.getPixels(top_margin), card.getPixels(right_margin), card.getPixels(butom_margin));

    cardStack.setLayoutParams(paramsPanelImagen);
    swipeFrameLayout.addView(cardStack);
    image_add = new ArrayList<>(Arrays.asList(add_image_list));
    tittle_add = new ArrayList<>(Arrays.asList(add_tittle_list));
    position_add = new ArrayList<>();

    // Positions start at 1, one per title, so three titles give [1, 2, 3]. They go into event
    // arguments and become each card's id.
    for(int i = 0; i<tittle_add.size(); i++) {
      position_add.add(i + 1);
    }

    // The adapter constructor also overwrites the static image, title and position lists with
    // these new lists, so the callbacks below read this build's data.
    adapter = new SwipeDeckAdapter(image_add, tittle_add, position_add, container.$context());
    cardStack.setAdapter(adapter);

    // These strings are the same tags that SwipeImage sets on its hint labels.
    cardStack.setLeftImage("left_text");
    cardStack.setRightImage("right_text");

    cardStack.setEventCallback(new com.google.appinventor.components.runtime.swipecard.SwipeDeck.SwipeEventCallback() {
      @Override
      public void cardSwipedLeft(int position) {
        SwipeImageCardView.this.position = position;
        if(auto_reload) {
          // position starts at 0, so position + 1 equals the title count only for the last card.
          // With four titles, swiping index 3 gives 4 and the adapter is reset.
          int count = SwipeImageCardView.this.position + 1;
          if(tittle_add.size() == count) {
            cardStack.setAdapter(adapter);
          }
        }
        // The event gets the title and image from the static lists, plus the 1-based position.
        SwipeImageCardView.this.cardSwipedLeft(tittle_list.get(position), image_list.get(position), position + 1);
      }

      @Override
      public void cardSwipedRight(int position) {
        SwipeImageCardView.this.position = position;
        if(auto_reload) {
          int count = SwipeImageCardView.this.position + 1;
          if(tittle_add.size() == count) {
            cardStack.setAdapter(adapter);
          }
        }
        SwipeImageCardView.this.cardSwipedRight(tittle_list.get(position), image_list.get(position), position + 1);
      }

      @Override
      public void cardsDepleted() {
        SwipeImageCardView.this.cardsDepleted();
      }

      @Override
      public void cardActionDown() {
        SwipeImageCardView.this.cardActionDown();
      }

      @Override
      public void cardActionUp() {
        SwipeImageCardView.this.cardActionUp();
      }
    });

    // The component's view must be a ViewGroup. All its children are removed so that it holds only
    // the new deck frame.
    arrangement = (ViewGroup) swipe_layout.getView();
    arrangement.removeAllViews();
    arrangement.addView(swipeFrameLayout);
  }

  @SimpleEvent
  public void cardSwipedRight(String tittle, String image, int position) {
    EventDispatcher.dispatchEvent(this, "cardSwipedRight", tittle, image, position);
  }

  @SimpleEvent
  public void OnClick(String tittle, String image, int position) {
    EventDispatcher.dispatchEvent(this, "OnClick", tittle, image, position);
  }

  @SimpleEvent
  public void onClick_Icon(String tittle, String image, int position) {
    EventDispatcher.dispatchEvent(this, "onClick_Icon", tittle, image, position);
  }

  @SimpleEvent
  public void onClick_Tittle(String tittle, String image, int position) {
    EventDispatcher.dispatchEvent(this, "onClick_Tittle", tittle, image, position);
  }

  @SimpleEvent
  public void cardSwipedLeft(String tittle, String image, int position) {
    EventDispatcher.dispatchEvent(this, "cardSwipedLeft", tittle, image, position);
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
  public int getPixels(int size) {
    // The conversion is delegated to design_size, built with the static context.
    com.google.appinventor.components.runtime.swipecardlayout.design_size design = new com.google.appinventor.components.runtime.swipecardlayout.design_size(context);
    size = design.getPixels(size);
    return size;
  }

  @SimpleFunction
  public void Reload() {
    // This resets the deck only when the last card swiped was the final one. Before any swipe,
    // position is 0, so with a single title the deck resets right away.
    int count = position + 1;
    if (tittle_add.size() == count) {
      cardStack.setAdapter(adapter);
    }
  }

  @DesignerProperty(defaultValue = "25", editorType = "integer")
  @SimpleProperty
  public void  ImageHight(int size){
    image_hight = size;
  }

  public static SwipeFrameLayout swipeFrameLayout;

  /**
   * Every field is static and the constructor overwrites them all, so the most recently built
   * instance sets the values that card.ancho and similar reads return.
   */
  public static class design {
    public static int width;
    public static int height;
    public static android.util.DisplayMetrics display;
    public static float density;
    public static int altoImagen;
    public static int ancho;
    public static int alto;

    design() {
      display = context.getResources().getDisplayMetrics();
      width = display.widthPixels;
      height = display.heightPixels;
      density = display.density;

      // Card width is the screen width minus 8 dp on each side. For 1080 px at density 3.0, that
      // is 1080 - 24*2 = 1032 px.
      ancho = width - getPixels(8)*2;

      // The multiplication happens before the division. With 1032 and 25, 25800/16 gives 1612 for
      // the image area, and adding 1032 gives 2644.
      alto = ancho + (ancho * image_hight/16);
      altoImagen = ancho * image_hight/16;
    }

    public  int getPixels(int dp) {
      // The cast truncates, so 10 dp at density 2.625 becomes 26 px, not 26.25.
      return (int) (dp * density);
    }
  }

  SwipeDeck cardStack;


    public SwipeImageCardView(ComponentContainer component_container) {
      super(component_container.$form());

    // In the companion form this sets isRepl, so later font and background loads read from
    // external storage instead of assets.
    if (form instanceof ReplForm) {
      com.google.appinventor.components.runtime.swipecardlayout.isReple.isRepl = true;
    }
    container = component_container;
    context = component_container.$context();
    // The cast requires the container's context to be an Activity.
    activity = (Activity) context;
  }

  /**
   * Each SwipeImage it builds overwrites fields such as PanelTotal, list_tittle, picturePath and
   * the layout params, so those hold only the most recently built card's objects.
   */
  public class SwipeDeckAdapter extends BaseAdapter {
    private android.graphics.drawable.GradientDrawable shape;
    private android.widget.LinearLayout PanelTotal;
    private int margin_top = 5;
    private int shadow_effect = 5;
    private int margin_buttom = 10;
    private int tittle_background = Component.COLOR_WHITE;
    SwipeImage Volley_CardView;

    NetworkImageView ivLogo;
    public TextView list_tittle;
    private android.widget.LinearLayout.LayoutParams ParamsTotal;
    private android.widget.LinearLayout.LayoutParams panelTotalParams;
    private android.widget.LinearLayout.LayoutParams paramsPanelImagen;
    private Context context;
    private String picturePath;

    public SwipeDeckAdapter(List<String> image_list, List<String> tittle_list, List<Integer> position_list, Context context) {
      SwipeImageCardView.image_list = image_list;
      SwipeImageCardView.tittle_list = tittle_list;
      // The lists go to the outer class's static fields, not to adapter fields. getCount, getItem
      // and getView read them from there.
      SwipeImageCardView.position_list = position_list;

      this.context = context;
    }

    @Override
    public int getCount() {
      // The image list alone sets the card count.
      return image_list.size();
    }

    @Override
    public Object getItem(int position) {
      return image_list.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
      // A recycled view is returned with the content it was first built with, and only its click
      // listener is bound to the new position.
      View v = convertView;

      if(v == null) {
        Volley_CardView = new SwipeImage(context, image_list.get(position), tittle_list.get(position), position_list.get(position));
        v = Volley_CardView;
      }

      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View p1) {
          // The click listener reports the 1-based position from position_list, read at the
          // adapter index captured when the listener was made.
          OnClick(tittle_list.get(position), image_list.get(position), position_list.get(position));
        }
      });
      return v;
    }

    private class SwipeImage extends android.widget.LinearLayout {
      @SuppressLint("ResourceType")
      public SwipeImage(Context context, String images, String tittle, int id) {
        super(context);
        // Every card gets the same view id, 1.
        setId(1);
        setClipToPadding(false);
        setOrientation(android.widget.LinearLayout.VERTICAL);

        int altoImagen = card.altoImagen;
        // The image, the title row and the hint overlay share this one params object, so all three
        // are exactly altoImagen pixels tall.
        paramsPanelImagen = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, altoImagen);

        // This RelativeLayout holds the swipe hint labels over the image and has 10 dp padding at
        // the top and bottom.
        android.widget.RelativeLayout linearLayout = new android.widget.RelativeLayout(context);
        linearLayout.setGravity(android.view.Gravity.TOP | android.view.Gravity.CENTER_HORIZONTAL);
        linearLayout.setPadding(0, card.getPixels(10), 0, card.getPixels(10));
        linearLayout.setLayoutParams( new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));

        TextView left_text = new TextView(context);
        TextView right_text = new TextView(context);

        left_text.setGravity(Gravity.CENTER);
        right_text.setGravity(Gravity.CENTER);
        left_text.setText(SwipeImageCardView.left_text);
        right_text.setText(SwipeImageCardView.right_text);
        left_text.setTextSize(swipe_size);
        right_text.setTextSize(swipe_size);
        left_text.setTextColor(left_text_color);
        right_text.setTextColor(right_text_color);
        // SwpieImageView passes these same tags to the deck's setLeftImage and setRightImage.
        left_text.setTag("left_text");
        right_text.setTag("right_text");

        // Normal is checked first, then bold, then italic. When all three are false, setTypeface
        // is never called and the labels keep their default face.
        if(swipe_normal) {
          left_text.setTypeface(swipe_fontCustom, android.graphics.Typeface.NORMAL);
          right_text.setTypeface(swipe_fontCustom, android.graphics.Typeface.NORMAL);
        } else {
          if(swipe_bold) {
            left_text.setTypeface(swipe_fontCustom, android.graphics.Typeface.BOLD);
            right_text.setTypeface(swipe_fontCustom, android.graphics.Typeface.BOLD);
          } else {
            if(swipe_italic) {
              left_text.setTypeface(swipe_fontCustom, android.graphics.Typeface.ITALIC);
              right_text.setTypeface(swipe_fontCustom, android.graphics.Typeface.ITALIC);
            }
          }
        }
        linearLayout.addView(left_text);
        linearLayout.addView(right_text);

        // Every card construction reloads the icon font into the static font_icon before
        // right_icon uses it.
        IconFont("MaterialIcons-Regular.ttf");
        PanelTotal = new android.widget.LinearLayout(context);
        PanelTotal.setOrientation(android.widget.LinearLayout.VERTICAL);
        PanelTotal.setGravity(Gravity.CENTER);
        android.widget.RelativeLayout relativeLayout = new android.widget.RelativeLayout(context);
        relativeLayout.setLayoutParams(paramsPanelImagen);
        android.widget.LinearLayout tittlelayout = new android.widget.LinearLayout(context);
        tittlelayout.setOrientation(android.widget.LinearLayout.HORIZONTAL);
        tittlelayout.setLayoutParams(paramsPanelImagen);
        if(tittle == null) {
          tittle = "";
        }
        list_tittle = new TextView(context);
        list_tittle.setText(tittle);
        list_tittle.setTextSize(tittle_size);
        list_tittle.setTextColor(tittle_text_color);
        if(normal) {
          list_tittle.setTypeface(fontCustom, android.graphics.Typeface.NORMAL);
        } else {
          if(bold) {
            list_tittle.setTypeface(fontCustom, android.graphics.Typeface.BOLD);
          } else {
            if(italic) {
              list_tittle.setTypeface(fontCustom, android.graphics.Typeface.ITALIC);
            }
          }
        }
        android.widget.LinearLayout speace_tittle = new android.widget.LinearLayout(context);
        // This spacer has weight 1, so it takes the row's free width and pushes the icon to the
        // right edge.
        speace_tittle.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        TextView right_icon = new TextView(context);
        right_icon.setTextSize(icon_size);
        right_icon.setText(matrial_icon);
        right_icon.setTextColor(icon_color);
        right_icon.setTypeface(font_icon, android.graphics.Typeface.NORMAL);

        // Top placement adds 10 dp padding above the title and icon. Both other cases place them
        // at the bottom with 10 dp below, and both sides get 15 dp insets.
        if(tittle_top) {
          tittlelayout.setGravity(Gravity.TOP);
          list_tittle.setGravity(Gravity.TOP);
          list_tittle.setPadding(card.getPixels(15), card.getPixels(10), 0, 0);
          right_icon.setPadding(0, card.getPixels(10), card.getPixels(15), 0);
        } else if(tittle_buttom) {
          tittlelayout.setGravity(Gravity.BOTTOM);
          list_tittle.setGravity(Gravity.BOTTOM);
          list_tittle.setPadding(card.getPixels(15), 0, 0, card.getPixels(10));
          right_icon.setPadding(0, 0, card.getPixels(15), card.getPixels(10));
        } else {
          tittlelayout.setGravity(Gravity.BOTTOM);
          list_tittle.setGravity(Gravity.BOTTOM);
          list_tittle.setPadding(card.getPixels(15), 0, 0, card.getPixels(10));
          right_icon.setPadding(0, 0, card.getPixels(15), card.getPixels(10));
        }

        list_tittle.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // id is the 1-based position, so card 2 looks up index 1 in the static lists.
            onClick_Tittle(tittle_list.get(id - 1), image_list.get(id - 1), id);
          }
        });

        right_icon.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onClick_Icon(tittle_list.get(id - 1), image_list.get(id - 1), id);
          }
        });

        // A hidden title or icon is left out of the row, but the spacer is always added.
        if(tittle_visible) {
          tittlelayout.addView(list_tittle);
        }
        tittlelayout.addView(speace_tittle);
        if(icon_visible) {
          tittlelayout.addView(right_icon);
        }

        int ancho = card.ancho;
        // The panel has a fixed width of card.ancho pixels and wraps its content height.
        ParamsTotal = new android.widget.LinearLayout.LayoutParams(ancho, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        PanelTotal.setLayoutParams(ParamsTotal);
        this.setPadding(0, card.getPixels(margin_top), 0, card.getPixels(margin_buttom));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          // Elevation exists only from API 21 on, so older devices show no shadow.
          PanelTotal.setElevation(card.getPixels(shadow_effect));
        }
        ivLogo = new NetworkImageView(context);
        SwipeDeckAdapter.this.picturePath = images;

        // picturePath is an adapter field that each card writes. A null path becomes an empty
        // string before it goes to setImageURL.
        if(picturePath == null) {
          picturePath = "";
        }

        ViewUtil.setImageURL(context, ivLogo, picturePath, loading_icon, offline_icon);

        ivLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.setGravity(Gravity.CENTER);

        ivLogo.setLayoutParams(paramsPanelImagen);
        // Scaling by 1.04 about the view's centre enlarges the center-cropped image slightly
        // beyond its own bounds.
        ivLogo.setScaleX(1.04f);
        ivLogo.setScaleY(1.04f);

        panelTotalParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        // These two strips, above and below the image, are 5 dp tall and painted in
        // tittle_background.
        android.widget.LinearLayout speace1 = new android.widget.LinearLayout(context);
        speace1.setLayoutParams(panelTotalParams);
        speace1.setPadding(0, 0, 0, card.getPixels(5));
        speace1.setBackgroundColor(tittle_background);

        android.widget.LinearLayout speace2 = new android.widget.LinearLayout(context);
        speace2.setLayoutParams(panelTotalParams);
        speace2.setPadding(0, 0, 0, card.getPixels(5));
        speace2.setBackgroundColor(tittle_background);

        // The panel background is a white rectangle with a 2 px corner radius.
        shape = new android.graphics.drawable.GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Component.COLOR_WHITE);
        shape.setCornerRadius(2);
        PanelTotal.setBackgroundDrawable(shape);


        ancho = card.ancho;
        // The variable now gets new params with a fixed width, used to add PanelTotal. The strips
        // keep the MATCH_PARENT params they were given earlier.
        panelTotalParams = new android.widget.LinearLayout.LayoutParams(ancho, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        panelTotalParams.setMargins(0,0,0,0);

        // The RelativeLayout draws later children on top, so the title row and then the hint
        // labels lie over the image. The panel stacks the top strip, the image block and the
        // bottom strip in that order.
        PanelTotal.addView(speace1);
        relativeLayout.addView(ivLogo);
        relativeLayout.addView(tittlelayout);
        relativeLayout.addView(linearLayout);
        PanelTotal.addView(relativeLayout);
        PanelTotal.addView(speace2);
        this.addView(PanelTotal, panelTotalParams);
      }
    }
  }
}
