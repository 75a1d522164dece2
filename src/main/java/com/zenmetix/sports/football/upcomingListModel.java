/*
 * Holds one upcoming fixture as eight strings fixed at construction and read back through
 * accessors; the two logo accessors have no get prefix.
 */
package com.zenmetix.sports.football;

/**
 * One upcoming fixture row: both teams with their logos, the kick-off time and date, and the group.
 */
public class upcomingListModel {
    private String id;
    private String team1;
    private String team2;
    private String team1logo;
    private String team2logo;
    private String time;
    private String date;
    private String group;

    /**
     * All the arguments are strings passed by position, so callers must keep the order: id, team1,
     * team2, the two logos, time, date, group.
     */
    public upcomingListModel(String id, String team1, String team2, String team1logo, String team2logo, String time, String date, String group) {
        this.id = id;
        this.team1 = team1;
        this.team2 = team2;
        this.team1logo = team1logo;
        this.team2logo = team2logo;
        this.time = time;
        this.date = date;
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String team1logo() {
        return team1logo;
    }

    public String team2logo() {
        return team2logo;
    }

    public String getTime() {
        return time;
    }

    public String getDate() {
        return date;
    }

    public String getGroup() {
        return group;
    }
}
