/*
 * Gives each test a served copy of the fixtures resource, edited by plain text replacement. It
 * also gives helpers that drive the app from its launcher and wait for list rows or the failure
 * toast. Each call to serve starts a new ApiStandIn, and stopApi stops only the last one after
 * each test.
 */
package com.zenmetix.sports.football;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.robolectric.shadows.ShadowToast;

import apistandin.ApiStandIn;
import apistandin.AppDriver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

/** Serves src/test/resources/fixtures.json (with the given replacements) through the API stand-in. */
public abstract class AppTestBase {
    ApiStandIn api;

    void serve(String... replacements) throws Exception {
        String data = Files.readString(Path.of("src/test/resources/fixtures.json"));
        // Takes the arguments as pairs of target and replacement, applied in order to the whole
        // text: serve("a","b","c","d") swaps every a for b, then every c for d. An odd count
        // throws ArrayIndexOutOfBoundsException at the last pair.
        for (int i = 0; i < replacements.length; i += 2) data = data.replace(replacements[i], replacements[i + 1]);
        // The edited text goes to a new temporary file, so the resource itself stays unchanged for
        // the next test.
        Path file = Files.createTempFile("fixtures", ".json");
        Files.writeString(file, data);
        api = new ApiStandIn(file);
        api.start();
    }

    @After
    public void stopApi() {
        if (api != null) api.stop();
    }

    /** From the launcher activity through Start to home, with no ad loaded. */
    home openHome() throws Exception {
        Activity splash = AppDriver.launch();
        // Advances the main looper six seconds, after which HomeTest expects the Start button to
        // be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        splash.findViewById(R.id.start).performClick();
        return (home) AppDriver.follow(splash);
    }

    static void awaitRows(RecyclerView list, int rows) throws InterruptedException {
        // Waits until the adapter reports exactly that many items and at least one child is laid
        // out; the failure message names the expected count.
        assertTrue("rows: " + rows, AppDriver.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0));
    }

    static void awaitToast() throws InterruptedException {
        assertTrue(AppDriver.await(() -> "Fail to get data..".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** An interstitial that a test itself puts in splash.mInterstitialAd. */
    static class TestAd extends InterstitialAd {
        boolean shown;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            shown = true;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }
}
