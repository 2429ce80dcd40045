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
        lists(b, store);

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
        b.on("getVotingResult", req -> result(count(store, req.field("voting_id"))));

        // an election's state for this member: nominations open ("0": applied or not), voting ("1"), closed ("3")
        b.on("getElectionStatus", req -> {
            Map<String, Object> election = store.find("elections", "election_id", req.field("election_id"));
            if (election == null) {
                return Backend.fail("no such election");
            }
            if ("0".equals(election.get("election_status"))) {
                return voted(store, "election_nominations", "election_id", req.field("election_id"), req.field("user_id"))
                        ? Backend.ok("Your nomination is under review") : Backend.fail("not applied");
            }
            return Backend.ok("election");
        });

        // a member's nomination, once, while nominations are open
        b.on("applyElection", req -> {
            Map<String, Object> election = store.find("elections", "election_id", req.field("election_id"));
            if (election == null || !"0".equals(election.get("election_status"))) {
                return Backend.fail("Nominations are closed");
            }
            if (voted(store, "election_nominations", "election_id", req.field("election_id"), req.field("user_id"))) {
                return Backend.fail("You have already applied");
            }
            Map<String, Object> nomination = new LinkedHashMap<>();
            nomination.put("election_id", req.field("election_id"));
            nomination.put("user_id", req.field("user_id"));
            nomination.put("unit_id", req.field("unit_id"));
            nomination.put("nomination_reason", req.field("nomination_reason"));
            store.insert("election_nominations", "election_nomination_id", nomination);
            return Backend.ok("Nomination submitted");
        });

        // an election's nominees, "voting_submitted" 200 once this member has voted
        b.on("getElectionOptions", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("nominees");
            answer.put("voting_submitted", voted(store, "election_votes", "election_id", req.field("election_id"), req.field("user_id")) ? "200" : "201");
            answer.put("option", count(store, "election_options", "election_votes", "election_id", req.field("election_id")));
            return answer;
        });

        // one vote a member, while voting is open, for one of the election's nominees
        b.on("addElectionVote", req -> {
            Map<String, Object> election = store.find("elections", "election_id", req.field("election_id"));
            Map<String, Object> option = store.find("election_options", "voting_option_id", req.field("voting_option_id"));
            if (election == null || !"1".equals(election.get("election_status")) || option == null
                    || !req.field("election_id").equals(String.valueOf(option.get("election_id")))) {
                return Backend.fail("Voting is closed or no such nominee");
            }
            if (voted(store, "election_votes", "election_id", req.field("election_id"), req.field("user_id"))) {
                return Backend.fail("Your vote is already submitted");
            }
            Map<String, Object> vote = new LinkedHashMap<>();
            vote.put("election_id", req.field("election_id"));
            vote.put("voting_option_id", req.field("voting_option_id"));
            vote.put("user_id", req.field("user_id"));
            store.insert("election_votes", "election_vote_id", vote);
            return Backend.ok("Vote submitted");
        });

        // an election's count, with the tie flag
        b.on("getElectionResult", req -> result(count(store, "election_options", "election_votes", "election_id", req.field("election_id"))));
    }

    private static boolean voted(Store store, String table, String key, String id, String userId) {
        return store.where(table, key, id).stream().anyMatch(row -> userId.equals(String.valueOf(row.get("user_id"))));
    }

    private static LinkedHashMap<String, Object> result(List<Map<String, Object>> result) {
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
    }

    private static void lists(Backend b, Store store) {
        // the elections, to come ("election") and held ("election_completed")
        b.on("getElectionList", req -> split(store, "elections", req.field("society_id"), "election", "election_completed"));

        // the housie games, newest first as stored; "game_over" tells the played ones
        b.on("getGameNew", req -> list(store, "housie_games", req.field("society_id"), "game"));

        // a housie room's rules, each with the players who won it
        b.on("getRules", req -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            store.locked(() -> {
                for (Map<String, Object> rule : store.where("housie_rules", "room_id", req.field("room_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(rule);
                    row.put("rulewinner_list", store.where("housie_winners", "rule_id", rule.get("rule_id")));
                    rules.add(row);
                }
            });
            if (rules.isEmpty()) {
                return Backend.fail("no rules");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("rules");
            answer.put("rules", rules);
            return answer;
        });

        // a member joins a housie room (once); the answer carries the room's state, its ticket and questions
        b.on("joinRoom", req -> {
            Map<String, Object> game = store.find("housie_games", "room_id", req.field("room_id"));
            if (game == null) {
                return Backend.fail("no such room");
            }
            if (store.where("housie_players", "room_id", req.field("room_id")).stream()
                    .noneMatch(p -> req.field("user_id").equals(String.valueOf(p.get("user_id"))))) {
                Map<String, Object> player = new LinkedHashMap<>();
                player.put("room_id", req.field("room_id"));
                player.put("user_id", req.field("user_id"));
                player.put("user_full_name", req.field("user_name"));
                store.insert("housie_players", "housie_player_id", player);
            }
            // the game runs from its start: each question shows for an interval of 15 s, then its answer for one
            List<LinkedHashMap<String, Object>> questions = store.where("housie_questions", "room_id", req.field("room_id"));
            long phase = Math.floorDiv(java.time.Duration.between(java.time.LocalDateTime.parse(game.get("game_date") + " " + game.get("game_start_time"),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd h:mm a", java.util.Locale.ENGLISH)), java.time.LocalDateTime.now()).getSeconds(), 15);
            boolean over = "true".equals(String.valueOf(game.get("game_over"))) || phase >= 2L * questions.size();
            List<LinkedHashMap<String, Object>> ticket = new ArrayList<>(questions);
            java.util.Collections.shuffle(ticket); // each player's ticket holds the answers in its own order
            LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", over ? "203" : phase < 0 ? "201" : "200");
            answer.put("message", over ? "the game is over" : phase < 0 ? "the game starts at " + game.get("game_start_time") : "room");
            answer.put("question_counter", String.valueOf(phase / 2 + 1));
            answer.put("question_answer_flag", phase % 2 == 0 ? "1" : "2");
            answer.put("ticket_view", ticket);
            answer.put("question", questions);
            answer.put("total_game_in_second", String.valueOf(2 * 15 * questions.size()));
            answer.put("timer_interval", "15");
            return answer;
        });

        // the players in a housie room
        b.on("getJoinUsers", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("players");
            answer.put("join_users", store.where("housie_players", "room_id", req.field("room_id")));
            return answer;
        });

        // a claim on a rule of the room (by its kind, master_rule_id): the first claim on a rule wins it
        b.on("claimTicket", req -> {
            Map<String, Object> rule = store.where("housie_rules", "room_id", req.field("room_id")).stream()
                    .filter(r -> req.field("master_rule_id").equals(String.valueOf(r.get("master_rule_id")))).findFirst().orElse(null);
            if (rule == null) {
                return Backend.fail("no such rule");
            }
            if (!store.where("housie_winners", "rule_id", String.valueOf(rule.get("rule_id"))).isEmpty()) {
                return Backend.fail("Already claimed");
            }
            Map<String, Object> winner = new LinkedHashMap<>();
            winner.put("rule_id", rule.get("rule_id"));
            winner.put("user_id", req.field("user_id"));
            winner.put("user_full_name", req.field("user_name"));
            winner.put("win_date", java.time.LocalDate.now().toString());
            store.insert("housie_winners", "housie_winner_id", winner);
            return Backend.ok("Claim accepted");
        });

        // a quiz game's winners with their points
        b.on("getKbgGameResult", req -> {
            List<Map<String, Object>> winners = new ArrayList<>(store.where("kbg_results", "kbg_game_id", req.field("kbg_game_id")));
            if (winners.isEmpty()) {
                return Backend.fail("no result yet");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("result");
            answer.put("winner_users", winners);
            return answer;
        });

        // the quiz games
        b.on("getKbgGameList", req -> list(store, "kbg_games", req.field("society_id"), "game"));

        // a quiz game's questions in play order; a member plays each game once
        b.on("getKbgQuestion", req -> {
            if (voted(store, "kbg_results", "kbg_game_id", req.field("kbg_game_id"), req.field("user_id"))) {
                return Backend.fail("You already have played this game");
            }
            List<Map<String, Object>> questions = new ArrayList<>(store.where("kbg_questions", "kbg_game_id", req.field("kbg_game_id")));
            if (questions.isEmpty()) {
                return Backend.fail("no questions");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("questions");
            answer.put("question", questions);
            return answer;
        });

        // a member's score in a quiz game, stored once
        b.on("submitKbgResult", req -> {
            if (voted(store, "kbg_results", "kbg_game_id", req.field("kbg_game_id"), req.field("user_id"))) {
                return Backend.fail("You already have played this game");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("kbg_game_id", req.field("kbg_game_id"));
            result.put("society_id", req.field("society_id"));
            result.put("user_id", req.field("user_id"));
            result.put("user_full_name", req.field("user_name"));
            result.put("wining_point", req.field("winning_point"));
            store.insert("kbg_results", "kbg_result_id", result);
            LinkedHashMap<String, Object> answer = Backend.ok("Your score is saved");
            answer.put("winning_point", req.field("winning_point"));
            return answer;
        });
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
        return count(store, "voting_options", "voting_answers", "voting_id", votingId);
    }

    // each option of a poll or election with its votes and share of all votes
    private static List<Map<String, Object>> count(Store store, String optionTable, String voteTable, String key, String id) {
        List<Map<String, Object>> options = new ArrayList<>();
        store.locked(() -> {
            int total = store.where(voteTable, key, id).size();
            for (Map<String, Object> option : store.where(optionTable, key, id)) {
                long votes = store.where(voteTable, "voting_option_id", option.get("voting_option_id")).size();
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
