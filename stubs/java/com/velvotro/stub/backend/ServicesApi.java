/*
 * Part of the stand-in for the society's backend server (see Backend): the services part's calls (lost and found,
 * notes, ...) on records seeded from backend/services.json.
 */
package com.velvotro.stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ServicesApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("services.json");

        // LostAndFoundFragment: the society's items, newest first
        b.on("getListNew", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("lost and found");
            List<Map<String, Object>> list = new ArrayList<>(store.where("lost_found", "society_id", req.field("society_id")));
            java.util.Collections.reverse(list);
            answer.put("lostfound", list);
            return list.isEmpty() ? Backend.fail("no data") : answer;
        });
        // AddLostAndFoundActivity (multipart): a new item of the member, with its photo when one is sent
        b.on("addLostFound", req -> {
            if (!req.isMember()) {
                return Backend.fail("not a member");
            }
            LinkedHashMap<String, Object> row = lostFoundRow(req, new LinkedHashMap<>());
            row.put("society_id", req.field("society_id"));
            row.put("user_id", req.userId());
            row.put("lost_found_date", today());
            store.insert("lost_found", "lost_found_master_id", row);
            return Backend.ok("Lost and found item added");
        });
        // EditLostAndFoundActivity (multipart): the member's own item only
        b.on("updateLostFound", req -> {
            LinkedHashMap<String, Object> row = store.find("lost_found", "lost_found_master_id", req.field("lost_found_master_id"));
            if (row == null || !req.userId().equals(row.get("user_id"))) {
                return Backend.fail("no such item of yours");
            }
            store.locked(() -> lostFoundRow(req, row));
            return Backend.ok("Lost and found item updated");
        });
        // LostFoundDetailsActivity: deletes the member's own item
        b.on("deleteLostFound", req -> {
            LinkedHashMap<String, Object> row = store.find("lost_found", "lost_found_master_id", req.field("lost_found_master_id"));
            if (row == null || !req.userId().equals(row.get("user_id"))) {
                return Backend.fail("no such item of yours");
            }
            store.delete("lost_found", "lost_found_master_id", row.get("lost_found_master_id"));
            return Backend.ok("Lost and found item deleted");
        });

        // MyNotesActivity: the member's notes, newest first
        b.on("getNotes", req -> {
            List<Map<String, Object>> notes = new ArrayList<>(store.where("notes", "user_id", req.userId()));
            java.util.Collections.reverse(notes);
            LinkedHashMap<String, Object> answer = Backend.ok("notes");
            answer.put("notes", notes);
            return notes.isEmpty() ? Backend.fail("no notes") : answer;
        });
        b.on("addNote", req -> {
            if (!req.isMember()) {
                return Backend.fail("not a member");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("society_id", req.field("society_id"));
            row.put("user_id", req.userId());
            noteRow(req, row);
            store.insert("notes", "note_id", row);
            return Backend.ok("Note added");
        });
        b.on("editNote", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "notes", "note_id", req);
            if (row == null) {
                return Backend.fail("no such note of yours");
            }
            store.locked(() -> noteRow(req, row));
            return Backend.ok("Note updated");
        });
        b.on("deleteNote", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "notes", "note_id", req);
            if (row == null || "1".equals(row.get("admin_added"))) {
                return Backend.fail("no such note of yours");
            }
            store.delete("notes", "note_id", row.get("note_id"));
            return Backend.ok("Note deleted");
        });
        // AddReminderActivity: a reminder of the member; answers its id (the app's alarm request code)
        b.on("addReminder", req -> {
            if (!req.isMember() || req.field("reminder_text").isEmpty()) {
                return Backend.fail("reminder text required");
            }
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("society_id", req.field("society_id"));
            row.put("user_id", req.userId());
            row.put("reminder_text", req.field("reminder_text"));
            row.put("reminder_date", req.field("reminder_date"));
            row.put("reminder_time", req.field("reminder_time"));
            row.put("reminder_date_view", req.field("reminder_date") + " " + req.field("reminder_time"));
            row.put("reminder_status", "0");
            row = store.insert("reminders", "reminder_id", row);
            LinkedHashMap<String, Object> answer = Backend.ok("Reminder added");
            answer.put("reminder_id", row.get("reminder_id"));
            return answer;
        });
        // ReminderActivity: the member's open reminders
        b.on("getReminder", req -> reminders(store, req, row -> true));
        // ReminderNotificationClick: the open reminder of the notification (same text and date)
        b.on("getReminderDetails", req -> reminders(store, req, row -> req.field("reminder_text").equals(row.get("reminder_text"))
                && req.field("reminder_date").equals(row.get("reminder_date"))));
        b.on("completeReminder", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "reminders", "reminder_id", req);
            if (row == null) {
                return Backend.fail("no such reminder of yours");
            }
            store.locked(() -> row.put("reminder_status", "1"));
            LinkedHashMap<String, Object> answer = Backend.ok("Reminder completed");
            answer.put("reminder_id", row.get("reminder_id"));
            return answer;
        });
        b.on("deleteReminder", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "reminders", "reminder_id", req);
            if (row == null) {
                return Backend.fail("no such reminder of yours");
            }
            store.delete("reminders", "reminder_id", row.get("reminder_id"));
            LinkedHashMap<String, Object> answer = Backend.ok("Reminder deleted");
            answer.put("reminder_id", row.get("reminder_id"));
            return answer;
        });
        // end of services calls
    }

    private static LinkedHashMap<String, Object> reminders(Store store, Request req, java.util.function.Predicate<Map<String, Object>> which) {
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> row : store.where("reminders", "user_id", req.userId())) {
            if ("0".equals(row.get("reminder_status")) && which.test(row)) {
                open.add(row);
            }
        }
        LinkedHashMap<String, Object> answer = Backend.ok("reminders");
        answer.put("reminder", open);
        return open.isEmpty() ? Backend.fail("no reminders") : answer;
    }

    /** The row of {@code table} whose {@code idKey} the call names, when it is the calling member's. */
    static LinkedHashMap<String, Object> ownRow(Store store, String table, String idKey, Request req) {
        LinkedHashMap<String, Object> row = store.find(table, idKey, req.field(idKey));
        return row != null && req.userId().equals(String.valueOf(row.get("user_id"))) ? row : null;
    }

    static String today() {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
    }

    private static LinkedHashMap<String, Object> lostFoundRow(Request req, LinkedHashMap<String, Object> row) {
        row.put("user_name", req.field("user_name"));
        row.put("lost_found_title", req.field("lost_found_title"));
        row.put("lost_found_description", req.field("lost_found_description"));
        // "1" lost, "0" found
        row.put("lost_found_type_int", req.field("lost_found_type"));
        row.put("lost_found_type", "1".equals(req.field("lost_found_type")) ? "Lost" : "Found");
        if (req.file("lost_found_image") != null) {
            row.put("lost_found_image", "uploads/" + req.fileName("lost_found_image"));
        }
        return row;
    }

    private static void noteRow(Request req, LinkedHashMap<String, Object> row) {
        row.put("note_title", req.field("note_title"));
        row.put("note_description", req.field("note_description"));
        row.put("share_with_admin", req.field("share_with_admin"));
        row.put("note_date", today());
    }
}
