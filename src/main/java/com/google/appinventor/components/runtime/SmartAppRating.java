/*
 * Shows a rating dialog and passes whatever text the user submits in it back to the app as a
 * Feedback event. Each call to the SmartAppRating block builds and shows a new dialog. The four
 * property setters write to static fields of Values, not to this instance, so the last value set
 * by any instance is the one every instance sees.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.apprating.Values;

@DesignerComponent(version = 1,
    description = "<p>App Rating Dialog Components</p>",
    nonVisible = true,
    category = ComponentCategory.USERINTERFACE,
    iconName = "images/ratingbar.png")
    
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public final class SmartAppRating extends AndroidNonvisibleComponent implements Component{
	
	/**
	 * The container, context and activity are all taken from the container passed to the
	 * constructor.
	 */
	private ComponentContainer container;
	private Context context;
	private final Activity activity;
	
	public SmartAppRating(ComponentContainer container) {
		super(container.$form());
		this.container = container;
		this.context = container.$context();
		activity = container.$context();
		
	}
	
	 
	@SimpleFunction
	public void SmartAppRating(final int threshold, final int session){
		
		// Threshold and session go to the builder as given. The form listener is the only link
		// from the dialog back to this component.
		RatingDialog ratingDialog = new RatingDialog.Builder(this.context)
				
				.threshold(threshold)
				.session(session)
				.onRatingBarFormSumbit(new RatingDialog.Builder.RatingDialogFormListener() {
					@Override
					public void onFormSubmitted(String feedback) {
						// Runs from the dialog's submit callback and turns the submitted text into
						// the block-level event.
						Feedback(feedback);
					}
				}).build();
		
		// A new dialog is built and shown on every call. No reference to it is kept once this
		// method returns.
		ratingDialog.show();
		
	}
	@SimpleEvent
	public void Feedback(String message){
		
		// EventDispatcher runs the app's Feedback block, if one exists, with the message as its
		// argument.
		EventDispatcher.dispatchEvent(this, "Feedback", message);
		
	}
	
	@DesignerProperty(defaultValue = Component.DEFAULT_VALUE_COLOR_RED, editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
	@SimpleProperty
	public void StarColor(int color){
		
		// The color arrives as the packed int that the color editor produces. The default in the
		// designer is red.
		Values.star_color = color;
	}
	
	@DesignerProperty(defaultValue = "&HFF888888", editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR)
	@SimpleProperty
	public void StarBackground(int color){
		
		Values.star_bg = color;
	
	}
	@SimpleProperty
	public void Description(String des){
		
		// This is a plain static write, with no check on the text. An empty or null string is
		// stored as given.
		Values.rating_dialog_experience = des;
		
	}
	
	@SimpleProperty
	public void Suggestion(String suggestion){
		Values.rating_dialog_suggestions = suggestion;
		
	}
	
	
	
}
