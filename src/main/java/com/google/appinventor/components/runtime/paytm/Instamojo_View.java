/*
 * An activity that loads Instamojo.PAY_URL in a WebView and watches for a payment success marker.
 * It reports the outcome through its own static fields and through Paytm's static flags. onCreate
 * starts a connectivity timer and shows either the page or a "No Internet" text, and Browser_home
 * swaps a "Loading..." text and a progress dialog with the page as each load starts and ends.
 * Success is detected either when the page title contains qptpjueacb_instamojo or when an in-page
 * search for it, run two seconds after a load, finds a match. The done flag lets only the first
 * detection show the success dialog.
 */
package com.google.appinventor.components.runtime.paytm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Paytm;

public class Instamojo_View extends Activity{

	private WebView webview1;
	TextView textView1 ;
	private LinearLayout main_layout;
	private boolean clock_stop = false;
	private CountDownTimer timer;
	/**
	 * onCreate resets these results to false, true and 0 once the view is built, and a detected
	 * success clears invalid.
	 */
	public static boolean successful_instamojo = false;
	public static String qptpjueacb_instamojo = "";
	public static String other_id;
	public static int amount = 0;
	public static boolean invalid = true;
	private int end, start;
	/**
	 * done allows only one success dialog across every page load, and onetime allows only one
	 * timer-driven finish.
	 */
	private boolean done = true,onetime = true;
	private ProgressDialog progressDialog2;
	/**
	 * Set only when the user confirms leaving, and it then stops any further dialogs from being
	 * shown.
	 */
	public boolean fnish = false;

	
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        
	        fnish = false;
	
		    progressDialog2 = new ProgressDialog(Instamojo_View.this,5);
		    progressDialog2.setMessage("Please wait ...");
	        
		    
			// The timer is created first, so onDestroy can always cancel it.
			StartTimer();
			
			LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			main_layout = new LinearLayout(getApplicationContext());
			main_layout.setOrientation(LinearLayout.VERTICAL);
			setContentView(main_layout);
			main_layout.setOrientation(LinearLayout.VERTICAL);
			main_layout.setGravity(Gravity.CENTER);
			main_layout.setBackgroundColor(Color.WHITE);
			textView1 = new TextView(this);
			textView1.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			textView1.setHorizontallyScrolling(true);
			textView1.setTextSize(20);
			textView1.setTextColor(Color.BLACK);
			textView1.setGravity(Gravity.CENTER);
			textView1.setBackgroundColor(Color.WHITE);
			webview1 = new WebView(this);
			webview1.loadUrl(com.google.appinventor.components.runtime.Instamojo.PAY_URL);
			webview1.setLayoutParams(layoutParams1);
			WebSettings settings_webview1 = webview1.getSettings();
			settings_webview1.setAppCacheEnabled(true);
			settings_webview1.setDomStorageEnabled(true);
			settings_webview1.setJavaScriptEnabled(true);
			settings_webview1.setUseWideViewPort(true);
			settings_webview1.setLoadWithOverviewMode(true);
			settings_webview1.setAllowFileAccess(true);
			settings_webview1.setJavaScriptCanOpenWindowsAutomatically(true);		
			settings_webview1.setPluginState(WebSettings.PluginState.ON);
			
			settings_webview1.setSupportZoom(true);
			webview1.getSettings().setBuiltInZoomControls(true);
			webview1.getSettings().setDisplayZoomControls(false);

			settings_webview1.setAllowContentAccess(true);
			settings_webview1.setAllowUniversalAccessFromFileURLs(true);
			
			webview1.requestFocus();
			registerForContextMenu(webview1);
			webview1.setWebViewClient(new Browser_home());
			WebView_Popup(webview1);
				
			
			// Offline, only the text is added and the WebView never joins the layout. When
			// Paytm.isCanceled_instamojo is already true, nothing is added in either branch.
			if(isNetworkConnected() == false)
			{	
				if(Paytm.isCanceled_instamojo == false)
				 {
					main_layout.addView(textView1);
					textView1.setText("No Internet");
					if(progressDialog2 != null && !fnish)
						progressDialog2.dismiss();
				 }
			}
			else
			{
				if(Paytm.isCanceled_instamojo == false)
				 {				
				  main_layout.addView(webview1);
				  main_layout.addView(textView1);
				  if(progressDialog2 != null && fnish == false)
					  progressDialog2.show();
				 }
			}
			
			// These resets run after the view is set up, on every creation of the activity.
			done = true;
			successful_instamojo = false;
			invalid = true;
			amount = 0;

	    }

		/**
		 * Handles pages that open new windows. It creates a child WebView inside the requesting
		 * view, hands it to the WebViewTransport carried in resultMsg.obj, and sends the message
		 * to complete the creation. Returning true reports that a window was made.
		 */
		public void WebView_Popup(WebView web)
		{
			web.setWebChromeClient(new WebChromeClient() {
				@Override
				public boolean onCreateWindow(WebView view,boolean dialog, boolean userGesture, Message resultMsg) {

				    WebView newWebView = new WebView(Instamojo_View.this);
								
					newWebView.getSettings().setJavaScriptEnabled(true);
				    newWebView.getSettings().setSupportZoom(true);
				    newWebView.getSettings().setBuiltInZoomControls(true);
					newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
				        newWebView.getSettings().setSupportMultipleWindows(true);
				        view.addView(newWebView);
				        WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
				        transport.setWebView(newWebView);
				        resultMsg.sendToTarget();

				        newWebView.setWebViewClient(new WebViewClient() {
				            @Override
				            public boolean shouldOverrideUrlLoading(WebView view, String url) {
								// Keeps every navigation of the popup inside that popup instead of
								// leaving the app.
								view.loadUrl(url);
							      return true;
				            }
				        });

				        return true;
				    
				}
			});
			
		}
		
		private boolean isNetworkConnected() {
			    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    // True whenever there is any active network, which does not prove that the
			    // internet can be reached.
			    return cm.getActiveNetworkInfo() != null;
		}

		public void StartTimer()
		{
			// Runs for 600000 ms, which is 10 minutes, and ticks once per second.
			timer = new CountDownTimer(600000, 1000) {

			     public void onTick(long millisUntilFinished) {
			    	 // On the first tick without a network, it marks the payment as cancelled and
			    	 // closes the activity. clock_stop then makes the check below cancel the timer
			    	 // on that same tick.
			    	 if(isNetworkConnected() == false && onetime == true)
			    	 {	    		
			    		 Paytm.isCanceled_instamojo = true;
			    		 Paytm.mode_instamojo = true;
			    		 clock_stop = true;	
			    		 finish();
			    		 onetime = false;
			    	 }
			    	 
			    	 if(clock_stop)
			    		 this.cancel();
			     }

			     public void onFinish() {
			    	 clock_stop = true;
			     }
			  }.start();
		}
		
		class Browser_home extends WebViewClient{
		
			@Override
	        public void onPageStarted(WebView view, String url, Bitmap favicon) 
	        {
			  // Paytm.URL tracks the latest URL seen, both at the start and at the end of each
			  // load.
			  Paytm.URL = url;
			  super.onPageStarted(view, url, favicon);			  
			   if(isNetworkConnected() && Paytm.isCanceled_instamojo == false)
			   {
				   // While a page loads, the WebView is hidden behind the "Loading..." text, and
				   // this happens only while the payment is not cancelled.
				   webview1.setVisibility(View.GONE);
				   textView1.setVisibility(View.VISIBLE);
				   textView1.setText("Loading...");
				   
				   if(progressDialog2 != null && fnish == false)
				       progressDialog2.show();
			   }
			}
			
		
			@Override
	        public void onPageFinished(WebView view, String url)
	        {
				if(view.getTitle().contains(qptpjueacb_instamojo))
				{
				  if(done)
				  {
					  // done is cleared before the dialog is built, so later loads and the delayed
					  // search cannot raise a second dialog.
					  done = false;
					  invalid = false;
					  AlertDialog alertDialog = new AlertDialog.Builder(Instamojo_View.this,5).create();
					    alertDialog.setTitle("Payment Successful");
					    // Because the dialog cannot be cancelled, only OK closes it, and OK
					    // records success, sets both Paytm flags and finishes the activity.
					    alertDialog.setCancelable(false);
					    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
				    
				            	successful_instamojo = true;
				            	Paytm.isCanceled_instamojo = true;		
				        		Paytm.mode_instamojo = true;
				        		
				             	dialog.dismiss();
				             	finish();
								}
							});
					    
					     if(fnish == false)
					    	 alertDialog.show();
				    }
				}
				
				Paytm.URL = url; 
				super.onPageFinished(view, url);
				 if(isNetworkConnected() && Paytm.isCanceled_instamojo == false)
				 {
					   // When a load finishes, the page is shown again and the loading text and
					   // progress dialog go away.
					   webview1.setVisibility(View.VISIBLE);
					   textView1.setVisibility(View.GONE);
					   textView1.setText("Loading...");
					   
				   if(progressDialog2 != null && !fnish)
				       progressDialog2.dismiss();
				 }
				    // After a short delay, also search the page body for the success text
				    Handler handler = new Handler();
				    // Each finished load schedules a new search 2000 ms later, and each one
				    // replaces the previous find listener. The search runs only when the marker is
				    // non-empty.
				    handler.postDelayed(new Runnable() {
				      @Override
				      public void run() {
				    	if(!qptpjueacb_instamojo.equals("")){
						webview1.findAllAsync(qptpjueacb_instamojo);
						webview1.setFindListener(new WebView.FindListener(){
							 @Override
							    public void onFindResultReceived(int activeMatchOrdinal, int matchCount, boolean isDoneCounting) {
							        // A match succeeds only once and follows the same success path
							        // as the title check, with the same dialog behaviour.
							        if (matchCount > 0 && done)
							        {
							        	done = false;
							        	invalid = false;
										  
							        	AlertDialog alertDialog = new AlertDialog.Builder(Instamojo_View.this,5).create();
									    alertDialog.setTitle("Payment Successful");
									    alertDialog.setCancelable(false);
									    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",
											    new DialogInterface.OnClickListener() {
											      public void onClick(DialogInterface dialog, int which) {
									            	
									            	successful_instamojo = true;
									            	Paytm.isCanceled_instamojo = true;		
									        		Paytm.mode_instamojo = true;
									        		
									             	dialog.dismiss();
									             	finish();
											      }
											});
									    
									     if(fnish == false)
									    	 alertDialog.show();

							        }
							    }
							});
				    	}
				      }
				    }, 2000);				    
			}
			
		}

		
		@Override
		public void onBackPressed() {
		
			 // "Yes" sets fnish and both Paytm flags, then falls through to the default back
			 // handling, which closes the activity. "No" only dismisses the prompt.
			 new android.app.AlertDialog.Builder(this,5)

			    .setMessage("Are you sure you want to exit ?")
			    .setCancelable(false)
			    .setPositiveButton("Yes",
			            new DialogInterface.OnClickListener() {

			                @Override
			                public void onClick(DialogInterface dialog, int id) {
			                	fnish = true;
			             		Paytm.isCanceled_instamojo = true;	
			             		Paytm.mode_instamojo = true;
			                	
			                     Instamojo_View.super.onBackPressed();           
			                }
			            }).setNegativeButton("No", null).show();
			  }
		

		// The timer ends with the page, however the page ends
		@Override
		protected void onDestroy() {
			// Cancelling stops ticks from calling finish() on an activity that has already been
			// destroyed.
			timer.cancel();
			super.onDestroy();
		}
}
