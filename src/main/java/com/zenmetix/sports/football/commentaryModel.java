/*
 * Holds one commentary entry: its text, whether it marks a goal, and the minute as text.
 */
package com.zenmetix.sports.football;

public class commentaryModel {
    private Boolean goal;
    private String commantary;
    private String minutes;

    public commentaryModel(String commantary,Boolean goal,String minutes){
        this.goal=goal;
        this.commantary=commantary;
        this.minutes=minutes;
    }

    /**
     * Unboxes the stored Boolean, so a model built with a null goal throws NullPointerException
     * here.
     */
    public boolean getGoal() {
        return goal;
    }

    public void setGoal(Boolean goal) {
        this.goal = goal;
    }

    public String getCommantary() {
        return commantary;
    }

    public void setCommantary(String commantary) {
        this.commantary = commantary;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }


}
