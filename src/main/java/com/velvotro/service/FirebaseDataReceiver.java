/*
 * Handles incoming push broadcasts. Each data message is first filtered by login state and by a
 * msg_id that must exceed the last one stored. It is then routed by its click_action, menuClick
 * and title keys to one of three outcomes: a live screen held in Delegate, a settings change
 * (topic subscription, base URL switch, cache wipe or logout), or a posted system notification.
 * onReceive sets up the notification manager, vibrator and preference store that every later
 * method reads, so it must run first. Images named in the payload are fetched on a worker thread
 * into the bitmap fields, which the two notification builders read to choose a big-picture,
 * large-icon or default-logo layout.
 */
package com.velvotro.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.activity.CustomNotificationActivity;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.SplashScreen;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.ChatViewGroupActivity;
import com.velvotro.fireChat.ChatRecentMainActivity;
import com.velvotro.fireChat.FireChatGroupViewActivity;
import com.velvotro.fireChat.FireChatViewActivity;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.fireChat.model.RecentChat;
import com.velvotro.housie.HosieInfoPageActivity;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.serviceProvider.ServiceProviderMoreDetailActivity;
import com.velvotro.timeline.SingleFeedActivity;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * One instance carries state from onReceive through the image download to the notification
 * builders: the system services and the two bitmaps are fields, not parameters.
 */
public class FirebaseDataReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive. Both notification builders skip creating the channel and posting when it
     * is null.
     */
    public NotificationManager notificationManager;
    /**
     * Set in onReceive. It gives the 30 ms buzz when the ringer is in vibrate mode.
     */
    public Vibrator vibe;
    /**
     * Downloaded big picture. When it is non-null, sendNotification uses BigPictureStyle ahead of
     * any other layout. getBitmapFromUrl's worker thread writes it before calling checkConditions,
     * and it is cleared to null for logo.png images or a failed download.
     */
    public  Bitmap bitmap = null;
    /**
     * Downloaded small icon, shown as the notification's large icon. It is consulted only when
     * bitmap is null.
     */
    public  Bitmap bitmapSmall = null;
    /**
     * Created in onReceive. checkConditions, changeBaseUrlCurrentSociety and the notification
     * builders all read it, so none of them may run before onReceive.
     */
    private PreferenceManager preferenceManager;
    public static int numMessages = 0;
    public String TAG = FirebaseDataReceiver.class.getSimpleName();
    public boolean isSocietyChanged = false;

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        Tools.log(TAG, "I'm in!!!");

        // Paper must be initialised with a context before the Paper.book() calls in the clearCache
        // and logout branches of checkConditions.
        Paper.init(context);
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        preferenceManager = new PreferenceManager(context);
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        System.gc();
        try {
            // execute(...).get() blocks this thread until the background check returns. The value
            // stored is the foreground result, so true means the app's process is in the
            // foreground.
            VariableBag.isBackground = new ForegroundCheckTask().execute(context).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        // This is the Firebase Cloud Messaging receive action. Any other action is only logged.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
            Bundle extras = intent.getExtras();
            // A broadcast without extras still yields an empty message, which nextStep handles
            // with every key null.
            if (extras == null) {
                extras = new Bundle();
            }
            // The wake-lock id is part of the broadcast delivery rather than the payload, so it is
            // removed before the extras become the message data.
            extras.remove("android.support.content.wakelockid");
            RemoteMessage message = new RemoteMessage(extras);

            // While no user is logged in, messages are ignored entirely: nothing is refreshed or
            // posted.
            if (preferenceManager.getLoginSession()) {
                // Deduplication: a message is handled only if its numeric msg_id is larger than
                // the last one stored. Example: with 1650 stored, an incoming 1700 is saved and
                // handled, while a second 1700 or a 1600 is dropped silently.
                if (message.getData().containsKey("msg_id") && message.getData().get("msg_id") != null) {
                    try {
                        Long timeNew = Long.parseLong(message.getData().get("msg_id"));
                        // Long.valueOf throws if the stored string is not a number, and that lands
                        // in the catch below.
                        Long timeLast = Long.valueOf(preferenceManager.getKeyValueStringWithZero(VariableBag.LAST_NOTIFICATION_ID));
                        Log.e(TAG, "timeNew: " + timeNew);
                        Log.e(TAG, "timeLast: " + timeLast);
                        if (timeLast < timeNew) {
                            // The new id is saved before processing, so a redelivery of the same
                            // id is dropped even if handling the first copy fails later.
                            preferenceManager.setKeyValueString(VariableBag.LAST_NOTIFICATION_ID, message.getData().get("msg_id"));
                            nextStep(context, message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "onReceive: " + e.getLocalizedMessage());
                        nextStep(context, message);
                    }
                } else {
                    // A message without msg_id skips the duplicate check and is always handled.
                    nextStep(context, message);
                }
            }
        } else {
            Log.e(TAG, "onReceive: ");
        }
    }

    /**
     * Reads the routing keys from the payload, any of which may be null, and picks one of three
     * paths. These are a read-receipt refresh, a topic subscription change that also posts a chat
     * notification, or the image path that always ends in checkConditions.
     */
    private void nextStep(Context context, RemoteMessage message) {

        String title = message.getData().get("title");
        String body = message.getData().get("body");
        String clickAction = message.getData().get("click_action");
        String society_id = message.getData().get("society_id");
        String menuClick = message.getData().get("menuClick");
        Tools.log(TAG, "title!!! " + title);
        Tools.log(TAG, "message!!! " + body);
        Tools.log(TAG, "clickAction!!! " + clickAction);
        Tools.log(TAG, "menuClick!!! " + menuClick);
        Tools.log(TAG, "society_id!!! " + society_id);

        // myMsgRead only tells an open chat web view to mark everything read. Nothing is posted,
        // and nothing happens if that screen is gone.
        if(clickAction!=null && clickAction.length()>0 && clickAction.equalsIgnoreCase("myMsgRead")){
            if (Delegate.chatWebView != null && !Delegate.chatWebView.isDestroyed())
                Delegate.chatWebView.updateReadAll();
        } else if (menuClick != null && menuClick.length() > 0 && menuClick.equalsIgnoreCase(VariableBag.SUBSCRIBE)) {
            // For subscribe and unsubscribe, clickAction carries the topic name. The topic call
            // completes asynchronously: the notification below is posted without waiting, and only
            // success is logged.
            FirebaseMessaging.getInstance().subscribeToTopic(clickAction)
                    .addOnSuccessListener(o -> Tools.log(TAG, "Subscribed Successfully!!! " + clickAction));
            String jsonDataRecent = message.getData().get("jsonDataRecent");
            String jsonDataMyUser = message.getData().get("jsonDataMyUser");
            // A null image is passed, so sendNotificationFireChat never picks its big-picture
            // layout on this path.
            sendNotificationFireChat(context, title, body, clickAction, society_id, null, "", jsonDataRecent, jsonDataMyUser);
        } else if (menuClick != null && menuClick.length() > 0 && menuClick.equalsIgnoreCase(VariableBag.UNSUBSCRIBE)) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(clickAction)
                    .addOnSuccessListener(o -> Tools.log(TAG, "UnSubscribed Successfully!!! " + clickAction));
            String jsonDataRecent = message.getData().get("jsonDataRecent");
            String jsonDataMyUser = message.getData().get("jsonDataMyUser");
            sendNotificationFireChat(context, title, body, clickAction, society_id, null, "", jsonDataRecent, jsonDataMyUser);
        } else {
            String image = message.getData().get("image");
            String small_icon = message.getData().get("small_icon");
            Tools.log(TAG, "image!!! " + image);
            Tools.log(TAG, "small_icon!!! " + small_icon);
            // An image string of five characters or fewer counts as absent. A big image takes
            // precedence over small_icon, and both lead to a download on a worker thread that
            // calls checkConditions itself.
            if (image != null && image.length() > 5) {

                // A URL containing logo.png is not downloaded. bitmap is cleared and null is
                // passed as the image, so the default logo layout is used.
                if (image.contains("logo.png")) {
                    bitmap = null;
                    checkConditions(context, title, body, clickAction, society_id, null, menuClick, message);
                } else {
                    getBitmapFromUrl(context, title, body, clickAction, society_id, image, menuClick, message, true);
                }
            } else if (small_icon != null && small_icon.length() > 5) {
                getBitmapFromUrl(context, title, body, clickAction, society_id, small_icon, menuClick, message, false);
            } else {
                // With no usable image, the message goes straight to checkConditions. The image is
                // passed through as given, so it may be null or a short string.
                checkConditions(context, title, body, clickAction, society_id, image, menuClick, message);
            }
        }
    }

    /**
     * Decides what a message does once its image is resolved. When the app is in the foreground,
     * it first flags and refreshes the dashboard. It then walks an ordered chain of cases keyed on
     * title, menuClick and clickAction, where the first match wins. A case either calls into a
     * live screen through Delegate, changes stored settings, or posts through sendNotification.
     * This runs on the receiver's thread or on getBitmapFromUrl's worker thread.
     */
    private void checkConditions(Context context, String title, String body, String clickAction, String society_id, String image, String menuClick, RemoteMessage message) {
        // Normalising null to empty lets the later branches call menuClick.equalsIgnoreCase
        // without a null check.
        if (menuClick == null) menuClick = "";


        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String curentDateandTime = sdf.format(new Date());
        try {
            // Each foreground check is a separate blocking AsyncTask. A failure in one is logged
            // and does not stop the next step.
            if (new ForegroundCheckTask().execute(context).get()) {
                if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.setIsNewNotification(menuClick != null ? menuClick : "");
                }
            }
        } catch (Exception e) {
            Tools.log(TAG, e.getLocalizedMessage());
        }
        try {
            if (new ForegroundCheckTask().execute(context).get()) {
                if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                    Delegate.dashBoardActivity.refreshNotification();
                }
            }
        } catch (Exception e) {
            Tools.log(TAG, e.getLocalizedMessage());
            e.printStackTrace();
        }

        try {
            // A null title goes to sendNotification, which posts nothing for it, so such a message
            // only stops the shared media player. Because this case comes first, title is non-null
            // in every later branch.
            if (title == null) {
                sendNotification(context, title, body, clickAction, society_id, image, menuClick);
            } else if (title != null && menuClick != null && menuClick.equalsIgnoreCase("chatMsg")) {
                try {
                    if (Delegate.chatWebView != null && !Delegate.chatWebView.isDestroyed()) {
                        Delegate.chatWebView.refreshFcm();
                    } else {
                        sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                }
                try {
                    if (Delegate.chatMainActivity != null && !Delegate.chatMainActivity.isDestroyed()) {
                        Delegate.chatMainActivity.refesh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title != null && menuClick != null && menuClick.equalsIgnoreCase("custom_notification")) {
                try {
                    sendNotification(context, title, body, clickAction, society_id, image, menuClick);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title != null && menuClick != null && menuClick.equalsIgnoreCase("chatMsgGroup")) {
                try {
                    if (Delegate.chatWebViewgroup != null && !Delegate.chatWebViewgroup.isDestroyed()) {
                        Delegate.chatWebViewgroup.refreshFcm();
                    } else {
                        sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                }
                try {
                    if (Delegate.chatMainActivity != null && !Delegate.chatMainActivity.isDestroyed()) {
                        Delegate.chatMainActivity.refesh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (title != null && menuClick != null && menuClick.equalsIgnoreCase("changeBaseURL")) {
                changeBaseUrlCurrentSociety(society_id, clickAction, context);
            } else if (title != null && menuClick != null && menuClick.equalsIgnoreCase("clearCache")) {
                try {
                    Paper.book().destroy();
                    preferenceManager.setKeyValueString("versionCall", " ");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (title != null && title.trim().equalsIgnoreCase("logout")) {
                Paper.book().destroy();
                // In the foreground with other societies left, the dashboard is re-initialised in
                // place and no splash screen is started.
                if (new ForegroundCheckTask().execute(context).get()) {
                    ArrayList<String> tempSocietyIds = preferenceManager.getArrayList("societyIds");
                    ArrayList<String> tempSocietyNames = preferenceManager.getArrayList("societyNames");
                    if (tempSocietyIds != null && tempSocietyIds.size() > 1) {
                        for (int i = 0; i < tempSocietyIds.size(); i++) {
                            // Ids are compared case-insensitively. The names list is kept aligned
                            // with the ids by removing the entry at the same index.
                            if (tempSocietyIds.get(i).equalsIgnoreCase(society_id)) {
                                tempSocietyIds.remove(society_id);
                                tempSocietyNames.remove(i);
                            }
                        }
                        preferenceManager.setArrayList("societyIds", tempSocietyIds);
                        preferenceManager.setArrayList("societyNames", tempSocietyNames);
                        preferenceManager.setCurrentSociety("currentSociety", tempSocietyIds.get(0));
                        try {
                            // The stored login object for the society is overwritten with an empty
                            // value.
                            preferenceManager.setObject(society_id, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                            Delegate.dashBoardActivity.initCode();
                        }

                        return;
                    } else {

                        try {
                            preferenceManager.setObject(society_id, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        preferenceManager.deleteLoginSession();
                        preferenceManager.clearPreferences();
                    }
                    // Reached with a single society or none, after everything was cleared, so the
                    // app restarts at the splash screen. FLAG_ACTIVITY_NEW_TASK is required to
                    // start an activity from a receiver's context.
                    Intent intent = new Intent(context, SplashScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;

                }
                // Background path: the society bookkeeping is the same, but the dashboard is not
                // touched and the splash screen is started even when other societies remain.
                ArrayList<String> tempSocietyIds = preferenceManager.getArrayList("societyIds");
                ArrayList<String> tempSocietyNames = preferenceManager.getArrayList("societyNames");
                if (tempSocietyIds != null && tempSocietyIds.size() > 1) {
                    for (int i = 0; i < tempSocietyIds.size(); i++) {
                        if (tempSocietyIds.get(i).equalsIgnoreCase(society_id)) {
                            tempSocietyIds.remove(society_id);
                            tempSocietyNames.remove(i);
                        }
                    }
                    preferenceManager.setArrayList("societyIds", tempSocietyIds);
                    preferenceManager.setArrayList("societyNames", tempSocietyNames);
                    preferenceManager.setCurrentSociety("currentSociety", tempSocietyIds.get(0));
                    try {
                        preferenceManager.setObject(society_id, "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {

                    try {
                        preferenceManager.setObject(society_id, "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    preferenceManager.deleteLoginSession();
                    preferenceManager.clearPreferences();
                }
                Intent intent = new Intent(context, SplashScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } else if (clickAction != null && clickAction.equalsIgnoreCase("docUpload")) {
                try {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.refreshDoc();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (clickAction != null && clickAction.equalsIgnoreCase("eventClose")) {
                try {
                    if (Delegate.eventPaymentActivity != null && !Delegate.eventPaymentActivity.isDestroyed()) {
                        Delegate.eventPaymentActivity.backRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (Delegate.eventDetailsActivity != null && !Delegate.eventDetailsActivity.isDestroyed()) {
                        Delegate.eventDetailsActivity.getDataServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendNotification(context, title, body, clickAction, society_id, image, menuClick);
            } else if (clickAction != null && clickAction.equalsIgnoreCase("lostfound")) {
                try {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.refreshLostFound();
                    }
                    sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (clickAction != null && clickAction.equalsIgnoreCase("approved")) {
                try {
                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                        Delegate.dashBoardActivity.getMyUnits();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendNotification(context, title, body, clickAction, society_id, image, menuClick);
            } else if (clickAction != null && clickAction.equalsIgnoreCase("scannedQR")) {
                if (new ForegroundCheckTask().execute(context).get()) {
                    try {
                        if (Delegate.myEventPassActivity != null && !Delegate.myEventPassActivity.isDestroyed()) {
                            Delegate.myEventPassActivity.initCode();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                }


            } else if (title.equalsIgnoreCase("Game Over")) {

                try {
                    if (Delegate.ticketViewActivity != null && !Delegate.ticketViewActivity.isDestroyed()) {
                        Delegate.ticketViewActivity.gameoverScreen();


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else if (title.equalsIgnoreCase("Rule Claim")) {

                try {
                    if (Delegate.ticketViewActivity != null && !Delegate.ticketViewActivity.isDestroyed()) {
                        Delegate.ticketViewActivity.ToastClaimWinnerName(body);


                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT) || menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT_GROUP)) {
                String jsonRecent;
                String jsonMyUser;
                if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT) && Delegate.fireChatViewActivity == null) {
                    jsonRecent = message.getData().get("jsonDataRecent");
                    jsonMyUser = message.getData().get("jsonDataMyUser");
                    sendNotificationFireChat(context, title, body, clickAction, society_id, image, menuClick, jsonRecent, jsonMyUser);
                } else if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT_GROUP) && Delegate.fireChatGroupViewActivity == null) {
                    jsonRecent = message.getData().get("jsonDataRecent");
                    jsonMyUser = message.getData().get("jsonDataMyUser");
                    sendNotificationFireChat(context, title, body, clickAction, society_id, image, menuClick, jsonRecent, jsonMyUser);
                }
            } else if (menuClick.equalsIgnoreCase("HousieJoinGame") ) {

                try {
                    if (Delegate.ticketViewActivity != null && !Delegate.ticketViewActivity.isDestroyed()) {
                        Delegate.ticketViewActivity.ToastJoinName(title+" "+body);


                    }else {

                        sendNotification(context, title, body, clickAction, society_id, image, menuClick);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            } else {
                sendNotification(context, title, body, clickAction, society_id, image, menuClick);

                }

        } catch (Exception ex) {
            ex.printStackTrace();
            Tools.log(TAG, ex.getLocalizedMessage());
            sendNotification(context, title, body, clickAction, society_id, image, menuClick);
        }

    }

    /**
     * Stores a new base URL on the saved login object of one society and makes that society
     * current. Only ids already in the societyIds list are touched, and a null or empty URL does
     * nothing. Example: with societyIds [A, B] and society_id B, B's LoginResponse gets the URL, B
     * becomes current, and a dashboard in the foreground switches to B.
     */
    public void changeBaseUrlCurrentSociety(String society_id, String base_url, Context context) {
        if (base_url != null && base_url.length() > 0) {
            try {
                ArrayList<String> tempSocietyIds = preferenceManager.getArrayList("societyIds");
                // If the list is missing, this throws and the catch below swallows it, leaving
                // everything unchanged.
                if (tempSocietyIds.size() > 0) {
                    for (int i = 0; i < tempSocietyIds.size(); i++) {
                        if (tempSocietyIds.get(i).equalsIgnoreCase(society_id)) {
                            LoginResponse object = preferenceManager.getObject(society_id, LoginResponse.class);
                            // A login object whose society id is 0 is left unchanged. The object
                            // is saved under its own society id, which may differ in case from
                            // society_id.
                            if (object != null && object.getSocietyId() != null && !object.getSocietyId().equalsIgnoreCase("0")) {
                                object.setBaseUrl(base_url);
                                preferenceManager.setCurrentSociety("currentSociety", object.getSocietyId());
                                preferenceManager.setObject(object.getSocietyId(), object);
                                if (new ForegroundCheckTask().execute(context).get()) {
                                    if (Delegate.dashBoardActivity != null && !Delegate.dashBoardActivity.isDestroyed()) {
                                        Delegate.dashBoardActivity.changeSociety(object.getSocietyId());
                                    }
                                }
                            }
                            // The search stops at the first matching id, even when the object was
                            // not updated.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Downloads one image on a new thread and then calls checkConditions from that thread, so
     * onReceive returns before the notification is built. isBigImg chooses whether the result
     * fills bitmap (big picture) or bitmapSmall (large icon). A download or decode failure clears
     * that field and still continues to checkConditions, so the message falls back to a text
     * layout instead of being dropped.
     */
    public void getBitmapFromUrl(Context context, String title, String message, String clickAction, String society_id, String imageUrl, String menuClick, RemoteMessage messageAll, boolean isBigImg) {

        new Thread(() -> {
            try {
                URL url = new URL(imageUrl);
                // Firebase Performance Monitoring wraps the connection so the request is recorded.
                // The rest is a plain read of the response body.
                HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // decodeStream returns null for data it cannot decode. That leaves the field null,
                // which selects a fallback layout.
                Bitmap myBitmap = BitmapFactory.decodeStream(input);
                if (isBigImg) {
                    bitmap = myBitmap;
                } else {
                    bitmapSmall = myBitmap;
                }
                // imageUrl is passed on as the image, because sendNotificationFireChat needs it
                // non-null to use the big picture.
                checkConditions(context, title, message, clickAction, society_id, imageUrl, menuClick, messageAll);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    if (isBigImg) {
                        bitmap = null;
                    } else {
                        bitmapSmall = null;
                    }
                    checkConditions(context, title, message, clickAction, society_id, imageUrl, menuClick, messageAll);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Plays the sound once as a ringtone. getRingtone returns null for a URI it cannot load, and
     * the catch absorbs the resulting exception, so a bad URI just means silence.
     */
    public void playNotificationSound(Context context, Uri alarmSound) {
        try {
            Ringtone r = RingtoneManager.getRingtone(context, alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and posts a notification on channel-1, then plays sound or vibrates by hand according
     * to the ringer mode. menuClick picks the target screen, clickAction supplies that screen's
     * parameters, and the bitmap fields pick the layout. Any exception, such as malformed JSON in
     * clickAction, is caught and the notification is not posted.
     */
    private void sendNotification(Context context, String title, String messageBody, String clickAction, String society_id, String image, String menuClick) {

        Tools.log(TAG, "I'm in!!! " + "sendNotification");
        // The shared media player is stopped on every call, even when nothing is posted
        // afterwards.
        if (VariableBag.mediaPlayer != null) {
            VariableBag.mediaPlayer.stop();
        }

        // A title that is null, empty or sos (in any case) posts nothing.
        if (title != null && title.length() > 0 && !title.equalsIgnoreCase("sos")) {
            String channelId = "channel-1";
            String channelName = "Channel Name";
            try {

                NotificationCompat.Builder notificationBuilder = null;
                int color = context.getResources().getColor(R.color.colorPrimary);
                long[] mVibratePattern = {0, 500};
                NotificationChannel channel = null;
                // The importance is used only on Android O and later, where the channel is
                // created, so there it is always IMPORTANCE_HIGH.
                int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NotificationManager.IMPORTANCE_HIGH : 0;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channel = new NotificationChannel(channelId, channelName, importance);
                    channel.setShowBadge(true);
                    // The channel is silent because sound is played manually below, after the
                    // ringer mode and the user's sound setting are checked. Android keeps most of
                    // a channel's first settings, and creating it again mainly updates its name
                    // and description.
                    channel.setSound(null, null);
                    channel.setDescription(title);
                    channel.setLightColor(color);
                    channel.setVibrationPattern(mVibratePattern);
                    channel.enableVibration(true);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                Intent intent = null;
                // The JSON in clickAction must contain every key read here. getString throws for a
                // missing key, and the whole notification is then abandoned.
                if (menuClick.equalsIgnoreCase("chatMsg")) {
                    intent = new Intent(context, ChatViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JSONObject jsonObject = new JSONObject(clickAction);
                    intent.putExtra("userType", jsonObject.getString("userType"));
                    intent.putExtra("userId", jsonObject.getString("userId"));
                    intent.putExtra("userProfile", jsonObject.getString("userProfile"));
                    intent.putExtra("userName", jsonObject.getString("userName"));
                    intent.putExtra("from", jsonObject.getString("from"));
                    intent.putExtra("sentTo", jsonObject.getString("sentTo"));
                    intent.putExtra("block_name", jsonObject.getString("block_name"));
                    intent.putExtra("recidentMobile", jsonObject.getString("recidentMobile"));
                    intent.putExtra("publicMobile", jsonObject.getString("publicMobile"));
                } else if (menuClick.equalsIgnoreCase("chatMsgGroup")) {
                    intent = new Intent(context, ChatViewGroupActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    JSONObject jsonObject = new JSONObject(clickAction);
                    intent.putExtra("group_id", jsonObject.getString("group_id"));
                    intent.putExtra("userId", jsonObject.getString("userId"));
                    intent.putExtra("group_name", jsonObject.getString("group_name"));
                    intent.putExtra("group_icon", jsonObject.getString("group_icon"));
                    intent.putExtra("member_count", jsonObject.getString("member_count"));
                    intent.putExtra("unread_count", jsonObject.getString("unread_count"));
                } else if (menuClick.equalsIgnoreCase("custom_notification")) {
                    intent = new Intent(context, CustomNotificationActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Here the JSON is optional: an empty clickAction opens the screen without
                    // details.
                    if (clickAction != null && clickAction.length() > 0) {
                        JSONObject jsonObject = new JSONObject(clickAction);
                        intent.putExtra("img", jsonObject.getString("img_url"));
                        intent.putExtra("title", jsonObject.getString("title"));
                        intent.putExtra("desc", jsonObject.getString("description"));
                        intent.putExtra("time", jsonObject.getString("notification_time"));
                    }
                } else if (menuClick.equalsIgnoreCase("timeline") && !clickAction.equalsIgnoreCase("timeline")) {
                    intent = new Intent(context, SingleFeedActivity.class);
                    intent.putExtra("feedId", clickAction);
                    intent.putExtra("isFromFCM", true);
                } else if (menuClick.equalsIgnoreCase("ServiceProviderFragment")) {
                    intent = new Intent(context, ServiceProviderMoreDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // clickAction holds the provider serialized as JSON, and it is handed on as a
                    // Serializable extra.
                    ServiceProviderDetailsResponse.LocalServiceProvider details = new Gson().fromJson(clickAction, ServiceProviderDetailsResponse.LocalServiceProvider.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serviceProviderDetails", details);
                    intent.putExtras(bundle);
                } else {
                    // The remaining cases open the housie info page for HousieJoinGame and the
                    // dashboard otherwise. Menu extras are added only for a non-empty menuClick,
                    // so a plain message opens the dashboard without extras.
                    if (menuClick.equalsIgnoreCase("HousieJoinGame")) {
                        intent = new Intent(context, HosieInfoPageActivity.class);
                    }else {

                        intent = new Intent(context, DashBoardActivity.class);
                    }

                    if (menuClick.length() > 0) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("callVid", "6");
                        intent.putExtra("menuClick", menuClick);
                    }
                }
                // A random request code from 1 to 9999 keeps this PendingIntent apart from those
                // of earlier notifications. With an equal intent and the same code, getActivity
                // would return the earlier one with its old extras. FLAG_ONE_SHOT lets the intent
                // fire only once.
                PendingIntent contentIntent = PendingIntent.getActivity(context, getRandomNumber(1, 10000), intent, PendingIntent.FLAG_ONE_SHOT);


                // The text style is attached only to bodies longer than 40 characters.
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

                //Creating and sending Notification

                if (bitmap != null) {
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);

                    notificationBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(messageBody);
                    notificationBuilder.setSound(null);
                    NotificationCompat.BigPictureStyle aa = new NotificationCompat.BigPictureStyle();
                    aa.bigPicture(bitmap);
                    notificationBuilder.setStyle(aa);
                    notificationBuilder.setLights(Color.RED, 1000, 1000);
                    long[] v = {0, 400, 250, 400};
                    notificationBuilder.setVibrate(v);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setBadgeIconType(1);
                    notificationBuilder.setContentIntent(contentIntent);
                    if (notificationManager != null)
                        notificationManager.notify(getRandomNumber(1, 10000), notificationBuilder.build());

                } else if (bitmapSmall != null) {
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);
                    notificationBuilder.setLargeIcon(bitmapSmall);
                    notificationBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setSound(null);
                    notificationBuilder.setContentText(messageBody);
                    notificationBuilder.setLights(Color.RED, 1000, 1000);
                    long[] v = {0, 400, 250, 400};
                    notificationBuilder.setVibrate(v);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setBadgeIconType(1);
                    notificationBuilder.setContentIntent(contentIntent);
                    if (messageBody != null && messageBody.length() > 40) {
                        notificationBuilder.setStyle(bigTextStyle);
                    }
                    if (notificationManager != null)
                        notificationManager.notify(getRandomNumber(1, 10000), notificationBuilder.build());

                } else {
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.logo_finca);
                    notificationBuilder.setLargeIcon(icon);
                    notificationBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(messageBody);
                    notificationBuilder.setSound(null);
                    notificationBuilder.setLights(Color.RED, 1000, 1000);
                    long[] v = {0, 400, 250, 400};
                    notificationBuilder.setVibrate(v);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setBadgeIconType(1);
                    if (messageBody != null && messageBody.length() > 40) {
                        notificationBuilder.setStyle(bigTextStyle);
                    }
                    notificationBuilder.setContentIntent(contentIntent);
                    if (notificationManager != null)
                        notificationManager.notify(getRandomNumber(1, 10000), notificationBuilder.build());

                }

                // Sound and vibration are produced here rather than by the channel, and only when
                // the app's notifications are enabled.
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                if (audio != null && getNotificationPermission()) {

                    switch (audio.getRingerMode()) {

                        case AudioManager.RINGER_MODE_SILENT:
                            Log.i("MyApp", "Silent mode");
                            break;

                        case AudioManager.RINGER_MODE_VIBRATE:
                            Log.i("MyApp", "Vibrate mode");
                            // In vibrate mode, a single 30 ms buzz replaces the sound.
                            vibe.vibrate(30);
                            break;

                        case AudioManager.RINGER_MODE_NORMAL:
                            Log.i("MyApp", "Normal mode");
                            if (preferenceManager.getNotificationSoundSetting()) {
                                try {
                                    // The user's chosen ringtone is used when its URI text is
                                    // longer than two characters. Otherwise the bundled
                                    // just_saying sound plays.
                                    if (preferenceManager.getRingtoneNotification() != null && preferenceManager.getRingtoneNotification().toString().length() > 2)
                                        playNotificationSound(context, preferenceManager.getRingtoneNotification());
                                    else
                                        playNotificationSound(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/just_saying"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Posts a chat notification on channel-2, with a target screen built from the JSON payloads,
     * then plays the bundled sound or vibrates according to the ringer mode. Unlike
     * sendNotification, it does not stop the media player, has no sos exception, and never uses
     * the user's chosen ringtone.
     */
    private void sendNotificationFireChat(Context context, String title, String messageBody, String clickAction, String society_id, String image, String menuClick, String jsonDataRecent, String jsonDataMyUser) {

        // A null or empty title posts nothing.
        if (title != null && title.length() > 0) {
            String channelId = "channel-2";
            String channelName = "Channel Name";
            try {

                NotificationCompat.Builder notificationBuilder = null;
                int color = context.getResources().getColor(R.color.colorPrimary);

                long[] mVibratePattern = {0, 500};
                NotificationChannel channel = null;
                int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NotificationManager.IMPORTANCE_HIGH : 0;

                // This channel's sound is not cleared, so it keeps the channel default in addition
                // to the sound played below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    channel = new NotificationChannel(channelId, channelName, importance);
                    channel.setShowBadge(true);
                    channel.setDescription(title);
                    channel.setLightColor(color);
                    channel.setVibrationPattern(mVibratePattern);
                    channel.enableVibration(true);
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                    }
                }
                Intent intent = null;
                if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT)) {
                    intent = new Intent(context, FireChatViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Both payloads are JSON read by Gson. A null user payload gives a null
                    // userData, so getUserType throws and the catch abandons the notification.
                    RecentChat recentChat = new Gson().fromJson(jsonDataRecent, RecentChat.class);
                    MembersData userData = new Gson().fromJson(jsonDataMyUser, MembersData.class);
                    // The sender's userType picks the sentTo value: the gatekeeper constant, the
                    // literal ServiceProvider, or resident for anything else.
                    if (userData.getUserType().equalsIgnoreCase(VariableBag.GATEKEEPER))
                        intent.putExtra("sentTo", VariableBag.CHAT_WITH_GATEKEEPER);
                    else if (userData.getUserType().equalsIgnoreCase("ServiceProvider")) {
                        intent.putExtra("sentTo", VariableBag.CHAT_WITH_SERVICE_PROVIDER);
                    } else {
                        intent.putExtra("sentTo", VariableBag.CHAT_WITH_RESIDENT);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("UserData", userData);
                    bundle.putSerializable("RecentChat", recentChat);
                    intent.putExtras(bundle);
                } else if (menuClick.equalsIgnoreCase(VariableBag.FIRE_CHAT_GROUP)) {
                    intent = new Intent(context, FireChatGroupViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    RecentChat recentChat = new Gson().fromJson(jsonDataRecent, RecentChat.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RecentChat", recentChat);
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, ChatRecentMainActivity.class);
                }
                PendingIntent contentIntent = PendingIntent.getActivity(context, getRandomNumber(1, 10000), intent, PendingIntent.FLAG_ONE_SHOT);

                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

                // The big picture is used only when an image URL was passed in as well as a bitmap
                // downloaded.
                if (image != null && bitmap != null) {
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);

                    notificationBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(messageBody);
                    NotificationCompat.BigPictureStyle aa = new NotificationCompat.BigPictureStyle();
                    aa.bigPicture(bitmap);
                    notificationBuilder.setStyle(aa);
                    notificationBuilder.setLights(Color.RED, 1000, 1000);
                    long[] v = {0, 400, 250, 400};
                    notificationBuilder.setVibrate(v);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setBadgeIconType(1);
                    notificationBuilder.setContentIntent(contentIntent);
                    if (notificationManager != null)
                        notificationManager.notify(getRandomNumber(1, 10000), notificationBuilder.build());

                } else if (bitmapSmall != null) {
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);
                    notificationBuilder.setLargeIcon(bitmapSmall);
                    notificationBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(messageBody);
                    notificationBuilder.setLights(Color.RED, 1000, 1000);
                    long[] v = {0, 400, 250, 400};
                    notificationBuilder.setVibrate(v);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setBadgeIconType(1);
                    notificationBuilder.setContentIntent(contentIntent);
                    if (messageBody != null && messageBody.length() > 40) {
                        notificationBuilder.setStyle(bigTextStyle);
                    }
                    if (notificationManager != null)
                        notificationManager.notify(getRandomNumber(1, 10000), notificationBuilder.build());

                } else {
                    notificationBuilder = new NotificationCompat.Builder(context, channelId);
                    Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.logo_finca);
                    notificationBuilder.setLargeIcon(icon);
                    notificationBuilder.setSmallIcon(R.drawable.ic_fcm_icon);
                    notificationBuilder.setContentTitle(title);
                    notificationBuilder.setContentText(messageBody);
                    notificationBuilder.setLights(Color.RED, 1000, 1000);
                    long[] v = {0, 400, 250, 400};
                    notificationBuilder.setVibrate(v);
                    notificationBuilder.setAutoCancel(true);
                    notificationBuilder.setBadgeIconType(1);
                    if (messageBody != null && messageBody.length() > 40) {
                        notificationBuilder.setStyle(bigTextStyle);
                    }
                    notificationBuilder.setContentIntent(contentIntent);
                    if (notificationManager != null)
                        notificationManager.notify(getRandomNumber(1, 10000), notificationBuilder.build());

                }

                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

                if (audio != null && getNotificationPermission()) {

                    switch (audio.getRingerMode()) {

                        case AudioManager.RINGER_MODE_SILENT:
                            Log.i("MyApp", "Silent mode");
                            break;

                        case AudioManager.RINGER_MODE_VIBRATE:
                            Log.i("MyApp", "Vibrate mode");
                            vibe.vibrate(30);
                            break;

                        case AudioManager.RINGER_MODE_NORMAL:
                            Log.i("MyApp", "Normal mode");
                            if (preferenceManager.getNotificationSoundSetting()) {
                                try {
                                    // This path always plays the bundled sound; the user's chosen
                                    // ringtone is not consulted.
                                    playNotificationSound(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/just_saying"));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Answers whether this app's process is in the foreground; callers run it and block on get().
     * Only a process whose name equals the package name counts, so other processes of the app are
     * ignored. It returns false when the system gives no process list.
     */
    public static class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns a value from min up to max minus one, because nextInt excludes its bound. Example:
     * (1, 10000) gives 1 to 9999. max must exceed min, or nextInt throws.
     */
    public int getRandomNumber(int min, int max) {
        Random random = new Random();
        int randomNumber = random.nextInt(max - min) + min;
        return randomNumber;
    }

    /**
     * Reports whether the user allows this app's notifications, using the app-wide context from
     * AppLevel rather than the receiver's context. Both notification paths skip sound and
     * vibration when it returns false.
     */
    public boolean getNotificationPermission() {
        boolean NotificationAccess = false; //to get notification permission

        AppLevel appLevel = AppLevel.getInstance();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(appLevel); //Getting the static App reference and Notification manager
        if (notificationManager.areNotificationsEnabled()) { //If notifications are enabled we return true;
            NotificationAccess = true;
            Tools.log(TAG, "Have Notification access");
        } else {  //if notifications are disabled
            NotificationAccess = false;
            Tools.log(TAG, "Don't Have Notification access");
        }
        return NotificationAccess;
    }

}
