/*
 * Shows a TapTargetView spotlight with a title and description over a chosen component or over a
 * screen rectangle. Taps and cancels become events that carry a caller-chosen id. Styling is kept
 * in fields set through properties. Introducer and IntroducerAnyWhere read those fields to build a
 * TapTarget, show it, then call ClearAll, so every style setting applies to one introducer only
 * and then reverts to the defaults. Only the most recently shown view is kept, and
 * DismissIntroducer acts on that one.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;

@DesignerComponent(version = 1,
        category = ComponentCategory.USERINTERFACE,
        description = "ShowCase is a Non - Visibile Component which help you to spot <br> particular  components",
        nonVisible = true,
        iconName = "images/introductionc.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.READ_EXTERNAL_STORAGE")
@UsesLibraries(libraries = "tpt.jar")
public class ShowCase extends AndroidNonvisibleComponent implements Component {

    private String LOG_TAG = "ShowCase";

    private ComponentContainer container;
    private Context context;

    /**
     * Serves both as the Context and as the Activity that TapTargetView draws over.
     */
    private final Activity activity;

    /**
     * Replaced by each show call, so only the latest introducer can be dismissed through
     * DismissIntroducer.
     */
    private TapTargetView tapTargetView;
    /**
     * Kept so the optional icon can be attached to the target after showFor returns.
     */
    private TapTarget tapTarget;

    public ShowCase(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        activity = container.$context();

        // These are the same defaults as ClearAll and the field initializers; keep all three in
        // step when changing a default.
        IntroducerOuterCircleColor(Color.BLUE);
        IntroducerOuterCircleAlpha(0.96f);
        IntroducerTargetCircleColor(Color.WHITE);
        IntroducerTitleTextSize(20);
        IntroducerTitleTextColor(Color.WHITE);
        IntroducerDescriptionTextSize(16);
        IntroducerDescriptionTextColor(Color.BLACK);
        IntroducerDimColor(0);
        IntroducerDrawShadow(true);
        IntroducerTargetRadius(60);
        IntroducerExtraIcon(null);
    }


    /**
     * Color fields hold packed ARGB ints as used by android.graphics.Color.
     */
    private int outerCircleColor = Color.BLUE;
    private float outerCircleAlpha = 0.96f;
    private int targetCircleColor = Color.WHITE;
    private int titleTextSize = 20;
    private int titleTextColor = Color.WHITE;
    private int descriptionTextSize = 16;
    private int descriptionTextColor = Color.BLACK;
    private int dimColor = 0;
    private boolean drawShadow = true;
    /**
     * Radius in dp, handed to TapTarget.targetRadius.
     */
    private int targetRadius = 60;
    /**
     * Asset path for an optional icon; null means no icon is attached.
     */
    private String extraIcon = null;

    /**
     * Resets every style field to its default after each introducer. For example, setting
     * IntroducerTitleTextSize to 30 affects only the next introducer; the one after shows size 20
     * again unless 30 is set again first.
     */
    private void ClearAll() {
        IntroducerOuterCircleColor(Color.BLUE);
        IntroducerOuterCircleAlpha(0.96f);
        IntroducerTargetCircleColor(Color.WHITE);
        IntroducerTitleTextSize(20);
        IntroducerTitleTextColor(Color.WHITE);
        IntroducerDescriptionTextSize(16);
        IntroducerDescriptionTextColor(Color.BLACK);
        IntroducerDimColor(0);
        IntroducerDrawShadow(true);
        IntroducerTargetRadius(60);
        IntroducerExtraIcon(null);
    }

    /**
     * Spotlights the given component's view. Title and content are parsed as HTML, the id is
     * echoed back by the click and cancel events, and canceleable decides whether tapping outside
     * the outer circle dismisses the spotlight.
     */
    @SimpleFunction
    public void Introducer(AndroidViewComponent forComponent, String title, String content, boolean canceleable, int id) {
        View v = forComponent.getView();

        Drawable drawable = null;

        // A failed icon load is ignored and leaves drawable null; when extraIcon is null the
        // drawable is never used.
        try {
            drawable = MediaUtil.getBitmapDrawable(container.$form(), extraIcon);
        } catch (IOException e) {
        }

        // Html.fromHtml lets the title and content carry simple markup such as bold text.
        tapTarget = TapTarget.forView(v, Html.fromHtml(title), Html.fromHtml(content));
        // showFor displays the target at once, using the style fields as they stand at this
        // moment.
        tapTargetView = TapTargetView.showFor(activity,
                tapTarget.outerCircleColorInt(outerCircleColor)
                        .outerCircleAlpha(outerCircleAlpha)
                        .targetCircleColorInt(targetCircleColor)
                        .titleTextSize(titleTextSize)
                        .titleTextColorInt(titleTextColor)
                        .descriptionTextSize(descriptionTextSize)
                        .descriptionTextColorInt(descriptionTextColor)
                        .drawShadow(drawShadow)
                        .cancelable(canceleable)
                        .dimColorInt(dimColor)
                        .id(id)
                        .tintTarget(false)
                        .targetRadius(targetRadius),

                new TapTargetView.Listener() {
                    // The id parameter is captured here, so each listener reports the id of the
                    // introducer it belongs to.
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // Passing true tells TapTargetView that the target itself was tapped; the
                        // cancel path passes false.
                        view.dismiss(true);
                        IntroducerOnTargetClick(id);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        view.dismiss(false);
                        IntroducerOnTargetCancel(id);
                    }
                });
        // The icon is set on the target after showFor, and only when a path is set.
        if (extraIcon != null) {
            tapTarget.icon(drawable);
        }

        // Runs after the view is built, so this introducer has already read the settings before
        // they revert.
        ClearAll();
    }

    /**
     * Spotlights a rectangle rather than a component. Its bounds run from the screen's top-left
     * corner to paddingRight by paddingBottom dp.
     */
    @SimpleFunction(description = "You can create a introduction any where on screen")
    public void IntroducerAnyWhere(int paddingRight, int paddingBottom,String title, String content, boolean canceleable, int id) {

        // For example, 100 and 50 dp at density 2.0 give 200 and 100 px, so the target bounds
        // become Rect(0, 0, 200, 100).
        int pdr = convertDpToPixel(paddingRight);
        int pdb = convertDpToPixel(paddingBottom);

        Rect anyWhere = new Rect(0, 0, pdr, pdb);
        Drawable drawable = null;

        try {
            drawable = MediaUtil.getBitmapDrawable(container.$form(), extraIcon);
        } catch (IOException e) {
        }

        // forBounds takes the rectangle directly, so no view has to exist under the target.
        tapTarget = TapTarget.forBounds(anyWhere,Html.fromHtml(title), Html.fromHtml(content));
        tapTargetView = TapTargetView.showFor(activity,
                tapTarget.outerCircleColorInt(outerCircleColor)
                        .outerCircleAlpha(outerCircleAlpha)
                        .targetCircleColorInt(targetCircleColor)
                        .titleTextSize(titleTextSize)
                        .titleTextColorInt(titleTextColor)
                        .descriptionTextSize(descriptionTextSize)
                        .descriptionTextColorInt(descriptionTextColor)
                        .drawShadow(drawShadow)
                        .cancelable(canceleable)
                        .transparentTarget(true)
                        .dimColorInt(dimColor)
                        .id(id)
                        .tintTarget(false)
                        .targetRadius(targetRadius),

                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        view.dismiss(true);
                        IntroducerOnTargetClick(id);
                    }

                    @Override
                    public void onTargetCancel(TapTargetView view) {
                        view.dismiss(false);
                        IntroducerOnTargetCancel(id);
                    }
                });
        // Same icon handling as Introducer: attached only when a path is set, and possibly null if
        // loading failed.
        if (extraIcon != null) {
            tapTarget.icon(drawable);
        }
        ClearAll();

    }

    /**
     * Raised from the click listener after the view is dismissed, with the id given when the
     * introducer was shown.
     */
    @SimpleEvent
    public void IntroducerOnTargetClick(int targetId) {
        EventDispatcher.dispatchEvent(this, "IntroducerOnTargetClick", targetId);
    }

    /**
     * Raised after dismiss(false), for example when the user taps outside the target while
     * canceleable is true.
     */
    @SimpleEvent(description = "The id here retruns the id, at which introducer canceled.")
    public void IntroducerOnTargetCancel(int targetId) {
        EventDispatcher.dispatchEvent(this, "IntroducerOnTargetCancel", targetId);
    }

    @SimpleFunction
    public void DismissIntroducer() {
        // Nothing to dismiss until an introducer has been shown
        if (tapTargetView != null) {
            // Makes the same dismiss(true) call as a target tap, but raises no click event.
            tapTargetView.dismiss(true);
        }
    }

    /**
     * OuterCircleColor property getter method
     *
     * @return current OuterCircleColor
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "")
    public int IntroducerOuterCircleColor() {
        return this.outerCircleColor;
    }

    /**
     * OuterCircleColor setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "Specify a color for the outer circle"
    )

    public void IntroducerOuterCircleColor(int outerCircleColor)
    {
        this.outerCircleColor = outerCircleColor;
    }

    /**
     * OuterCircleAlpha property getter method
     *
     * @return current OuterCircleAlpha
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "")
    public float IntroducerOuterCircleAlpha() {
        return this.outerCircleAlpha;
    }

    /**
     * OuterCircleAlpha setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "Specify the alpha amount for the outer circle"
    )

    public void IntroducerOuterCircleAlpha(float outerCircleAlpha)
    {
        this.outerCircleAlpha = outerCircleAlpha;
    }

    /**
     * TargetCircleColor property getter method
     *
     * @return current TargetCircleColor
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "")
    public int IntroducerTargetCircleColor() {
        return this.targetCircleColor;
    }

    /**
     * TargetCircleColor setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "Specify a color for the target circle"
    )

    public void IntroducerTargetCircleColor(int targetCircleColor)
    {
        this.targetCircleColor = targetCircleColor;
    }

    /**
     * TitleTextSize property getter method
     *
     * @return current TitleTextSize
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the size of the title text")
    public int IntroducerTitleTextSize() {
        return this.titleTextSize;
    }

    /**
     * TitleTextSize setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the size of the title text")

    public void IntroducerTitleTextSize(int titleTextSize)
    {
        this.titleTextSize = titleTextSize;
    }

    /**
     * TitleTextColor property getter method
     *
     * @return current TitleTextColor
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the color of the title text")
    public int IntroducerTitleTextColor() {
        return this.titleTextColor;
    }

    /**
     * TitleTextColor setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR,
            description = "Specify the color of the title text"
    )

    public void IntroducerTitleTextColor(int titleTextColor)
    {
        this.titleTextColor = titleTextColor;
    }

    /**
     * DescriptionTextSize property getter method
     *
     * @return current DescriptionTextSize
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the size of the description text")
    public int IntroducerDescriptionTextSize() {
        return this.descriptionTextSize;
    }

    /**
     * DescriptionTextSize setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the size of the description text")
    public void IntroducerDescriptionTextSize(int descriptionTextSize) { this.descriptionTextSize = descriptionTextSize; }

    /**
     * DescriptionTextColor property getter method
     *
     * @return current DescriptionTextColor
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the color of the description text")
    public int IntroducerDescriptionTextColor() {
        return this.descriptionTextColor;
    }

    /**
     * DescriptionTextColor setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "Specify the color of the description text")
    public void IntroducerDescriptionTextColor(int descriptionTextColor) { this.descriptionTextColor = descriptionTextColor; }

    /**
     * DimColor property getter method
     *
     * @return current DimColor
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "")
    public int IntroducerDimColor() {
        return this.dimColor;
    }

    /**
     * DimColor setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "If set, will dim behind the view with 30% opacity of the given color")
    public void IntroducerDimColor(int dimColor) { this.dimColor = dimColor; }

    /**
     * DrawShadow property getter method
     *
     * @return current IntroducerDrawShadow
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "")
    public boolean IntroducerDrawShadow() {
        return this.drawShadow;
    }

    /**
     * IntroducerDrawShadow setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "If set, will dim behind the view with 30% opacity of the given color")
    public void IntroducerDrawShadow(boolean drawShadow) { this.drawShadow = drawShadow; }

    /**
     * TargetRadius property getter method
     *
     * @return current TargetRadius
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = " Specify the target radius (in dp)")
    public int IntroducerTargetRadius() {
        return this.targetRadius;
    }

    /**
     * TargetRadius setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = " Specify the target radius (in dp)")
    public void IntroducerTargetRadius(int targetRadius) { this.targetRadius = targetRadius; }

    /**
     * ExtraIcon property getter method
     *
     * @return current ExtraIcon
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = "")
    public String IntroducerExtraIcon() {
        // Null until a path is set, and reset to null by ClearAll after every introducer.
        return this.extraIcon;
    }

    /**
     * ExtraIcon setter method
     */
    @SimpleProperty(category = PropertyCategory.BEHAVIOR, description = " Specify a custom image as the target")
    public void IntroducerExtraIcon(String extraIcon) { this.extraIcon = extraIcon; }


    /**
     * Converts dp to whole pixels by scaling with the display density and adding 0.5 before
     * truncating, which rounds to nearest for non-negative input. For example, 15 dp at density
     * 1.5 gives 22.5 + 0.5 = 23 px, where truncating alone would give 22.
     */
    private int convertDpToPixel(int dp){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (dp * (metrics.density) + 0.5f);
    }

    

}
