package com.zenmetix.sports.football;

/**
 * One highlight clip of a fixture, by the address of its video.
 */
public class highlightsModel {
    private String location;

    public highlightsModel(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }
}
