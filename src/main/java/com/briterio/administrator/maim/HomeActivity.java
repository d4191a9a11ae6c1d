/*
 * Shows a fixed start page in a full-screen WebView and keeps navigation inside it. Links are
 * routed back into the same WebView by the private client class, and the Back key walks the
 * WebView's history before it falls back to the normal Activity behaviour. JavaScript is enabled
 * and cached pages are preferred over the network.
 */
package com.briterio.administrator.maim;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briterio.administrator.maim.utlils.PopDialogView;

public class HomeActivity extends Activity {


private WebView homewbeview;
private PopDialogView popDialog;

        @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homewebview);
         //复写shouldOverrideUrlLoading实现内部显示网页
        homewbeview = findViewById(R.id.webhome);
        homewbeview.loadUrl("http://home.example");

        homewbeview.setWebViewClient(new HelWebViewClient());
        //启用支持Javascript，也就是让我现在的Webview能加载支持Javascript的页面
        WebSettings webSettings = homewbeview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With LOAD_CACHE_ELSE_NETWORK a cached copy is used even if it is stale, and the network
        // is hit only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }


//在当前WebView内打开链接
private class HelWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView this method has handled the URL, so the link is not
        // handed to an external browser.
        return true;
    }
}


@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops one WebView history entry; on the first page canGoBack() is false, so the
        // default handler runs and the Activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK && homewbeview.canGoBack()) {
        homewbeview.goBack();//返回上一页面
        return true;
        }
        return super.onKeyDown(keyCode, event);
        }

}
