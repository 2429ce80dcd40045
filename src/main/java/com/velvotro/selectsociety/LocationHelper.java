package com.velvotro.selectsociety;

/**
 * One row of a location picker (country, state, city, floor or category): the name shown, the text searched and the
 * id sent back to the server.
 */
public class LocationHelper {
    public String name;
    public String nameSearch;
    public String id;

    public LocationHelper() {
    }

    public LocationHelper(String name, String nameSearch, String id) {
        this.name = name;
        this.nameSearch = nameSearch;
        this.id = id;
    }

    public String getCountry() {
        return name;
    }

    public String getId() {
        return id;
    }
}
