/*
 * Part of the stand-in for the society's backend server (see Backend): the members' chat (one-to-one chats with members
 * and gatekeepers, group chats and their members, blocking, emoji and sticker sets), seeded from backend/chat.json.
 */
package com.velvotro.stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("chat.json");
        store.idKey("chat_messages", "chat_id");
        store.idKey("chat_groups", "group_id");
        store.idKey("chat_group_members", "group_member_id");
        store.idKey("chat_blocks", "chat_block_id");

        // chat home: the members the user has talked with, newest first, with the unread count of each
        b.on("getRecentChatMember", req -> {
            String me = req.field("user_id");
            LinkedHashMap<String, Map<String, Object>> partners = new LinkedHashMap<>();
            for (Map<String, Object> m : reversed(oneToOne(store))) {
                String other = me.equals(s(m, "msg_by")) ? s(m, "msg_for") : me.equals(s(m, "msg_for")) ? s(m, "msg_by") : null;
                if (other != null && "0".equals(s(m, "sent_to")) && !partners.containsKey(other)) {
                    Map<String, Object> member = store.find("members", "user_id", other);
                    if (member != null) {
                        LinkedHashMap<String, Object> row = member(store, member);
                        row.put("chat_id", s(m, "chat_id"));
                        row.put("chat_count", String.valueOf(unread(store, other, me, "0")));
                        row.put("flag", "1");
                        partners.put(other, row);
                    }
                }
            }
            return list("member", new ArrayList<>(partners.values()), "no chats yet");
        });

        // chat home, groups tab: the groups the user belongs to
        b.on("getGroupListRecent", req -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> g : rows(store, "chat_groups")) {
                if (isMember(store, s(g, "group_id"), req.field("user_id"))) {
                    LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                    row.put("user_id", s(g, "created_by"));
                    row.put("chat_id", s(g, "group_id"));
                    row.put("user_full_name", s(g, "group_name"));
                    row.put("user_profile_pic", s(g, "group_icon"));
                    row.put("member_size", String.valueOf(store.where("chat_group_members", "group_id", s(g, "group_id")).size()));
                    row.put("chat_count", "0");
                    row.put("flag", "2");
                    groups.add(row);
                }
            }
            return list("result", groups, "no groups yet");
        });

        // gatekeepers of the society, with the last message of the user's chat with each
        b.on("getekeeperList", req -> {
            String me = req.field("user_id");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : store.where("gatekeepers", "society_id", req.field("society_id"))) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                row.put("emp_id", s(g, "emp_id"));
                row.put("emp_name", s(g, "emp_name"));
                row.put("emp_profile", s(g, "emp_profile"));
                row.put("emp_mobile", s(g, "emp_mobile"));
                String last = "";
                for (Map<String, Object> m : conversation(store, me, s(g, "emp_id"), "1")) {
                    last = s(m, "msg_data");
                }
                row.put("msg_data", last);
                row.put("chat_status", last.isEmpty() ? "0" : "1");
                list.add(row);
            }
            return list("gatekeeper", list, "no gatekeepers");
        });

        // the calls whose action travels in a field named "tag" reach the controller's path
        b.on("chat_controller.php", req -> {
            String tag = req.field("tag");
            String me = req.field("user_id");
            String groupId = req.field("group_id");
            switch (tag) {
                case "getMemberList": {
                    List<Object> members = new ArrayList<>();
                    for (Map<String, Object> m : store.where("members", "society_id", req.field("society_id"))) {
                        if (!me.equals(s(m, "user_id")) && !"0".equals(s(m, "user_status"))) {
                            members.add(member(store, m));
                        }
                    }
                    LinkedHashMap<String, Object> answer = list("member", members, "no members");
                    answer.put("memberlist", members);
                    return answer;
                }
                case "getMemberListGroup":
                case "getMemberListGroupAddMember": {
                    boolean inGroup = tag.equals("getMemberListGroup");
                    List<Object> members = new ArrayList<>();
                    for (Map<String, Object> m : store.where("members", "society_id", req.field("society_id"))) {
                        if (isMember(store, groupId, s(m, "user_id")) == inGroup && !"0".equals(s(m, "user_status"))) {
                            members.add(member(store, m));
                        }
                    }
                    LinkedHashMap<String, Object> answer = list("member", members, "no members");
                    answer.put("memberlist", members);
                    return answer;
                }
                case "getPrvChatNew":
                case "getPrvChat":
                    return conversationAnswer(store, req);
                default:
                    return Backend.fail("unknown action " + tag);
            }
        });

        b.on("readMyMessage", req -> {
            String me = req.userId();
            store.locked(() -> {
                for (Map<String, Object> m : oneToOne(store)) {
                    if (req.field("other_user_id").equals(s(m, "msg_by")) && me.equals(s(m, "msg_for"))
                            && req.field("sent_to").equals(s(m, "sent_to"))) {
                        m.put("msg_status", "1");
                    }
                }
            });
            return Backend.ok("messages read");
        });

        // a text, place or contact message, to a member or gatekeeper (msg_for) or to a group (group_id)
        b.on("addChatNew", req -> {
            String groupId = req.field("group_id");
            if (groupId.isEmpty() && blocked(store, req.field("msg_by"), req.field("msg_for")) != null) {
                return Backend.fail("this chat is blocked");
            }
            if (!groupId.isEmpty() && !isMember(store, groupId, req.field("msg_by"))) {
                return Backend.fail("you are not in this group");
            }
            if (req.field("msg_data").trim().isEmpty() && req.field("location_lat_long").trim().isEmpty()) {
                return Backend.fail("empty message");
            }
            Map<String, Object> member = store.find("members", "user_id", req.field("msg_by"));
            store.insert("chat_messages", "chat_id", row("society_id", req.field("society_id"), "msg_by", req.field("msg_by"),
                    "msg_for", groupId.isEmpty() ? req.field("msg_for") : "", "sent_to", groupId.isEmpty() ? req.field("sent_to") : "",
                    "group_id", groupId, "msg_type", req.field("msg_type"), "msg_data", req.field("msg_data"), "msg_img", "",
                    "chat_id_reply", req.field("chat_id_reply"), "location_lat_long", req.field("location_lat_long").trim(),
                    "msg_date", now(), "msg_status", "0", "user_name", member == null ? req.field("user_name") : s(member, "user_full_name")));
            return Backend.ok("message sent");
        });

        // photos, files, audio and video: one message per file part (chat_doc[0], chat_doc[1], ...), captions in msg_data[]
        b.on("addChatWithDoc", req -> {
            String groupId = req.field("group_id");
            if (groupId.isEmpty() && blocked(store, req.field("msg_by"), req.field("msg_for")) != null) {
                return Backend.fail("this chat is blocked");
            }
            List<String> captions = req.values("msg_data[]");
            int sent = 0;
            for (int i = 0; req.file("chat_doc[" + i + "]") != null; i++) {
                String name = req.fileName("chat_doc[" + i + "]");
                store.insert("chat_messages", "chat_id", row("society_id", req.field("society_id"), "msg_by", req.field("msg_by"),
                        "msg_for", groupId.isEmpty() ? req.field("msg_for") : "", "sent_to", groupId.isEmpty() ? req.field("sent_to") : "",
                        "group_id", groupId, "msg_type", req.field("msg_type"), "msg_data", i < captions.size() ? captions.get(i) : "",
                        "msg_img", b.upload(req, "chat_doc[" + i + "]"), "file_original_name", name, "file_size",
                        String.valueOf(req.file("chat_doc[" + i + "]").length), "chat_id_reply", req.field("chat_id_reply"),
                        "location_lat_long", "", "msg_date", now(), "msg_status", "0", "user_name", req.field("user_name")));
                sent++;
            }
            return sent == 0 ? Backend.fail("no file to send") : Backend.ok(sent + " file(s) sent");
        });

        // deletes the listed messages ("3,4,5") that the user wrote
        b.on("deleteChatMulti", req -> {
            int deleted = 0;
            for (String id : req.field("chat_id").split(",")) {
                Map<String, Object> m = store.find("chat_messages", "chat_id", id.trim());
                if (m != null && req.field("user_id").equals(s(m, "msg_by"))) {
                    deleted += store.delete("chat_messages", "chat_id", id.trim());
                }
            }
            return deleted == 0 ? Backend.fail("only your own messages can be deleted") : Backend.ok("messages deleted");
        });
        b.on("getdelChat", req -> {
            Map<String, Object> m = store.find("chat_messages", "chat_id", req.field("chat_id"));
            if (m == null || !req.userId().equals(s(m, "msg_by"))) {
                return Backend.fail("only your own messages can be deleted");
            }
            store.delete("chat_messages", "chat_id", req.field("chat_id"));
            return Backend.ok("message deleted");
        });

        b.on("chatBlock", req -> {
            if (blocked(store, req.field("user_id"), req.field("other_user_id")) != null) {
                return Backend.fail("already blocked");
            }
            store.insert("chat_blocks", "chat_block_id", row("user_id", req.field("user_id"), "other_user_id",
                    req.field("other_user_id"), "blocked_date", now()));
            return Backend.ok("blocked");
        });
        b.on("chatUnBlock", req -> {
            Map<String, Object> block = blocked(store, req.field("user_id"), req.field("other_user_id"));
            if (block == null || !req.field("user_id").equals(s(block, "user_id"))) {
                return Backend.fail("only the member who blocked can unblock");
            }
            store.delete("chat_blocks", "chat_block_id", s(block, "chat_block_id"));
            return Backend.ok("unblocked");
        });

        // group chat messages, oldest first; chat_block carries whether the association disabled the group
        b.on("getPrvChatNewDesc", req -> {
            String groupId = req.field("group_id");
            Map<String, Object> group = store.find("chat_groups", "group_id", groupId);
            if (group == null || !isMember(store, groupId, req.field("user_id"))) {
                return Backend.fail("you are not in this group");
            }
            List<Object> chat = new ArrayList<>();
            for (Map<String, Object> m : rows(store, "chat_messages")) {
                if (groupId.equals(s(m, "group_id"))) {
                    LinkedHashMap<String, Object> row = message(m, req.field("user_id"));
                    row.put("msg_for", s(m, "user_name"));
                    chat.add(row);
                }
            }
            LinkedHashMap<String, Object> answer = list("chat", chat, "no messages yet");
            answer.put("status", "200");
            answer.put("chat_block", row("disable_status", s(group, "chat_status"), "disable_date", ""));
            return answer;
        });

        // groups: create, add members, leave or remove a member, delete, rename
        b.on("createGroup", req -> {
            if (req.field("group_name").trim().isEmpty()) {
                return errAnswer(false, "group name is needed");
            }
            List<String> ids = new ArrayList<>(Arrays.asList(req.field("user_ids").split("~")));
            if (ids.size() < 2) {
                return errAnswer(false, "select at least two members");
            }
            ids.add(0, req.field("user_id"));
            Map<String, Object> group = store.insert("chat_groups", "group_id", row("society_id", req.field("society_id"),
                    "group_name", req.field("group_name").trim(), "group_icon", req.file("group_icon") == null ? ""
                            : b.upload(req, "group_icon"), "created_by", req.field("user_id"), "chat_status", "0"));
            for (String id : ids) {
                if (!isMember(store, s(group, "group_id"), id)) {
                    store.insert("chat_group_members", "group_member_id", row("group_id", s(group, "group_id"), "user_id", id));
                }
            }
            return errAnswer(true, "group created");
        });
        b.on("addMoreMember", req -> {
            Map<String, Object> group = store.find("chat_groups", "group_id", req.field("group_id"));
            if (group == null || !isMember(store, req.field("group_id"), req.field("user_id"))) {
                return errAnswer(false, "you are not in this group");
            }
            for (String id : req.field("user_ids").split("~")) {
                if (!id.isEmpty() && !isMember(store, req.field("group_id"), id)) {
                    store.insert("chat_group_members", "group_member_id", row("group_id", req.field("group_id"), "user_id", id));
                }
            }
            return errAnswer(true, "members added");
        });
        b.on("leaveGroup", req -> {
            Map<String, Object> group = store.find("chat_groups", "group_id", req.field("group_id"));
            boolean byAdmin = req.file("group_by_admin") != null;
            if (group == null || (byAdmin ? !req.userId().equals(s(group, "created_by")) : !req.userId().equals(req.field("user_id")))) {
                return Backend.fail("only the group admin can remove a member");
            }
            int removed = 0;
            for (Map<String, Object> m : store.where("chat_group_members", "group_id", req.field("group_id"))) {
                if (req.field("user_id").equals(s(m, "user_id"))) {
                    removed += store.delete("chat_group_members", "group_member_id", s(m, "group_member_id"));
                }
            }
            return removed == 0 ? Backend.fail("not a member of this group") : Backend.ok(byAdmin ? "member removed" : "you left the group");
        });
        b.on("deleteGroup", req -> {
            Map<String, Object> group = store.find("chat_groups", "group_id", req.field("group_id"));
            if (group == null || !req.field("user_id").equals(s(group, "created_by"))) {
                return Backend.fail("only the group admin can delete the group");
            }
            store.delete("chat_group_members", "group_id", req.field("group_id"));
            store.delete("chat_messages", "group_id", req.field("group_id"));
            store.delete("chat_groups", "group_id", req.field("group_id"));
            return Backend.ok("group deleted");
        });
        b.on("editGroup", req -> {
            Map<String, Object> group = store.find("chat_groups", "group_id", req.field("group_id"));
            if (group == null || !req.field("user_id").equals(s(group, "created_by"))) {
                return Backend.fail("only the group admin can edit the group");
            }
            if (req.field("group_name").trim().isEmpty()) {
                return Backend.fail("group name is needed");
            }
            store.locked(() -> {
                group.put("group_name", req.field("group_name").trim());
                if (req.file("group_icon") != null) {
                    group.put("group_icon", b.upload(req, "group_icon"));
                }
            });
            return Backend.ok("group updated");
        });

        // emoji and sticker sets (common URL): every category, the same grouped, and the backspace key
        b.on("getEmoji", req -> {
            List<LinkedHashMap<String, Object>> categories = rows(store, "emoji_categories");
            LinkedHashMap<String, List<Object>> grouped = new LinkedHashMap<>();
            for (Map<String, Object> c : categories) {
                grouped.computeIfAbsent(s(c, "group"), k -> new ArrayList<>()).add(c);
            }
            List<Object> helpers = new ArrayList<>();
            grouped.forEach((group, list) -> helpers.add(row("group", group, "emojiCategory", list)));
            LinkedHashMap<String, Object> answer = list("emoji_category", new ArrayList<>(categories), "no emoji");
            answer.put("emoji_helper_list", helpers);
            answer.put("emogi_backspace", List.of(row("i", List.of("⌫"))));
            return answer;
        });
    }

    private static Object conversationAnswer(Store store, Request req) {
        String me = req.field("user_id");
        String other = req.field("other_user_id");
        String sentTo = req.field("sent_to");
        List<Map<String, Object>> all = conversation(store, me, other, sentTo);
        if ("1".equals(req.field("is_read"))) {
            store.locked(() -> all.stream().filter(m -> other.equals(s(m, "msg_by"))).forEach(m -> m.put("msg_status", "1")));
        }
        List<Object> chat = new ArrayList<>();
        for (Map<String, Object> m : all) {
            chat.add(message(m, me));
        }
        LinkedHashMap<String, Object> answer = list("chat", chat, "no messages yet");
        Map<String, Object> block = blocked(store, me, other);
        answer.put("is_blocked", block != null);
        answer.put("block_status", block == null ? "0" : "1");
        if (block != null) {
            Map<String, Object> by = store.find("members", "user_id", s(block, "user_id"));
            answer.put("blocked_by", by == null ? "" : s(by, "user_full_name"));
            answer.put("blocked_date", s(block, "blocked_date"));
        }
        answer.put("page", "0");
        return answer;
    }

    private static List<Map<String, Object>> conversation(Store store, String me, String other, String sentTo) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : oneToOne(store)) {
            boolean between = (me.equals(s(m, "msg_by")) && other.equals(s(m, "msg_for")))
                    || (other.equals(s(m, "msg_by")) && me.equals(s(m, "msg_for")));
            if (between && sentTo.equals(s(m, "sent_to"))) {
                list.add(m);
            }
        }
        return list;
    }

    private static LinkedHashMap<String, Object> message(Map<String, Object> m, String me) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>(m);
        row.put("my_msg", me.equals(s(m, "msg_by")) ? "1" : "0");
        row.put("msg_date_view", s(m, "msg_date"));
        return row;
    }

    private static List<LinkedHashMap<String, Object>> oneToOne(Store store) {
        List<LinkedHashMap<String, Object>> list = new ArrayList<>();
        for (LinkedHashMap<String, Object> m : rows(store, "chat_messages")) {
            if (s(m, "group_id").isEmpty()) {
                list.add(m);
            }
        }
        return list;
    }

    private static int unread(Store store, String from, String to, String sentTo) {
        int count = 0;
        for (Map<String, Object> m : oneToOne(store)) {
            if (from.equals(s(m, "msg_by")) && to.equals(s(m, "msg_for")) && sentTo.equals(s(m, "sent_to")) && "0".equals(s(m, "msg_status"))) {
                count++;
            }
        }
        return count;
    }

    /** The block between two members, whichever of them set it, or null. */
    private static Map<String, Object> blocked(Store store, String a, String b) {
        for (Map<String, Object> block : rows(store, "chat_blocks")) {
            if ((a.equals(s(block, "user_id")) && b.equals(s(block, "other_user_id")))
                    || (b.equals(s(block, "user_id")) && a.equals(s(block, "other_user_id")))) {
                return block;
            }
        }
        return null;
    }

    private static boolean isMember(Store store, String groupId, String userId) {
        for (Map<String, Object> m : store.where("chat_group_members", "group_id", groupId)) {
            if (userId.equals(s(m, "user_id"))) {
                return true;
            }
        }
        return false;
    }

    private static LinkedHashMap<String, Object> member(Store store, Map<String, Object> m) {
        LinkedHashMap<String, Object> row = row("user_id", s(m, "user_id"), "user_first_name", s(m, "user_first_name"),
                "user_last_name", s(m, "user_last_name"), "user_full_name", s(m, "user_full_name"),
                "user_profile_pic", s(m, "user_profile_pic"),
                "user_mobile", s(m, "user_mobile"), "public_mobile", s(m, "public_mobile"), "gender", s(m, "gender"),
                "block_name", blockName(m), "unit_name", s(m, "unit_name"),
                "chat_count", "0", "block_status", false);
        DashboardApi.designation(store, m, row);
        row.put("user_designation", row.remove("designation"));
        return row;
    }

    private static String blockName(Map<String, Object> m) {
        String unit = s(m, "unit_name");
        int dash = unit.indexOf('-');
        return dash > 0 ? unit.substring(0, dash) : unit;
    }

    private static LinkedHashMap<String, Object> errAnswer(boolean ok, String message) {
        LinkedHashMap<String, Object> answer = ok ? Backend.ok(message) : Backend.fail(message);
        answer.put("err_flag", ok ? 0 : 1);
        answer.put("err_message", message);
        return answer;
    }

    private static LinkedHashMap<String, Object> list(String key, List<?> rows, String emptyMessage) {
        LinkedHashMap<String, Object> answer = rows.isEmpty() ? Backend.fail(emptyMessage) : Backend.ok("");
        answer.put(key, rows);
        return answer;
    }

    private static List<LinkedHashMap<String, Object>> rows(Store store, String table) {
        List<LinkedHashMap<String, Object>> copy = new ArrayList<>();
        store.locked(() -> copy.addAll(store.table(table)));
        return copy;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    private static LinkedHashMap<String, Object> row(Object... pairs) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            row.put((String) pairs[i], pairs[i + 1]);
        }
        return row;
    }

    private static String s(Map<String, Object> row, String key) {
        Object value = row.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
