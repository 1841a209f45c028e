/*
 * Shows one status text, passed in the statusDetail Intent extra, and lets the user copy it or
 * send it to one of four other apps through floating buttons. onCreate reads the extra, sets up a
 * g view and an i object, and registers this activity as the click listener of all five buttons,
 * so onClick picks the action by view id. The back key and the i listener share backAction. The
 * listener's first a callback sets it to 1 and its error callback sets it back to 0. onBackPressed
 * either finishes at once or calls b(), leaving the finish to the listener's e callback.
 */
package com.calvadex.hariyanvistatus;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.a_2;
import com.facebook.ads.f;
import com.facebook.ads.g;
import com.facebook.ads.i;
import com.facebook.ads.k;

public class ReadStatus extends android.support.v7.app.c implements View.OnClickListener {
    private TextView statusText;
    private String statusDetail;
    private FloatingActionButton copyButton, facebookButton, instagramButton, twitterButton, whatsappButton;
    /**
     * Shared by every share branch; each branch builds a fresh Intent before using it.
     */
    private Intent shareIntent;
    private g bannerAd;
    private i interstitialAd;
    // Set to 1 once the interstitial has loaded; until then, or after it fails, back closes the
    // screen directly
    private int backAction = 0;

    @Override
    public void onBackPressed() {
        // Once the interstitial has loaded, back only shows it; the screen closes from the
        // listener's e callback.
        if (backAction == 0) finish();
        else interstitialAd.b();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_whats:
                // setPackage binds this text/plain ACTION_SEND to one app package. If that app is
                // missing, startActivity throws ActivityNotFoundException instead of showing a
                // chooser, and the catch turns this into a toast. The next three share branches
                // repeat these steps with their own package and message.
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, statusDetail);
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fab_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The label is only the clip's description; the copied text is statusDetail
                // exactly as shown on screen.
                ClipData clip = ClipData.newPlainText("Dadagiri Status", statusDetail);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, "Copy", Toast.LENGTH_SHORT).show();
                break;

            case R.id.fab_facebook:
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, statusDetail);
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Facebook Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fab_instagram:
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, statusDetail);
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Instagram Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.fab_twitter:
                shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage("com.twitter.android");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, statusDetail);
                try {
                    startActivity(shareIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Twitter Not Installed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_status);

        statusText = findViewById(R.id.txtStatus);

        bannerAd = new g(this, getString(R.string.fb_banner), f.c);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.a();

        // The load starts before the listener is attached; a missed answer leaves backAction at 0.
        interstitialAd = new i(this, getString(R.string.fb_intersial));
        interstitialAd.a();
        interstitialAd.a(new k() {
            @Override
            public void a(a_2 ad) {
                backAction = 1;
            }

            @Override
            public void a(a_2 ad, com.facebook.ads.c error) {
                Log.d("FacebookFailed", "onError: ");
                // Resetting to 0 after an error makes back close the screen at once instead of
                // calling b().
                backAction = 0;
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
                // When backAction is 1, onBackPressed does not finish, so this callback is what
                // finally closes the screen after back.
                finish();
            }
        });

        // getExtras must not be null, so this screen expects to be started with the extra, as
        // StatusAdapter does. String.valueOf turns a missing statusDetail string into the text
        // "null" rather than a null reference.
        statusDetail = String.valueOf(getIntent().getExtras().getString("statusDetail"));
        statusText.setText(statusDetail);

        copyButton = findViewById(R.id.fab_copy);
        facebookButton = findViewById(R.id.fab_facebook);
        instagramButton = findViewById(R.id.fab_instagram);
        twitterButton = findViewById(R.id.fab_twitter);
        whatsappButton = findViewById(R.id.fab_whats);

        // All five buttons share this activity as listener; an id not matched in onClick does
        // nothing.
        copyButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
    }
}
