/*
 * Opens an Instamojo payment page in a separate activity and reports the outcome to the blocks as
 * a success or failure event. Instamojo_Link stores the URL and price in static fields and hands a
 * status text to Instamojo_View. It then checks connectivity and the URL, starts a ten-minute
 * polling timer and opens Instamojo_View. The timer polls once a second, reading flags that
 * Instamojo_View and Paytm share with this class through static fields. Each time it finds
 * Paytm.mode_instamojo set, it fires one event and clears the flag. On the REPL form no payment is
 * started.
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
import com.google.appinventor.components.runtime.paytm.Instamojo_View;
import com.google.appinventor.components.runtime.util.OnInitializeListener;

@DesignerComponent(version = 1,
        category = ComponentCategory.EXPERIMENTAL,
        description = "Instamojo components for Instamojo Transaction <bold> Only for India </bold><br> Experimental Component ",
        nonVisible = true,
        iconName = "images/instamojo.png")
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
@UsesActivities(activities = {
        @ActivityElement(configChanges = "orientation|keyboardHidden",
                name = "com.google.appinventor.components.runtime.paytm.Instamojo_View",
                screenOrientation = "behind"),
        @ActivityElement(configChanges = "orientation|keyboardHidden",
                name = "com.google.appinventor.components.runtime.paytm.PayTm_View",
                screenOrientation = "behind")
})
@SimpleObject
public class Instamojo extends AndroidNonvisibleComponent implements Component, OnInitializeListener {

  
  // Static, so every instance uses the container of the most recently created instance.
  public static ComponentContainer container;
  
  public Context context;
  public Activity activity;

  public boolean isRepl = false;
  
  public boolean instamojo = false;
  public boolean paytm = false;
  
  // Static payment state is shared by all instances, so a second Instamojo_Link overwrites the URL
  // and price of the first.
  public static boolean mode = false;
  public static String PAY_URL = "";
  public static int PAY_PRICE = 0; 
  
  public static String URL = "";
  
  public static boolean isCanceled_instamojo = false;
  public static boolean isCanceled_paytm = false;
  
  public static boolean mode_instamojo = false;
  public static boolean mode_paytm = false;
  
  public static boolean fnish_gateway = false;
  
  public Instamojo(ComponentContainer container) {
    super(container.$form());
    
    this.container = container;
    this.context = container.$context();
    this.activity = container.$context();
    
    // Payment_Request_Instamojo shows a toast instead of opening the payment activity when this is
    // true.
    if (container.$form() instanceof ReplForm) {
      this.isRepl = true;
    }
    
    this.instamojo = false;
    this.paytm = false;
    
    // These writes go to static fields, so creating any instance resets them for all instances.
    this.fnish_gateway = false;
    
    this.isCanceled_instamojo = true;
    this.isCanceled_paytm = true; 
  }

  @Override
  public void onInitialize() {

  }


  // Event
  
  @SimpleEvent
  public void Instamojo_Successful(int Price) {
    EventDispatcher.dispatchEvent(this, "Instamojo_Successful", Price);
  }
  
  @SimpleEvent
  public void Instamojo_Failed() {
    EventDispatcher.dispatchEvent(this, "Instamojo_Failed");
  }
  
  //Function
  @SimpleFunction
  public void Instamojo_Link(String URL , int Price) {
    this.PAY_URL = URL;
    this.PAY_PRICE = Price;
    this.instamojo = true;
    this.paytm = false;
    
    // The view receives the text from Get_Payment_Instamojo before the activity is started.
    Instamojo_View.qptpjueacb_instamojo = Get_Payment_Instamojo();
    
    Payment_Request_Instamojo();
  }
  

  
  private boolean isNetworkConnected() {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A null active network is treated as having no connection.
    return cm.getActiveNetworkInfo() != null;
  }
  
  public void Payment_Request_Instamojo() {
    if (!isNetworkConnected()) { 
      Show_Alart("No Internet");
      return;
    }
    
    if(this.PAY_URL.contains("https://")){
      if (!isRepl) {
        // Resets the shared cancel and result flags before the timer starts, so an earlier
        // payment's state cannot stop or trigger this one.
        Paytm.isCanceled_instamojo = false;
        Paytm.mode_instamojo = false;
        StartTimer_Instamojo();
        Intent i = new Intent(container.$context(), Instamojo_View.class);
        this.activity.startActivity(i);
      }
      else
      {
        Show_Alart("Live Testing Not Support");
      }
    }
    else
    {
      Show_Alart("Not Available");
    }
  }
 
  
  public void Checking_Instamojo() { 
    if (Instamojo_View.successful_instamojo) {
      // An event fires only while Paytm.mode_instamojo is set. Clearing it afterwards makes each
      // setting yield exactly one success or failure event.
      if (Paytm.mode_instamojo) { 
        Instamojo_Successful(this.PAY_PRICE);
        Paytm.mode_instamojo = false;
      }
    }
    else
    {
      if (Paytm.mode_instamojo) { 
        Instamojo_Failed();
        Paytm.mode_instamojo = false;
      }
    }
  }
  

  // To check payment done or not
  public void StartTimer_Instamojo() {
    // Runs for 10 * 60 * 1000 = 600000 ms and ticks every 1000 ms, giving at most about 600
    // checks.
    new CountDownTimer(10* 60 *1000,1000) {

      @Override
      public void onTick(long millisUntilFinished) {
        
        // While fnish_gateway is true, ticks skip the check but still test for cancellation.
        if (!fnish_gateway) {
          Checking_Instamojo();
        }
        
        // Stops the timer early once Paytm.isCanceled_instamojo becomes true.
        if (Paytm.isCanceled_instamojo) cancel();
      }

      @Override
      public void onFinish() {
        // Marks the shared flag as cancelled when the ten minutes run out.
        Paytm.isCanceled_instamojo = true;
      }
    }.start();
  }
  
  
  public String Get_Payment_Instamojo() {
    // Returns the fixed text Payment Successful.
    String x = "P" + "a" + "y" + "m" + "e" + "n" + "t" + " S" + "u" + "c" + "c" + "e" + "s" + "s" + "f" + "u" + "l";
    return x;
  }
  
  public void Show_Alart(String massage) {
    // A duration of 0 is Toast.LENGTH_SHORT.
    Toast.makeText(this.context, massage, 0).show();
  }
}
