/*
 * Drives the status-list screen the way a user reaches it: the splash screen is started with
 * storage permission granted, its "Status List" button is clicked, and the intent that click asks
 * for is set up as DadagiryStatus. One test expects the list to show the five TEXTS in order, both
 * banner containers to hold one child and the interstitial dialog to be showing. The other taps
 * the second row and sets up the ReadStatus it asks for, expecting the same text there. TEXTS is
 * shared with SplashActivityTest, which reads the first status back from the database.
 */
package com.calvadex.hariyanvistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DadagiryStatusTest {
    static final String[] TEXTS = {
            "I do not follow the crowd, the crowd follows me.",
            "My village, my rules.",
            "Calm on the outside, thunder on the inside.",
            "Friends call me brother, rivals call me trouble.",
            "Where I stand, the line starts."};

    /** Opens the status list from the splash screen's button, as a user does. */
    static DadagiryStatus open() {
        // Granted before the splash starts so it does not stop at the permission request, where
        // the database is not yet prepared.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SplashActivityTest.STORAGE);
        SplashActivity splash = SplashActivityTest.start();
        SplashActivityTest.click(splash, "Status List");
        // Robolectric only records the intent a click asks for and launches nothing, so the test
        // builds that screen itself from the recorded intent.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return SplashActivityTest.setUp(DadagiryStatus.class, intent);
    }

    @Test
    public void listsEveryStatusInOrderWithBannersAndTheInterstitial() {
        DadagiryStatus list = open();
        ListView rows = list.findViewById(R.id.lstSubCatTextStatus);
        assertEquals(TEXTS.length, rows.getAdapter().getCount());
        for (int i = 0; i < TEXTS.length; i++) {
            TextView row = (TextView) rows.getAdapter().getView(i, null, rows);
            assertEquals(TEXTS[i], row.getText().toString());
        }
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.banner_container1)).getChildCount());
        // getLatestAlertDialog can find the interstitial only because the ad class shows it as a
        // framework AlertDialog, after setUp has run the load's delayed answer.
        AlertDialog interstitial = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(interstitial.isShowing());
        assertEquals("Interstitial ad", shadowOf(interstitial).getMessage().toString());
    }

    @Test
    public void tappingARowReadsThatStatus() {
        DadagiryStatus list = open();
        ListView rows = list.findViewById(R.id.lstSubCatTextStatus);
        // Index 1 is the second row, so the started ReadStatus is expected to carry TEXTS[1].
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ReadStatus.class.getName(), intent.getComponent().getClassName());
        ReadStatus read = SplashActivityTest.setUp(ReadStatus.class, intent);
        assertEquals(TEXTS[1], ((TextView) read.findViewById(R.id.txtStatus)).getText().toString());
    }
}
