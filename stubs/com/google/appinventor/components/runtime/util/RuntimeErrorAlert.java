// Stand-in for App Inventor's RuntimeErrorAlert: shows a runtime error in a dialog whose button ends
// the screen.
package com.google.appinventor.components.runtime.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class RuntimeErrorAlert {
  public static void alert(final Object context, String message, String title, String buttonText) {
    new AlertDialog.Builder((Activity) context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setNeutralButton(buttonText, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            ((Activity) context).finish();
          }
        })
        .show();
  }
}
