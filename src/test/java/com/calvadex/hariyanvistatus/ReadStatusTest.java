/*
 * Tests the screen that shows one status, started directly with its text in the "statusDetail"
 * extra rather than through the list. It covers the copy button (clipboard label, clipboard text
 * and a toast), the four share buttons, the toast when a share target cannot be resolved, and the
 * back button. Back is expected to show the interstitial and finish only after it is closed, or to
 * finish at once when no ad has loaded, either because the load has not answered yet or because it
 * failed.
 */
package com.calvadex.hariyanvistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReadStatusTest {
    private static final String TEXT = "My village, my rules.";
    /**
     * The three arrays run in parallel: index i of SHARE_BUTTONS, PACKAGES and APPS all describe
     * the same button, e.g. index 1 pairs fab_facebook, its package and its name in the toast.
     */
    private static final int[] SHARE_BUTTONS = {R.id.fab_whats, R.id.fab_facebook, R.id.fab_instagram, R.id.fab_twitter};
    private static final String[] PACKAGES = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", "com.twitter.android"};
    private static final String[] APPS = {"WhatsApp", "Facebook", "Instagram", "Twitter"};
    private final Application application = RuntimeEnvironment.getApplication();

    private static ReadStatus read() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadStatus.class).putExtra("statusDetail", TEXT);
        // setUp runs delayed main-looper tasks, so the ads' one-second load has already answered
        // when a test starts looking.
        return SplashActivityTest.setUp(ReadStatus.class, intent);
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        ReadStatus read = read();
        assertEquals(1, ((ViewGroup) read.findViewById(R.id.banner_container)).getChildCount());
        read.findViewById(R.id.fab_copy).performClick();
        ClipData clip = ((ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("Dadagiri Status", clip.getDescription().getLabel().toString());
        assertEquals(TEXT, clip.getItemAt(0).getText().toString());
        assertEquals("Copy", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheTextToEachApp() {
        ReadStatus read = read();
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            read.findViewById(SHARE_BUTTONS[i]).performClick();
            Intent sent = shadowOf(read).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            assertEquals(PACKAGES[i], sent.getPackage());
            // Each click must record a plain-text ACTION_SEND aimed at one package, carrying the
            // same status text.
            assertEquals(TEXT, sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void shareToAMissingAppSaysSo() {
        ReadStatus read = read();
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; none of the four packages is registered, so every click is
        // expected to end in the not-installed toast.
        shadowOf(application).checkActivities(true);
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            read.findViewById(SHARE_BUTTONS[i]).performClick();
            assertEquals(APPS[i] + " Not Installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backShowsTheInterstitialAndClosesWithIt() {
        ReadStatus read = read();
        read.onBackPressed();
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(interstitial.isShowing());
        assertFalse(read.isFinishing());
        interstitial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dialog delivers its dismiss callback, which the interstitial turns into its closed
        // event, through a posted message; without idling the looper, isFinishing would still be
        // false.
        ShadowLooper.idleMainLooper();
        assertTrue(read.isFinishing());
    }

    @Test
    public void backClosesAtOnceWhileTheInterstitialLoadsOrWhenItFailed() {
        Intent intent = new Intent(application, ReadStatus.class).putExtra("statusDetail", TEXT);
        // Built without setUp's run of delayed tasks, so the one-second ad load has not answered
        // and nothing is loaded when back is pressed.
        ReadStatus loading = Robolectric.buildActivity(ReadStatus.class, intent).setup().get();
        loading.onBackPressed();
        assertTrue(loading.isFinishing());
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network every ad load answers as failed, so this second screen's
        // interstitial never shows and back is expected to finish at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        ReadStatus read = read();
        read.onBackPressed();
        assertTrue(read.isFinishing());
        // No dialog at all was shown in this test, not even by the first screen.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
