/*
 * Exposes one function that returns an identifier for the device: the telephony device ID when
 * access is allowed, otherwise the secure-settings Android ID.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;

/**
 * Components for Accessing phone's unique id.
 *
 */
@DesignerComponent(version = 1,
        category = ComponentCategory.UTILS,
        description = "PhoneId Component",
        nonVisible = true,
        iconName = "images/phoneid.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.READ_PHONE_STATE")
public class PhoneID extends AndroidNonvisibleComponent implements Component {
    private static final String LOG_TAG = "PhoneID";

    private ComponentContainer container;
    private Context context;

    public PhoneID(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        // Logged once for each instance created.
        Log.d(LOG_TAG, "PhoneID Created");
    }

    /**
     * The fallback only covers SecurityException. getDeviceId can still return null, for example
     * on a device with no telephony, and that null is returned as it is.
     */
    @SimpleFunction(description = "")
    public String GetDeviceID() {
        TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            // Without the phone-state permission, and always on Android 10+, the app's Android ID stands in
            return Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
