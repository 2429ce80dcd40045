/*
 * Part of the stand-in for the society's backend server (see Backend): events, their days and the members'
 * bookings (backend/events.json). Free days are booked here; paid days are paid through the payment screens.
 */
package com.velvotro.stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventsApi {

    static void install(Backend b) {
        Store store = b.store();
        store.seed("events.json");

        // the lists: upcoming ("event"), completed ("event_completed") and all ("event_list", with event_type)
        b.on("getEventListNew", req -> {
            List<Map<String, Object>> upcoming = new ArrayList<>();
            List<Map<String, Object>> completed = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            store.locked(() -> {
                for (Map<String, Object> event : store.where("events", "society_id", req.field("society_id"))) {
                    boolean done = "1".equals(event.get("completed"));
                    Map<String, Object> row = new LinkedHashMap<>(event);
                    row.put("event_type", done ? "1" : "0");
                    (done ? completed : upcoming).add(event);
                    all.add(row);
                }
            });
            LinkedHashMap<String, Object> answer = Backend.ok("events");
            answer.put("success", "true");
            answer.put("event", upcoming);
            answer.put("event_upcoming", upcoming);
            answer.put("event_completed", completed);
            answer.put("event_list", all);
            return answer;
        });

        // one event with its days (seats left counted from the bookings) and photos
        b.on("getEventDetailsNew", req -> {
            Map<String, Object> event = store.find("events", "event_id", req.field("event_id"));
            if (event == null) {
                return Backend.fail("no such event");
            }
            LinkedHashMap<String, Object> detail = b.urls(new LinkedHashMap<>(event), "gallery_photo");
            List<Map<String, Object>> days = new ArrayList<>();
            store.locked(() -> {
                for (Map<String, Object> day : store.where("event_days", "event_id", req.field("event_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(day);
                    int adult = 0, child = 0, guest = 0;
                    for (Map<String, Object> booking : store.where("event_attend", "events_day_id", day.get("events_day_id"))) {
                        adult += number(booking.get("going_adult"));
                        child += number(booking.get("going_child"));
                        guest += number(booking.get("going_guest"));
                    }
                    row.put("remaining_pass_adult", String.valueOf(number(day.get("maximum_pass_adult")) - adult));
                    row.put("remaining_pass_children", String.valueOf(number(day.get("maximum_pass_children")) - child));
                    row.put("remaining_pass_guests", String.valueOf(number(day.get("maximum_pass_guests")) - guest));
                    row.put("total_booked", String.valueOf(adult + child + guest));
                    row.put("sold_out", adult >= number(day.get("maximum_pass_adult")) ? "true" : "false");
                    row.put("adult_charge_view", day.get("adult_charge"));
                    row.put("child_charge_view", day.get("child_charge"));
                    row.put("guest_charge_view", day.get("guest_charge"));
                    row.put("is_pay", !"0".equals(day.get("event_type")));
                    days.add(row);
                }
            });
            detail.put("event_start_date_view", event.get("event_start_date"));
            detail.put("event_days", days);
            detail.putIfAbsent("gallery", new ArrayList<>());
            // the receipt of the member's booking of the event, a page (event_receipt.php)
            detail.put("invoice_url", booking(store, req.field("event_id"), req.field("user_id")) == null ? ""
                    : b.url("society/" + event.get("society_id") + "/event_receipt.php?event_id=" + event.get("event_id") + "&user_id=" + req.field("user_id")));
            LinkedHashMap<String, Object> answer = Backend.ok("event");
            answer.put("event_detail", detail);
            answer.put("event", List.of(detail));
            return answer;
        });

        // the receipt of the member's booking of an event (EventDetailsActivity's Receipt), as a page
        b.on("event_receipt.php", req -> {
            Map<String, Object> event = store.find("events", "event_id", req.field("event_id"));
            Map<String, Object> booking = booking(store, req.field("event_id"), req.field("user_id"));
            if (event == null || booking == null) {
                return "<html><body>No receipt</body></html>";
            }
            Map<String, Object> day = store.find("event_days", "events_day_id", booking.get("events_day_id"));
            int adult = number(booking.get("going_adult")), child = number(booking.get("going_child")), guest = number(booking.get("going_guest"));
            int paid = adult * number(day.get("adult_charge")) + child * number(day.get("child_charge")) + guest * number(day.get("guest_charge"));
            return "<html><body><h3>" + event.get("event_title") + "</h3><p>Booking no. " + booking.get("event_attend_id") + ", "
                    + day.get("event_day_name") + " (" + day.get("event_date") + ")</p><p>Adults " + adult + ", children " + child
                    + ", guests " + guest + "</p><p>Paid " + paid + "</p></body></html>";
        });

        // a free day's booking: one pass per person
        b.on("bookEventUnpaid", req -> {
            Map<String, Object> day = store.find("event_days", "events_day_id", req.field("events_day_id"));
            if (day == null || !"0".equals(day.get("event_type"))) {
                return Backend.fail("this day is not free");
            }
            LinkedHashMap<String, Object> booking = new LinkedHashMap<>();
            booking.put("event_id", req.field("event_id"));
            booking.put("events_day_id", req.field("events_day_id"));
            booking.put("society_id", req.field("society_id"));
            booking.put("user_id", req.field("user_id"));
            booking.put("unit_id", req.field("unit_id"));
            booking.put("going_adult", req.field("going_adult"));
            booking.put("going_child", req.field("going_child"));
            booking.put("going_guest", req.field("going_guest"));
            booking.put("notes", req.field("notes"));
            store.insert("event_attend", "event_attend_id", booking);
            return Backend.ok("event booked");
        });

        // the member's bookings, each with its passes
        b.on("getMyBooking", req -> {
            List<Map<String, Object>> booked = new ArrayList<>();
            store.locked(() -> {
                for (Map<String, Object> booking : store.where("event_attend", "user_id", req.field("user_id"))) {
                    Map<String, Object> event = store.find("events", "event_id", booking.get("event_id"));
                    Map<String, Object> day = store.find("event_days", "events_day_id", booking.get("events_day_id"));
                    LinkedHashMap<String, Object> row = new LinkedHashMap<>(booking);
                    row.put("event_title", event.get("event_title"));
                    row.put("event_image", event.get("event_image"));
                    row.put("event_location", event.get("event_location"));
                    row.put("event_start_date", day.get("event_date"));
                    row.put("event_day_name", day.get("event_day_name"));
                    row.put("event_type", day.get("event_type"));
                    List<Map<String, Object>> passes = new ArrayList<>();
                    addPasses(passes, row, "Adult", number(booking.get("going_adult")));
                    addPasses(passes, row, "Child", number(booking.get("going_child")));
                    addPasses(passes, row, "Guest", number(booking.get("going_guest")));
                    row.put("total_pass", String.valueOf(passes.size()));
                    row.put("passes", passes);
                    booked.add(row);
                }
            });
            LinkedHashMap<String, Object> answer = Backend.ok("bookings");
            answer.put("booked_event", booked);
            answer.put("event", booked);
            return answer;
        });

        // the society's surveys, each marked answered ("is_answered" "1") when this member has answered it
        b.on("getSurvey", req -> {
            List<Map<String, Object>> surveys = new ArrayList<>();
            store.locked(() -> {
                for (Map<String, Object> survey : store.where("surveys", "society_id", req.field("society_id"))) {
                    LinkedHashMap<String, Object> row = new LinkedHashMap<>(survey);
                    boolean answered = false;
                    for (Map<String, Object> answer : store.where("survey_answers", "survey_id", survey.get("survey_id"))) {
                        answered |= req.field("user_id").equals(String.valueOf(answer.get("user_id")));
                    }
                    row.put("is_answered", answered ? "1" : "0");
                    surveys.add(row);
                }
            });
            LinkedHashMap<String, Object> answer = Backend.ok("surveys");
            answer.put("response", surveys);
            return answer;
        });

        // cancels the member's booking of an event (free days only: paid ones go through the committee)
        b.on("cancelAttend", req -> {
            String attendId = req.field("event_attend_id");
            int removed = attendId.isEmpty()
                    ? store.delete("event_attend", "event_id", req.field("event_id"))
                    : store.delete("event_attend", "event_attend_id", attendId);
            return removed > 0 ? Backend.ok("booking cancelled") : Backend.fail("no such booking");
        });

        // a survey's questions, each with its options
        b.on("getSurveyQuestion", req -> {
            List<Map<String, Object>> questions = new ArrayList<>();
            store.locked(() -> {
                for (Map<String, Object> question : store.where("survey_questions", "survey_id", req.field("survey_id"))) {
                    Map<String, Object> row = new LinkedHashMap<>(question);
                    row.put("option", store.where("survey_options", "survey_question_id", question.get("survey_question_id")));
                    questions.add(row);
                }
            });
            if (questions.isEmpty()) {
                return Backend.fail("no questions");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("questions");
            answer.put("survey", questions);
            return answer;
        });

        // a member's answers (comma-separated question and option ids, in the same order); a survey is answered once
        b.on("addSurveyAnswer", req -> {
            String[] questionIds = req.field("survey_question_id").split(",");
            String[] optionIds = req.field("survey_option_id").split(",");
            boolean[] stored = {false};
            store.locked(() -> {
                for (Map<String, Object> done : store.where("survey_answers", "survey_id", req.field("survey_id"))) {
                    if (req.field("user_id").equals(String.valueOf(done.get("user_id")))) {
                        return;
                    }
                }
                for (int i = 0; i < questionIds.length && i < optionIds.length; i++) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("survey_id", req.field("survey_id"));
                    row.put("user_id", req.field("user_id"));
                    row.put("unit_id", req.field("unit_id"));
                    row.put("survey_question_id", questionIds[i]);
                    row.put("survey_option_id", optionIds[i]);
                    store.insert("survey_answers", row);
                }
                stored[0] = true;
            });
            return stored[0] ? Backend.ok("Survey submitted") : Backend.fail("You have already answered this survey");
        });

        // a survey's result: the members who answered and each option's share of its question's answers
        b.on("getSurveyResult", req -> {
            List<Map<String, Object>> questions = new ArrayList<>();
            java.util.Set<Object> members = new java.util.HashSet<>();
            store.locked(() -> {
                for (Map<String, Object> done : store.where("survey_answers", "survey_id", req.field("survey_id"))) {
                    members.add(done.get("user_id"));
                }
                for (Map<String, Object> question : store.where("survey_questions", "survey_id", req.field("survey_id"))) {
                    int total = store.where("survey_answers", "survey_question_id", question.get("survey_question_id")).size();
                    List<Map<String, Object>> options = new ArrayList<>();
                    for (Map<String, Object> option : store.where("survey_options", "survey_question_id", question.get("survey_question_id"))) {
                        int votes = store.where("survey_answers", "survey_option_id", option.get("survey_option_id")).size();
                        Map<String, Object> row = new LinkedHashMap<>(option);
                        row.put("percentage", String.valueOf(total == 0 ? 0 : votes * 100 / total));
                        options.add(row);
                    }
                    Map<String, Object> row = new LinkedHashMap<>(question);
                    row.put("question_option", options);
                    questions.add(row);
                }
            });
            if (questions.isEmpty()) {
                return Backend.fail("no result");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("result");
            answer.put("total_participant", String.valueOf(members.size()));
            answer.put("survey", questions);
            return answer;
        });
    }

    private static void addPasses(List<Map<String, Object>> passes, Map<String, Object> booking, String type, int count) {
        for (int i = 1; i <= count; i++) {
            LinkedHashMap<String, Object> pass = new LinkedHashMap<>();
            pass.put("pass_no", booking.get("event_attend_id") + "-" + type.charAt(0) + i);
            pass.put("pass_type", type);
            pass.put("qr_code", "");
            pass.put("entry_status", "0");
            pass.put("event_title", booking.get("event_title"));
            pass.put("event_image", booking.get("event_image"));
            pass.put("event_start_date", booking.get("event_start_date"));
            passes.add(pass);
        }
    }

    /** The member's booking of an event, or null. */
    private static Map<String, Object> booking(Store store, String eventId, String userId) {
        for (Map<String, Object> booking : store.where("event_attend", "event_id", eventId)) {
            if (userId.equals(String.valueOf(booking.get("user_id")))) {
                return booking;
            }
        }
        return null;
    }

    private static int number(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
