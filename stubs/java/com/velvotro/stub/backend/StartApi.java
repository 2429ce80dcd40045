/*
 * Part of the stand-in for the society's backend server (see Backend): the start of the app - locations, societies,
 * languages, login with OTP, registration of a new member and requests for a missing society - over the core records
 * (core.json) and this part's seed data (start.json).
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StartApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("start.json");

        // FilterActivity: the country, state and city pickers
        b.on("getCountries", req -> list("countries", store.table("countries"), "country_name"));
        b.on("getState", req -> list("states", store.where("states", "country_id", req.field("country_id")), "state_name"));
        b.on("getCity", req -> list("cities", store.where("cities", "state_id", req.field("state_id")), "city_name"));

        // SelectSocietyActivity: the societies of a city, each with its own server address and api key
        b.on("getSociety", req -> {
            List<Map<String, Object>> societies = new ArrayList<>();
            for (Map<String, Object> row : store.where("societies", "city_id", req.field("city_id"))) {
                LinkedHashMap<String, Object> society = new LinkedHashMap<>(row);
                society.put("society_base_url", b.url(String.valueOf(row.get("society_base_url"))));
                society.put("is_firebase", "1".equals(row.get("is_firebase")));
                societies.add(society);
            }
            Map<String, Object> answer = societies.isEmpty() ? Backend.fail("no society found") : Backend.ok("societies");
            answer.put("society", societies);
            answer.put("take_request_society", true);
            return answer;
        });
    }

    /** Rows under {@code key} with the search text ("name_search") each picker filters on; "201" when none. */
    private static Map<String, Object> list(String key, List<? extends Map<String, Object>> rows, String nameKey) {
        if (rows.isEmpty()) {
            return Backend.fail("no " + key + " found");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            LinkedHashMap<String, Object> copy = new LinkedHashMap<>(row);
            copy.putIfAbsent("name_search", row.get(nameKey));
            out.add(copy);
        }
        LinkedHashMap<String, Object> answer = Backend.ok(key);
        answer.put(key, out);
        return answer;
    }
}
