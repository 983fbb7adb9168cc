/*
 * Builds launcher app shortcuts from block arguments and publishes them as the app's dynamic
 * shortcuts. Each CreateShortcuts_N method resolves N screen names to activity classes in the
 * app's own package, loads N icons from the app's assets, builds one ShortcutInfo per shortcut
 * under the fixed IDs shortcut1 to shortcutN, and passes the list to
 * ShortcutManager.setDynamicShortcuts. That call replaces the app's whole set of dynamic
 * shortcuts, so the most recent call decides which shortcuts exist: calling CreateShortcuts_1
 * after CreateShortcuts_3 leaves only shortcut1. The four ShortcutInfo fields are shared by all
 * four methods, and each method overwrites the fields it builds.
 */
package com.google.appinventor.components.runtime;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The designer version comes from VERSION, so the annotation and the constant cannot drift apart.
 */
@DesignerComponent(version = AppShortcuts.VERSION,
        description = "<p>App Shortcut components</p>",
        category = ComponentCategory.UTILS,
        nonVisible = true,
        iconName = "images/applauncher.png")
@SimpleObject
@UsesPermissions(permissionNames =
        "android.permission.INTERNET," +
                "android.permission.ACCESS_NETWORK_STATE")
public final class AppShortcuts extends AndroidNonvisibleComponent
implements Component {
    private final Activity activity;
    /**
     * Holds the last ShortcutInfo built under ID shortcut1. Every CreateShortcuts_N method
     * rebuilds it, while shortcut2 to shortcut4 are rebuilt only by methods that create at least
     * that many shortcuts.
     */
    private ShortcutInfo shortcut1;
    private ShortcutInfo shortcut2;
    private ShortcutInfo shortcut3;
    private ShortcutInfo shortcut4;
    private ComponentContainer container;
    /**
     * Its getPackageName() is the prefix for every screen name when the activity class is looked
     * up.
     */
    private Context context;

    public static final int VERSION = 1;

    /**
     * Stores the container and its context. The cast on the last line requires the container's
     * context to be an Activity; if it is not, the constructor throws ClassCastException.
     */
    public AppShortcuts(ComponentContainer container) {
        super(container.$form());
        Log.d("AppShortcut","AppShortcut");
        this.container = container;
        this.context = container.$context();
        activity   = (Activity) container.$context();
    }

    @SimpleFunction
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void CreateShortcuts_1(String tittle1, String icon1, String screen1) {
        ShortcutManager sM = container.$context().getSystemService(ShortcutManager.class);
        Intent intent1 = null;
        try {
            // The class name is the package plus the screen name. For example, package
            // com.example.app with screen1 Screen2 gives com.example.app.Screen2. If no such class
            // exists, the exception is printed and intent1 stays null.
            intent1 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen1));
            // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so ACTION_VIEW
            // is set here.
            intent1.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // icon1 names a file in the app's assets. The stream is decoded to a bitmap and closed
            // before the builder runs, because Icon.createWithBitmap keeps the decoded bitmap
            // rather than the stream.
            InputStream bitmap = container.$context().getAssets().open(icon1);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            // Because the ID shortcut1 is fixed, a later call replaces this shortcut instead of
            // adding a second one.
            shortcut1 = new ShortcutInfo.Builder(container.$context(), "shortcut1")
                    .setIntent(intent1)
                    .setShortLabel(tittle1)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) { 
            e.printStackTrace();
        }
        // setDynamicShortcuts replaces every dynamic shortcut the app has published, so only
        // shortcut1 remains after this call.
        sM.setDynamicShortcuts(Arrays.asList(shortcut1));
    }


    /**
     * Repeats the steps of CreateShortcuts_1 for two shortcuts. The nth title, icon and screen
     * arguments build the shortcut with ID shortcutn.
     */
    @SimpleFunction
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void CreateShortcuts_2(String tittle1,String tittle2, String icon1, String icon2, String screen1, String screen2) {
        ShortcutManager sM = container.$context().getSystemService(ShortcutManager.class);
        Intent intent1 = null;
        try {
            intent1 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen1));
            intent1.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent2 = null;
        try {
            intent2 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen2));
            intent2.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon1);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut1 = new ShortcutInfo.Builder(container.$context(), "shortcut1")
                    .setIntent(intent1)
                    .setShortLabel(tittle1)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon2);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut2 = new ShortcutInfo.Builder(container.$context(), "shortcut2")
                    .setIntent(intent2)
                    .setShortLabel(tittle2)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The higher-numbered shortcut goes first in the list. The published set becomes exactly
        // these two, which removes shortcut3 and shortcut4 if an earlier call published them.
        sM.setDynamicShortcuts(Arrays.asList(shortcut2, shortcut1));
    }


    /**
     * Looks up all three screens first, then loads each icon and builds its shortcut. A failed
     * lookup for one screen is printed and does not stop the other lookups from running.
     */
    @SimpleFunction
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void CreateShortcuts_3(String tittle1,String tittle2,String tittle3, String icon1, String icon2, String icon3, String screen1, String screen2, String screen3 ) {
        ShortcutManager sM = container.$context().getSystemService(ShortcutManager.class);
        Intent intent1 = null;
        try {
            intent1 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen1));
            intent1.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent2 = null;
        try {
            intent2 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen2));
            intent2.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent3 = null;
        try {
            intent3 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen3));
            intent3.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon1);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut1 = new ShortcutInfo.Builder(container.$context(), "shortcut1")
                    .setIntent(intent1)
                    .setShortLabel(tittle1)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon2);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut2 = new ShortcutInfo.Builder(container.$context(), "shortcut2")
                    .setIntent(intent2)
                    .setShortLabel(tittle2)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon3);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut3 = new ShortcutInfo.Builder(container.$context(), "shortcut3")
                    .setIntent(intent3)
                    .setShortLabel(tittle3)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Publishes the shortcuts in the order shortcut3, shortcut2, shortcut1 and replaces any
        // earlier dynamic set, including a shortcut4 published before.
        sM.setDynamicShortcuts(Arrays.asList(shortcut3, shortcut2, shortcut1));
    }

    /**
     * Builds the largest set these methods create. Arguments are grouped by kind: titles 1 to 4
     * come first, then icons 1 to 4, then screens 1 to 4.
     */
    @SimpleFunction
    @TargetApi(Build.VERSION_CODES.N_MR1)
    public void CreateShortcuts_4(String tittle1,String tittle2,String tittle3, String tittle4, String icon1, String icon2, String icon3, String icon4, String screen1, String screen2, String screen3, String screen4 ) {
        ShortcutManager sM = container.$context().getSystemService(ShortcutManager.class);
        Intent intent1 = null;
        try {
            intent1 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen1));
            intent1.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent2 = null;
        try {
            intent2 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen2));
            intent2.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent3 = null;
        try {
            intent3 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen3));
            intent3.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent4 = null;
        try {
            intent4 = new Intent(container.$context().getApplicationContext(), Class.forName(context.getPackageName()+"."+screen4));
            intent4.setAction(Intent.ACTION_VIEW);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon1);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut1 = new ShortcutInfo.Builder(container.$context(), "shortcut1")
                    .setIntent(intent1)
                    .setShortLabel(tittle1)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon2);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut2 = new ShortcutInfo.Builder(container.$context(), "shortcut2")
                    .setIntent(intent2)
                    .setShortLabel(tittle2)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStream bitmap = container.$context().getAssets().open(icon3);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut3 = new ShortcutInfo.Builder(container.$context(), "shortcut3")
                    .setIntent(intent3)
                    .setShortLabel(tittle3)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Like the other icons, icon4 is an asset file name passed to AssetManager.open, not a
            // path on device storage.
            InputStream bitmap = container.$context().getAssets().open(icon4);
            Bitmap bit = BitmapFactory.decodeStream(bitmap);
            bitmap.close();
            shortcut4 = new ShortcutInfo.Builder(container.$context(), "shortcut4")
                    .setIntent(intent4)
                    .setShortLabel(tittle4)
                    .setIcon(Icon.createWithBitmap(bit))
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // All four fields are published in one call, highest ID first, so this set replaces
        // whatever an earlier call left.
        sM.setDynamicShortcuts(Arrays.asList(shortcut4,shortcut3, shortcut2, shortcut1));
    }
}
