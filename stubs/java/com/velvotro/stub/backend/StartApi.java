/*
 * Part of the stand-in for the society's backend server (see Backend): the start of the app - locations, societies,
 * languages, login with OTP, registration of a new member and requests for a missing society - over the core records
 * (core.json) and this part's seed data (start.json).
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.Base64;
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

        installRegistration(b, store);
        installLogin(b, store);

        // ChooseLanguageActivity: the languages offered in the country, then the chosen language's texts (key -> text)
        b.on("getLanguageNew", req -> {
            List<LinkedHashMap<String, Object>> languages = store.where("languages", "country_id", req.field("country_id"));
            Map<String, Object> answer = languages.isEmpty() ? Backend.fail("no language found") : Backend.ok("languages");
            answer.put("language", languages);
            return answer;
        });
        b.on("getLanguageValues", req -> CoreApi.languageValues(store, req.field("language_id")));

        // RequestYourSocietyActivity: a society not in the list, asked for by its contact person
        b.on("request_society", req -> {
            if (req.field("contact_person_name").isEmpty() || req.field("contact_person_mobile").length() < 8) {
                return Backend.fail("Please enter the contact name and mobile number");
            }
            LinkedHashMap<String, Object> request = new LinkedHashMap<>();
            for (String key : new String[]{"contact_person_name", "contact_person_email", "contact_person_mobile", "country_code",
                    "society_address", "language_id"}) {
                request.put(key, req.field(key));
            }
            store.insert("society_requests", "request_id", request);
            return Backend.ok("Thank you, we will contact you soon");
        });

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

    /** The blocks of a society, the floors of a block with their units, for registration. */
    private static void installRegistration(Backend b, Store store) {
        b.on("getBlocks", req -> {
            List<Map<String, Object>> blocks = new ArrayList<>(store.where("blocks", "society_id", req.field("society_id")));
            Map<String, Object> answer = blocks.isEmpty() ? Backend.fail("no block found") : Backend.ok("blocks");
            answer.put("block", blocks);
            return answer;
        });
        b.on("getFloorandUnit", req -> {
            List<Map<String, Object>> floors = new ArrayList<>();
            for (Map<String, Object> row : store.where("floors", "block_id", req.field("block_id"))) {
                LinkedHashMap<String, Object> floor = new LinkedHashMap<>(row);
                floor.put("units", store.where("units", "floor_id", row.get("floor_id")));
                floors.add(floor);
            }
            Map<String, Object> answer = floors.isEmpty() ? Backend.fail("no floor found") : Backend.ok("floors");
            answer.put("code", floors.isEmpty() ? 201 : 200);
            answer.put("data", Map.of("floors", floors));
            return answer;
        });
        // a new primary member of a free unit: stored as pending (member_status "0") until the society approves; a
        // member of the society (the same mobile) adding a unit is not stored again. Either way the member's link to
        // the unit waits for approval (unit_status "4", as the dashboard's unit picker reads it)
        b.on("addPrimaryUser", req -> {
            Map<String, Object> unit = store.find("units", "unit_id", req.field("unit_id"));
            boolean free = unit != null && "0".equals(unit.get("unit_status"));
            Map<String, Object> primary = null;
            for (Map<String, Object> row : store.where("members", "unit_id", req.field("unit_id"))) {
                primary = !free && "0".equals(row.get("member_status")) ? row : primary;
            }
            if (unit == null || !free && primary == null) {
                return Backend.fail("This unit is not available");
            }
            LinkedHashMap<String, Object> member = new LinkedHashMap<>();
            for (String key : new String[]{"society_id", "block_id", "floor_id", "unit_id", "user_first_name", "user_last_name",
                    "user_full_name", "user_mobile", "country_code", "user_email", "gender", "company_name"}) {
                member.put(key, req.field(key));
            }
            member.put("user_type", "0");
            member.put("member_status", "0");
            // the form asks no blood group: the record holds it empty, as the login answer copies the record
            member.put("blood_group", "");
            member.put("unit_name", unit.get("unit_name"));
            if (primary != null) {
                // a unit with a primary member: a family member of theirs, waiting (user_status "0") until they approve
                member.put("member_status", "1");
                member.put("user_status", "0");
                member.put("parent_id", primary.get("user_id"));
                photo(b, store.insert("members", "user_id", member), req);
                return Backend.ok("Registration successful. " + primary.get("user_full_name") + " will approve your request.");
            }
            Map<String, Object> known = member(store, req);
            Map<String, Object> user = known != null ? known : photo(b, store.insert("members", "user_id", member), req);
            LinkedHashMap<String, Object> link = new LinkedHashMap<>();
            for (String key : new String[]{"society_id", "unit_id", "block_id", "floor_id", "unit_name"}) {
                link.put(key, unit.get(key));
            }
            link.put("user_id", user.get("user_id"));
            link.put("unit_status", "4");
            link.put("user_type", "0");
            store.insert("member_units", "member_unit_id", link);
            unit.put("unit_status", "2");
            return Backend.ok("Registration successful. The society will approve your request.");
        });
    }

    /** A new member's record with the photo the form sent (Base64 text, lines wrapped) kept as a served file, its URL in it. */
    private static Map<String, Object> photo(Backend b, Map<String, Object> user, Request req) {
        String photo = req.field("user_profile_pic");
        ProfileApi.photo(user, photo.isEmpty() ? ""
                : b.keep("uploads/" + user.get("user_id") + "_registration.jpg", Base64.getMimeDecoder().decode(photo)));
        return user;
    }

    /** Login with mobile and OTP: the OTP the server "texts" (printed), then the member's session. */
    private static void installLogin(Backend b, Store store) {
        b.on("user_login_new", req -> {
            Map<String, Object> member = member(store, req);
            if (member == null) {
                return Backend.fail("This mobile number is not registered in this society");
            }
            if ("0".equals(member.get("user_status"))) {
                return Backend.fail("Your request is waiting for approval");
            }
            Backend.issueOtp(req.field("user_mobile"));
            Map<String, Object> answer = Backend.ok("OTP sent to " + req.field("country_code") + " " + req.field("user_mobile"));
            answer.put("trx_id", "trxid_" + member.get("user_id"));
            Map<String, Object> society = store.find("societies", "society_id", member.get("society_id"));
            answer.put("is_voice_otp", Boolean.parseBoolean(String.valueOf(society.get("is_voice_otp"))));
            answer.put("is_email_otp", false);
            return answer;
        });
        b.on("user_verify_new_country", req -> {
            Map<String, Object> member = member(store, req);
            if (member == null) {
                return Backend.fail("This mobile number is not registered in this society");
            }
            // a society that signs in by Firebase: Firebase checked the code the app sends, not this server
            boolean firebase = "true".equals(req.field("is_firebase"))
                    && "1".equals(store.find("societies", "society_id", member.get("society_id")).get("is_firebase"));
            if (!firebase && !Backend.checkOtp(req.field("user_mobile"), req.field("otp"))) {
                return Backend.fail("Wrong OTP");
            }
            Map<String, Object> society = store.find("societies", "society_id", member.get("society_id"));
            Map<String, Object> block = store.find("blocks", "block_id", member.get("block_id"));
            Map<String, Object> floor = store.find("floors", "floor_id", member.get("floor_id"));
            Map<String, Object> unit = store.find("units", "unit_id", member.get("unit_id"));
            member.put("user_token", req.field("user_token"));
            LinkedHashMap<String, Object> session = new LinkedHashMap<>(member);
            session.putAll(Backend.ok("Welcome " + member.get("user_full_name")));
            session.put("society_name", society.get("society_name"));
            session.put("society_address", society.get("society_address"));
            DashboardApi.designation(store, member, session);
            session.put("base_url", b.url(String.valueOf(society.get("society_base_url"))));
            session.put("block_name", block == null ? "" : block.get("block_name"));
            session.put("floor_name", floor == null ? "" : floor.get("floor_name"));
            session.put("unit_status", unit == null ? "" : unit.get("unit_status"));
            session.put("public_mobile", member.getOrDefault("public_mobile", "0"));
            Map<String, Object> privacy = store.find("privacy_settings", "user_id", member.get("user_id"));
            session.put("visitor_approved", privacy == null ? "0" : privacy.getOrDefault("visitor_approved", "0"));
            session.put("get_business_data", "1".equals(member.get("business_profile_pending")));
            session.put("member", new ArrayList<>());
            session.put("emergency", new ArrayList<>());
            return session;
        });
        b.on("getSecurityAlertApp", req -> {
            Map<String, Object> answer = Backend.ok("apps");
            answer.put("data", store.table("security_alert_apps"));
            return answer;
        });
    }

    /** The member of the society with the mobile number asked for, or null. */
    private static Map<String, Object> member(Store store, Request req) {
        for (Map<String, Object> member : store.where("members", "society_id", req.field("society_id"))) {
            if (req.field("user_mobile").equals(member.get("user_mobile"))) {
                return member;
            }
        }
        return null;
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
