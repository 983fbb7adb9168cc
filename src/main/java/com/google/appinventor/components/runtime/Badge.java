/*
 * Sets or clears the numeric badge shown on the app's launcher icon through the Badges library.
 * Add passes a count to the library, and Reset removes the badge and then writes zero; both read
 * the context from the container at call time. When the launcher has no badge support, the library
 * throws BadgesNotSupportedException, which both methods catch and drop, so blocks see no error
 * and the icon stays as it was.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.github.arturogutierrez.Badges;
import com.github.arturogutierrez.BadgesNotSupportedException;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;

/**
 * The permission list gathers the badge and shortcut rights that several launchers check before
 * they accept a count from another app.
 */
@DesignerComponent(version = 1, category = ComponentCategory.UTILS,
        description = "Badge Component for Badge in App Icon",
        nonVisible = true,
        iconName = "images/badges.png")

@SimpleObject

@UsesLibraries(libraries = "badges.jar,badges.aar")


@UsesPermissions(permissionNames =
        "com.sec.android.provider.badge.permission.READ," +
                "com.sec.android.provider.badge.permission.WRITE," +
                "com.htc.launcher.permission.READ_SETTINGS," +
                "com.htc.launcher.permission.UPDATE_SHORTCUT," +
                "com.sonyericsson.home.permission.BROADCAST_BADGE," +
                "com.sonymobile.home.permission.PROVIDER_INSERT_BADGE," +
                "com.anddoes.launcher.permission.UPDATE_COUNT," +
                "com.majeur.launcher.permission.UPDATE_BADGE," +
                "com.huawei.android.launcher.permission.CHANGE_BADGE," +
                "com.huawei.android.launcher.permission.READ_SETTINGS," +
                "com.huawei.android.launcher.permission.WRITE_SETTINGS"
)

public final class Badge extends AndroidNonvisibleComponent implements Component {

    private static final String LOG_TAG = "Badges";

    private ComponentContainer container;
    private Context context;
    private final Activity activity;

    /**
     * Keeps the container and its context, although the badge calls below read the context from
     * the container again rather than from these fields.
     */
    public Badge(ComponentContainer container) {
        super(container.$form());
        Log.d("Badge", "Badge Created");
        this.container = container;
        this.context = container.$context();

        activity = container.$context();
    }

    @SimpleProperty(description = " Add Badges | Used Variable for Multiple Add")// Not Visable In the designer

    public void Add(int ad) {

        try {
            // The count is handed to setBadge as it is, so the value sent is the argument given;
            // no running total is kept here.
            Badges.setBadge(container.$context(), ad);
        } catch (BadgesNotSupportedException badgesNotSupportedException) {
        }
    }

    @SimpleFunction(description = "Rest Badges | All Removed")
    public void Reset() {
        try {

            // If removeBadge throws, the catch below also skips the setBadge(0) call.
            Badges.removeBadge(container.$context());
            Badges.setBadge(container.$context(), 0);// Zero remove all Badges

        } catch (BadgesNotSupportedException badgesNotSupportedException) {
        }
    }

}
