package com.alvonor.updatesoftwarechecker.models;

/**
 * One release of a version family: its number in the list and its release string.
 */
public class VersionModel {
    private String id;
    private String name;

    public VersionModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
