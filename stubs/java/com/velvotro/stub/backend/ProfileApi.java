/*
 * Part of the stand-in for the society's backend server (see Backend): the member's profile (family members, emergency
 * contacts, commercial logins, profile photo, primary account, professional details, business cards) and the member
 * directory, on the store's "members" table and the tables of backend/profile.json.
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProfileApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("profile.json");
        store.idKey("members", "user_id");
        store.idKey("emergency_contacts", "emergency_contact_id");
        store.idKey("commercial_users", "user_id");

        // family: the other members of the caller's unit; approved ones under "member", waiting ones (status "0")
        // under "member_pending"
        b.on("getFamilymember", req -> {
            List<Object> members = new ArrayList<>();
            List<Object> pending = new ArrayList<>();
            for (Map<String, Object> row : store.where("members", "unit_id", req.field("unit_id"))) {
                if (!String.valueOf(row.get("user_id")).equals(req.field("user_id"))) {
                    ("0".equals(row.get("user_status")) ? pending : members).add(row);
                }
            }
            LinkedHashMap<String, Object> answer = members.isEmpty() ? Backend.fail("no family member") : Backend.ok("family");
            answer.put("member", members);
            answer.put("member_pending", pending);
            return answer;
        });
        b.on("deleteFamilyMember", req -> store.delete("members", "user_id", req.field("family_user_id")) > 0
                ? Backend.ok("Member deleted") : Backend.fail("no such member"));
        // the primary member lets a member who asked to join the unit in
        b.on("approveFamilyMember", req -> {
            LinkedHashMap<String, Object> me = store.find("members", "user_id", req.field("user_id"));
            LinkedHashMap<String, Object> row = store.find("members", "user_id", req.field("family_user_id"));
            if (me == null || row == null || !String.valueOf(me.get("unit_id")).equals(String.valueOf(row.get("unit_id")))) {
                return Backend.fail("no such request");
            }
            store.locked(() -> row.put("user_status", "1"));
            return Backend.ok("Member approved");
        });
        b.on("addFamilyMember", req -> {
            if ("1".equals(req.field("create_login")) && !req.field("user_mobile").isEmpty()
                    && store.find("members", "user_mobile", req.field("user_mobile")) != null) {
                return Backend.fail("Mobile number already registered");
            }
            LinkedHashMap<String, Object> row = familyRow(b, req, new LinkedHashMap<>());
            row.put("member_status", "1");
            store.insert("members", row);
            return Backend.ok("Member added");
        });
        b.on("updateFamilyMember", req -> {
            LinkedHashMap<String, Object> row = store.find("members", "user_id", req.field("user_id"));
            if (row == null) {
                return Backend.fail("no such member");
            }
            store.locked(() -> familyRow(b, req, row));
            return Backend.ok("Member updated");
        });
        // the members of the unit other than the one to become primary, each to get a relation to the new primary
        b.on("getOtherFamilyMmeber", req -> {
            LinkedHashMap<String, Object> from = store.find("members", "user_id", req.field("family_user_id"));
            if (from == null) {
                return Backend.fail("no such member");
            }
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> row : store.where("members", "unit_id", from.get("unit_id"))) {
                if (!row.get("user_id").equals(from.get("user_id"))) {
                    others.add(row);
                }
            }
            LinkedHashMap<String, Object> answer = others.isEmpty() ? Backend.fail("No other member") : Backend.ok("members");
            answer.put("member", others);
            return answer;
        });
        b.on("setNewPrimaryMember", req -> {
            LinkedHashMap<String, Object> now = store.find("members", "user_id", req.field("user_id"));
            LinkedHashMap<String, Object> next = store.find("members", "user_id", req.field("new_primary_user_id"));
            if (now == null || next == null || !String.valueOf(now.get("unit_id")).equals(String.valueOf(next.get("unit_id")))) {
                return Backend.fail("no such member in the unit");
            }
            store.locked(() -> {
                now.put("member_status", "1");
                next.put("member_status", "0");
            });
            return Backend.ok("Primary account changed");
        });

        // emergency contacts of a member
        b.on("getEmergencyContact", req -> emergencies(store, req.field("user_id"), Backend.ok("emergency contacts")));
        b.on("setEmergencyContact", req -> {
            if (req.field("person_name").trim().isEmpty() || req.field("person_mobile").trim().isEmpty()) {
                return Backend.fail("Name and number are required");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"society_id", "user_id", "unit_id", "person_name", "person_mobile", "relation"}) {
                row.put(key, req.field(key));
            }
            store.insert("emergency_contacts", "emergency_contact_id", row);
            return emergencies(store, req.field("user_id"), Backend.ok("Emergency contact added"));
        });
        b.on("deleteEmergencyContact", req -> {
            LinkedHashMap<String, Object> row = store.find("emergency_contacts", "emergency_contact_id", req.field("emergency_contact_id"));
            if (row == null || !req.field("user_id").equals(row.get("user_id"))) {
                return Backend.fail("no such contact");
            }
            store.delete("emergency_contacts", "emergency_contact_id", req.field("emergency_contact_id"));
            return Backend.ok("Emergency contact deleted");
        });

        // commercial (staff) logins of a unit
        b.on("getCommercialUserList", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("commercial users");
            answer.put("commercial_users", store.where("commercial_users", "unit_id", req.field("unit_id")));
            return answer;
        });
        b.on("addcommercialUser", req -> {
            if (store.find("commercial_users", "user_mobile", req.field("user_mobile")) != null
                    || store.find("members", "user_mobile", req.field("user_mobile")) != null) {
                return Backend.fail("Mobile number already registered");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("society_id", req.field("society_id"));
            row.put("unit_id", req.field("unit_id"));
            row.put("user_full_name", req.field("user_name"));
            row.put("user_mobile", req.field("user_mobile"));
            row.put("password", req.field("password"));
            store.insert("commercial_users", row);
            return Backend.ok("Commercial entry added");
        });
        b.on("deleteCommercialUser", req -> store.delete("commercial_users", "user_id", req.field("commercial_user_id")) > 0
                ? Backend.ok("Commercial entry deleted") : Backend.fail("no such entry"));

        // the member's account summary: the unit's unpaid penalties and the company on the i-card
        b.on("userDetail", req -> {
            double due = 0;
            for (Map<String, Object> row : store.where("penalties", "unit_id", req.field("unit_id"))) {
                if ("0".equals(row.get("paid_status"))) {
                    due += Double.parseDouble(String.valueOf(row.get("penalty_amount")));
                }
            }
            LinkedHashMap<String, Object> answer = Backend.ok("user detail");
            answer.put("deu_penalty", String.format(java.util.Locale.US, "%.2f", due));
            Map<String, Object> about = store.find("professional_details", "user_id", req.field("user_id"));
            answer.put("company_logo", about == null ? "" : about.get("company_logo"));
            answer.put("company_address", about == null ? "" : about.get("company_address"));
            answer.put("icard_qr_code", "member:" + req.field("society_id") + ":" + req.field("user_id"));
            return answer;
        });

        // the member's own profile: names, birth date, gender, contact numbers and social links
        b.on("editProfile", req -> {
            LinkedHashMap<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("no such member");
            }
            store.locked(() -> {
                for (String key : new String[]{"user_full_name", "user_first_name", "user_last_name", "member_date_of_birth",
                        "gender", "user_email", "user_mobile", "alt_mobile", "blood_group", "country_code", "country_code_alt",
                        "facebook", "instagram", "linkedin"}) {
                    member.put(key, req.field(key));
                }
            });
            return Backend.ok("Profile updated");
        });

        // profile photo
        b.on("setProfilePictureNew", req -> {
            LinkedHashMap<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null || req.file("user_profile_pic") == null) {
                return Backend.fail("no photo");
            }
            String url = b.upload(req, "user_profile_pic", "uploads/" + req.field("user_id") + "_" + req.fileName("user_profile_pic"));
            store.locked(() -> photo(member, url));
            LinkedHashMap<String, Object> answer = Backend.ok("Profile photo changed");
            answer.put("user_profile_pic", url);
            return answer;
        });
        b.on("removeProfilePicture", req -> {
            LinkedHashMap<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("no such member");
            }
            store.locked(() -> photo(member, ""));
            LinkedHashMap<String, Object> answer = Backend.ok("Profile photo removed");
            answer.put("user_profile_pic", "");
            return answer;
        });

        // professional details and business cards
        b.on("getAbout", req -> {
            Map<String, Object> about = store.find("professional_details", "user_id", req.field("user_id"));
            if (about == null) {
                return Backend.fail("No professional details");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("about");
            answer.putAll(about);
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            answer.putIfAbsent("user_email", member == null ? "" : member.get("user_email"));
            // the server answers every field, empty when not set
            for (String key : new String[]{"business_categories", "business_categories_sub", "business_categories_other",
                    "professional_other", "company_name", "company_address", "company_contact_number", "company_email",
                    "company_website", "company_logo", "company_logo_old", "company_brochure", "designation",
                    "employment_description", "plot_lattitude", "plot_longitude", "search_keyword", "user_email", "visiting_card"}) {
                answer.putIfAbsent(key, "");
            }
            return answer;
        });
        b.on("setTeamAbout", req -> {
            about(store, req.field("user_id")).put("employment_description", req.field("team_about"));
            return Backend.ok("About saved");
        });
        b.on("addAbout", req -> {
            LinkedHashMap<String, Object> about = about(store, req.field("user_id"));
            store.locked(() -> {
                for (Map.Entry<String, String> field : req.fields().entrySet()) {
                    if (!field.getKey().equals("addAbout")) {
                        about.put(field.getKey(), field.getValue());
                    }
                }
                // the member's own designation and company too, which the dashboard's header and the member lists show
                Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
                for (String key : new String[]{"designation", "company_name"}) {
                    member.put(key, req.field(key));
                }
                // getAbout answers the about text and the location under these names
                about.put("employment_description", req.field("about_self"));
                about.put("plot_lattitude", req.field("company_latitude"));
                about.put("plot_longitude", req.field("company_longitude"));
                if (req.file("visiting_card") != null) {
                    about.put("visiting_card", b.upload(req, "visiting_card", "uploads/" + req.fileName("visiting_card")));
                }
                // a new logo: its address, and its name as company_logo_old (the form sends it back to keep the logo)
                if (req.file("company_logo") != null) {
                    about.put("company_logo", b.upload(req, "company_logo", "uploads/" + req.fileName("company_logo")));
                    about.put("company_logo_old", req.fileName("company_logo"));
                }
            });
            return Backend.ok("Professional details saved");
        });
        b.on("getCard", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("cards");
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> card : TimelineApi.rows(store, "visit_cards", null, null)) {
                // the templates' pictures are files on this server (seeded under backend/files)
                card.put("card_bg", b.url(String.valueOf(card.get("card_bg"))));
                card.put("card_empty", b.url(String.valueOf(card.get("card_empty"))));
                cards.add(card);
            }
            answer.put("visit_card", cards);
            return answer;
        });

        // the member directory: blocks, their floors and the members of each floor's units
        b.on("getMembersNew", req -> {
            List<Object> blocks = new ArrayList<>();
            for (Map<String, Object> block : store.where("blocks", "society_id", req.field("society_id"))) {
                // the directory's filter sends the chosen block as "city" and its floor as "area" (empty: all)
                if (!req.field("city").isEmpty() && !req.field("city").equals(block.get("block_id"))) {
                    continue;
                }
                LinkedHashMap<String, Object> b1 = new LinkedHashMap<>(block);
                List<Object> floors = new ArrayList<>();
                int total = 0;
                for (Map<String, Object> floor : store.where("floors", "block_id", block.get("block_id"))) {
                    if (!req.field("area").isEmpty() && !req.field("area").equals(floor.get("floor_id"))) {
                        continue;
                    }
                    LinkedHashMap<String, Object> f1 = new LinkedHashMap<>(floor);
                    List<Object> units = new ArrayList<>();
                    for (Map<String, Object> member : store.where("members", "floor_id", floor.get("floor_id"))) {
                        if (!"0".equals(member.get("user_status"))) {
                            units.add(member);
                        }
                    }
                    total += units.size();
                    f1.put("units", units);
                    floors.add(f1);
                }
                b1.put("floors", floors);
                b1.put("total_members", String.valueOf(total));
                blocks.add(b1);
            }
            LinkedHashMap<String, Object> answer = blocks.isEmpty() ? Backend.fail("no block") : Backend.ok("members");
            answer.put("block", blocks);
            return answer;
        });
        // a member's profile: the member, the unit, the professional details and the unit's other members
        b.on("getMemberProfileData", req -> {
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("No member found");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("member");
            Map<String, Object> about = store.find("professional_details", "user_id", req.field("user_id"));
            if (about != null) {
                answer.putAll(about);
            }
            answer.putAll(member);
            Map<String, Object> block = store.find("blocks", "block_id", member.get("block_id"));
            Map<String, Object> floor = store.find("floors", "floor_id", member.get("floor_id"));
            answer.put("block_name", block == null ? "" : block.get("block_name"));
            answer.put("floor_name", floor == null ? "" : floor.get("floor_name"));
            answer.put("usermobile_view", "1".equals(member.get("public_mobile")) ? "" : member.get("user_mobile"));
            List<Object> others = new ArrayList<>();
            for (Map<String, Object> row : store.where("members", "unit_id", member.get("unit_id"))) {
                if (!row.get("user_id").equals(member.get("user_id"))) {
                    others.add(row);
                }
            }
            answer.put("member", others);
            // a profile the member never filled in answers "" rather than nothing
            for (String key : new String[]{"facebook", "instagram", "linkedin", "alt_mobile_view", "blood_group", "gender",
                    "member_date_of_birth", "user_email", "employment_description", "business_categories",
                    "business_categories_sub", "company_name", "company_address", "company_contact_number", "company_email",
                    "company_website", "company_logo", "company_brochure", "designation", "visiting_card", "public_mobile"}) {
                answer.putIfAbsent(key, "");
            }
            return answer;
        });

        // the member's units after a profile edit: the login's unit list, leaving the device's push token as it is
        b.on("getMyUnitNew", req -> {
            LinkedHashMap<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            Object token = member == null ? null : member.get("user_token");
            Object answer = b.handler("getMultiUnitsNew").handle(req);
            if (member != null) {
                store.locked(() -> member.put("user_token", token));
            }
            return answer;
        });
        // a new mobile number is confirmed with an OTP sent to it, then becomes the member's login
        b.on("sendChangeMobileOtp", req -> {
            for (Map<String, Object> other : store.where("members", "society_id", req.field("society_id"))) {
                if (req.field("user_mobile").equals(other.get("user_mobile"))) {
                    return Backend.fail("This mobile number is already registered");
                }
            }
            Backend.issueOtp(req.field("user_mobile"));
            return Backend.ok("OTP sent to " + req.field("country_code") + " " + req.field("user_mobile"));
        });
        b.on("verifyChangeMobile", req -> {
            LinkedHashMap<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("no such member");
            }
            if (!Backend.checkOtp(req.field("user_mobile"), req.field("otp"))) {
                return Backend.fail("Wrong OTP");
            }
            store.locked(() -> {
                for (String key : new String[]{"user_mobile", "country_code", "user_email", "alt_mobile"}) {
                    member.put(key, req.field(key));
                }
            });
            return b.handler("user_verify_new_country").handle(req);
        });
    }

    private static LinkedHashMap<String, Object> familyRow(Backend b, Request req, LinkedHashMap<String, Object> row) {
        for (String key : new String[]{"society_id", "unit_id", "floor_id", "block_id", "user_first_name", "user_last_name",
                "member_date_of_birth", "member_relation_name", "user_mobile", "country_code", "gender"}) {
            row.put(key, req.field(key));
        }
        row.put("user_full_name", req.field("user_first_name") + " " + req.field("user_last_name"));
        row.put("parent_id", req.field("parent_id"));
        // "1": the member has a login, "2": none (a pending member, "0", is let in by approveFamilyMember)
        row.put("user_status", req.field("create_login"));
        if (req.file("family_profile_pic") != null) {
            photo(row, b.upload(req, "family_profile_pic", "uploads/" + req.fileName("family_profile_pic")));
        }
        return row;
    }

    /** A member's one photo, answered under both names the app reads it by: the member's own (user_profile_pic) and the
     *  family lists' and requests' (user_profile). */
    static void photo(Map<String, Object> member, String url) {
        member.put("user_profile_pic", url);
        member.put("user_profile", url);
    }

    private static LinkedHashMap<String, Object> emergencies(Store store, String userId, LinkedHashMap<String, Object> answer) {
        answer.put("emergency", store.where("emergency_contacts", "user_id", userId));
        return answer;
    }

    private static LinkedHashMap<String, Object> about(Store store, String userId) {
        LinkedHashMap<String, Object> about = store.find("professional_details", "user_id", userId);
        if (about == null) {
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", userId);
            about = store.insert("professional_details", "professional_id", row);
        }
        return about;
    }
}
