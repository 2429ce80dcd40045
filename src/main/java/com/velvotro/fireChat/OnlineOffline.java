package com.velvotro.fireChat;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Marks this member online or offline in the chat (Society/{societyId}/Members/{chatUserId}: online, lastSeen), as
 * the dashboard does when the app goes to the background or comes back.
 */
public class OnlineOffline {

    public OnlineOffline(boolean online, String chatUserId, String societyId) {
        // lastSeen uses the same "yyyy-MM-dd HH:mm:ss" form as the profile the dashboard stores
        Map<String, Object> data = new HashMap<>();
        data.put("online", online);
        data.put("lastSeen", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        FirebaseFirestore.getInstance().collection("Society").document(societyId).collection("Members").document(chatUserId)
                .update(data).addOnSuccessListener(OnlineOfflineSuccessListener.INSTANCE);
    }
}
