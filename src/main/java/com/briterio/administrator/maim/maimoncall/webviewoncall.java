/*
 * Declares a class with a single private WebView field and no methods.
 */
package com.briterio.administrator.maim.maimoncall;

import android.webkit.WebView;

public class webviewoncall {
    private WebView mPwregister;
}
