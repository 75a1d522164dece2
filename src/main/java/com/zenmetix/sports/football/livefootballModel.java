/*
 * Holds one fixture row as plain strings, set once by the constructor and read back through
 * accessors. The row stores status and score text as given and does no parsing or conversion.
 */
package com.zenmetix.sports.football;

/**
 * One live or finished fixture row: teams, logos, kick-off time and date, score, venue, status,
 * temperature text, the match number ("details") and the group.
 */
public class livefootballModel {
    private String id;
    private String team1;
    private String team2;
    private String team1logo;
    private String team2logo;
    private String time;
    private String date;
    private String team1goals;
    private String team2goals;
    private String venue;
    private String status;
    private String temperature;
    private String match_number;
    private String group;

    /**
     * Fourteen string arguments in a fixed order. Callers pass them by position, so swapping two
     * of them still compiles but mislabels the row. Null is accepted for each one.
     */
    public livefootballModel(String id, String team1, String team2, String team1logo, String team2logo, String time, String date,
                             String team1goals, String team2goals, String venue, String status, String temperature, String details, String group) {
        this.id = id;
        this.team1 = team1;
        this.team2 = team2;
        this.team1logo = team1logo;
        this.team2logo = team2logo;
        this.time = time;
        this.date = date;
        this.team1goals = team1goals;
        this.team2goals = team2goals;
        this.venue = venue;
        this.status = status;
        this.temperature = temperature;
        // The details argument is stored as match_number and read back through getMatch_number.
        this.match_number = details;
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

    /**
     * These two logo accessors have no get prefix, unlike the others.
     */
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

    public String getTeam1goals() {
        return team1goals;
    }

    public String getTeam2goals() {
        return team2goals;
    }

    public String getStatus() {
        return status;
    }

    public String getMatch_number() {
        return match_number;
    }

    public String getGroup() {
        return group;
    }
}
