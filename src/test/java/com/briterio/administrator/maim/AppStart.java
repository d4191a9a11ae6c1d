package com.briterio.administrator.maim;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (mvn test -Dtest=AppStart): launches MainActivity, the manifest's
 * MAIN/LAUNCHER activity, and prints the screen it hands on to with that screen's extras.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Intent next = shadowOf(Robolectric.setupActivity(MainActivity.class)).getNextStartedActivity();
        System.out.println(next.getComponent().getClassName());
        for (String key : next.getExtras().keySet()) {
            System.out.println("  " + key + " = " + next.getStringExtra(key));
        }
    }
}
