/*
 * Acts as the start screen. It checks connectivity, asks for the storage write permission,
 * prepares the database, fills native_ad_container from an n object, and adds a g view. onCreate
 * takes one of three paths. With no network, it builds a dialog whose Ok ends the process. With
 * the permission missing, it sends a request whose answer reaches onRequestPermissionsResult.
 * Otherwise it calls initDataAdapter at once. loadNativeAd and the g view run on all three paths.
 * Back opens a dialog to rate the app, leave, or look for more apps.
 */
package com.calvadex.hariyanvistatus;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.MediaView;
import com.facebook.ads.a_2;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.n;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends android.support.v7.app.c {
    /**
     * Tags the permission request so onRequestPermissionsResult can tell its answer apart.
     */
    private static int permissionRequestCode = 123;
    private g bannerAd;
    private n nativeAd;
    private LinearLayout nativeAdView;
    private LinearLayout nativeAdContainer;
    /**
     * Stays null until initDataAdapter runs, which onCreate skips when there is no network or the
     * permission is still being asked for.
     */
    private DataAdapter dataAdapter;

    private void loadNativeAd() {
        nativeAd = new n(this, getString(R.string.fb_native));
        nativeAd.a(new com.facebook.ads.d() {
            @Override
            public void a(a_2 ad) {
                // The first a callback builds the view. It inflates native_ad_layout into the
                // container and fills it from getters on nativeAd; every lookup is by id, so the
                // layout must contain each of these views.
                if (nativeAd != null) {
                    nativeAd.u();
                }
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(SplashActivity.this);
                // Add the Native Ad View to your ad container.
                nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(nativeAdView);
                ImageView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
                // Set the Text.
                nativeAdTitle.setText(nativeAd.g());
                nativeAdSocialContext.setText(nativeAd.j());
                nativeAdBody.setText(nativeAd.h());
                nativeAdCallToAction.setText(nativeAd.i());
                n.a(nativeAd.e(), nativeAdIcon);
                nativeAdMedia.setNativeAd(nativeAd);
                LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                com.facebook.ads.b adChoicesView = new com.facebook.ads.b(SplashActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Only the title and the call-to-action button go into this list, which nativeAd.a
                // receives with the container.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                nativeAd.a(nativeAdContainer, clickableViews);
            }

            @Override
            public void a(a_2 ad, com.facebook.ads.c error) {
            }

            @Override
            public void b(a_2 ad) {
            }

            @Override
            public void c(a_2 ad) {
            }
        });
        // The listener is registered before c() is called, so it is in place for any callback that
        // follows.
        nativeAd.c();
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network also reports connected or connecting. An active network of another
     * type, such as Ethernet, with both of those down gives false.
     */
    public boolean isNetworkAvailable(
            Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null
                && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo can return null for a network type the device lacks, hence the null
            // checks below.
            NetworkInfo wifiNetwork = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork
                    .isConnectedOrConnecting())
                    || (wifiNetwork != null && wifiNetwork
                    .isConnectedOrConnecting())) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * Only builds the dialog; the caller calls c() on the result. The Ok listener dismisses the
     * dialog, finishes this activity and calls System.exit(0), so the whole process ends, not just
     * this screen.
     */
    public android.support.v7.app.b.a createNoInternetDialog(
            Context context) {
        android.support.v7.app.b.a builder;
        builder = new android.support.v7.app.b.a(context);
        builder.a(
                "No Internet connection.");
        builder.b(
                "You have no internet connection");
        builder.a(
                "Ok",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        dialog.dismiss();
                        SplashActivity.this.finish();
                        System.exit(0);
                    }
                });
        return builder;
    }

    /**
     * Takes a View to fit the click-handler signature; the view itself is not used.
     */
    public void clickDadagiriStatus(
            View view) {
        startActivity(
                new Intent(this,
                        DadagiryStatus.class));
    }

    public void clickMoreApps(
            View view) {
        // Tries the store app's market scheme first. If no app handles it,
        // ActivityNotFoundException leads to the same publisher search as a web page.
        try {
            startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "market://search?q=pub:Sample Studio")));
        }
        catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(
                                    "http://play.google.com/store/apps/developer?id=Sample+Studio")));
        }
    }

    /**
     * Same create-then-open order as DadagiryStatus. When this runs on a first launch, the asset
     * copy happens here, and DadagiryStatus's later check then finds the file.
     */
    public void initDataAdapter() {
        this.dataAdapter = new DataAdapter(
                getApplicationContext());
        this.dataAdapter.createDatabase();
        this.dataAdapter.openDatabase();
    }

    @Override
    public void onBackPressed() {
        android.support.v7.app.b.a builderSingle;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builderSingle = new android.support.v7.app.b.a(
                    this);
        } else {
            builderSingle = new android.support.v7.app.b.a(
                    this);
        }
        // RATE APP opens this app's own store page, built from getPackageName, and then finishes.
        // Exit only finishes. More App opens the publisher search and leaves this activity
        // running.
        builderSingle.a(
                "Rate App").b(
                "Please Rate the app. If you already Rate app then Ignore it ").a(
                "RATE APP",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        // Without a store app, the store's web page is opened instead.
                        try {
                            SplashActivity.this.startActivity(
                                    new Intent("android.intent.action.VIEW",
                                            Uri.parse(
                                                    "market://details?id=" + SplashActivity.this.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            SplashActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + SplashActivity.this.getPackageName())));
                        }
                        SplashActivity.this.finish();
                    }
                }).b(
                "Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        SplashActivity.this.finish();
                    }
                }).c(
                "More App",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Sample Studio")));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
                        }
                    }
                }).a(R.mipmap.ic_launcher).c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The three branches are exclusive, so the database is prepared here only when the network
        // is up and the permission is already granted.
        if (!isNetworkAvailable(this)) {
            createNoInternetDialog(this).c();
        } else if (android.support.v4.a.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in onRequestPermissionsResult, which then either finishes
            // or calls initDataAdapter.
            android.support.v4.app.a.a(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, permissionRequestCode);
        } else {
            initDataAdapter();
            Log.d("permit", "onCreate: permit");
        }

        // Runs on every branch, including the no-network one.
        loadNativeAd();

        bannerAd = new g(this, getString(R.string.fb_banner), f.c);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.a();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial of exactly this single permission, or a cancelled request with empty results,
        // closes the app; any other result prepares the database.
        if (requestCode == permissionRequestCode && (grantResults.length == 0 || permissions.length == 1 && permissions[0].equals("android.permission.WRITE_EXTERNAL_STORAGE") && grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this, "Please Allow The Permission", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // For example, requestCode 123 with one permission and grantResults [PERMISSION_GRANTED]
        // has a non-empty result that is not a denial, so it reaches initDataAdapter.
        Log.d("permit", "onRequestPermissionsResult: success");
        initDataAdapter();
    }
}
