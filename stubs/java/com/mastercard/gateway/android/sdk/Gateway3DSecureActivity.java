// Stand-in for the Mastercard Gateway Android SDK (not served by any registry here): only the members this app calls.
package com.mastercard.gateway.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the 3-D Secure HTML and returns the ACS result of the "gatewaysdk" redirect. */
public class Gateway3DSecureActivity extends Activity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String html = getIntent().getStringExtra("com.mastercard.gateway.android.HTML");
        if (html == null) { finish(); return; }
        WebView web = new WebView(this);
        setContentView(web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (!"gatewaysdk".equalsIgnoreCase(uri.getScheme())) return false;
                setResult(RESULT_OK, new Intent().putExtra("com.mastercard.gateway.android.ACS_RESULT", uri.getQueryParameter("acsResult")));
                finish();
                return true;
            }
        });
        web.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
