/*
 * Part of the stand-in for the society's backend server (see Backend): the core records every part reads (country,
 * state, city, the society with its blocks, floors and units, a member, languages, from backend/core.json, and the
 * language values of English and Hindi, from backend/language.json) and the app's version check.
 */
package com.velvotro.stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class CoreApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("core.json");
        store.seed("language.json");

        // SplashScreen: app_type, getVersion, version_type -> version ("1" when the check applies), the lowest
        // build allowed (rool_id) and the version name to update to
        b.on("getVersion", req -> {
            for (Map<String, Object> row : store.where("app_versions", "app_type", req.field("app_type"))) {
                if (String.valueOf(row.get("version_type")).equals(req.field("version_type"))) {
                    LinkedHashMap<String, Object> answer = Backend.ok("version");
                    answer.put("version", row.get("version"));
                    answer.put("rool_id", row.get("rool_id"));
                    answer.put("nextversion", row.get("nextversion"));
                    return answer;
                }
            }
            return Backend.fail("no version for app type " + req.field("app_type"));
        });
    }

    /**
     * The language values (key -> text) of a language, from table "language_values" (rows {language_id, key, value};
     * every part's seed file may add rows), with English's (language 1) where the language has no text of a key, as
     * the app stores them under VariableBag.LANGUAGE_JSON.
     */
    public static LinkedHashMap<String, Object> languageValues(Store store, String languageId) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        store.locked(() -> {
            for (Map<String, Object> row : store.table("language_values")) {
                if (languageId.equals(row.get("language_id"))) {
                    values.put(String.valueOf(row.get("key")), row.get("value"));
                } else if ("1".equals(row.get("language_id"))) {
                    values.putIfAbsent(String.valueOf(row.get("key")), row.get("value"));
                }
            }
        });
        return values;
    }
}
