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
        b.on("getSeasonalGreetings", req -> list("seasonal_greetings", b.urls(rows(store, "seasonal_greetings", null, null), "image"),
                "no greetings"));

        // documents of the member's society
        b.on("getDoc", req -> list("document", b.urls(rows(store, "documents", "society_id", req.field("society_id")), "document_file"),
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
                    "document_file", b.upload(req, "doc_file"), "upload_date", today(), "read_status", "0");
            store.insert("documents", "document_id", row);
            return Backend.ok("document uploaded");
        });

        // gallery: events of the society with their photos
        b.on("getGallery", req -> list("event", b.urls(rows(store, "gallery_events", "society_id", req.field("society_id")), "gallery_photo"),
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
                    "discussion_photo", req.file("discussion_photo") == null ? "" : b.upload(req, "discussion_photo"),
                    "discussion_file", req.file("discussion_file") == null ? "" : b.upload(req, "discussion_file"));
            store.insert("discussions", "discussion_forum_id", row);
            return Backend.ok("discussion added");
        });
        b.on("getDiscussion", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String from = req.field("start_date");
            String to = req.field("end_date");
            for (Map<String, Object> d : rows(store, "discussions", "society_id", req.field("society_id"))) {
                String day = String.valueOf(d.get("created_date")).substring(0, 10);
                if (from.isEmpty() || to.isEmpty() || (day.compareTo(from) >= 0 && day.compareTo(to) <= 0)) {
                    d.put("comment", comments(store, "discussion_comments", "discussion_forum_id", String.valueOf(d.get("discussion_forum_id"))));
                    d.put("mute", String.valueOf(store.find("discussion_mutes", "key", d.get("discussion_forum_id") + ":" + req.field("user_id")) != null));
                    list.add(0, d);
                }
            }
            LinkedHashMap<String, Object> answer = list("discussion", list, "no discussions");
            answer.put("discussion_mute", store.find("discussion_mutes", "key", "all:" + req.field("user_id")) != null ? "1" : "0");
            return answer;
        });
        b.on("muteAllDiscussion", req -> mute(store, "all:" + req.field("user_id"), req.field("mute")));
        b.on("muteDiscussion", req -> mute(store, req.field("discussion_forum_id") + ":" + req.field("user_id"), req.field("mute")));
        b.on("deleteDiscussion", req -> {
            Map<String, Object> d = store.find("discussions", "discussion_forum_id", req.field("discussion_forum_id"));
            if (d == null || !String.valueOf(d.get("user_id")).equals(req.field("user_id"))) {
                return Backend.fail("only your own discussion can be deleted");
            }
            store.delete("discussions", "discussion_forum_id", req.field("discussion_forum_id"));
            store.delete("discussion_comments", "discussion_forum_id", req.field("discussion_forum_id"));
            return Backend.ok("discussion deleted");
        });
        Backend.Handler feedDeleteComment = (req) -> deleteFeedComment(store, req);
        b.on("deleteComment", req -> {
            if (!req.path().endsWith("discussion_controller.php")) {
                return feedDeleteComment.handle(req);
            }
            Map<String, Object> c = store.find("discussion_comments", "comment_id", req.field("comment_id"));
            if (c == null || !String.valueOf(c.get("user_id")).equals(req.field("user_id"))) {
                return Backend.fail("only your own comment can be deleted");
            }
            store.delete("discussion_comments", "comment_id", req.field("comment_id"));
            store.delete("discussion_comments", "parent_comment_id", req.field("comment_id"));
            return Backend.ok("comment deleted");
        });

        // the society feed: a page of ten posts, newest first
        b.on("getFeed", req -> {
            List<Map<String, Object>> all = feeds(store, req, "society_id", req.field("society_id"));
            int from = Math.min(Integer.parseInt(req.field("limit_feed").isEmpty() ? "0" : req.field("limit_feed")), all.size());
            List<Map<String, Object>> page = new ArrayList<>(all.subList(from, Math.min(from + 10, all.size())));
            LinkedHashMap<String, Object> answer = list("newsfeed", page, "no posts yet");
            answer.put("pos1", from + page.size());
            answer.put("total_feed", String.valueOf(all.size()));
            answer.put("total_society_feed", String.valueOf(all.size()));
            answer.put("video_duration", 30);
            int unread = 0;
            for (Map<String, Object> n : rows(store, "timeline_notifications", "user_id", req.field("user_id"))) {
                unread += "0".equals(n.get("read_status")) ? 1 : 0;
            }
            answer.put("unread_notification", unread);
            return answer;
        });
        b.on("getMyFeed", req -> list("newsfeed", feeds(store, req, "user_id", req.field("user_id")), "no posts yet"));
        b.on("getOtherFeed", req -> list("newsfeed", feeds(store, req, "user_id", req.field("user_id")), "no posts yet"));
        b.on("getSavedFeed", req -> {
            List<Map<String, Object>> saved = new ArrayList<>();
            for (Map<String, Object> f : feeds(store, req, "society_id", req.field("society_id"))) {
                if ("1".equals(f.get("feed_save"))) {
                    saved.add(f);
                }
            }
            return list("newsfeed", saved, "no saved posts");
        });
        b.on("getNotificationFeed", req -> {
            for (Map<String, Object> n : store.where("timeline_notifications", "feed_id", req.field("feed_id"))) {
                store.locked(() -> n.put("read_status", "1"));
            }
            return list("newsfeed", feeds(store, req, "feed_id", req.field("feed_id")), "this post was deleted");
        });
        b.on("likeFeed", req -> toggle(store, req, "feed_likes", "like_status", "liked"));
        b.on("saveFeed", req -> toggle(store, req, "feed_saves", "save_status", "saved"));
        b.on("deleteFeed", req -> {
            Map<String, Object> feed = store.find("feeds", "feed_id", req.field("feed_id"));
            if (feed == null || !String.valueOf(feed.get("user_id")).equals(req.field("user_id"))) {
                return Backend.fail("only your own post can be deleted");
            }
            for (String table : new String[]{"feeds", "feed_likes", "feed_saves", "feed_comments", "timeline_notifications"}) {
                store.delete(table, "feed_id", req.field("feed_id"));
            }
            return Backend.ok("post deleted");
        });
        b.on("addFeedPost", req -> {
            String tag = req.field("tag");
            Map<String, Object> feed = "editFeed".equals(tag) ? store.find("feeds", "feed_id", req.field("feed_id")) : null;
            if ("editFeed".equals(tag) && (feed == null || !String.valueOf(feed.get("user_id")).equals(req.field("user_id")))) {
                return Backend.fail("only your own post can be edited");
            }
            List<Object> images = new ArrayList<>();
            for (String old : req.field("old_pic").split("~")) {
                if (!old.isEmpty()) {
                    images.add(row("feed_img", b.url("files/" + old)));
                }
            }
            for (int i = 0; req.file("photo[" + i + "]") != null; i++) {
                images.add(row("feed_img", b.upload(req, "photo[" + i + "]")));
            }
            String video = req.file("feed_video[0]") == null ? "" : b.upload(req, "feed_video[0]");
            if (req.field("feed_msg").trim().isEmpty() && images.isEmpty() && video.isEmpty()) {
                return Backend.fail("the post is empty");
            }
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            LinkedHashMap<String, Object> values = row("society_id", req.field("society_id"), "user_id", req.field("user_id"),
                    "user_name", req.field("user_name"), "block_name", req.field("block_name"),
                    "user_mobile", member == null ? "" : member.get("user_mobile"), "user_profile_pic", photoOf(member),
                    "feed_msg", req.field("feed_msg"),
                    "feed_type", video.isEmpty() ? (images.isEmpty() ? "0" : "1") : "2", "feed_img", images,
                    "feed_video", video, "video_thumb", video.isEmpty() ? "" : images.isEmpty() ? "" : ((Map<?, ?>) images.get(0)).get("feed_img"),
                    "modify_date", today());
            if (feed != null) {
                store.locked(() -> feed.putAll(values));
                return Backend.ok("post updated");
            }
            store.insert("feeds", "feed_id", values);
            return Backend.ok("post added");
        });
        b.on("getComments", req -> commentList(store, req.field("feed_id"), ""));
        b.on("commentFeed", req -> {
            Map<String, Object> feed = store.find("feeds", "feed_id", req.field("feed_id"));
            if (feed == null || req.field("msg").trim().isEmpty()) {
                return Backend.fail(feed == null ? "this post was deleted" : "the comment is empty");
            }
            Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
            store.insert("feed_comments", "comment_id", row("feed_id", req.field("feed_id"),
                    "parent_comment_id", req.field("parent_comment_id"), "user_id", req.field("user_id"),
                    "user_name", req.field("user_name"), "block_name", req.field("block_name"),
                    "user_profile_pic", photoOf(member),
                    "msg", req.field("msg"), "modify_date", today()));
            notifyOwner(store, feed, req, "commented on your post");
            return commentList(store, req.field("feed_id"), "comment added");
        });
        b.on("deleteSubComment", req -> deleteFeedComment(store, req));

        // timeline notifications of the member
        b.on("getNotificationTimeline", req -> {
            List<Map<String, Object>> list = rows(store, "timeline_notifications", "user_id", req.field("user_id"));
            java.util.Collections.reverse(list);
            LinkedHashMap<String, Object> answer = list("alltimelinenotifications", list, "no notifications");
            answer.put("code", list.isEmpty() ? "201" : "200");
            return answer;
        });
        b.on("requestToDeleteNotificationTimeline", req -> {
            Map<String, Object> n = store.find("timeline_notifications", "user_notification_id", req.field("user_notification_id"));
            if (n == null || !String.valueOf(n.get("user_id")).equals(req.field("user_id"))) {
                return Backend.fail("no such notification");
            }
            store.delete("timeline_notifications", "user_notification_id", req.field("user_notification_id"));
            LinkedHashMap<String, Object> answer = Backend.ok("notification deleted");
            answer.put("code", "200");
            return answer;
        });
        b.on("requestToDeleteAllNotificationTimeline", req -> {
            int n = store.delete("timeline_notifications", "user_id", req.field("user_id"));
            return n == 0 ? Backend.fail("no notifications") : Backend.ok(n + " notifications deleted");
        });
    }

    /** Posts whose key has the value, newest first, as the member sees them (liked, saved, commented). */
    static List<Map<String, Object>> feeds(Store store, Request req, String key, String value) {
        List<Map<String, Object>> list = new ArrayList<>();
        String me = req.field("my_id").isEmpty() ? req.field("user_id") : req.field("my_id");
        for (Map<String, Object> f : rows(store, "feeds", key, value)) {
            String id = String.valueOf(f.get("feed_id"));
            List<Map<String, Object>> likes = rows(store, "feed_likes", "feed_id", id);
            List<Map<String, Object>> comments = comments(store, "feed_comments", "feed_id", id);
            f.put("like", likes);
            f.put("like_status", likes.stream().anyMatch(l -> me.equals(l.get("user_id"))) ? "1" : "0");
            f.put("feed_save", store.find("feed_saves", "key", id + ":" + me) != null ? "1" : "0");
            f.put("comment", comments);
            f.put("comment_status", rows(store, "feed_comments", "feed_id", id).stream().anyMatch(c -> me.equals(c.get("user_id"))) ? "1" : "0");
            list.add(0, req.backend().urls(f, "feed_img", "video_thumb"));
        }
        // newest first: the highest id first, as the dashboard's last_feed_id names the newest
        list.sort((x, y) -> Integer.compare(Integer.parseInt(String.valueOf(y.get("feed_id"))), Integer.parseInt(String.valueOf(x.get("feed_id")))));
        return list;
    }

    /** The member's photo as a post, comment or like keeps it; "" for none. */
    private static Object photoOf(Map<String, Object> member) {
        return member == null ? "" : member.getOrDefault("user_profile_pic", "");
    }

    /** Like or save ("0" = not yet: add; else remove) for the member. */
    private static Object toggle(Store store, Request req, String table, String statusField, String done) {
        Map<String, Object> feed = store.find("feeds", "feed_id", req.field("feed_id"));
        if (feed == null) {
            return Backend.fail("this post was deleted");
        }
        String key = req.field("feed_id") + ":" + req.field("user_id");
        store.delete(table, "key", key);
        if (!"0".equals(req.field(statusField))) {
            return Backend.ok("un" + done);
        }
        Map<String, Object> member = store.find("members", "user_id", req.field("user_id"));
        store.insert(table, "key", row("key", key, "feed_id", req.field("feed_id"), "user_id", req.field("user_id"),
                "user_name", req.field("user_name"), "block_name", req.field("block_name"),
                "user_profile_pic", photoOf(member)));
        if (table.equals("feed_likes")) {
            notifyOwner(store, feed, req, "liked your post");
        }
        return Backend.ok(done);
    }

    /** A timeline notification to the post's owner about another member's like or comment. */
    private static void notifyOwner(Store store, Map<String, Object> feed, Request req, String what) {
        if (!String.valueOf(feed.get("user_id")).equals(req.field("user_id"))) {
            store.insert("timeline_notifications", "user_notification_id", row("user_id", feed.get("user_id"),
                    "society_id", feed.get("society_id"), "notification_title", req.field("user_name"),
                    "notification_desc", req.field("user_name") + " " + what, "notification_date", today(),
                    "notification_action", "timeline", "notification_logo", "", "feed_id", feed.get("feed_id"), "read_status", "0"));
        }
    }

    private static Object commentList(Store store, String feedId, String message) {
        LinkedHashMap<String, Object> answer = Backend.ok(message);
        answer.put("comment", comments(store, "feed_comments", "feed_id", feedId));
        return answer;
    }

    /** Deletes a comment (with its replies) or a reply: by its writer or by the post's owner. */
    private static Object deleteFeedComment(Store store, Request req) {
        Map<String, Object> c = store.find("feed_comments", "comment_id", req.field("comment_id"));
        Map<String, Object> feed = store.find("feeds", "feed_id", req.field("feed_id"));
        if (c == null || feed == null || !(req.field("user_id").equals(c.get("user_id")) || req.field("user_id").equals(feed.get("user_id")))) {
            return Backend.fail("this comment can't be deleted");
        }
        store.delete("feed_comments", "comment_id", req.field("comment_id"));
        store.delete("feed_comments", "parent_comment_id", req.field("comment_id"));
        return Backend.ok("comment deleted");
    }

    private static Object mute(Store store, String key, String mute) {
        store.delete("discussion_mutes", "key", key);
        if ("1".equals(mute)) {
            store.insert("discussion_mutes", "key", row("key", key));
        }
        return Backend.ok("1".equals(mute) ? "muted" : "unmuted");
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
