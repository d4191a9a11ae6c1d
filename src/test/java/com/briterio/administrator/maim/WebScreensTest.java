/*
 * Robolectric tests of two WebView screens. HomeActivity must load its start page, keep followed
 * links in its own WebView, and use Back to step through history before closing. MembersActivity
 * must load its members page into a view with the id webhome.
 */
package com.briterio.administrator.maim;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    @Test
    public void homeKeepsLinksInsideAndGoesBack() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        WebView page = home.findViewById(R.id.webhome);
        assertEquals("http://home.example", shadowOf(page).getLastLoadedUrl());
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://home.example/news"));
        assertEquals("http://home.example/news", shadowOf(page).getLastLoadedUrl());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, the key is consumed and goBack runs once instead of finishing.
        shadowOf(page).setCanGoBack(true);
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        home.dispatchKeyEvent(back);
        // With no history, both the down and up events are sent, since Activity handles Back on
        // key up. The screen must then be finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void membersShowsItsPage() {
        WebView page = Robolectric.setupActivity(MembersActivity.class).findViewById(R.id.webhome);
        assertEquals("http://members.example/", shadowOf(page).getLastLoadedUrl());
    }
}
