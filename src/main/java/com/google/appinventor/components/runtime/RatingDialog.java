package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.appinventor.components.runtime.apprating.Values;
import com.google.appinventor.components.runtime.apprating.dialog_rating;

/**
 * The app rating dialog of SmartAppRating. It counts the app's launches and shows at the launch the
 * session names, with the app's icon. A rating at or above the threshold opens the app's store page
 * and closes it; a lower one asks for feedback, which Submit hands to the
 * listener. "Never" stops it for good, "Maybe later" closes it.
 */
public class RatingDialog extends Dialog implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {

	/**
	 * The launch count and the "never" flag persist across runs in this private preferences file.
	 */
	private static final String PREFERENCES = "RatingDialog";
	private static final String LAUNCHES = "launches";
	private static final String NEVER = "never";

	private final Builder builder;
	private final SharedPreferences preferences;
	private View layout;

	private RatingDialog(Builder builder) {
		super(builder.context);
		this.builder = builder;
		preferences = builder.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Views are found by tag, not by id. The layout is set only in onCreate, so this needs
	 * onCreate to have run.
	 */
	private View view(String tag) {
		return layout.findViewWithTag(tag);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		layout = new dialog_rating.layout(getContext());
		setContentView(layout);
		((ImageView) view("dialog_rating_icon")).setImageDrawable(getContext().getApplicationInfo().loadIcon(getContext().getPackageManager()));
		((TextView) view("dialog_rating_title")).setTextColor(Values.black);
		((TextView) view("dialog_rating_feedback_title")).setText(Values.rating_dialog_feedback_title);
		EditText feedback = (EditText) view("dialog_rating_feedback");
		feedback.setHint(Values.rating_dialog_suggestions);
		TextView never = (TextView) view("dialog_rating_button_negative");
		TextView later = (TextView) view("dialog_rating_button_positive");
		TextView cancel = (TextView) view("dialog_rating_button_feedback_cancel");
		TextView submit = (TextView) view("dialog_rating_button_feedback_submit");
		cancel.setText(Values.rating_dialog_cancel);
		submit.setText(Values.rating_dialog_submit);
		never.setTextColor(Values.grey_500);
		cancel.setTextColor(Values.grey_500);
		later.setTextColor(Values.accent);
		submit.setTextColor(Values.accent);
		// One listener serves all four buttons; onClick tells them apart by tag.
		for (View button : new View[] { never, later, cancel, submit }) {
			button.setOnClickListener(this);
		}
		((RatingBar) view("dialog_rating_rating_bar")).setOnRatingBarChangeListener(this);
	}

	/** Counts this launch and shows the dialog when the count reaches the session. */
	@Override
	public void show() {
		// Once "Never" is chosen, nothing shows and launches are no longer counted.
		if (preferences.getBoolean(NEVER, false)) {
			return;
		}
		// With session 3, launches 1 and 2 are stored. The third launch shows the dialog and
		// resets the count to 0. A session of 1 or less shows it on every launch.
		int launches = preferences.getInt(LAUNCHES, 0) + 1;
		boolean due = launches >= builder.session;
		preferences.edit().putInt(LAUNCHES, due ? 0 : launches).apply();
		if (due) {
			super.show();
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Compared as a float. With threshold 4, a rating of 3.5 asks for feedback and 4 opens the
		// store.
		if (rating >= builder.threshold) {
			// A good rating: take the user to rate the app on its store page
			try {
				// The market: scheme needs a store app. Without one the exception is dropped and
				// the dialog still closes.
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName())));
			} catch (ActivityNotFoundException e) {
				// no app on the device opens store pages
			}
			dismiss();
			return;
		}
		// A low rating: ask what went wrong instead
		ratingBar.setVisibility(View.GONE);
		view("dialog_rating_title").setVisibility(View.GONE);
		view("dialog_rating_buttons").setVisibility(View.GONE);
		view("dialog_rating_feedback_title").setVisibility(View.VISIBLE);
		view("dialog_rating_feedback").setVisibility(View.VISIBLE);
		view("dialog_rating_feedback_buttons").setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View button) {
		// The negative button is "Never". It sets the flag, then falls through to dismiss. "Maybe
		// later" and Cancel only dismiss.
		if ("dialog_rating_button_negative".equals(button.getTag())) {
			preferences.edit().putBoolean(NEVER, true).apply();
		} else if ("dialog_rating_button_feedback_submit".equals(button.getTag())) {
			EditText feedback = (EditText) view("dialog_rating_feedback");
			String text = feedback.getText().toString().trim();
			// Blank or whitespace-only feedback keeps the dialog open with an error, and the
			// listener is not called.
			if (text.isEmpty()) {
				feedback.setError(Values.rating_dialog_suggestions);
				return;
			}
			if (builder.formListener != null) {
				builder.formListener.onFormSubmitted(text);
			}
		}
		dismiss();
	}

	public static class Builder {

		public interface RatingDialogFormListener {
			void onFormSubmitted(String feedback);
		}

		private final Context context;
		/**
		 * By default any rating from 1 up counts as good, and the dialog shows on every launch.
		 */
		private float threshold = 1;
		private int session = 1;
		private RatingDialogFormListener formListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder threshold(float threshold) {
			this.threshold = threshold;
			return this;
		}

		public Builder session(int session) {
			this.session = session;
			return this;
		}

		public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
			this.formListener = formListener;
			return this;
		}

		public RatingDialog build() {
			return new RatingDialog(this);
		}
	}
}
