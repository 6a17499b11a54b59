package com.alvonor.updatesoftwarechecker.models;

/**
 * One tile of the Android OS grid: an id, the release name and its icon resource.
 */
public class OsModel {
    private String id;
    private String name;
    private int icon;

    public OsModel(String id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
