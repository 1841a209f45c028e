/*
 * Tests the splash screen and holds helpers the other tests share: setUp builds any activity
 * through its lifecycle and then runs queued and delayed main-looper tasks, so the ads' one-second
 * loads have answered before assertions; start does this for SplashActivity; click presses the
 * first view whose text matches. The tests cover the storage permission request (code 123) and
 * both answers to it, preparing the hStatus.sqlite database and the ads when online, the
 * no-internet dialog when offline, and the store links behind More Apps and the back button's Rate
 * App dialog. Once a test turns on checkActivities, only URIs registered through addHandler can be
 * started.
 */
package com.calvadex.hariyanvistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String MARKET_SEARCH = "market://search?q=pub:Sample Studio";
    private final Application application = RuntimeEnvironment.getApplication();

    /** Sets up the screen that intent starts and lets its ads answer. */
    static <T extends Activity> T setUp(Class<T> screen, Intent intent) {
        // setup() drives create, start, postCreate, resume and visible, so the views exist before
        // the delayed tasks, among them the 1000 ms ad answers, are run.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        return activity;
    }

    static SplashActivity start() {
        return setUp(SplashActivity.class, null);
    }

    static void click(SplashActivity splash, String text) {
        ArrayList<View> found = new ArrayList<>();
        splash.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches any text containing the given one, ignoring case, and only the
        // first match is clicked; with no match get(0) throws IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    private boolean databasePrepared() {
        // Preparation is judged only by the file existing, not by its contents.
        return application.getDatabasePath("hStatus.sqlite").exists();
    }

    /** Lets the store or web page at uri be opened once activities are checked. */
    private void addHandler(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        // The entry resolves only an intent equal in action and data to this ACTION_VIEW for uri;
        // the package and class names are arbitrary, since tests only read the recorded intent.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void startPreparesTheDatabaseAndFillsTheAds() {
        shadowOf(application).grantPermissions(STORAGE);
        SplashActivity splash = start();

        assertTrue(databasePrepared());
        // Reads back through the app's DataAdapter, expecting five statuses in the order
        // DadagiryStatusTest lists them.
        List<Status> statuses = new DataAdapter(application).getStatuses();
        assertEquals(5, statuses.size());
        assertEquals(DadagiryStatusTest.TEXTS[0], statuses.get(0).getText());
        TextView title = splash.findViewById(R.id.native_ad_title);
        assertTrue(title.isShown());
        // This is the native ad's fixed title, so it appears only after that ad's load answered as
        // loaded.
        assertEquals("Placeholder ad", title.getText().toString());
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void storagePermissionIsAskedThenGrantedOrDenied() {
        SplashActivity splash = start();
        // Without the permission the screen is expected to stop at the request, with code 123 for
        // the storage permission, and to leave the database unprepared.
        assertEquals(123, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertEquals(STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(databasePrepared());

        // Robolectric does not answer a permission request itself, so the test calls the callback
        // directly, first granted, then denied on the same screen.
        splash.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(databasePrepared());
        assertFalse(splash.isFinishing());

        splash.onRequestPermissionsResult(123, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Please Allow The Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineStartShowsTheNoInternetDialog() {
        ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active network the ads fail, and the screen is expected to show its dialog
        // instead of preparing the database, even with permission granted.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(application).grantPermissions(STORAGE);
        SplashActivity splash = start();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet connection.", shadowOf(dialog).getTitle().toString());
        assertEquals("You have no internet connection", shadowOf(dialog).getMessage().toString());
        assertEquals("Ok", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(databasePrepared());
    }

    @Test
    public void moreAppsOpensTheStoreOrElseTheWebPage() {
        shadowOf(application).grantPermissions(STORAGE);
        SplashActivity splash = start();
        click(splash, "More Apps");
        // checkActivities is still off, so any intent is recorded and the first click yields the
        // store search URI.
        assertEquals(Uri.parse(MARKET_SEARCH), shadowOf(splash).getNextStartedActivity().getData());

        // From here only resolvable intents start; the store URI has no handler, so the click is
        // expected to fall back to the web page registered next.
        shadowOf(application).checkActivities(true);
        addHandler("http://play.google.com/store/apps/developer?id=Sample+Studio");
        click(splash, "More Apps");
        assertEquals("http://play.google.com/store/apps/developer?id=Sample+Studio",
                shadowOf(splash).getNextStartedActivity().getDataString());
    }

    /** Presses back and the Rate App dialog's button. */
    private static void backThenClick(SplashActivity splash, int button, String text) {
        splash.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate App", shadowOf(dialog).getTitle().toString());
        assertEquals(text, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        // The dialog's dismissal and whatever its listener does reach the activity through the
        // main looper, so it is idled before callers check finishing.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backAsksToRateThenExitsOrOpensTheStore() {
        shadowOf(application).grantPermissions(STORAGE);
        SplashActivity splash = start();
        // Neutral is expected to open the store search and keep the screen; negative then exits
        // it.
        backThenClick(splash, AlertDialog.BUTTON_NEUTRAL, "More App");
        assertEquals(Uri.parse(MARKET_SEARCH), shadowOf(splash).getNextStartedActivity().getData());
        assertFalse(splash.isFinishing());
        backThenClick(splash, AlertDialog.BUTTON_NEGATIVE, "Exit");
        assertTrue(splash.isFinishing());

        // A fresh splash screen, since the first one is finishing; after this, only the rate
        // page's URI resolves.
        splash = start();
        shadowOf(application).checkActivities(true);
        addHandler("market://details?id=com.calvadex.hariyanvistatus");
        backThenClick(splash, AlertDialog.BUTTON_POSITIVE, "RATE APP");
        assertEquals("market://details?id=com.calvadex.hariyanvistatus", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }
}
