/*
 * Opens a fixed members page in a WebView with JavaScript enabled and cached content preferred
 * over the network; links are not intercepted, so the WebView's default link handling applies.
 */
package com.briterio.administrator.maim;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MembersActivity extends Activity {
  private  WebView mMembers;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   setContentView(R.layout.members);
   mMembers = findViewById(R.id.webhome);
   mMembers.loadUrl("http://members.example/");
   //启用支持Javascript，也就是让我现在的Webview能加载支持Javascript的页面
   WebSettings webSettings = mMembers.getSettings();
   webSettings.setJavaScriptEnabled(true);
   webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);


  }
 }
