/*
 * Shows the registration page in a WebView, taking its URL from the "registerurl" extra that
 * LoginActivity sets, with JavaScript enabled and cached content preferred over the network.
 */
package com.briterio.administrator.maim;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class RegisterActivity extends Activity {
    private WebView webregister;
    private String strurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registerwebview);
        webregister= findViewById(R.id.webregister);
       strurl= getIntent().getStringExtra("registerurl");
       Log.e("-------",strurl);
       webregister.loadUrl(strurl);
        WebSettings webSettings = webregister.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
