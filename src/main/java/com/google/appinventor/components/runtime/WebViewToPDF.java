/*
 * Prints the page of a linked WebViewer through Android's print service. Connect keeps the
 * WebViewer and its WebView, and Save_to_PDF passes that view to the system print flow as a job
 * named by the name field. Connect must run first; otherwise Save_to_PDF does nothing.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 2,
        category = ComponentCategory.UTILS,
        description = "<p>WebView To PDF Convert Component<br></p>",
        iconName = "images/pdf.png",
        nonVisible = true)
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public final class WebViewToPDF extends AndroidNonvisibleComponent implements Component {
    public static final int VERSION = 1;

    private final Activity activity;
    /**
     * Used as the print job name. It has no setter or property here, so it stays "Name".
     */
    public String name = "Name";
    public WebViewer webViewer;
    public WebView webView;
    private ComponentContainer container;
    private Context context;

    public WebViewToPDF(ComponentContainer container) {
        super(container.$form());
        this.container = container;
        this.context = container.$context();
        this.activity = container.$context();
    }

    @SimpleFunction
    public void Connect(WebViewer Webview) {
        webViewer = Webview;
        // Caches the underlying view now, so a later Save_to_PDF prints whatever page that view
        // holds at that time.
        webView = (WebView) webViewer.getView();
    }

    @SimpleFunction
    public void Save_to_PDF() {
        Create_PDF(webView);
    }


    private void Create_PDF(WebView webView) {
        // With no prior Connect, webView is null and the call returns without printing or raising
        // anything.
        if (webView != null) {
            // Get a PrintManager instance
            PrintManager printManager = (PrintManager) context
                    .getSystemService(Context.PRINT_SERVICE);

            // The adapter renders the WebView's current content into the print job.
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter();

            // Create a print job with name and adapter instance
            if (printManager != null) {
                // An empty attributes builder presets nothing, leaving page size and similar
                // choices to the system print flow.
                printManager.print(name,
                        printAdapter, new PrintAttributes.Builder().build());
            }
        }
    }


}
