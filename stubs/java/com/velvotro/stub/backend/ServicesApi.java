/*
 * Part of the stand-in for the society's backend server (see Backend): the services part's calls (lost and found,
 * notes, ...) on records seeded from backend/services.json.
 */
package com.velvotro.stub.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("unchecked")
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
        // ServiceProviderDetailActivity / NearByServiceProviderActivity: the categories (with sub categories) and names
        b.on("getLocalServiceProviders", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("categories");
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> category : store.table("service_categories")) {
                LinkedHashMap<String, Object> row = new LinkedHashMap<>(category);
                row.put("local_service_sub_provider", store.where("service_sub_categories", "local_service_provider_id", category.get("local_service_provider_id")));
                categories.add(row);
            }
            List<Map<String, Object>> names = new ArrayList<>();
            for (Map<String, Object> category : store.table("service_categories")) {
                LinkedHashMap<String, Object> name = new LinkedHashMap<>();
                name.put("service_provider_id", category.get("local_service_provider_id"));
                name.put("service_provider_name", category.get("service_provider_category_name"));
                names.add(name);
            }
            answer.put("local_service_provider", categories);
            answer.put("service_provider_name", names);
            return answer;
        });
        // ServiceProviderDetailActivity: the providers of a category / sub category ("0" = all) whose name has the text
        b.on("getServiceProviderUserNew", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> provider : store.table("service_providers")) {
                if (matches(req, provider) && String.valueOf(provider.get("service_provider_name")).toLowerCase(Locale.ROOT)
                        .contains(req.field("company_name").trim().toLowerCase(Locale.ROOT))) {
                    found.add(providerFor(store, req, provider));
                }
            }
            LinkedHashMap<String, Object> answer = Backend.ok("service providers");
            answer.put("local_service_provider", found);
            return found.isEmpty() ? Backend.fail("no service providers") : answer;
        });
        // ServiceProviderMoreDetailActivity: one provider, with the member's own rating and review
        b.on("getServiceProviderDetails", req -> {
            LinkedHashMap<String, Object> provider = store.find("service_providers", "service_provider_users_id", req.field("service_provider_users_id"));
            if (provider == null) {
                return Backend.fail("no such service provider");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("service provider");
            answer.put("local_service_provider", java.util.Collections.singletonList(providerFor(store, req, provider)));
            return answer;
        });
        // a call-back request to each provider chosen (ids joined by commas)
        b.on("addCallRequest", req -> {
            int added = 0;
            for (String id : req.field("service_provider_users_id").split(",")) {
                if (store.find("service_providers", "service_provider_users_id", id.trim()) != null) {
                    LinkedHashMap<String, Object> row = new LinkedHashMap<>();
                    row.put("service_provider_users_id", id.trim());
                    row.put("user_id", req.userId());
                    row.put("user_name", req.field("user_name"));
                    row.put("user_mobile", req.field("country_code") + req.field("user_mobile"));
                    store.insert("call_requests", "call_request_id", row);
                    added++;
                }
            }
            return added == 0 ? Backend.fail("choose a service provider") : Backend.ok("Call back requested from " + added + " service provider(s)");
        });
        // NearByServiceProviderActivity: the providers of a category with their position
        b.on("getServiceProviderUserMapData", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> provider : store.table("service_providers")) {
                if (matches(req, provider)) {
                    found.add(providerFor(store, req, provider));
                }
            }
            LinkedHashMap<String, Object> answer = Backend.ok("service providers");
            answer.put("local_service_provider", found);
            return answer;
        });
        // ServiceProviderMoreDetailActivity: the member's rating (1-5) and review; one per member, the last counts
        b.on("addReview", req -> {
            LinkedHashMap<String, Object> provider = store.find("service_providers", "service_provider_users_id", req.field("service_provider_users_id"));
            float rating;
            try {
                rating = Float.parseFloat(req.field("rating_star"));
            } catch (NumberFormatException e) {
                rating = 0;
            }
            if (provider == null || rating < 1 || rating > 5) {
                return Backend.fail("rate from 1 to 5");
            }
            float stars = rating;
            store.locked(() -> {
                store.table("service_reviews").removeIf(r -> req.userId().equals(r.get("user_id")) && provider.get("service_provider_users_id").equals(r.get("service_provider_users_id")));
                LinkedHashMap<String, Object> review = new LinkedHashMap<>();
                review.put("service_provider_users_id", provider.get("service_provider_users_id"));
                review.put("user_id", req.userId());
                review.put("rating_star", String.valueOf(stars));
                review.put("rating_comment", req.field("rating_comment"));
                store.table("service_reviews").add(review);
            });
            return Backend.ok("Thank you for your review");
        });
        // classifieds: categories, sub categories, others' items, the member's own, add / edit / delete, delete a photo
        b.on("getClassifiedCategories", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("categories");
            answer.put("classified_category", store.table("classified_categories"));
            return answer;
        });
        b.on("getClassifiedSubCategories", req -> {
            LinkedHashMap<String, Object> answer = Backend.ok("sub categories");
            answer.put("classified_sub_category", store.where("classified_sub_categories", "classified_category_id", req.field("classified_category_id")));
            return answer;
        });
        b.on("getOtherUserClassifiedItemsNew", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : store.where("classifieds", "society_id", req.field("society_id"))) {
                // "", "0" and the filter's "-1" are "all"
                boolean category = List.of("", "0", "-1").contains(req.field("classified_category_id"))
                        || req.field("classified_category_id").equals(item.get("classified_category_id"));
                boolean sub = List.of("", "0", "-1").contains(req.field("classified_sub_category_id"))
                        || req.field("classified_sub_category_id").equals(item.get("classified_sub_category_id"));
                if (!req.field("user_id").equals(item.get("user_id")) && category && sub) {
                    items.add(item);
                }
            }
            // the list's sort: "pricelow", "pricehigh", else as added
            Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(item -> Double.parseDouble(String.valueOf(item.get("classified_expected_price"))));
            if (req.field("type").startsWith("price")) {
                items.sort("pricehigh".equals(req.field("type")) ? byPrice.reversed() : byPrice);
            }
            LinkedHashMap<String, Object> answer = Backend.ok("classifieds");
            answer.put("user_classified", b.urls(items, "image_url"));
            return items.isEmpty() ? Backend.fail("no classifieds") : answer;
        });
        b.on("getUserClassifiedItems", req -> {
            List<LinkedHashMap<String, Object>> items = store.where("classifieds", "user_id", req.userId());
            LinkedHashMap<String, Object> answer = Backend.ok("your classifieds");
            answer.put("listed_items", b.urls(items, "image_url"));
            return items.isEmpty() ? Backend.fail("no classifieds") : answer;
        });
        b.on("addClassifiedItem", req -> {
            if (!req.isMember()) {
                return Backend.fail("not a member");
            }
            LinkedHashMap<String, Object> row = classifiedRow(store, req, new LinkedHashMap<>());
            row.put("society_id", req.field("society_id"));
            row.put("user_id", req.userId());
            row.put("user_name", req.field("user_name"));
            row.put("user_mobile", req.field("country_code") + " " + req.field("user_mobile"));
            row.put("item_added_date", today());
            row.put("image_url", b.url("uploads/"));
            row.put("images", photos(req, new ArrayList<>()));
            store.insert("classifieds", "classified_master_id", row);
            return Backend.ok("Classified added");
        });
        b.on("editClassifiedItem", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "classifieds", "classified_master_id", req);
            if (row == null) {
                return Backend.fail("no such classified of yours");
            }
            store.locked(() -> {
                classifiedRow(store, req, row);
                photos(req, (List<Object>) row.get("images"));
            });
            return Backend.ok("Classified updated");
        });
        b.on("deleteUserClassifiedItem", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "classifieds", "classified_master_id", req);
            if (row == null) {
                return Backend.fail("no such classified of yours");
            }
            store.delete("classifieds", "classified_master_id", row.get("classified_master_id"));
            return Backend.ok("Classified deleted");
        });
        b.on("deleteImage", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "classifieds", "classified_master_id", req);
            if (row == null || !((List<Object>) row.get("images")).remove(req.field("image"))) {
                return Backend.fail("no such photo");
            }
            return Backend.ok("Photo deleted");
        });
        // complaints: the member's list, categories ("True" status), file one, its history, reply or change status, delete
        b.on("getComplain", req -> {
            List<LinkedHashMap<String, Object>> complains = store.where("complaints", "user_id", req.userId());
            LinkedHashMap<String, Object> answer = complains.isEmpty() ? Backend.fail("no complaints") : Backend.ok("complaints");
            answer.put("complain", complains);
            answer.put("block_status", false);
            return answer;
        });
        b.on("getComplainCategory", req -> {
            LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", "True");
            answer.put("message", "categories");
            answer.put("complain_category", store.table("complaint_categories"));
            return answer;
        });
        b.on("addComplainNew", req -> {
            LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
            if (!req.isMember() || req.field("compalain_title").trim().isEmpty()) {
                answer.put("status", "False");
                answer.put("message", "Complaint title required");
                return answer;
            }
            Map<String, Object> category = store.find("complaint_categories", "complaint_category_id", req.field("complaint_category"));
            LinkedHashMap<String, Object> row = new LinkedHashMap<>();
            row.put("society_id", req.field("society_id"));
            row.put("user_id", req.userId());
            row.put("compalain_title", req.field("compalain_title"));
            row.put("complain_description", req.field("complain_description"));
            row.put("complaint_category", req.field("complaint_category"));
            row.put("category_name", category == null ? "" : category.get("category_name"));
            row.put("complain_status", "Open");
            row.put("complain_date", today());
            row.put("complain_photo", req.file("complain_photo") == null ? "" : b.upload(req, "complain_photo", "uploads/" + req.fileName("complain_photo")));
            row.put("complaint_voice", req.file("complaint_voice") == null ? "" : b.upload(req, "complaint_voice", "uploads/" + req.fileName("complaint_voice")));
            row = store.insert("complaints", "complain_id", row);
            row.put("complain_no", "C" + row.get("complain_id"));
            track(store, row, "Member", req.field("complain_description"), "Open", String.valueOf(row.get("complain_photo")),
                    String.valueOf(row.get("complaint_voice")));
            answer.put("status", "True");
            answer.put("message", "Complaint sent successfully");
            return answer;
        });
        b.on("getComplainDetails", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "complaints", "complain_id", req);
            if (row == null) {
                return Backend.fail("no such complaint of yours");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("complaint");
            answer.put("complains_category", row.get("complaint_category"));
            answer.put("track", store.where("complaint_tracks", "complain_id", row.get("complain_id")));
            answer.put("complain_status_array", store.table("complaint_statuses"));
            return answer;
        });
        b.on("editComplainNew", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "complaints", "complain_id", req);
            LinkedHashMap<String, Object> answer;
            if (row == null || req.field("complain_description").trim().isEmpty()) {
                answer = Backend.fail(row == null ? "no such complaint of yours" : "Reply required");
                answer.put("success", 0);
                return answer;
            }
            Map<String, Object> status = store.find("complaint_statuses", "value", req.field("complain_status"));
            String label = status == null ? String.valueOf(row.get("complain_status")) : String.valueOf(status.get("status"));
            store.locked(() -> row.put("complain_status", label));
            track(store, row, "Member", req.field("complain_description"), label,
                    req.file("complain_photo") == null ? "" : b.upload(req, "complain_photo", "uploads/" + req.fileName("complain_photo")),
                    req.file("complaint_voice") == null ? "" : b.upload(req, "complaint_voice", "uploads/" + req.fileName("complaint_voice")));
            answer = Backend.ok("Complaint updated");
            answer.put("success", 1);
            answer.put("complain_list", java.util.Collections.singletonList(row));
            return answer;
        });
        b.on("deleteComplain", req -> {
            LinkedHashMap<String, Object> row = ownRow(store, "complaints", "complain_id", req);
            if (row == null) {
                return Backend.fail("no such complaint of yours");
            }
            store.delete("complaints", "complain_id", row.get("complain_id"));
            store.delete("complaint_tracks", "complain_id", row.get("complain_id"));
            return Backend.ok("Complaint deleted");
        });
        // facilities: the society's, the member's bookings, one facility with its photos
        b.on("getFacility", req -> {
            List<LinkedHashMap<String, Object>> facilities = store.where("facilities", "society_id", req.field("society_id"));
            LinkedHashMap<String, Object> answer = facilities.isEmpty() ? Backend.fail("no facilities") : Backend.ok("facilities");
            answer.put("facility", b.urls(facilities, "facility_photo"));
            return answer;
        });
        b.on("getMyBookings", req -> {
            List<LinkedHashMap<String, Object>> bookings = store.where("facility_bookings", "user_id", req.userId());
            LinkedHashMap<String, Object> answer = bookings.isEmpty() ? Backend.fail("no bookings") : Backend.ok("bookings");
            answer.put("booked_facility", bookings);
            return answer;
        });
        b.on("getFacilityDetails", req -> {
            Map<String, Object> facility = store.find("facilities", "facility_id", req.field("facility_id"));
            if (facility == null) {
                return Backend.fail("no such facility");
            }
            LinkedHashMap<String, Object> answer = Backend.ok("facility");
            answer.putAll(b.urls(facility, "facility_photo"));
            answer.put("facility_photos", b.urls(store.where("facility_photos", "facility_id", facility.get("facility_id")), "photo"));
            return answer;
        });
        // GeoTagActivity, GeoTagClusterFragment: the geo-tagged members of the caller's society with their distance (km)
        // from the point sent; one member when other_user_id is sent
        b.on("getgeoTag", req -> {
            Map<String, Object> caller = store.find("members", "user_id", req.field("user_id"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> tag : store.table("geo_tags")) {
                Map<String, Object> member = store.find("members", "user_id", tag.get("user_id"));
                if (member == null || caller == null || !caller.get("society_id").equals(member.get("society_id"))
                        || (!req.field("other_user_id").isEmpty() && !req.field("other_user_id").equals(tag.get("user_id")))) {
                    continue;
                }
                LinkedHashMap<String, Object> row = new LinkedHashMap<>(member);
                row.putAll(tag);
                if (!req.field("latitude").isEmpty() && !req.field("longitude").isEmpty()) {
                    row.put("radius_distance", String.format(Locale.ENGLISH, "%.2f", distanceKm(Double.parseDouble(req.field("latitude")),
                            Double.parseDouble(req.field("longitude")), Double.parseDouble((String) tag.get("plot_lattitude")),
                            Double.parseDouble((String) tag.get("plot_longitude")))));
                }
                list.add(row);
            }
            LinkedHashMap<String, Object> answer = list.isEmpty() ? Backend.fail("No member found") : Backend.ok("members");
            answer.put("geo_tag", list);
            return answer;
        });

        // OfferActivity: the offer categories and the stores; the offers calls answer {status: 200, data: {success, ...}}
        b.on("getOfferCategoryList", req -> offerAnswer("category_list", store.table("offer_categories")));
        b.on("getOfferStoreList", req -> offerAnswer("store_list", store.table("offer_stores")));
        // CategoryOffersActivity, StoreOffersActivity: a page of 10 offers of the category or the store
        b.on("getCategoryOffers", req -> offerPage(store.where("offers", "category_id", req.field("category_id")), req.field("page")));
        b.on("getStoreOffers", req -> offerPage(store.where("offers", "store_id", req.field("store_id")), req.field("page")));
        // end of services calls
    }

    private static LinkedHashMap<String, Object> offerAnswer(String key, Object list) {
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        data.put("success", true);
        data.put(key, list);
        LinkedHashMap<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 200);
        answer.put("data", data);
        return answer;
    }

    private static LinkedHashMap<String, Object> offerPage(List<LinkedHashMap<String, Object>> offers, String page) {
        int from = (Integer.parseInt(page) - 1) * 10;
        LinkedHashMap<String, Object> answer = offerAnswer("offers_list", offers.subList(Math.min(from, offers.size()), Math.min(from + 10, offers.size())));
        ((Map<String, Object>) answer.get("data")).put("total_pages", (offers.size() + 9) / 10);
        return answer;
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

    /** Whether a provider is of the category / sub category the call names ("0", "-1" or "" = any). */
    private static boolean matches(Request req, Map<String, Object> provider) {
        String category = req.field("local_service_provider_id");
        String sub = req.field("local_service_provider_sub_id");
        return (category.isEmpty() || category.equals("0") || category.equals("-1") || category.equals(provider.get("local_service_provider_id")))
                && (sub.isEmpty() || sub.equals("0") || sub.equals("-1") || sub.equals("null") || sub.equals(provider.get("local_service_provider_sub_id")));
    }

    /** A provider as the member sees it: average of the reviews, distance from the member's position, own review. */
    private static LinkedHashMap<String, Object> providerFor(Store store, Request req, Map<String, Object> provider) {
        LinkedHashMap<String, Object> row = new LinkedHashMap<>(provider);
        List<LinkedHashMap<String, Object>> reviews = store.where("service_reviews", "service_provider_users_id", provider.get("service_provider_users_id"));
        float sum = 0;
        for (Map<String, Object> review : reviews) {
            sum += Float.parseFloat(String.valueOf(review.get("rating_star")));
            if (req.userId().equals(review.get("user_id"))) {
                row.put("user_previous_rating", review.get("rating_star"));
                row.put("user_previous_comment", review.get("rating_comment"));
            }
        }
        row.put("average_rating", reviews.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / reviews.size()));
        row.put("total_ratings", String.valueOf(reviews.size()));
        try {
            double km = distanceKm(Double.parseDouble(req.field("latitude")), Double.parseDouble(req.field("longitude")),
                    Double.parseDouble(String.valueOf(provider.get("service_provider_latitude"))), Double.parseDouble(String.valueOf(provider.get("service_provider_logitude"))));
            row.put("distance", String.format(Locale.ROOT, "%.2f", km));
            row.put("distance_in_km", String.format(Locale.ROOT, "%.2f km", km));
        } catch (NumberFormatException e) {
            row.put("distance", "0");
            row.put("distance_in_km", "");
        }
        return row;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static LinkedHashMap<String, Object> classifiedRow(Store store, Request req, LinkedHashMap<String, Object> row) {
        for (String key : new String[]{"classified_category_id", "classified_sub_category_id", "classified_add_title", "classified_describe_selling",
                "classified_brand_name", "classified_manufacturing_year", "classified_features", "classified_expected_price", "product_type"}) {
            row.put(key, req.field(key));
        }
        Map<String, Object> category = store.find("classified_categories", "classified_category_id", req.field("classified_category_id"));
        Map<String, Object> sub = store.find("classified_sub_categories", "classified_sub_category_id", req.field("classified_sub_category_id"));
        row.put("classified_category_name", category == null ? "" : category.get("classified_category_name"));
        row.put("classified_sub_category_name", sub == null ? "" : sub.get("classified_sub_category_name"));
        return row;
    }

    /** Adds the names of the photos sent as parts photo[0], photo[1], ... */
    private static List<Object> photos(Request req, List<Object> images) {
        for (int i = 0; req.file("photo[" + i + "]") != null; i++) {
            req.backend().upload(req, "photo[" + i + "]", "uploads/" + req.fileName("photo[" + i + "]"));
            images.add(req.fileName("photo[" + i + "]"));
        }
        return images;
    }

    private static void track(Store store, Map<String, Object> complaint, String by, String message, String status, String photo, String voice) {
        LinkedHashMap<String, Object> track = new LinkedHashMap<>();
        track.put("complain_id", complaint.get("complain_id"));
        track.put("msg_by", by);
        track.put("message", message);
        track.put("status", status);
        track.put("date", today());
        track.put("photo", photo);
        track.put("voice", voice);
        store.insert("complaint_tracks", "track_id", track);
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
            row.put("lost_found_image", req.backend().upload(req, "lost_found_image", "uploads/" + req.fileName("lost_found_image")));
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
