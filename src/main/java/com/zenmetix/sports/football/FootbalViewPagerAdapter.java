/*
 * Supplies a fixed four-page pager: positions 0 and 1 show a fragment for each team, 2 shows
 * commentary and 3 shows highlights. The two team page titles are read from static fields of
 * football_detail each time a title is asked for, so they show whatever those fields hold at that
 * moment.
 */
package com.zenmetix.sports.football;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FootbalViewPagerAdapter extends FragmentPagerAdapter {
    public FootbalViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position-to-page mapping here must stay in step with getPageTitle and getCount;
        // adding or moving a page means changing all three.
        if (position == 0) {
            return new Team1Fragment();
        } else if (position == 1) {
            return new Team2Fragment();
        } else if (position == 2) {
            return new commentaryFragment();
        } else if (position==3) {
            return new highlightsFragrment();
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return football_detail.team1;
        } else if (position == 1) {
            return football_detail.team2;
        } else if (position == 2) {
            return "Commentary";
        } else if (position == 3) {
            return " Highlights";
        }
        return null;
    }
    @Override
    public int getCount() {
        // Matches the four branches in getItem and getPageTitle, so the pager never asks for a
        // position that falls through to null.
        return 4;
    }
}
