package com.velvotro.fireChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velvotro.NewProfile.primaryUser.PrimaryUserEditProfessionInfoActivityTest;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.fireChat.createGroup.AddMoreMemberGroupActivity;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupProfileActivityTest {

    @Test
    public void adminRenamesTheGroupAndRemovesAMember() {
        // dashboard, chats, the group, its header
        GroupProfileActivity activity = profile("group-profile-1", "Tower A");

        Touch.tap(activity.findViewById(R.id.btn_edit));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_g_name)).setText("Tower A Residents");
        Touch.tap(name.findViewById(R.id.btn_yes));
        TestBackend.idleUntil(() -> "Tower A Residents".equals(recent().getString("recentGroupName")));

        // the remove mark beside Kiran, then the confirmation
        RecyclerView members = activity.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> members.getChildCount() == 2);
        View kiran = null;
        for (int i = 0; i < members.getChildCount(); i++) {
            if ("Kiran Mehta".equals(((TextView) members.getChildAt(i).findViewById(R.id.tv_username)).getText().toString())) {
                kiran = members.getChildAt(i);
            }
        }
        Touch.save(activity, "group-profile-members");
        Touch.tap(kiran.findViewById(R.id.iv_count));
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm));
        TestBackend.idleUntil(() -> ((List<?>) recent().get("userChatIds")).size() == 1);
        assertFalse(((List<?>) recent().get("userChatIds")).contains(FireChatTestData.KIRAN));
        assertEquals(1, ((List<?>) recent().get("userDataList")).size());
    }

    private static DocumentSnapshot recent() {
        return FirebaseFirestore.getInstance().collection("Society").document("1").collection("Recent")
                .document("group-profile-1").get().getResult();
    }

    /** The group's profile, as its admin opens it by touch: dashboard, chats, the group, its header. */
    private static GroupProfileActivity profile(String recentId, String name) {
        group(recentId, name);
        return profile(FromDashboard.open(), name);
    }

    /** The admin's group of this name with Kiran. */
    private static void group(String recentId, String name) {
        FireChatViewActivityTest.prepare();
        FireChatTestData.recent(recentId, false, name, FireChatTestData.me(), FireChatTestData.kiran());
    }

    /** The same from this dashboard of the admin. */
    private static GroupProfileActivity profile(DashBoardActivity dashboard, String name) {
        FireChatGroupViewActivity chat = FireChatTestData.fromDashboard(dashboard, name, FireChatGroupViewActivity.class);
        Touch.tap(chat.lin_details);
        // the system hands the started screen its own copy of the intent's extras, as a device's parcel does
        Intent copy = copy(shadowOf(chat).getNextStartedActivity());
        assertEquals(GroupProfileActivity.class.getName(), copy.getComponent().getClassName());
        return Robolectric.buildActivity(GroupProfileActivity.class, copy).setup().get();
    }

    /** The intent as a device hands it on: a copy through a parcel, not the same extras. */
    private static Intent copy(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The group's add-members screen, as the admin opens it by touch from the group's profile: +. */
    private static AddMoreMemberGroupActivity addMembers(GroupProfileActivity profile) {
        Touch.save(profile, "group-profile");
        Touch.tap(profile.fab_create);
        Intent add = copy(shadowOf(profile).getNextStartedActivityForResult().intent);
        return Robolectric.buildActivity(AddMoreMemberGroupActivity.class, add).setup().get();
    }

    private static AddMoreMemberGroupActivity addMembers(String recentId) {
        return addMembers(profile(recentId, "Tower B"));
    }

    @Test
    public void adminAddsAMemberNotYetInTheGroup() {
        group("group-profile-2", "Tower B");
        // Amit, on his phone: Profile, Professional details, its edit button; he saves a designation and company in
        // place of his own
        PrimaryUserEditProfessionInfoActivityTest.save("9876500003", "Architect", "Desai Studio");
        // the admin, on theirs
        GroupProfileActivity profile = profile(FromDashboard.open("9876543210"), "Tower B");
        AddMoreMemberGroupActivity activity = addMembers(profile);
        // the server lists the society's members not yet in the group
        RecyclerView members = activity.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> row(members, "Pooja Rao") != null);
        assertEquals(null, row(members, "Kiran Mehta"));
        // each row's designation and company as the member saved them last, nothing where the member holds none
        TextView job = row(members, "Neha Patel").findViewById(R.id.tv_block_number);
        assertEquals("Teacher City School", job.getText() + " " + ((TextView) row(members, "Neha Patel").findViewById(R.id.txt_company_name)).getText());
        assertEquals("Architect", ((TextView) row(members, "Amit Desai").findViewById(R.id.tv_block_number)).getText().toString());
        assertEquals("Desai Studio", ((TextView) row(members, "Amit Desai").findViewById(R.id.txt_company_name)).getText().toString());
        assertEquals("", ((TextView) row(members, "Anil Mehta").findViewById(R.id.tv_block_number)).getText().toString());
        assertEquals("", ((TextView) row(members, "Anil Mehta").findViewById(R.id.txt_company_name)).getText().toString());
        Touch.save(activity, "group-add-members");
        Touch.tap(row(members, "Pooja Rao"));
        Touch.tap(activity.rel_fab);
        TestBackend.idleUntil(() -> ((List<?>) FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Recent").document("group-profile-2").get().getResult().get("userChatIds")).contains("19876500042"));
        // the add screen closes and the open profile, handed its result as a copy, lists her
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(profile).receiveResult(activity.getIntent(), Activity.RESULT_OK, copy(shadowOf(activity).getResultIntent()));
        TestBackend.idleUntil(() -> row(profile.recyclermember, "Pooja Rao") != null);
        assertEquals("You & 2 Members", profile.user_size.getText().toString());
        Touch.save(profile, "group-profile-added");
    }

    @Test
    public void adminAddsEveryListedMemberWithSelectAll() {
        AddMoreMemberGroupActivity activity = addMembers("group-profile-3");
        RecyclerView members = activity.findViewById(R.id.recyclermember);
        TestBackend.idleUntil(() -> row(members, "Pooja Rao") != null);
        Touch.tap(activity.findViewById(R.id.tvSelectAll));
        TestBackend.idleUntil(() -> activity.rel_fab.getVisibility() == View.VISIBLE);
        Touch.tap(activity.rel_fab);
        // the group's two members and every member the server listed
        TestBackend.idleUntil(() -> ((List<?>) FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Recent").document("group-profile-3").get().getResult().get("userChatIds")).size() == 2 + members.getAdapter().getItemCount());
        // but not Kiran Shah, whose family request waits for approval
        assertFalse(((List<?>) FirebaseFirestore.getInstance().collection("Society").document("1")
                .collection("Recent").document("group-profile-3").get().getResult().get("userChatIds")).contains("19876543212"));
    }

    /** The row of the member with this name once the list holds it (scrolled into view), or null. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && ((TextView) holder.itemView.findViewById(R.id.tv_username)).getText().toString().startsWith(name)) {
                return holder.itemView;
            }
        }
        return null;
    }
}
