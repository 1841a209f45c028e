/*
 * Shows every status from the bundled database in a ListView. onCreate runs in a fixed order:
 * DataAdapter copies the database if needed and opens it, two g views and an i object are set up,
 * and only then are the Status rows read and handed to StatusAdapter. Tapping a row opens
 * ReadStatus with that status's text.
 */
package com.calvadex.hariyanvistatus;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.a_2;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.i;
import com.facebook.ads.k;

import java.util.List;

public class DadagiryStatus extends android.support.v7.app.c {
    List<Status> statuses;
    StatusAdapter statusAdapter;
    /**
     * Built from the application context, so it holds no reference to this activity.
     */
    DataAdapter dataAdapter;
    private ListView statusList;
    private g bannerAd;
    private g secondBannerAd;
    private i interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dadagiry_status);
        dataAdapter = new DataAdapter(getApplicationContext());
        // Must run before openDatabase and getStatuses. On a first launch it copies the database
        // file from the assets; without it the Status query would find no table.
        dataAdapter.createDatabase();
        dataAdapter.openDatabase();

        bannerAd = new g(this, getString(R.string.fb_banner), f.c);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.a();

        // A second g view, built from the same string resource, goes into banner_container1, so
        // the layout holds two of them.
        secondBannerAd = new g(this, getString(R.string.fb_banner), f.c);
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adContainer1.addView(secondBannerAd);
        secondBannerAd.a();

        interstitialAd = new i(this, getString(R.string.fb_intersial));
        interstitialAd.a();
        interstitialAd.a(new k() {
            @Override
            public void a(a_2 ad) {
                // Show the interstitial as soon as it has loaded
                interstitialAd.b();
            }

            @Override
            public void a(a_2 ad, com.facebook.ads.c error) {
                Log.d("FacebookFailed", "onError: ");
            }

            @Override
            public void b(a_2 ad) {
            }

            @Override
            public void c(a_2 ad) {
            }

            @Override
            public void d(a_2 ad) {
            }

            @Override
            public void e(a_2 ad) {
            }
        });

        statusList = findViewById(R.id.lstSubCatTextStatus);
        // All rows are read on the main thread before the list is shown; an empty table gives an
        // empty list and so an empty ListView.
        statuses = dataAdapter.getStatuses();
        statusAdapter = new StatusAdapter(this, statuses);
        statusList.setAdapter(statusAdapter);
    }
}
