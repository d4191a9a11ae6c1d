/*
 * Loads the password-recovery page whose URL comes from the "retrievepwdurl" extra set by
 * LoginActivity, in a WebView with JavaScript enabled and cached content preferred.
 */
package com.briterio.administrator.maim;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MemoryPWActivity extends Activity {
    private WebView pwregister;
    private String strurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pwwebview);
        pwregister= findViewById(R.id.pwregister);
        String ua = pwregister.getSettings().getUserAgentString();
        // The user agent gets a ";MMTECH/1.0" suffix before loadUrl, so the page can tell requests
        // from this app; setting it after loading would leave the first request without it.
        pwregister.getSettings().setUserAgentString(ua + ";MMTECH/1.0");
        Log.e("----",pwregister.getSettings().getUserAgentString());
        strurl = getIntent().getStringExtra("retrievepwdurl");
        pwregister.loadUrl(strurl);
       WebSettings webSettings = pwregister.getSettings();
       webSettings.setJavaScriptEnabled(true);
       webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }
}
