/*
 * Part of the stand-in for the society's backend server (see Backend): polls, elections, housie games and
 * quiz (KBG) games of a society (backend/games.json).
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GamesApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("games.json");

        // the polls, open ("voting") and closed ("voting_completed")
        b.on("getVotingList", req -> split(store, "votings", req.field("society_id"), "voting", "voting_completed"));

        // the elections, to come ("election") and held ("election_completed")
        b.on("getElectionList", req -> split(store, "elections", req.field("society_id"), "election", "election_completed"));

        // the housie games, newest first as stored; "game_over" tells the played ones
        b.on("getGameNew", req -> list(store, "housie_games", req.field("society_id"), "game"));

        // the quiz games
        b.on("getKbgGameList", req -> list(store, "kbg_games", req.field("society_id"), "game"));
    }

    private static LinkedHashMap<String, Object> split(Store store, String table, String societyId, String open, String closed) {
        List<Map<String, Object>> opened = new ArrayList<>();
        List<Map<String, Object>> done = new ArrayList<>();
        store.locked(() -> {
            for (Map<String, Object> row : store.where(table, "society_id", societyId)) {
                ("1".equals(row.get("completed")) ? done : opened).add(row);
            }
        });
        LinkedHashMap<String, Object> answer = Backend.ok(table);
        answer.put(open, opened);
        answer.put(closed, done);
        return answer;
    }

    private static LinkedHashMap<String, Object> list(Store store, String table, String societyId, String key) {
        List<Map<String, Object>> rows = new ArrayList<>();
        store.locked(() -> rows.addAll(store.where(table, "society_id", societyId)));
        if (rows.isEmpty()) {
            return Backend.fail("no game available");
        }
        LinkedHashMap<String, Object> answer = Backend.ok(table);
        answer.put(key, rows);
        return answer;
    }
}
