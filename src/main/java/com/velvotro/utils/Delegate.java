/*
 * Holds app-wide static references to screens, fragments, a shared image Uri and a date TextView,
 * so any code can reach them directly without passing them along. It also offers one helper that
 * shows a long snackbar saying there is no internet connection. The fields are plain shared state
 * with no lifecycle handling: each holds whatever was last assigned to it.
 */
package com.velvotro.utils;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.NewProfile.primaryUser.PrimaryUserProfessionalInfoActivity;
import com.velvotro.NewProfile.teamMemberUser.TeamUserProfessionalInfoActivity;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.chat.ChatMainActivity;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.chat.ChatViewGroupActivity;
import com.velvotro.discussion.AddCommentFragment;
import com.velvotro.events.EventDetailsActivity;
import com.velvotro.events.EventPaymentActivity;
import com.velvotro.events.MyEventPassActivity;
import com.velvotro.facility.FacilityDetails;
import com.velvotro.fireChat.FireChatGroupViewActivity;
import com.velvotro.fireChat.FireChatViewActivity;
import com.velvotro.housie.TicketViewActivity;
import com.velvotro.language.ChooseLanguageActivity;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.memberProfile.fragment.MemberListFragment;
import com.velvotro.registration.RegistrationChooseUserTypeActivity;
import com.velvotro.selectsociety.FilterActivity;
import com.velvotro.selectsociety.SelectSocietyActivity;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.timeline.FeedCommentSheetFragment;
import com.velvotro.timeline.NewsFeedFragment;
import com.velvotro.timeline.UploadFeedDialogFragment;

/**
 * Has only static members, so it is used through the class name and never needs an instance.
 */
public class Delegate {
    /**
     * Every field here is public, static and non-final, with no synchronization. Each starts as
     * null until some code assigns it, so readers must check for null before use.
     */
    public static AddCommentFragment addCommentFragment;
    public static BusinessCardActivity businessCardActivity;
    public static ChatMainActivity chatMainActivity;
    public static ChatViewActivity chatWebView;
    public static ChatViewGroupActivity chatWebViewgroup;
    public static ChooseLanguageActivity chooseLanguageActivity;
    public static RegistrationChooseUserTypeActivity chooseUserTypeActivity;
    public static DashBoardActivity dashBoardActivity;
    public static EventDetailsActivity eventDetailsActivity;
    public static EventPaymentActivity eventPaymentActivity;
    public static FacilityDetails facilityDetails;
    public static FeedCommentSheetFragment feedCommentSheetFragment;
    public static FilterActivity filterActivity;
    public static FireChatGroupViewActivity fireChatGroupViewActivity;
    public static FireChatViewActivity fireChatViewActivity;
    /**
     * A shared image location that any class may read or overwrite. The last writer wins.
     */
    public static Uri mImageUri;
    public static MemberListFragment memberListFragment;
    public static MyEventPassActivity myEventPassActivity;
    public static NewMemberDetailsActivity newMemberDetailsActivity;
    public static NewsFeedFragment newsFeedFragment;
    public static PrimaryUserProfessionalInfoActivity primaryUserProfessionalInfoActivity;
    public static SelectSocietyActivity selectSocietyActivity;
    public static SettingsActivity settingsActivity;
    public static TeamUserProfessionalInfoActivity teamUserProfessionalInfoActivity;
    public static TicketViewActivity ticketViewActivity;
    /**
     * A single shared TextView reference. Code that writes to it affects whichever view was
     * assigned last.
     */
    public static TextView tv_block_date;
    public static UploadFeedDialogFragment uploadFeedDialogFragment;

    /**
     * Tells the member, under the given view, that the server could not be reached.
     */
    public static void SnackBarInternet(View view) {
        // The message text is not hard-coded: it comes from PreferenceManager's lookup of the key
        // "no_internet_connection", using the view's context. A null view fails at getContext().
        // Snackbar.make also throws if it finds no suitable parent above the view.
        Snackbar.make(view, new PreferenceManager(view.getContext()).getJSONKeyStringObject("no_internet_connection"),
                Snackbar.LENGTH_LONG).show();
    }
}
