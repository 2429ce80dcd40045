package com.velvotro.utils;

import okhttp3.MultipartBody;
import android.app.NotificationManager;
import com.google.gson.JsonObject;
import com.velvotro.networkResponce.VersionResponse;

/**
 * Constants shared by every screen: server addresses, status codes, preference keys and message types.
 */
public class VariableBag {
    /**
     * The backend's address is a setting: the system property "velvotro.backend" (the start command and the tests point
     * it at the backend stand-in on this machine), else this machine's default port.
     */
    public static String BACKEND_URL = System.getProperty("velvotro.backend", "http://127.0.0.1:8080/");
    public static String MAIN_URL = BACKEND_URL + "main/";
    public static String COMMON_URL = BACKEND_URL + "common/";
    public static String SUB_URL = "residentApiNew/";
    public static String MAIN_KEY = "bmsapikey";

    public static final String SUCCESS_CODE = "200";
    public static final String FAIL_CODE = "201";

    // toast types for Tools.toast
    public static final int ERROR = 0;
    public static final int SUCCESS = 1;
    public static final int INFO = 2;
    public static final int WARNING = 3;

    // preference keys
    public static final String USER_Mobile = "mobile";
    public static final String Country_Code = "country_code";
    public static final String USER_PROFILE = "userProfile";
    public static final String CURRENCY = "currency";
    public static final String LANGUAGE_JSON = "language_json";

    // the terms page that TermAndConditions shows, served by the backend
    public static String TERMS_URL = BACKEND_URL + "termsConditions.php";

    // timeline
    public static final String FEED_TEXT = "0";
    public static final String FEED_IMAGE = "1";
    public static final String FEED_VIDEO = "2";
    public static boolean isAudio = true;
    public static final String SCREEN_SORT_TIMELINE = "screen_sort_capture_in_timeline";
    public static final String Company_Name = "company_name";
    public static final String MEMBER_STATUS = "member_status";
    public static String POST_TEXT_STATUS_PATH = "";
    public static okhttp3.MultipartBody.Part partsFilePick;

    // what a payment is for (PaymentPayload.paymentTypeFor)
    public static final String PAYMENTFORTYPE_BILL = "bill";
    public static final String PAYMENTFORTYPE_MAINTENANCE = "maintenance";
    public static final String PAYMENTFORTYPE_PENALTY = "penalty";
    public static final String PAYMENTFORTYPE_FACILITY = "facility";
    public static final String PAYMENTFORTYPE_EVENT = "event";

    // chat: message types the server stores with each message
    public static final String MSG_TYPE_TEXT = "0";
    public static final String MSG_TYPE_IMAGE = "1";
    public static final String MSG_TYPE_FILE = "2";
    public static final String MSG_TYPE_AUDIO = "3";
    public static final String MSG_TYPE_LOCATION = "4";
    public static final String MSG_TYPE_CONTACT = "5";
    public static final String MSG_TYPE_VIDEO = "6";
    public static final String BAS_FRAG = "bottomSheetMenuPick";
    public static final String KEY_BACK = "emojiKeyBack";
    public static final String GROUP_CHAT_STATUS = "group_chat_status";
    public static final String BLOCK_NAME = "block_name";
    public static final String Designation = "designation";
    public static final int PREVIEW_ACTIVITY_REQUEST_CODE = 2101;

    // fireChat (Firestore chat)
    public static final String GENDER = "gender";
    public static final String USER_PUBLIC_MOBILE = "user_public_mobile";
    public static final String CREATE_GROUP = "create_group";
    public static String chatVideo = "";
    public static boolean isJoinerActive = false;
    public static final String RESIDENT = "Resident";
    public static final String GATEKEEPER = "Gatekeeper";
    public static final String CHAT_WITH_RESIDENT = "0";
    public static final String CHAT_WITH_GATEKEEPER = "1";
    public static final String CHAT_WITH_SERVICE_PROVIDER = "2";
    public static final String FIRE_CHAT = "fireChat";
    public static final String FIRE_CHAT_GROUP = "fireChatGroup";
    public static final String SUBSCRIBE = "subscribe";
    public static final String MSG_SENDED = "0";
    public static final String MSG_READED = "1";
    // the FCM server key the app's pushes to other members carry; none is made here, so those pushes fail
    public static String SERVER_KEY = "";

    // preference keys of the member's profile (stored from the unit list)
    public static final String BLOOD_GROUP = "bloodGroup";

    public static final String BUSINESS_CARD_DATA = "business_card_data";

    public static final String Business_cat = "business_cat";

    public static final String Business_cat_other = "business_cat_other";

    public static final String Business_type = "business_type";

    public static final String Business_type_other = "business_type_other";

    public static final String Company_Address = "company_address";

    public static final String Company_Email = "company_email";

    public static final String Company_Logo = "company_logo";

    public static final String Company_Logo_Old = "company_logo_old";

    public static final String Company_Number = "company_number";

    public static final String Company_Website = "company_website";

    public static final String Company_brochure = "company_brochure";

    public static final String Company_lang = "company_longitude";

    public static final String Company_lat = "company_latitude";

    public static final String Company_visitCard = "company_visitcard";

    public static final String Country_Code_Alt = "country_code_alt";

    public static final String FIRST_NAME = "firstName";

    public static final String FLOOR_NAME = "floor_name";

    public static final String FULL_NAME = "fullName";

    public static final String KEY_WORDS = "key_words";

    public static final String LABEL_MEMBER_TYPE = "label_member_type";

    public static final String LABEL_SETTING_APARTMENT = "label_setting_apartment";

    public static final String LABEL_SETTING_RESIDENT = "label_setting_resident";

    public static final String LAST_NAME = "lastName";

    // member status of the unit's primary account
    public static final String PRIMARY_ACCOUNT = "0";

    public static final String PROFESSION_ON_OFF = "profession_on_off";

    public static final String TEAM_REGISTRATION_ON_OFF = "team_registration_on_off";

    public static final String UNIT_NAME = "unit_name";

    public static final String UNIT_STATUS = "unit_status";

    public static final String USER_ALTER_MOBILE = "altMobile";

    public static final String USER_DOB = "dob";

    public static final String USER_EMAIL = "email";

    public static final String USER_MEMBER_STATUS = "memberSub";

    public static final String USER_Mobile_Privacy = "user_mobile_privacy";

    public static final String USER_TYPE = "userType";

    // fireChat: where the backend keeps uploaded chat files, the upload kinds, picture sources, pushes
    public static String doc_url = BACKEND_URL + "chat_doc/";
    public static final String CONTACT = "Contact";
    public static final String AUDIO = "Audio";
    public static final String MULTIFILE = "MultiFile";
    public static final String UNSUBSCRIBE = "unsubscribe";
    public static final String no_net = "No internet connection";
    public static final int INTERNET = WARNING;
    public static final String[] onPhotoTaken = {"Camera", "Gallery"};
    public static final String camera = android.Manifest.permission.CAMERA;
    public static final String gallery = android.Manifest.permission.READ_EXTERNAL_STORAGE;

    // events: a day's type, the booking switch, the payment screen's modes, and the list kept in Paper
    public static final String EVENT_FREE = "0";
    public static final String EVENT_PAID = "1";
    public static final String EVENT_BOOKING_OPEN = "1";
    public static final String EVENT_I_AM_INTERESTED = "interested";
    public static final String EVENT_EDIT = "edit";
    public static final String EVENT_LIST = "eventList";
    public static final String REPSONCE_SUCCESS = "200";
    public static final String ERROR_WHILE_LOADING_DATA = "error_while_loading_data";

    // language keys of the login dialogs; YES: a dialog with one (positive) button
    public static final String ok = "ok";
    public static final String payment = "payment";
    public static final int YES = 1;

    // ChooseLanguageActivity stores the language values under this key; PreferenceManager reads them from LANGUAGE_JSON
    public static final String LANGUAGE = LANGUAGE_JSON;

    // preference keys of the alert sounds picked in SoundSettingsActivity
    public static final String RINGTONE_NOTIFICATION = "ringtone_notification";
    public static final String RINGTONE_SOS = "ringtone_sos";
    public static final String RINGTONE_VISITOR = "ringtone_visitor";
    public static final String RINGTONE_COURIER = "ringtone_courier";
    public static final String RINGTONE_CHILD = "ringtone_child";
    public static final String NAME = "name";
    public static final String USER_ID = "user_id";
    public static final String SELF_PROFILE = "self_profile";
    public static final String DEVICE_TOKEN = "token";
    public static final String DEFAULT_COUNTRY_ID = "101";
    public static final int SOS_NOTIFICATION_ID = 4;

    // state the dashboard shares while the app runs
    public static String BACKIMG;
    public static String homePageVideo;
    public static String timeVideo;
    public static boolean IS_LANGUAGE_CHANGE;
    public static boolean isRetryForResume;
    public static JsonObject JSONOBJECT;
    public static VersionResponse VersionResponse;
    public static NotificationManager visitorNotificationNM;
    public static final String ERROR_MESSAGE = "201";
    public static boolean isBackground;
    public static final String LAST_NOTIFICATION_ID = "last_notification_id";
    public static android.media.MediaPlayer mediaPlayer;
    public static final String USER_NAME = "user_name";
    public static final String rental = "rental";
    public static String settingVideo;
    // the housie room the member holds a ticket in (HosieInfoPageActivity.ReSetLastGame clears "RoomId")
    public static final String ROOM_ID = "RoomId";

    // addMoreSociety: the add-another-society preferences file and the session keys it shares with PreferenceManager
    public static final String ADD_MORE_PREF_NAME = "velvotro_add_more_pref";
    public static final String PREF_NAME = PreferenceManager.PREF_NAME;
    public static final String LOGIN = "login";
    public static final String PRIVACY = "privacy";
    public static final String SOCIETY_ID = "society_id";
    public static final String UNIT_ID = "unit_id";
    public static final String SOCIETY_NAME = "society_name";
    public static final String SOCIETY_LOGO = "society_logo";
    public static final String VERSION_CODE = "version_code";
    public static final String BLOCK_ID = "block_id";
    public static final String FLOOR_ID = "floor_id";
    public static final String BLOCK_UNIT_NAME = "block_unit_name";
    public static final String ABOUT = "about_self";
    // housie (TicketViewActivity): the room's state in the joinRoom/getJoinUsers status, and the phase on screen
    public static final String GAME_IS_STARTED = "200";
    public static final String GAME_NOT_STARTED = "201";
    public static final String GAME_WILL_START = "202";
    public static final String GAME_OVER = "203";
    public static final int INT_QUESTION_FLAG = 1;
    public static final int INT_ANSWER_FLAG = 2;
    public static final String FESTIVAL_DATE = "festival_date";
    // the society's switches the dashboard's notification poll stores (NotificationRunnable)
    public static final String PARKING_MEMBERS_VIEW = "parking_members_view";
    public static final String WALLET_VIEW = "wallet_view";
    public static final String VISITOR_APPROVAL_ON_OFF = "visitor_approval_on_off";
    public static final String VISITOR_GROUP_APPROVAL_ON_OFF = "visitor_group_approval_on_off";
}
