/*
 * Gson fills only the lists whose keys appear in the reply, so a reply carrying just "states"
 * leaves countries and cities null. Callers must null-check any list they did not request.
 * Country, State and City share one shape: an id, a display name and a name_search string, all
 * kept as sent.
 */
package com.velvotro.networkResponce;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The server's location lists: countries (getCountries), states of a country (getState), cities of a state (getCity).
 */
public class LocationResponse extends CommonResponse {
    @SerializedName("countries")
    private List<Country> countries;
    @SerializedName("states")
    private List<State> states;
    @SerializedName("cities")
    private List<City> cities;

    public List<Country> getCountries() {
        return countries;
    }

    public List<State> getStates() {
        return states;
    }

    public List<City> getCities() {
        return cities;
    }

    public static class Country {
        @SerializedName("country_id")
        private String countryId;
        /**
         * The Java field is name while the key is "country_name", and State and City do the same.
         * Renaming the field is harmless, but changing the string stops Gson from filling it.
         */
        @SerializedName("country_name")
        private String name;
        /**
         * Read as sent; nothing here lowercases it or derives it from name.
         */
        @SerializedName("name_search")
        private String nameSearch;

        public String getCountryId() {
            return countryId;
        }

        public String getName() {
            return name;
        }

        public String getNameSearch() {
            return nameSearch;
        }
    }

    public static class State {
        @SerializedName("state_id")
        private String stateId;
        @SerializedName("state_name")
        private String name;
        @SerializedName("name_search")
        private String nameSearch;

        public String getStateId() {
            return stateId;
        }

        public String getName() {
            return name;
        }

        public String getNameSearch() {
            return nameSearch;
        }
    }

    public static class City {
        /**
         * City carries no state id, so these objects do not record which state a city list belongs
         * to.
         */
        @SerializedName("city_id")
        private String city_id;
        @SerializedName("city_name")
        private String name;
        @SerializedName("name_search")
        private String nameSearch;

        public String getCity_id() {
            return city_id;
        }

        public String getName() {
            return name;
        }

        public String getNameSearch() {
            return nameSearch;
        }
    }
}
