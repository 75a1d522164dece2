/*
 * Drives the launcher, home, the two view-all screens, and the login and signup layouts against
 * served fixtures. Tests change the default time zone and edit the served data by text
 * replacement, which decides whether fixtures appear as live, finished or upcoming. They then wait
 * for list rows and read both the views and home's model list. Ads are simulated by placing a
 * TestAd in splash's static field. A refresh is triggered by calling the swipe layout's private
 * listener directly.
 */
package com.zenmetix.sports.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static apistandin.AppDriver.shownTexts;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import apistandin.AppDriver;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void splashShowsStartAfterSixSecondsAndOpensHomeAtOnceWithoutAd() throws Exception {
        serve();
        Activity launcher = AppDriver.launch();
        // The launch starts at splash, with the spinner shown and Start hidden until its timer
        // runs.
        assertTrue(launcher instanceof splash);
        assertTrue(launcher.findViewById(R.id.spin_kit).isShown());
        assertFalse(launcher.findViewById(R.id.startbtn).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(launcher.findViewById(R.id.startbtn).isShown());
        assertFalse(launcher.findViewById(R.id.spin_kit).isShown());
        launcher.findViewById(R.id.start).performClick();
        // With no ad in splash.mInterstitialAd, the click starts home directly.
        assertEquals(home.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startWithLoadedAdOpensHomeOnlyOnceTheAdIsClosed() throws Exception {
        serve();
        Activity launcher = AppDriver.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestAd ad = new TestAd();
        // The field is static, so the ad placed here is the one the click finds.
        splash.mInterstitialAd = ad;
        launcher.findViewById(R.id.start).performClick();
        assertTrue(ad.shown);
        // No activity has been started yet, because home waits for the ad to be dismissed.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals(home.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Dismissing the ad also clears the static field, so a later click goes straight through.
        assertNull(splash.mInterstitialAd);
    }

    @Test
    public void liveStripShowsMatchesLiveNowWithTheirOwnKickOff() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        serve();
        home home = openHome();
        RecyclerView live = home.findViewById(R.id.livefootball);
        awaitRows(live, 1);
        // The first six texts of the row in display order: match number, group, home team, score,
        // away team, status.
        assertEquals(Arrays.asList("Match 33", "Group A", "Qatar", "1 : 1", "Senegal", "LIVE"), shownTexts(live.getChildAt(0)).subList(0, 6));
        assertEquals(View.GONE, home.findViewById(R.id.nolive_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.spin_kit).getVisibility());
        assertEquals("18:00:00", home.livefootballModelArrayList.get(0).getTime());
        // The date is expected to be today's date in UTC, not in the +03:00 device zone set above.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), home.livefootballModelArrayList.get(0).getDate());
        assertTrue(live.getChildAt(0).findViewById(R.id.counter).isShown());
    }

    @Test
    public void fixturesMissingAGroupAreLeftOutAndTheOthersShow() throws Exception {
        // Three replacement pairs: the finished fixture becomes live, and the group becomes null
        // for the two fixtures with those temperature texts. Those two are expected to be left
        // out, which leaves one row in each list.
        serve("\"status\": \"FT\", \"localteam_score\": 6", "\"status\": \"LIVE\", \"localteam_score\": 6",
                "\"group\": \"Group B\", \"temperature\": null", "\"group\": null, \"temperature\": null",
                "\"group\": \"Group B\", \"temperature\": 20", "\"group\": null, \"temperature\": 20");
        home home = openHome();
        awaitRows(home.findViewById(R.id.livefootball), 1);
        awaitRows(home.findViewById(R.id.upcomingfootball), 1);
        // Both spinners are still hidden even though fixtures were dropped.
        assertEquals(View.GONE, home.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.spin_upcoming).getVisibility());
    }

    @Test
    public void liveStripFallsBackToTodayWithLocalKickOffAndCountdownOnlyBeforeFullTime() throws Exception {
        // With every "LIVE" served as "NS", no match is live, so the strip is expected to show
        // today's fixtures with kick-off times in the +02:00 device zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        serve("\"LIVE\"", "\"NS\"");
        home home = openHome();
        RecyclerView live = home.findViewById(R.id.livefootball);
        awaitRows(live, 2);
        assertEquals("17:00:00", home.livefootballModelArrayList.get(0).getTime());
        assertEquals("12:00:00", home.livefootballModelArrayList.get(1).getTime());
        assertTrue(live.getChildAt(0).findViewById(R.id.counter).isShown());
        // The second row is the finished match, so its counter is hidden.
        assertEquals(View.GONE, live.getChildAt(1).findViewById(R.id.counter).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.nolive_layout).getVisibility());
        // the finished match's row, recycled for the upcoming one
        ((livefootballAdapter) live.getAdapter()).onBindViewHolder((livefootballAdapter.Viewholder) live.getChildViewHolder(live.getChildAt(1)), 0);
        assertTrue(live.getChildAt(1).findViewById(R.id.counter).isShown());
    }

    @Test
    public void upcomingListShowsFixturesInTheRangeInDeviceTime() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+03:00"));
        serve();
        home home = openHome();
        RecyclerView upcoming = home.findViewById(R.id.upcomingfootball);
        awaitRows(upcoming, 2);
        // The row's texts in order: group, home team, kick-off in +03:00, date, away team.
        assertEquals(Arrays.asList("Group A", "Qatar", "21:00:00", "2022-11-25", "England"), shownTexts(upcoming.getChildAt(0)));
        assertEquals(View.GONE, home.findViewById(R.id.spin_upcoming).getVisibility());
    }

    /** Home with its live strip (one match live now) and upcoming list (two fixtures) shown. */
    home loadedHome() throws Exception {
        serve();
        home home = openHome();
        awaitRows(home.findViewById(R.id.livefootball), 1);
        awaitRows(home.findViewById(R.id.upcomingfootball), 2);
        return home;
    }

    /** Pulls home's list down as a user would: the indicator spins and the listener runs. */
    static SwipeRefreshLayout pull(home home) throws Exception {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeContainer);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so it is read by
        // reflection.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing does not notify the listener, so the test starts the spinner here and
        // calls onRefresh itself, as a swipe would do.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        return swipe;
    }

    @Test
    public void pullToRefreshLoadsBothListsAgainWithoutDuplicates() throws Exception {
        home home = loadedHome();
        RecyclerView live = home.findViewById(R.id.livefootball);
        RecyclerView upcoming = home.findViewById(R.id.upcomingfootball);
        // The old adapter is kept, so the wait can tell when a refreshed adapter has replaced it.
        RecyclerView.Adapter<?> before = upcoming.getAdapter();
        SwipeRefreshLayout swipe = pull(home);
        assertTrue(AppDriver.await(() -> upcoming.getAdapter() != before && !swipe.isRefreshing()));
        awaitRows(live, 1);
        // The same counts as before the refresh show that the refilled lists were not appended to.
        awaitRows(upcoming, 2);
    }

    @Test
    public void pullToRefreshThatFailsStopsTheIndicator() throws Exception {
        home home = loadedHome();
        // stopApi stops only the last server that was served, so the first one is stopped here
        // before serving the edited data.
        api.stop();
        serve("YOUR_API_TOKEN", "another-token");
        SwipeRefreshLayout swipe = pull(home);
        awaitToast();
        // The failure path must also stop the indicator, not only show the toast.
        assertTrue(AppDriver.await(() -> !swipe.isRefreshing()));
    }

    @Test
    public void viewAllScreensListTheirFixturesAndGoBack() throws Exception {
        serve();
        home home = openHome();
        home.findViewById(R.id.liveallview).performClick();
        Activity liveAll = AppDriver.follow(home);
        assertTrue(liveAll instanceof activityLiveAll);
        RecyclerView liveList = liveAll.findViewById(R.id.liveallfootballrecycler);
        awaitRows(liveList, 1);
        assertTrue(liveList.getChildAt(0).findViewById(R.id.counter).isShown());
        liveAll.findViewById(R.id.backbutton).performClick();
        assertTrue(liveAll.isFinishing());

        home.findViewById(R.id.upcomingviewall).performClick();
        Activity upcomingAll = AppDriver.follow(home);
        assertTrue(upcomingAll instanceof UpcomingAll);
        RecyclerView list = upcomingAll.findViewById(R.id.upcomingdetailsrecycler);
        awaitRows(list, 2);
        assertEquals("18:00:00", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString());
        upcomingAll.findViewById(R.id.backbutton).performClick();
        assertTrue(upcomingAll.isFinishing());
    }

    @Test
    public void tappedRowsOpenTheDetailScreenWithTheirExtrasAfterAnAdIsClosed() throws Exception {
        home home = loadedHome();
        RecyclerView live = home.findViewById(R.id.livefootball);
        RecyclerView upcoming = home.findViewById(R.id.upcomingfootball);
        upcoming.getChildAt(0).performClick();
        // With no ad set, tapping the upcoming row starts detail at once and sends that row's
        // group.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(football_detail.class.getName(), detail.getComponent().getClassName());
        assertEquals("100", detail.getStringExtra("fixture_id"));
        assertEquals("Qatar", detail.getStringExtra("team1"));
        assertEquals("England", detail.getStringExtra("team2"));
        assertEquals("https://soccer.sportmonks.com/images/teams/3.png", detail.getStringExtra("team2logo"));
        assertEquals("Group A", detail.getStringExtra("group"));

        TestAd ad = new TestAd();
        splash.mInterstitialAd = ad;
        // Clears the upcoming launch, so the next read sees only the intent from the live tap.
        shadowOf(home).clearNextStartedActivities();
        live.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        ad.callback.onAdDismissedFullScreenContent();
        detail = shadowOf(home).getNextStartedActivity();
        assertEquals("200", detail.getStringExtra("fixture_id"));
        assertEquals("Senegal", detail.getStringExtra("team2"));
        // A tapped live row sends no group extra.
        assertNull(detail.getStringExtra("group"));
    }

    @Test
    public void homeStartsItsServicesAndBackLeavesTheApp() throws Exception {
        serve();
        home home = openHome();
        List<ShadowLog.LogItem> analytics = ShadowLog.getLogsForTag("FirebaseAnalytics");
        // The latest log under that tag is expected to begin with select_content.
        assertTrue(analytics.get(analytics.size() - 1).msg.startsWith("select_content"));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(splash.mInterstitialAd);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void wrongTokenShowsTheToastAndLeavesTheListsEmpty() throws Exception {
        serve("YOUR_API_TOKEN", "another-token");
        home home = openHome();
        awaitToast();
        // On failure the lists get no adapter at all, not an empty one.
        assertNull(((RecyclerView) home.findViewById(R.id.livefootball)).getAdapter());
        assertNull(((RecyclerView) home.findViewById(R.id.upcomingfootball)).getAdapter());
    }

    @Test
    public void loginAndSignupShowTheirLayouts() throws Exception {
        assertTrue(shownTexts(AppDriver.open(new Intent().setClassName("com.zenmetix.sports.football", Login.class.getName())).getWindow().getDecorView()).contains("Log in"));
        assertTrue(shownTexts(AppDriver.open(new Intent().setClassName("com.zenmetix.sports.football", signup.class.getName())).getWindow().getDecorView()).contains("Sign up"));
    }
}
