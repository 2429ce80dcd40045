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

        // a poll's options, each with its votes and share; "voting_submitted" 200 once this member has voted
        b.on("getVotingOptions", req -> {
            Map<String, Object> voting = store.find("votings", "voting_id", req.field("voting_id"));
            if (voting == null) {
                return Backend.fail("no such poll");
            }
            List<Map<String, Object>> options = count(store, req.field("voting_id"));
            boolean voted = store.where("voting_answers", "voting_id", req.field("voting_id")).stream()
                    .anyMatch(vote -> req.field("user_id").equals(String.valueOf(vote.get("user_id"))));
            LinkedHashMap<String, Object> answer = Backend.ok("options");
            answer.put("voting_submitted", voted ? "200" : "201");
            answer.put("voting_status", "1".equals(voting.get("completed")) ? "2" : "0");
            answer.put("voting_status_view", "1".equals(voting.get("completed")) ? "Poll closed" : "Poll open");
            answer.put("total_voting", String.valueOf(store.where("voting_answers", "voting_id", req.field("voting_id")).size()));
            answer.put("option", options);
            return answer;
        });

        // one vote a member, on an open poll, for one of its own options
        b.on("addVote", req -> {
            Map<String, Object> voting = store.find("votings", "voting_id", req.field("voting_id"));
            Map<String, Object> option = store.find("voting_options", "voting_option_id", req.field("voting_option_id"));
            if (voting == null || "1".equals(voting.get("completed")) || option == null
                    || !req.field("voting_id").equals(String.valueOf(option.get("voting_id")))) {
                return Backend.fail("poll closed or no such option");
            }
            boolean voted = store.where("voting_answers", "voting_id", req.field("voting_id")).stream()
                    .anyMatch(vote -> req.field("user_id").equals(String.valueOf(vote.get("user_id"))));
            if (voted) {
                return Backend.fail("Your vote is already submitted");
            }
            Map<String, Object> vote = new LinkedHashMap<>();
            vote.put("voting_id", req.field("voting_id"));
            vote.put("voting_option_id", req.field("voting_option_id"));
            vote.put("user_id", req.field("user_id"));
            vote.put("unit_id", req.field("unit_id"));
            store.insert("voting_answers", "voting_answer_id", vote);
            return Backend.ok("Vote submitted");
        });

        // a poll's count; "election_tie" when the two leading options have the same votes
        b.on("getVotingResult", req -> {
            List<Map<String, Object>> result = count(store, req.field("voting_id"));
            if (result.isEmpty()) {
                return Backend.fail("no such poll");
            }
            List<Integer> votes = new ArrayList<>();
            result.forEach(row -> votes.add(Integer.parseInt(String.valueOf(row.get("voting_count")))));
            votes.sort(java.util.Collections.reverseOrder());
            LinkedHashMap<String, Object> answer = Backend.ok("result");
            answer.put("total_voting", String.valueOf(votes.stream().mapToInt(Integer::intValue).sum()));
            answer.put("election_tie", votes.size() > 1 && votes.get(0) > 0 && votes.get(0).equals(votes.get(1)));
            answer.put("result", result);
            return answer;
        });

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

    private static List<Map<String, Object>> count(Store store, String votingId) {
        List<Map<String, Object>> options = new ArrayList<>();
        store.locked(() -> {
            int total = store.where("voting_answers", "voting_id", votingId).size();
            for (Map<String, Object> option : store.where("voting_options", "voting_id", votingId)) {
                long votes = store.where("voting_answers", "voting_option_id", option.get("voting_option_id")).size();
                Map<String, Object> row = new LinkedHashMap<>(option);
                row.put("voting_count", String.valueOf(votes));
                row.put("voting_percentage", String.valueOf(total == 0 ? 0 : votes * 100 / total));
                options.add(row);
            }
        });
        return options;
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
