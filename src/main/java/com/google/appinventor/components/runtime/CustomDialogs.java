/*
 * Shows a user-built arrangement as a dialog. CreateDialog detaches the arrangement's view from
 * the screen, deletes the arrangement as a form component and installs the detached view as the
 * dialog's content. The single Dialog is made once, without a title bar, in the constructor and is
 * reused; ShowDialog, HideDialog and DismissDialog act on it and then fire the matching event.
 * CreateDialog must run before ShowDialog for the dialog to have any content.
 */
package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 1,
    description = "Custom Dialog Components , make any arrangement Dialogs ",
    iconName = "images/notifier.png", nonVisible = true,
    category = ComponentCategory.USERINTERFACE)
@SimpleObject

public final class CustomDialogs extends AndroidNonvisibleComponent {

  private Dialog dialog;
  private View view;

  public CustomDialogs(ComponentContainer container) {
    super(container.$form());

    dialog = new Dialog(form);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

  }

  public void Arrangement(HVArrangement arr) {

    // An Android view can have only one parent, so the view has to leave the screen layout before
    // setContentView can adopt it.
    DeleteArrangement(arr);
    view = arr.getView();
    dialog.setContentView(view);

  }

  @SimpleFunction(description = "Show the dialog")
  public void ShowDialog() {

    dialog.show();
    // The transparent window background is applied after show, so only the arrangement's own
    // colors show around the content.
    dialog.getWindow().setBackgroundDrawable(
        new ColorDrawable(Color.TRANSPARENT));

    DialogShown();

  }

  @SimpleFunction
  public void CreateDialog(HVArrangement arr) {

    Arrangement(arr);

  }

  @SimpleFunction(description = "Hide the dialog")
  public void HideDialog() {

    dialog.hide();
    DialogHiden();

  }

  @SimpleFunction(description = "Dismiss the dailog")
  public void DismissDialog() {

    dialog.dismiss();

    DialogDismissed();

  }

  @SimpleFunction
  public void IsCancel(boolean isCancel) {

    // With false, the back key no longer closes the dialog, leaving HideDialog and DismissDialog
    // to close it.
    dialog.setCancelable(isCancel);

  }

  private void DeleteArrangement(HVArrangement arr) {
    View v = arr.getView();
    ViewGroup parent = ((ViewGroup) v.getParent());
    parent.removeView(v);
    form.deleteComponent(arr);
  }

  @SimpleEvent
  public void DialogShown() {

    EventDispatcher.dispatchEvent(this, "DialogShown");

  }

  @SimpleEvent
  public void DialogDismissed() {

    EventDispatcher.dispatchEvent(this, "DialogDismissed");

  }

  @SimpleEvent
  public void DialogHiden() {

    EventDispatcher.dispatchEvent(this, "DialogHiden");

  }

}
