/*
 * Shows Paytm.PAY_URL in a WebView and reports how the payment ended through static flags that
 * Paytm reads. After each page loads, the page title, and failing that the page body, is searched
 * for qptpjueacb_paytm; a match calls Successful, which sets successful_paytm. Success, loss of
 * the network seen by the once-a-second timer, and a confirmed Back each set
 * Paytm.isCanceled_paytm and Paytm.mode_paytm and close the page.
 */
package com.google.appinventor.components.runtime.paytm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Paytm;

/**
 * The Paytm payment page: loads Paytm.PAY_URL. When the page shows the success text the payment is
 * done; Back (once confirmed) or a lost network ends it unpaid. Paytm's timer reads the outcome.
 */
public class PayTm_View extends Activity{

	private WebView webview1;
	/**
	 * Set by every ending path; once set, the timer cancels itself on its next tick.
	 */
	private boolean clock_stop = false;
	private CountDownTimer timer;
	/**
	 * Lets Successful act only once, since both the title check and repeated find results can call
	 * it for the same page.
	 */
	private boolean done = true;
	/**
	 * Reset in onCreate so that a success from an earlier payment does not carry over.
	 */
	public static boolean successful_paytm = false;
	public static String qptpjueacb_paytm = "";

	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

			successful_paytm = false;
			LinearLayout main_layout = new LinearLayout(this);
			main_layout.setOrientation(LinearLayout.VERTICAL);
			main_layout.setGravity(Gravity.CENTER);
			main_layout.setBackgroundColor(Color.WHITE);
			setContentView(main_layout);

			// The notice is only added above the WebView; the page is still loaded, and the timer
			// ends it within about a second.
			if(!isNetworkConnected())
			{
				TextView textView1 = new TextView(this);
				textView1.setText("No Internet");
				main_layout.addView(textView1);
			}
			webview1 = new WebView(this);
			webview1.getSettings().setJavaScriptEnabled(true);
			webview1.getSettings().setDomStorageEnabled(true);
			webview1.setWebViewClient(new Browser_home());
			webview1.loadUrl(Paytm.PAY_URL);
			main_layout.addView(webview1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			StartTimer();
	    }

		private boolean isNetworkConnected() {
			    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			    // getActiveNetworkInfo returns null when there is no default network, which is
			    // taken as offline.
			    return cm.getActiveNetworkInfo() != null;
		}

		// Ends the payment unpaid as soon as the network is lost
		public void StartTimer()
		{
			// 600000 ms with a 1000 ms interval polls the network every second for up to ten
			// minutes; after that only onFinish runs and the checks stop.
			timer = new CountDownTimer(600000, 1000) {

			     public void onTick(long millisUntilFinished) {
			    	 if(!isNetworkConnected() && !clock_stop)
			    	 {
			    		 Paytm.isCanceled_paytm = true;
			    		 Paytm.mode_paytm = true;
			    		 clock_stop = true;
			    		 finish();
			    	 }
			    	 if(clock_stop)
			    		 this.cancel();
			     }

			     public void onFinish() {
			    	 clock_stop = true;
			     }
			  }.start();
		}

		private void Successful()
		{
			if(done)
			{
				done = false;
				clock_stop = true;
				successful_paytm = true;
				Paytm.isCanceled_paytm = true;
				Paytm.mode_paytm = true;
				finish();
			}
		}

		class Browser_home extends WebViewClient{

			@Override
	        public void onPageFinished(WebView view, String url)
	        {
				Paytm.URL = url;
				super.onPageFinished(view, url);
				// A title match settles the page at once, so the body search is skipped.
				if(view.getTitle() != null && view.getTitle().contains(qptpjueacb_paytm))
				{
					Successful();
					return;
				}
				// The success text may stand in the page body rather than its title
				view.setFindListener(new WebView.FindListener(){
					 @Override
					    public void onFindResultReceived(int activeMatchOrdinal, int matchCount, boolean isDoneCounting) {
					        // isDoneCounting is not checked, so this can fire on more than one
					        // pass; the done flag in Successful absorbs the repeats.
					        if (matchCount > 0)
					        	Successful();
					    }
				});
				view.findAllAsync(qptpjueacb_paytm);
			}
		}

		@Override
		public void onBackPressed() {

			 // setCancelable(false) means only the buttons close the dialog, and "No" leaves the
			 // payment page open with no flags changed.
			 new AlertDialog.Builder(this)
			    .setMessage("Are you sure you want to exit ?")
			    .setCancelable(false)
			    .setPositiveButton("Yes",
			            new DialogInterface.OnClickListener() {

			                @Override
			                public void onClick(DialogInterface dialog, int id) {
			                	clock_stop = true;
			             		Paytm.isCanceled_paytm = true;
			             		Paytm.mode_paytm = true;
			                     // Calls Activity's own onBackPressed, bypassing this override, so
			                     // the activity finishes without asking again.
			                     PayTm_View.super.onBackPressed();
			                }
			            }).setNegativeButton("No", null).show();
			  }

		// The timer ends with the page, however the page ends
		@Override
		protected void onDestroy() {
			// timer is always assigned by StartTimer during onCreate, so it is set by the time the
			// activity is destroyed.
			timer.cancel();
			super.onDestroy();
		}
}
