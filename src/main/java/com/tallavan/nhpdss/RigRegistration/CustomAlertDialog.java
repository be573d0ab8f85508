/*
 * Shows a dialog whose whole content is a WebView rendering a fixed HTML list of documents and
 * photos to have ready before registering a rig. The page's Close button runs the script function
 * closePopup, which calls close on the object bridged in as "Android", and that call dismisses the
 * dialog.
 */
package com.tallavan.nhpdss.RigRegistration;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

//===================================================================================================

public class CustomAlertDialog extends AlertDialog {

    public CustomAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(getContext());
        // JavaScript must be on, or neither the inline script nor the button's onclick handler
        // would run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Only methods marked @JavascriptInterface are reachable from page script, and the name
        // "Android" must match the Android.close() call inside getHtmlContent.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void close() {
                dismiss();
            }
        }, "Android");
        // The markup is loaded straight from the string as UTF-8 with no base URL; it is a bare
        // fragment without html or head tags.
        webView.loadDataWithBaseURL(null, getHtmlContent(), "text/html", "UTF-8", null);
        setContentView(webView);
    }

    private String getHtmlContent() {
        // Return HTML content as a String
        return "<div class=\"popup\">\n" +
                "<h2>Instructions for Registering Rig</h2>\n" +
                "<h5>Before Proceeding, Please ensure you have the following documents ready for upload </h5>\n" +
                "<ul>\n" +
                "<li>Income Tax return &nbsp;[PDF, Max Size: 1mb] <span style=\"color:red\">(Note :Two years before - eg : for 2022-2023 year, applicant must upload the income tax return document for financial year 2020-21)</span></li>\n" +
                "<li>Valid Registration Certificate of the Firm [PDF, Max Size: 1mb] </li>\n" +
                "<li>RTO Registration Certificate of the Rig [PDF, Max Size: 1mb] </li>\n" +
                "<li>Current Tax Certificate of the Rig Carrier [PDF, Max Size: 1mb] </li>\n" +
                "<li>Insurance Certificate of the Rig [PDF, Max Size: 1mb] </li>\n" +
                "<li>PAN / TAN Number of Owner/ Firm [PDF, Max Size: 1mb] </li>\n" +
                "<li>Aadhar Card [PDF, Max Size: 1mb] </li>\n" +
                "<li>Rig Fitness Certificate [PDF, Max Size: 1mb] </li>\n" +
                "<li>Front Facing Photograph of the Rig Machine (Showing RTO Registration No.) (1 Photo only) [JPEG, Max Size: 1mb] </li>\n" +
                "<li>Side Facing Photograph of the Rig Machine (Showing Compressor) (1 Photo only) [JPEG, Max Size: 1mb] </li>\n" +
                "</ul>\n" +
                "<script>function closePopup(){Android.close();}</script>\n" +
                "<button class=\"close-btn\" onclick=\"closePopup()\" data-bs-dismiss=\"modal\">Close</button>\n" +
                "</div>";
    }
}
