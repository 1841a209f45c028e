/*
 * Walks the splash screen's view tree depth first after SplashActivityTest.setUp has run its
 * delayed tasks, so the loaded ads are in place when text is printed. Nothing is asserted: it
 * prints rather than checks.
 */
package com.calvadex.hariyanvistatus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the host: the launcher starts SplashActivity online, with the
 * storage permission granted, and what the screen shows is printed. Run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // buildActivity creates SplashActivity whatever component the launch intent names; only
        // the intent's contents reach the screen.
        Activity splash = SplashActivityTest.setUp(SplashActivity.class, launcher);
        print(splash.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Returning here skips the whole branch, which is consistent since isShown is false for
        // every child of a hidden view too.
        if (!view.isShown()) {
            return;
        }
        // Buttons pass this check as well, since they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
