/*
 * Starts a payment flow in a separate web-view activity and reports its outcome back to the app as
 * events. Paytm_Link stores the link and price in static fields and passes a fixed string to
 * PayTm_View. Payment_Request_Paytm then checks for a network, an https link and a non-REPL form
 * before it arms a ten-minute polling timer and launches the activity. Each one-second tick calls
 * Checking_Paytm, which reads PayTm_View.successful_paytm and raises at most one success or
 * failure event each time mode_paytm is true. Nearly all state is public and static, so every
 * instance shares it.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.paytm.PayTm_View;
import com.google.appinventor.components.runtime.util.OnInitializeListener;

/**
 * Experimental component don't work with REPL
 */


@DesignerComponent(
        version = Paytm.VERSION,
        category = ComponentCategory.EXPERIMENTAL,
        description = "Paytm components for PayTm Transaction <bold> Only for India </bold><br> Experimental Component ",
        nonVisible = true,
        iconName = "images/paytm.png")
@SimpleObject
@UsesActivities( activities = {
        @ActivityElement(
                name = "com.google.appinventor.components.runtime.paytm.Instamojo_View",
                screenOrientation = "behind",
                configChanges = "orientation|keyboardHidden"
        ),
        @ActivityElement(
                name = "com.google.appinventor.components.runtime.paytm.PayTm_View",
                screenOrientation = "behind",
                configChanges = "orientation|keyboardHidden"
        )
})
@UsesPermissions( permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")

public class Paytm extends AndroidNonvisibleComponent implements OnInitializeListener,Component {
    public static final int VERSION = 1;

    public Context context;
    public Activity activity;

    // Static, so each newly built instance replaces the container that the payment activity is
    // started from, for all instances.
    public static ComponentContainer container;
    public static boolean mode = false;
    // Static link and price: a later Paytm_Link call from any instance replaces the price that the
    // next success event reports.
    public static String PAY_URL = "";
    public static int PAY_PRICE = 0;
    public static String URL = "";

    public boolean instamojo;
    public boolean paytm;
    public static boolean isCanceled_instamojo = false;
    public static boolean isCanceled_paytm = false;
    public static boolean mode_instamojo = false;
    public static boolean mode_paytm = false;

    public boolean isRepl = false;

    // While true, timer ticks skip the outcome check but still test for cancellation.
    public static boolean fnish_gateway = false;

    public Paytm(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        this.activity = container.$context();

        // Payment_Request_Paytm uses this flag to refuse to launch the activity when running in
        // the live-testing form.
        if (container.$form() instanceof ReplForm) {
            this.isRepl = true;
        }

        instamojo = false;
        paytm = false;
        fnish_gateway = false;

        // Starting as canceled means no timer keeps polling until a request clears this flag.
        isCanceled_instamojo = true;
        isCanceled_paytm = true;
    }


    @Override
    public void onInitialize() {


    }

    @SimpleEvent
    public void Paytm_Successful(int Price) {
            EventDispatcher.dispatchEvent(this, "Paytm_Successful", Price);

    }

    @SimpleEvent
    public void Paytm_Failed() {
        EventDispatcher.dispatchEvent(this, "Paytm_Failed");
    }

    @SimpleFunction
    public void Paytm_Link(String URL, int Price) {
        this.PAY_URL = URL;
        this.PAY_PRICE = Price;
        instamojo = false;
        paytm = true;
        // PayTm_View receives the fixed string before its activity is started.
        PayTm_View.qptpjueacb_paytm = Get_Payment_Paytm();
        Payment_Request_Paytm();

    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only checks that an active network exists, not that it is connected.
        return (cm.getActiveNetworkInfo() != null);
    }

    public void Payment_Request_Paytm( ) {
        if (isNetworkConnected()) {

            if (PAY_URL.contains("https://")) {

                if (!isRepl) {
                    // Must be cleared before the timer starts, or the first tick would cancel it
                    // at once. With mode_paytm false, no event fires until that flag becomes true.
                    isCanceled_paytm = false;
                    mode_paytm = false;
                    StartTimer_Paytm();
                    Intent i = new Intent(this.container.$context(), com.google.appinventor.components.runtime.paytm.PayTm_View.class);
                    activity.startActivity(i);
                } else {
                    Show_Alart("Live Testing Not Support");
                }
            } else {
                Show_Alart("Not Available");
            }

        } else {
            Show_Alart("No Internet");
        }

    }

    public void Checking_Paytm() {
        if (PayTm_View.successful_paytm) {
            // Clearing mode_paytm after an event stops the next tick from firing it again. For
            // example, with price 100 a success raises Paytm_Successful(100) once.
            if (mode_paytm) {
                Paytm_Successful(PAY_PRICE);
                mode_paytm = false;
            }
        } else {
            if (mode_paytm) {
                Paytm_Failed();
                mode_paytm = false;
            }
        }
    }


    public void StartTimer_Paytm()
    {


                // Runs for 600000 ms (ten minutes) and ticks every 1000 ms, so it makes up to
                // about 600 checks.
                new CountDownTimer(600000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        if (!fnish_gateway) {
                            Checking_Paytm();
                        }
                        if (isCanceled_paytm) {
                            this.cancel();
                        }
                    }

                    public void onFinish() {
                        // When the ten minutes run out the flow is marked canceled, matching the
                        // state a later tick would test.
                        isCanceled_paytm = true;
                    }
                }.start();



    }

    public String Get_Payment_Paytm(){

        String y = "P"+"a"+"i"+"d"+" S"+"u"+"c"+"c"+"e"+"s"+"s"+"f"+"u"+"l"+"l"+"y";

        return y;
    }

    public void Show_Alart(String massage) {
        Toast.makeText(context, massage, Toast.LENGTH_SHORT).show();
    }


}
