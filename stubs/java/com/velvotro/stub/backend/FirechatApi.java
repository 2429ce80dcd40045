/*
 * Part of the stand-in for the society's backend server (see Backend): what the Firestore chat (fireChat) asks of
 * the society's server: the members and gatekeepers to start a chat with, the members a group can still add, the
 * files sent in chats (stored, listed by address, deleted) and group pictures. Seeded from backend/firechat.json.
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirechatApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("firechat.json");
        store.idKey("chat_docs", "doc_id");

        // the calls whose action travels in a field named "tag" reach the controller's path (chat may own it)
        if (b.handler("chat_controller.php") == null) {
            b.on("chat_controller.php", req -> {
                if ("getMemberList".equals(req.field("tag"))) {
                    return members(store, req, new ArrayList<>());
                }
                return Backend.fail("unknown action " + req.field("tag"));
            });
        }

        // the society's gatekeepers, in the shape of the member list
        b.on("getekeeperListNew", req -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> g : store.where("gatekeepers", "society_id", req.field("society_id"))) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", g.get("emp_id"));
                row.put("user_full_name", g.get("emp_name"));
                row.put("user_profile_pic", g.get("emp_profile"));
                row.put("user_mobile", g.get("emp_mobile"));
                row.put("public_mobile", "0");
                row.put("block_name", "Gate");
                row.put("unit_name", "");
                row.put("chat_count", "0");
                row.put("token", "");
                list.add(row);
            }
            return answer("member", list, "no gatekeepers");
        });

        // a chat's files (chat_doc[0], chat_doc[1], ...): each is kept, the answer names the first and lists the addresses
        b.on("addChatDoc", req -> {
            List<String> addresses = new ArrayList<>();
            String first = null;
            for (int i = 0; req.file("chat_doc[" + i + "]") != null; i++) {
                String name = keep(store, req, "chat_doc[" + i + "]");
                first = first == null ? name : first;
                addresses.add(b.url("chat_doc/" + name));
            }
            if (first == null) {
                return Backend.fail("no file sent");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("files stored");
            answer.put("result", "Success");
            answer.put("name", first);
            answer.put("image_array", addresses);
            return answer;
        });

        // deletes the chat files given by address (file_url[]) that the caller sent
        b.on("deleteDoc", req -> {
            int deleted = 0;
            for (String url : req.values("file_url[]")) {
                String name = url.substring(url.lastIndexOf('/') + 1);
                Map<String, Object> doc = store.find("chat_docs", "name", name);
                if (doc != null && req.field("user_id").equals(String.valueOf(doc.get("user_id")))) {
                    deleted += store.delete("chat_docs", "name", name);
                }
            }
            return deleted == 0 ? Backend.fail("no such file of yours") : Backend.ok(deleted + " file(s) deleted");
        });

        // groups: a new group's or a changed group's picture (tag createGroupProfile / editGroup), the members to add
        b.on("chat_group_controller.php", req -> {
            switch (req.field("tag")) {
                case "createGroupProfile":
                case "editGroup": {
                    if (req.field("group_name").trim().isEmpty()) {
                        return Backend.fail("group name required");
                    }
                    LinkedHashMap<String, Object> answer = Backend.ok("group saved");
                    answer.put("url", req.file("group_icon") == null ? "" : b.url("chat_doc/" + keep(store, req, "group_icon")));
                    return answer;
                }
                case "getMemberListGroup":
                    return members(store, req, req.values("user_ids[]"));
                default:
                    return Backend.fail("unknown action " + req.field("tag"));
            }
        });
    }

    /**
     * The society's approved members (not a family request still waiting, user_status "0") other than the caller and
     * those listed, as the member list reads them.
     */
    private static LinkedHashMap<String, Object> members(Store store, Request req, List<String> without) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : store.where("members", "society_id", req.field("society_id"))) {
            String id = String.valueOf(m.get("user_id"));
            if (!id.equals(req.field("user_id")) && !without.contains(id) && !"0".equals(m.get("user_status"))) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[]{"user_id", "user_full_name", "user_first_name", "user_last_name", "user_mobile",
                        "public_mobile", "gender", "unit_name", "user_profile_pic", "token"}) {
                    row.put(key, m.get(key) == null ? "" : m.get(key));
                }
                DashboardApi.designation(store, m, row);
                row.put("user_designation", row.remove("designation"));
                Map<String, Object> block = store.find("blocks", "block_id", m.get("block_id"));
                row.put("block_name", block == null ? "" : block.get("block_name"));
                row.put("chat_count", "0");
                list.add(row);
            }
        }
        return answer("member", list, "no members");
    }

    /** Keeps a file part; answers the name it is stored under. */
    private static String keep(Store store, Request req, String part) {
        Map<String, Object> doc = store.insert("chat_docs", new LinkedHashMap<String, Object>() {{
            put("society_id", req.field("society_id"));
            put("user_id", req.field("user_id"));
            put("size", String.valueOf(req.file(part).length));
        }});
        String name = doc.get("doc_id") + "_" + (req.fileName(part) == null ? "file" : req.fileName(part));
        doc.put("name", name);
        req.backend().upload(req, part, "chat_doc/" + name);
        return name;
    }

    private static LinkedHashMap<String, Object> answer(String key, List<Object> list, String empty) {
        LinkedHashMap<String, Object> answer = list.isEmpty() ? Backend.fail(empty) : Backend.ok("success");
        answer.put(key, list);
        return answer;
    }
}
