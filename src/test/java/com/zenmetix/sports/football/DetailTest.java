/*
 * Drives the fixture detail screen against served fixtures, opened with the extras a live row
 * sends. The tests check the header and group label, the four tabs appearing once the team ids
 * arrive, each tab's rows, and that tabs fetch again when their views are remade. They also check
 * that failures arriving after the screen is gone raise no toast, and that highlight clips become
 * video URIs. page finds a tab's list by the fragment class at that position in TABS and waits
 * until its row count matches.
 */
package com.zenmetix.sports.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static apistandin.AppDriver.shownTexts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import apistandin.AppDriver;

import java.util.Arrays;

/**
 * The 1000dp height gives the lists room; page counts laid-out children, and a shorter screen
 * could lay out fewer rows than a list holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class DetailTest extends AppTestBase {

    /** The extras that a tapped live row sends. */
    static Intent detailIntent(String fixtureId) {
        return new Intent().setClassName("com.zenmetix.sports.football", football_detail.class.getName())
                .putExtra("fixture_id", fixtureId).putExtra("team1", "Qatar").putExtra("team2", "Senegal")
                .putExtra("team1logo", "https://soccer.sportmonks.com/images/teams/1.png")
                .putExtra("team2logo", "https://soccer.sportmonks.com/images/teams/2.png");
    }

    Activity openDetail(String fixtureId) throws Exception {
        return AppDriver.open(detailIntent(fixtureId));
    }

    /**
     * Fragment classes in tab order. page matches the shown fragments against the entry at the
     * requested position, so this order must follow the pager's tabs.
     */
    static final Class<?>[] TABS = {Team1Fragment.class, Team2Fragment.class, commentaryFragment.class, highlightsFragrment.class};

    /** The list of the tab at the given position, once it holds that many rows. */
    static RecyclerView page(Activity detail, int position, int rows) throws InterruptedException {
        ViewPager pager = detail.findViewById(R.id.viewPager);
        assertTrue(AppDriver.await(() -> pager.getAdapter() != null));
        pager.setCurrentItem(position);
        // A one-element array lets the lambda store the list it finds, since captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppDriver.await(() -> {
            for (Fragment shown : ((FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
                // The fragment's root view is cast to RecyclerView, so each tab's layout root must
                // be its list.
                if (shown.getClass() == TABS[position]) list[0] = (RecyclerView) shown.getView();
            }
            // Compares laid-out children, not adapter items, with the expected rows.
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() == rows;
        }));
        return list[0];
    }

    @Test
    public void detailShowsTheHeaderAndTheFourTabsOnceTheTeamIdsArrive() throws Exception {
        serve();
        Activity detail = openDetail("200");
        assertEquals(Arrays.asList("Qatar", "Senegal"), shownTexts(detail.findViewById(R.id.team1).getRootView()).subList(0, 2));
        assertEquals(View.GONE, detail.findViewById(R.id.group).getVisibility());
        TabLayout tabs = detail.findViewById(R.id.tabs);
        assertTrue(AppDriver.await(() -> tabs.getTabCount() == 4));
        // The served fixture 200 is expected to carry team ids 1 and 2, which read back as
        // strings.
        assertEquals("1", football_detail.localteam_id);
        assertEquals("2", football_detail.visitorteam_id);
        // The titles are compared as given, including the leading space on the fourth.
        assertEquals(Arrays.asList("Qatar", "Senegal", "Commentary", " Highlights"), Arrays.asList(
                tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
        detail.findViewById(R.id.backbutton).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void groupIsShownWhenTheRowSendsOne() throws Exception {
        serve();
        Activity detail = AppDriver.open(new Intent().setClassName("com.zenmetix.sports.football", football_detail.class.getName())
                .putExtra("fixture_id", "100").putExtra("team1", "Qatar").putExtra("team2", "England").putExtra("group", "Group A"));
        assertTrue(detail.findViewById(R.id.group).isShown());
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains("Group A"));
    }

    @Test
    public void unknownFixtureShowsTheToastAndNoTabs() throws Exception {
        serve();
        // Fixture 999 is not served, so the fixture request fails and the pager never gets an
        // adapter.
        Activity detail = openDetail("999");
        awaitToast();
        assertNull(((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter());
    }

    @Test
    public void teamTabsListEachSquadWithNullGoalsAsZero() throws Exception {
        serve();
        Activity detail = openDetail("200");
        // Two rows for the first team and one for the second; the player expected as "0" is the
        // one the test name says is served with null goals.
        assertEquals(Arrays.asList("Akram Afif", "0", "Almoez Ali", "2"), shownTexts(page(detail, 0, 2)));
        assertEquals(Arrays.asList("Sadio Mané", "5"), shownTexts(page(detail, 1, 1)));
    }

    @Test
    public void commentaryTabShowsMinutesAndTags() throws Exception {
        serve();
        Activity detail = openDetail("200");
        // The last entry shows no tag, so its row gives two texts instead of three; four rows in
        // all.
        assertEquals(Arrays.asList(
                "GOAL", "Goal! Qatar 1, Senegal 0.", "16 Minutes",
                "Corner", "Corner, Qatar.", "20 Minutes",
                "Fouled", "Akram Afif is Fouled by Idrissa Gueye.", "44 Minutes",
                "Second half begins.", "50 Minutes"), shownTexts(page(detail, 2, 4)));
    }

    @Test
    public void tabsListEachEntryOnceWhenTheirViewsAreMadeAgain() throws Exception {
        serve();
        Activity detail = openDetail("200");
        // Expected rows for each tab position: both squads, then commentary, then highlights.
        int[] rows = {2, 1, 4, 2};
        // the second round makes each tab's view again, and each tab fetches again
        for (int round = 0; round < 2; round++) {
            // If these counts still hold on the second pass, each refetch has replaced its list
            // rather than appending to it.
            for (int position = 0; position < 4; position++) page(detail, position, rows[position]);
        }
    }

    @Test
    public void leavingBeforeTheTabsGetTheirAnswersShowsNoToast() throws Exception {
        // squads and a commentary that are not there, so each tab's answer is a failure
        serve("\"localteam_id\": 1, \"visitorteam_id\": 2", "\"localteam_id\": 5, \"visitorteam_id\": 6");
        // Built with a controller rather than AppDriver, so the test can pause, stop and destroy
        // the screen itself.
        ActivityController<football_detail> controller = Robolectric.buildActivity(football_detail.class, detailIntent("200")).setup();
        // Set after setup, so the header request has already used 200; only the tabs whose views
        // are made later ask for 999, and those requests fail.
        football_detail.id = "999";
        FragmentActivity detail = controller.get();
        assertTrue(AppDriver.await(() -> detail.getSupportFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof Team1Fragment && tab.getView() != null)));
        // each tab's view is made (again) and asks, and the screen closes before any answer
        ViewPager pager = detail.findViewById(R.id.viewPager);
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        // Counted before destroy, so only toasts raised afterwards would change the number.
        int toasts = ShadowToast.shownToastCount();
        controller.pause().stop().destroy();
        // Waits a fixed two seconds for late answers; the result of await is ignored because its
        // condition only becomes true at the deadline.
        long end = System.currentTimeMillis() + 2000;
        AppDriver.await(() -> System.currentTimeMillis() > end);
        // An unchanged count shows that each failure arriving after destroy skipped its toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void highlightsTabPlaysEachClipInAVideoView() throws Exception {
        serve();
        Activity detail = openDetail("200");
        RecyclerView clips = page(detail, 3, 2);
        VideoView first = clips.getChildAt(0).findViewById(R.id.andExoPlayerView);
        VideoView second = clips.getChildAt(1).findViewById(R.id.andExoPlayerView);
        // Each clip's location in the served highlights becomes its row's video URI unchanged.
        assertEquals("https://soccer.sportmonks.com/clips/200-1.mp4", shadowOf(first).getVideoURIString());
        assertEquals("https://soccer.sportmonks.com/clips/200-2.mp4", shadowOf(second).getVideoURIString());
    }
}
