/*
 * Starts the ad system, loads the first interstitial ad and, after a fixed delay, swaps the
 * loading spinner for the start button that leads to the home screen. The loaded ad is kept in the
 * static mInterstitialAd, which the list adapters also read, show and reload, so this screen first
 * fills that shared slot. A tap on start shows the ad if one is ready and opens home once it
 * closes or fails to show, then loads the next ad. With no ad ready, home opens straight away.
 */
package com.zenmetix.sports.football;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class splash extends AppCompatActivity {

    SpinKitView spin;
    TextView start;

    CardView btnstart;

    /**
     * Shared across screens, and null means no ad is ready. Load callbacks write it and both show
     * outcomes clear it, so each reader checks for null right before use.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);

        spin = findViewById(R.id.spin_kit);

        start = findViewById(R.id.start);
        btnstart = findViewById(R.id.startbtn);

        // The completion callback is empty, so nothing waits for initialization and the ad load
        // below starts right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        AdRequest adRequest = new AdRequest.Builder().build();
        // Fills the shared field when the ad arrives. A failed load leaves it null, and start then
        // opens home without an ad.
        InterstitialAd.load(this, this.getString(R.string.interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        splash.mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error

                        splash.mInterstitialAd = null;
                    }
                });


        // The tap is handled on the start text view, while the delayed task below changes the
        // visibility of the btnstart card.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checked at tap time, so an ad that finished loading after onCreate is still
                // shown.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(splash.this);

                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {


                            // The splash activity is not finished after starting home, so it stays
                            // in the back stack beneath it.
                            Intent home = new Intent(splash.this, home.class);


                            startActivity(home);


                            // Cleared before the reload so the used ad can't be shown again. The
                            // new ad replaces it only if its load succeeds.
                            mInterstitialAd = null;

                            AdRequest adRequest = new AdRequest.Builder().build();
                            InterstitialAd.load(splash.this, splash.this.getString(R.string.interstitial), adRequest,
                                    new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(InterstitialAd interstitialAd) {
                                            // The mInterstitialAd reference will be null until
                                            // an ad is loaded.
                                            splash.mInterstitialAd = interstitialAd;
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            // Handle the error
                                            splash.mInterstitialAd = null;
                                        }
                                    });
                        }

                        // When showing fails, the reference is cleared and home opens as if the ad
                        // were closed.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.
                            splash.mInterstitialAd = null;
                            // Falling through to the dismissal path means a failed show also opens
                            // home and starts a new load.
                            onAdDismissedFullScreenContent();
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                        }
                    });


                } else {
                    // With no ad ready, home opens at once.
                    Intent intent = new Intent(splash.this, home.class);
                    startActivity(intent);


                }


            }
        });


        // Reveal the start button once the loading spinner has run for a while
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the main looper, so these visibility changes run on the UI
                        // thread, 6000 ms (6 seconds) after onCreate.
                        btnstart.setVisibility(View.VISIBLE);
                        spin.setVisibility(View.GONE);
                    }
                }, 6000);


    }
}
