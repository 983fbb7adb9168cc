/*
 * Builds the rating dialog's view tree in code: a scroll view wrapping a white RelativeLayout that
 * stacks an icon, a question title, a five-star bar and a visible row of "Never" and "Maybe later"
 * actions, plus a feedback section (title, text box, cancel and submit row) that starts GONE.
 * Vertical order comes from BELOW rules that point at fixed numeric ids set with setId, and every
 * view also carries a string tag that View.findViewWithTag can locate. Sizes are given in dp and
 * turned into pixels by design_size.getPixels for the current screen density. The icon image, the
 * feedback title text and the cancel and submit labels are not set here.
 */
package com.google.appinventor.components.runtime.apprating;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class dialog_rating {
    public static class layout extends ScrollView {

        /**
         * Lint expects setId to receive resource ids; the literal integers used below would
         * otherwise be flagged.
         */
        @SuppressLint("ResourceType")
		public layout(Context context) {
            super(context);
			
            // The scroll view itself wraps its content, using LinearLayout parameters.
            setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
              LayoutParams.WRAP_CONTENT));

            // Only getPixels is used from this object; it converts every dp value below with the
            // device density.
            design_size size = new design_size(context);

            RelativeLayout dialog_rating_main_layout = new RelativeLayout(context);
            dialog_rating_main_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            // Makes the RelativeLayout animate child visibility changes, such as the GONE feedback
            // views being shown.
            dialog_rating_main_layout.setLayoutTransition(new LayoutTransition());
            dialog_rating_main_layout.setBackgroundColor(Color.WHITE);

            ImageView dialog_rating_icon = new ImageView(context);
            // The ids 10000001 to 10000005 are the anchors of the BELOW chain; changing one means
            // updating every addRule that names it.
            dialog_rating_icon.setId(10000001);
            dialog_rating_icon.setTag("dialog_rating_icon");
			// A 100dp square, centered horizontally, with 10dp above it and no drawable assigned
			// here.
			RelativeLayout.LayoutParams dialog_rating_icon_layout_params = new RelativeLayout.LayoutParams(size.getPixels(100),size.getPixels(100));
                dialog_rating_icon_layout_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                dialog_rating_icon_layout_params.setMargins(size.getPixels(15),size.getPixels(10),size.getPixels(15),0);
            dialog_rating_icon.setLayoutParams(dialog_rating_icon_layout_params);
            dialog_rating_main_layout.addView(dialog_rating_icon);

            TextView dialog_rating_title = new TextView(context);
            dialog_rating_title.setId(10000002);
            dialog_rating_title.setText(Values.rating_dialog_experience);
            dialog_rating_title.setTag("dialog_rating_title");
			RelativeLayout.LayoutParams dialog_rating_title_layout_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                dialog_rating_title_layout_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Anchors the title under the icon's id.
                dialog_rating_title_layout_params.addRule(RelativeLayout.BELOW,10000001);
                dialog_rating_title_layout_params.setMargins(size.getPixels(15),0,size.getPixels(15),0);
            dialog_rating_title.setGravity(Gravity.CENTER);
            dialog_rating_title.setPadding(size.getPixels(20),size.getPixels(20),size.getPixels(20),size.getPixels(20));
            // setTextSize with a plain number is in sp, so the title scales with the user's font
            // setting; no text color is set, so it keeps the theme default.
            dialog_rating_title.setTextSize(20);
            dialog_rating_title.setLayoutParams(dialog_rating_title_layout_params);
            dialog_rating_main_layout.addView(dialog_rating_title);

            RatingBar dialog_rating_rating_bar = new RatingBar(context);
            dialog_rating_rating_bar.setId(10000003);
            dialog_rating_rating_bar.setTag("dialog_rating_rating_bar");
			RelativeLayout.LayoutParams dialog_rating_rating_bar_layout_params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                dialog_rating_rating_bar_layout_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                // Anchors the stars under the title; the action row below is anchored to this
                // bar's id.
                dialog_rating_rating_bar_layout_params.addRule(RelativeLayout.BELOW,10000002);
                dialog_rating_rating_bar_layout_params.setMargins(size.getPixels(15),0,size.getPixels(15),0);
            // Five stars with a step of 1.0 restrict ratings to whole stars.
            dialog_rating_rating_bar.setNumStars(5);
            // Scaling to 70% is a draw-time transform, so the bar still takes up its full unscaled
            // size in the layout.
            dialog_rating_rating_bar.setScaleX((float) 0.70);
            dialog_rating_rating_bar.setScaleY((float) 0.70);
            dialog_rating_rating_bar.setStepSize((float) 1.0);
            dialog_rating_rating_bar.setLayoutParams(dialog_rating_rating_bar_layout_params);
            // Relies on the theme's progress drawable being a LayerDrawable with at least three
            // layers: layer 0 is the empty-star background and layer 2 the filled progress, while
            // layer 1 keeps its theme tint.
            LayerDrawable layer_drawable = (LayerDrawable) dialog_rating_rating_bar.getProgressDrawable();
            layer_drawable.getDrawable(2).setTint(Values.star_color);
            layer_drawable.getDrawable(0).setTint(Values.star_bg);
            dialog_rating_main_layout.addView(dialog_rating_rating_bar);

            // No positioning rule is added, so when shown this view sits at the parent's top edge;
            // its text is not set here.
            TextView dialog_rating_feedback_title = new TextView(context);
            dialog_rating_feedback_title.setId(10000004);
            dialog_rating_feedback_title.setTag("dialog_rating_feedback_title");
			RelativeLayout.LayoutParams dialog_rating_feedback_title_layout_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                dialog_rating_feedback_title_layout_params.setMargins(size.getPixels(15),size.getPixels(15),size.getPixels(15),0);
            dialog_rating_feedback_title.setLayoutParams(dialog_rating_feedback_title_layout_params);
            dialog_rating_feedback_title.setTextColor(Color.BLACK);
            dialog_rating_feedback_title.setTextSize(18);
            // Hidden at start together with the feedback box and its button row.
            dialog_rating_feedback_title.setVisibility(View.GONE);
            dialog_rating_main_layout.addView(dialog_rating_feedback_title);

            EditText dialog_rating_feedback = new EditText(context);
            dialog_rating_feedback.setId(10000005);
            dialog_rating_feedback.setTextColor(Color.GRAY);
            dialog_rating_feedback.setTag("dialog_rating_feedback");
			// The box height is fixed at 100dp, and it sits below the feedback title's id.
			RelativeLayout.LayoutParams dialog_rating_feedback_layout_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,size.getPixels(100));
                dialog_rating_feedback_layout_params.setMargins(size.getPixels(15),size.getPixels(15),size.getPixels(15),0);
                dialog_rating_feedback_layout_params.addRule(RelativeLayout.BELOW, 10000004);
            dialog_rating_feedback.setLayoutParams(dialog_rating_feedback_layout_params);
            dialog_rating_feedback.setGravity(Gravity.TOP | Gravity.LEFT);
            // Two identical white stops make a solid white fill, shaped into a 5dp-rounded box
            // with a 1dp grey_400 border.
            GradientDrawable dialog_rating_feedback_shape =  new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {Color.WHITE,Color.WHITE});
            dialog_rating_feedback_shape.setCornerRadius(size.getPixels(5));
            dialog_rating_feedback_shape.setStroke(size.getPixels(1),Values.grey_400);
            dialog_rating_feedback.setBackground(dialog_rating_feedback_shape);
            dialog_rating_feedback.setSingleLine(false);
            // With the multi-line input type below, this flag makes the keyboard's enter key
            // insert a newline instead of sending an editor action.
            dialog_rating_feedback.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            dialog_rating_feedback.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            dialog_rating_feedback.setLines(8);
            dialog_rating_feedback.setMaxLines(10);
            dialog_rating_feedback.setMinLines(6);
            dialog_rating_feedback.setPadding(size.getPixels(10),size.getPixels(10),size.getPixels(10),size.getPixels(10));
            dialog_rating_feedback.setVerticalScrollBarEnabled(true);
            // Only the hint color is set here; no hint text is assigned.
            dialog_rating_feedback.setHintTextColor(Values.grey_400);
            dialog_rating_feedback.setVisibility(View.GONE);
            dialog_rating_main_layout.addView(dialog_rating_feedback);

            // The cancel and submit row goes under the feedback box and starts GONE along with it.
            LinearLayout dialog_rating_feedback_buttons = new LinearLayout(context);
            dialog_rating_feedback_buttons.setTag("dialog_rating_feedback_buttons");
			RelativeLayout.LayoutParams dialog_rating_feedback_buttons_layout_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
                dialog_rating_feedback_buttons_layout_params.setMargins(0,size.getPixels(15),0,0);
                dialog_rating_feedback_buttons_layout_params.addRule(RelativeLayout.BELOW,10000005);
            dialog_rating_feedback_buttons.setLayoutParams(dialog_rating_feedback_buttons_layout_params);
            dialog_rating_feedback_buttons.setOrientation(LinearLayout.HORIZONTAL);
            dialog_rating_feedback_buttons.setVisibility(View.GONE);
			
			TextView dialog_rating_button_feedback_cancel = new TextView(context);
            dialog_rating_button_feedback_cancel.setId(30001);
            dialog_rating_button_feedback_cancel.setTag("dialog_rating_button_feedback_cancel");
            // A width of 0 with weight 1 on both buttons makes cancel and submit split the row's
            // width equally.
            dialog_rating_button_feedback_cancel.setLayoutParams(new LinearLayout.LayoutParams(size.getPixels(0),LinearLayout.LayoutParams.WRAP_CONTENT,1));
            // Both are plain TextViews marked clickable; no click listener is attached in this
            // code.
            dialog_rating_button_feedback_cancel.setClickable(true);
            dialog_rating_button_feedback_cancel.setGravity(Gravity.CENTER);
            dialog_rating_button_feedback_cancel.setPadding(size.getPixels(15),size.getPixels(15),size.getPixels(15),size.getPixels(15));
            dialog_rating_button_feedback_cancel.setTextSize(15);

            TextView dialog_rating_button_feedback_submit = new TextView(context);
            dialog_rating_button_feedback_submit.setId(30002);
            dialog_rating_button_feedback_submit.setTag("dialog_rating_button_feedback_submit");
            dialog_rating_button_feedback_submit.setLayoutParams(new LinearLayout.LayoutParams(size.getPixels(0),LinearLayout.LayoutParams.WRAP_CONTENT,1));
            dialog_rating_button_feedback_submit.setClickable(true);
            dialog_rating_button_feedback_submit.setGravity(Gravity.CENTER);
            dialog_rating_button_feedback_submit.setPadding(size.getPixels(15),size.getPixels(15),size.getPixels(15),size.getPixels(15));
            dialog_rating_button_feedback_submit.setTextSize(15);
            dialog_rating_feedback_buttons.addView(dialog_rating_button_feedback_cancel);
            dialog_rating_feedback_buttons.addView(dialog_rating_button_feedback_submit);
            dialog_rating_main_layout.addView(dialog_rating_feedback_buttons);

            // The main action row is anchored to the rating bar's id, so it stays visible under
            // the stars while the feedback views are GONE.
            LinearLayout dialog_rating_buttons = new LinearLayout(context);
            dialog_rating_buttons.setTag("dialog_rating_buttons");
			RelativeLayout.LayoutParams dialog_rating_buttons_layout_params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            dialog_rating_buttons_layout_params.setMargins(0,size.getPixels(15),0,0);
            dialog_rating_buttons_layout_params.addRule(RelativeLayout.BELOW,10000003);
            dialog_rating_buttons.setOrientation(LinearLayout.HORIZONTAL);
            dialog_rating_buttons.setLayoutParams(dialog_rating_buttons_layout_params);
            // Id 20001 with the "Never" label; like the other action views it is found by id or
            // tag, since no click handler is set here.
            TextView dialog_rating_button_negative = new TextView(context);
            dialog_rating_button_negative.setId(20001);
            dialog_rating_button_negative.setText(Values.rating_dialog_never);
            dialog_rating_button_negative.setTag("dialog_rating_button_negative");
            // Zero width with weight 1 again shares the row equally between the two actions.
            dialog_rating_button_negative.setLayoutParams(new LinearLayout.LayoutParams(size.getPixels(0),LinearLayout.LayoutParams.WRAP_CONTENT,1));
            dialog_rating_button_negative.setClickable(true);
            dialog_rating_button_negative.setGravity(Gravity.CENTER);
            dialog_rating_button_negative.setPadding(size.getPixels(15),size.getPixels(15),size.getPixels(15),size.getPixels(15));
            dialog_rating_button_negative.setTextSize(15);

            // Id 20002 carries the "Maybe later" label.
            TextView dialog_rating_button_positive = new TextView(context);
            dialog_rating_button_positive.setId(20002);
            dialog_rating_button_positive.setTag("dialog_rating_button_positive");
            dialog_rating_button_positive.setText(Values.rating_dialog_maybe_later);
            dialog_rating_button_positive.setLayoutParams(new LinearLayout.LayoutParams(size.getPixels(0),LinearLayout.LayoutParams.WRAP_CONTENT,1));
            dialog_rating_button_positive.setClickable(true);
            dialog_rating_button_positive.setGravity(Gravity.CENTER);
            dialog_rating_button_positive.setPadding(size.getPixels(15),size.getPixels(15),size.getPixels(15),size.getPixels(15));
            dialog_rating_button_positive.setTextSize(15);
            dialog_rating_buttons.addView(dialog_rating_button_negative);
            dialog_rating_buttons.addView(dialog_rating_button_positive);
            dialog_rating_main_layout.addView(dialog_rating_buttons);

            // A ScrollView holds a single direct child, so every view is added to the
            // RelativeLayout and only that layout is added here.
            addView(dialog_rating_main_layout);
        }
    }
}
