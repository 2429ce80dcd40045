/*
 * Part of the stand-in for the society's backend server (see Backend): the society feed (posts, likes, comments,
 * saved posts, timeline notifications), the discussion forum, the photo gallery, documents and seasonal greetings,
 * seeded from backend/timeline.json.
 */
package com.velvotro.stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TimelineApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("timeline.json");
        store.idKey("documents", "document_id");
        store.idKey("discussion_comments", "comment_id");
        store.idKey("discussions", "discussion_forum_id");
        store.idKey("feeds", "feed_id");
        store.idKey("feed_comments", "comment_id");

        // seasonal greetings (common URL): every occasion with its images
        b.on("getSeasonalGreetings", req -> list("seasonal_greetings", rows(store, "seasonal_greetings", null, null),
                "no greetings"));

        // documents of the member's society
        b.on("getDoc", req -> list("document", rows(store, "documents", "society_id", req.field("society_id")),
                "no documents"));
        b.on("readDoc", req -> {
            Map<String, Object> doc = store.find("documents", "document_id", req.field("document_id"));
            if (doc == null) {
                return Backend.fail("no such document");
            }
            store.locked(() -> doc.put("read_status", "1"));
            return Backend.ok("document read");
        });
        Backend.Handler otherDeleteDoc = b.handler("deleteDoc");
        b.on("deleteDoc", req -> {
            if (!req.path().endsWith("document_controller.php") && otherDeleteDoc != null) {
                return otherDeleteDoc.handle(req);
            }
            Map<String, Object> doc = store.find("documents", "document_id", req.field("document_id"));
            if (doc == null || !String.valueOf(doc.get("user_id")).equals(req.field("user_id"))) {
                return Backend.fail("only your own document can be deleted");
            }
            store.delete("documents", "document_id", req.field("document_id"));
            return Backend.ok("document deleted");
        });
        b.on("addDoc", req -> {
            if (req.file("doc_file") == null || req.field("document_name").trim().isEmpty()) {
                return Backend.fail("a document and its name are needed");
            }
            Map<String, Object> row = row("society_id", req.field("society_id"), "user_id", req.field("user_id"),
                    "document_name", req.field("document_name"), "document_type", req.field("document_type"),
                    "document_file", b.url("files/" + req.fileName("doc_file")), "upload_date", today(), "read_status", "0");
            store.insert("documents", "document_id", row);
            return Backend.ok("document uploaded");
        });

        // gallery: events of the society with their photos
        b.on("getGallery", req -> list("event", rows(store, "gallery_events", "society_id", req.field("society_id")),
                "no photos"));

        // discussion forum
        b.on("getDiscussionDetails", req -> {
            Map<String, Object> discussion = store.find("discussions", "discussion_forum_id", req.field("discussion_forum_id"));
            if (discussion == null) {
                return Backend.fail("no such discussion");
            }
            LinkedHashMap<String, Object> copy = new LinkedHashMap<>(discussion);
            copy.put("comment", comments(store, "discussion_comments", "discussion_forum_id", req.field("discussion_forum_id")));
            return list("discussion", List.of(copy), "");
        });
        b.on("addDiscussionComment", req -> addComment(store, req, ""));
        b.on("addReplyComment", req -> addComment(store, req, req.field("parent_comment_id")));
        b.on("addDiscussion", req -> {
            if (req.field("discussion_forum_title").trim().isEmpty()) {
                return Backend.fail("a title is needed");
            }
            Map<String, Object> row = row("society_id", req.field("society_id"), "user_id", req.field("user_id"),
                    "discussion_forum_title", req.field("discussion_forum_title"),
                    "discussion_forum_description", req.field("discussion_forum_description"),
                    "discussion_forum_for", req.field("discussion_forum_for"), "created_by", req.field("user_name"),
                    "created_date", today(), "mute", "false",
                    "discussion_photo", req.file("discussion_photo") == null ? "" : b.url("files/" + req.fileName("discussion_photo")),
                    "discussion_file", req.file("discussion_file") == null ? "" : b.url("files/" + req.fileName("discussion_file")));
            store.insert("discussions", "discussion_forum_id", row);
            return Backend.ok("discussion added");
        });
    }

    /** The rows of a table whose key has the value (all rows when key is null), copied. */
    static List<Map<String, Object>> rows(Store store, String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        store.locked(() -> {
            for (Map<String, Object> row : store.table(table)) {
                if (key == null || String.valueOf(row.get(key)).equals(value)) {
                    rows.add(new LinkedHashMap<>(row));
                }
            }
        });
        return rows;
    }

    /** A success answer with the rows under {@code name}, or a failure when there are none. */
    static LinkedHashMap<String, Object> list(String name, List<? extends Map<String, Object>> rows, String none) {
        LinkedHashMap<String, Object> answer = rows.isEmpty() ? Backend.fail(none) : Backend.ok("");
        answer.put(name, rows);
        return answer;
    }

    /** Comments of a post or discussion, newest first, each with its replies under "sub_comment". */
    static List<Map<String, Object>> comments(Store store, String table, String key, String value) {
        List<Map<String, Object>> top = new ArrayList<>();
        List<Map<String, Object>> all = rows(store, table, key, value);
        for (Map<String, Object> c : all) {
            if (String.valueOf(c.getOrDefault("parent_comment_id", "")).isEmpty()) {
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Map<String, Object> r : all) {
                    if (String.valueOf(c.get("comment_id")).equals(String.valueOf(r.get("parent_comment_id")))) {
                        replies.add(0, r);
                    }
                }
                c.put("sub_comment", replies);
                top.add(0, c);
            }
        }
        return top;
    }

    private static Object addComment(Store store, Request req, String parent) {
        if (store.find("discussions", "discussion_forum_id", req.field("discussion_forum_id")) == null) {
            return Backend.fail("no such discussion");
        }
        if (req.field("comment_messaage").trim().isEmpty()) {
            return Backend.fail("the comment is empty");
        }
        Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
        store.insert("discussion_comments", "comment_id", row("discussion_forum_id", req.field("discussion_forum_id"),
                "parent_comment_id", parent, "user_id", req.field("user_id"),
                "user_name", member == null ? "" : member.get("user_full_name"),
                "comment_messaage", req.field("comment_messaage"), "created_date", today()));
        return Backend.ok(parent.isEmpty() ? "comment added" : "reply added");
    }

    static LinkedHashMap<String, Object> row(Object... keyValues) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        return row;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
