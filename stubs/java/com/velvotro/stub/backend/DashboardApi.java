/*
 * Part of the stand-in for the society's backend server (see Backend): the dashboard and home screens -
 * notifications, notices (circulars), emergency numbers, building details, feedback and the terms page - over the
 * core records (core.json) and this part's seed data (dashboard.json).
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardApi {

    /** The designation and company the dashboard's header and the member lists show: the member's own, else their professional details'. */
    static void designation(Store store, Map<String, Object> member, Map<String, Object> answer) {
        Map<String, Object> work = store.find("professional_details", "user_id", member.get("user_id"));
        for (String key : new String[]{"designation", "company_name"}) {
            answer.put(key, member.get(key) != null && !"".equals(member.get(key)) ? member.get(key) : work == null ? "" : work.getOrDefault(key, ""));
        }
    }

    static void install(Backend b) {
        Store store = b.store();
        store.seed("dashboard.json");

        // NotificationActivity: the member's notifications, delete all, delete one
        b.on("getNotification", req -> {
            List<LinkedHashMap<String, Object>> rows = store.where("notifications", "user_id", req.field("user_id"));
            Map<String, Object> answer = rows.isEmpty() ? Backend.fail("no notification") : Backend.ok("notifications");
            answer.put("notification", rows);
            answer.put("read_status", "1");
            store.locked(() -> rows.forEach(row -> row.put("read_status", "1")));
            return answer;
        });
        // DashBoardActivity's poll: the member's unread notifications and chat messages, the society's switches and
        // its newest post
        b.on("getNotificationCount", req -> {
            Map<String, Object> society = store.find("societies", "society_id", req.field("society_id"));
            if (society == null) {
                return Backend.fail("no such society");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("notification count");
            answer.putAll(society);
            answer.put("read_status", String.valueOf(store.where("notifications", "user_id", req.field("user_id")).stream()
                    .filter(row -> !"1".equals(row.get("read_status"))).count()));
            answer.put("chat_status", store.where("chat_messages", "msg_for", req.field("user_id")).stream()
                    .anyMatch(row -> "0".equals(row.get("msg_status"))) ? "1" : "0");
            answer.put("last_feed_id", store.where("feeds", "society_id", req.field("society_id")).stream()
                    .map(row -> Integer.parseInt(String.valueOf(row.get("feed_id")))).max(Integer::compare).map(String::valueOf).orElse(""));
            return answer;
        });
        b.on("DeleteUserNotificationAll", req -> {
            int deleted = store.delete("notifications", "user_id", req.field("user_id"));
            return deleted > 0 ? Backend.ok("notifications deleted") : Backend.fail("no notification");
        });
        b.on("DeleteUserNotification", req -> store.delete("notifications", "user_notification_id", req.field("user_notification_id")) > 0
                ? Backend.ok("notification deleted") : Backend.fail("no such notification"));

        // NoticeBoardFragment and CircularViewActivity: the society's notices, ten from start_limit, and who read one
        b.on("getNotice", req -> {
            List<LinkedHashMap<String, Object>> rows = store.where("notices", "society_id", req.field("society_id"));
            Map<String, Object> answer = rows.isEmpty() ? Backend.fail("no notice") : Backend.ok("notices");
            int from = Math.min(req.field("start_limit").isEmpty() ? 0 : Integer.parseInt(req.field("start_limit")), rows.size());
            answer.put("notice", new ArrayList<>(rows.subList(from, Math.min(from + 10, rows.size()))));
            return answer;
        });
        b.on("getNoticeSingle", req -> {
            if (store.find("notices", "notice_board_id", req.field("notice_board_id")) == null) {
                return Backend.fail("no such notice");
            }
            store.insert("notice_reads", "notice_read_id", req.fields());
            return Backend.ok("notice read");
        });

        // EmergencyNumberFragment: the society's numbers and the member's own contacts (ProfileApi adds and deletes these)
        b.on("getEmergencyNumber", req -> {
            List<Map<String, Object>> numbers = new ArrayList<>(store.where("emergency_numbers", "society_id", req.field("society_id")));
            for (Map<String, Object> row : store.where("emergency_contacts", "user_id", req.field("user_id"))) {
                LinkedHashMap<String, Object> number = new LinkedHashMap<>();
                number.put("emergency_contact_id", row.get("emergency_contact_id"));
                number.put("name", row.get("person_name"));
                number.put("designation", row.get("relation"));
                number.put("mobile", row.get("person_mobile"));
                number.put("user_id", row.get("user_id"));
                numbers.add(number);
            }
            Map<String, Object> answer = numbers.isEmpty() ? Backend.fail("no emergency number") : Backend.ok("emergency numbers");
            answer.put("emergency_number", numbers);
            return answer;
        });
        // BuildingDetailsFragment: the society with its counts and committee
        b.on("buildingDetails", req -> {
            Map<String, Object> society = store.find("societies", "society_id", req.field("society_id"));
            if (society == null) {
                return Backend.fail("no such society");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("building details");
            answer.putAll(society);
            String societyId = req.field("society_id");
            answer.put("no_of_blocks", String.valueOf(store.where("blocks", "society_id", societyId).size()));
            answer.put("no_of_units", String.valueOf(store.where("units", "society_id", societyId).size()));
            answer.put("no_of_population", String.valueOf(store.where("members", "society_id", societyId).size()));
            answer.put("commitie", store.where("committee", "society_id", societyId));
            return answer;
        });

        // ContactUsFragment: feedback, the only call without a tag (routed on its path)
        b.on("sendFeed", req -> {
            if (req.field("feedback").trim().isEmpty()) {
                return Backend.fail("feedback is empty");
            }
            store.insert("feedbacks", "feedback_id", req.fields());
            return Backend.ok("Thank you for your feedback");
        });

        // TermAndConditions: the terms page
        b.on("termsConditions.php", req -> "<html><body><h1>Terms &amp; Conditions</h1>"
                + "<p>Members use the society app for their own unit and keep their login to themselves.</p></body></html>");

        // MySocietyListFragment: cancel a unit request still waiting for approval (no tag: routed on its path)
        b.on("deleteUnitApi", req -> {
            for (Map<String, Object> row : store.where("member_units", "user_id", req.field("user_id"))) {
                if (String.valueOf(row.get("unit_id")).equals(req.field("unit_id")) && "4".equals(row.get("unit_status"))) {
                    store.delete("member_units", "member_unit_id", row.get("member_unit_id"));
                    return Backend.ok("unit request cancelled");
                }
            }
            return Backend.fail("no pending request for this unit");
        });
    

        // DashBoardActivity: the menu grid, the home strips, the member's units and logging out
        b.on("getAppMenu", req -> {
            List<LinkedHashMap<String, Object>> rows = new ArrayList<>();
            // a society seeded with "app_menus_of" shows the tiles of the society it names
            Map<String, Object> society = store.find("societies", "society_id", req.field("society_id"));
            Object menusOf = society == null ? null : society.getOrDefault("app_menus_of", society.get("society_id"));
            for (LinkedHashMap<String, Object> menu : store.where("app_menus", "society_id", menusOf)) {
                // the title in the asked language, where the menu has one (table app_menu_titles)
                LinkedHashMap<String, Object> row = new LinkedHashMap<>(menu);
                store.where("app_menu_titles", "app_menu_id", menu.get("app_menu_id")).stream()
                        .filter(title -> req.field("language_id").equals(title.get("language_id")))
                        .forEach(title -> row.put("menu_title", title.get("menu_title")));
                rows.add(row);
            }
            Map<String, Object> answer = rows.isEmpty() ? Backend.fail("no menu") : Backend.ok("menu");
            answer.put("appmenu", rows);
            answer.put("upi_list", new ArrayList<>());
            return answer;
        });
        b.on("getSlider", req -> {
            String societyId = req.field("society_id");
            LinkedHashMap<String, Object> answer = Backend.ok("slider");
            answer.put("slider", store.where("sliders", "society_id", societyId));
            answer.put("notice", store.where("notices", "society_id", societyId));
            answer.put("member", store.where("members", "society_id", societyId));
            answer.put("local_service_provider", store.where("service_providers", "society_id", societyId));
            return answer;
        });
        b.on("getMultiUnitsNew", req -> {
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("no such member");
            }
            List<Map<String, Object>> units = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>(store.where("member_units", "user_id", req.field("user_id")));
            if (rows.isEmpty() && "1".equals(member.get("member_status"))) {
                // a family member: the unit they belong to, with the unit's status as the login answer gives it, or
                // waiting ("4") while their own request is
                LinkedHashMap<String, Object> own = new LinkedHashMap<>(member);
                Map<String, Object> unit = store.find("units", "unit_id", member.get("unit_id"));
                own.put("unit_status", "0".equals(member.get("user_status")) ? "4" : unit == null ? "" : unit.get("unit_status"));
                rows.add(own);
            }
            for (Map<String, Object> row : rows) {
                LinkedHashMap<String, Object> unit = new LinkedHashMap<>(member);
                unit.putAll(row);
                // the header's designation and company, and the prices' currency of the unit's society
                designation(store, member, unit);
                Map<String, Object> society = store.find("societies", "society_id", row.get("society_id"));
                unit.put("currency", society == null ? "" : society.get("currency"));
                Map<String, Object> block = store.find("blocks", "block_id", row.get("block_id"));
                Map<String, Object> floor = store.find("floors", "floor_id", row.get("floor_id"));
                unit.put("block_name", block == null ? "" : block.get("block_name"));
                unit.put("floor_name", floor == null ? "" : floor.get("floor_name"));
                // the number-privacy and visitor flags, as the login answer gives them
                unit.putIfAbsent("public_mobile", "0");
                Map<String, Object> privacy = store.find("privacy_settings", "user_id", member.get("user_id"));
                unit.put("visitor_approved", privacy == null ? "0" : privacy.getOrDefault("visitor_approved", "0"));
                units.add(unit);
            }
            member.put("user_token", req.field("user_token"));
            LinkedHashMap<String, Object> answer = Backend.ok("units");
            answer.put("units", units);
            // the member's reminders that have come due (their date and time passed) and are not completed
            answer.put("reminder_list", store.where("reminders", "user_id", req.field("user_id")).stream()
                    .filter(row -> !"1".equals(row.get("reminder_status")) && !java.time.LocalDateTime.parse(row.get("reminder_date") + " " + row.get("reminder_time"),
                            java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")).isAfter(java.time.LocalDateTime.now())).collect(java.util.stream.Collectors.toList()));
            return answer;
        });
        b.on("user_logout", req -> {
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null || !String.valueOf(member.get("user_mobile")).equals(req.field("user_mobile"))) {
                return Backend.fail("no such member");
            }
            // the device no longer gets this member's notifications
            member.put("user_token", "");
            LinkedHashMap<String, Object> answer = Backend.ok("Logged out");
            LinkedHashMap<String, Object> details = new LinkedHashMap<>();
            details.put("user_id", member.get("user_id"));
            details.put("user_mobile", member.get("user_mobile"));
            details.put("country_code", member.get("country_code"));
            details.put("user_full_name", member.get("user_full_name"));
            answer.put("user_details", details);
            return answer;
        });
    

        // BalancesheetFragment: the society's balance sheet files; this answer's success status is "1"
        b.on("balancesheet_pdf", req -> {
            List<LinkedHashMap<String, Object>> rows = store.where("balancesheets", "society_id", req.field("society_id"));
            LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", rows.isEmpty() ? "0" : "1");
            answer.put("message", rows.isEmpty() ? "no balance sheet" : "balance sheets");
            answer.put("balancesheet", b.urls(rows, "balance_sheet_pdf"));
            return answer;
        });
    

        // ProfileSetupScreenActivity: the business categories, and the member's business details
        b.on("getCatgory", req -> {
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> row : store.table("business_categories")) {
                LinkedHashMap<String, Object> category = new LinkedHashMap<>(row);
                category.put("sub_category", store.where("business_sub_categories", "category_id", row.get("category_id")));
                categories.add(category);
            }
            Map<String, Object> answer = categories.isEmpty() ? Backend.fail("no category") : Backend.ok("categories");
            answer.put("category", categories);
            return answer;
        });
        b.on("updateBusinessDetails", req -> {
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            if (member == null) {
                return Backend.fail("no such member");
            }
            for (String key : new String[]{"business_type", "business_type_other", "designation", "company_address", "company_latitude", "company_longitude"}) {
                member.put(key, req.field(key));
            }
            member.put("business_profile_pending", "0");
            return Backend.ok("Profile updated");
        });

        // SearchOccupationFragment: the society's members who gave their business details
        b.on("searchBusiness", req -> {
            List<Map<String, Object>> occupations = new ArrayList<>();
            for (Map<String, Object> detail : store.table("professional_details")) {
                Map<String, Object> member = store.find("members", "user_id", detail.get("user_id"));
                if (member == null || !req.field("society_id").equals(member.get("society_id"))) {
                    continue;
                }
                LinkedHashMap<String, Object> occupation = new LinkedHashMap<>(detail);
                Map<String, Object> block = store.find("blocks", "block_id", member.get("block_id"));
                occupation.put("user_full_name", member.get("user_full_name"));
                occupation.put("user_profile_pic", member.getOrDefault("user_profile_pic", ""));
                occupation.put("unit_name", member.get("unit_name"));
                occupation.put("block_name", block == null ? "" : block.get("block_name"));
                occupations.add(occupation);
            }
            Map<String, Object> answer = occupations.isEmpty() ? Backend.fail("no member found") : Backend.ok("members");
            answer.put("occupation", occupations);
            return answer;
        });

        // ContactsFincasysFragment: the platform support desk and the messages sent to it
        b.on("getFincasysTeam", req -> {
            List<LinkedHashMap<String, Object>> desk = store.table("fincasys_contact");
            if (desk.isEmpty()) {
                return Backend.fail("no support desk");
            }
            Map<String, Object> answer = Backend.ok("support desk");
            answer.putAll(desk.get(0));
            answer.put("team", store.table("fincasys_team"));
            return answer;
        });
        b.on("addFincasysFeedback", req -> {
            if (req.field("subject").trim().isEmpty() || req.field("message").trim().isEmpty()) {
                return Backend.fail("subject and message are required");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>(req.fields());
            row.put("attachment", req.fileName("attachment[]") == null ? "" : req.fileName("attachment[]"));
            store.insert("fincasys_feedback", "feedback_id", row);
            return Backend.ok("Message sent to the support team");
        });
    }
}
