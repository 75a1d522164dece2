package com.zenmetix.sports.football;

/**
 * One squad row: the player's common name and goals, both as text.
 */
public class playerModel {
    private String name;
    private String goals;

    public playerModel(String name, String goals) {
        this.name = name;
        this.goals = goals;
    }

    public String getName() {
        return name;
    }

    public String getGoals() {
        return goals;
    }
}
