package com.velvotro.activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.adapter.CircularsHomeAdapter;
import com.velvotro.adapter.MemberHomeAdapter;
import com.velvotro.adapter.VendorHomeAdapter;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.fireChat.model.MembersData;
import com.velvotro.memberProfile.MemberListActivity;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.serviceProvider.ServiceProviderDetailActivity;
import com.velvotro.utils.AndroidUtilities;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import com.velvotro.videoplay.FullscreenVideoActivity;
import com.velvotro.videoplay.VideoActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@SuppressLint("all")
public class DashBoardActivity extends BaseActivityClass implements NavigationView.OnNavigationItemSelectedListener, ConnectivityListner.OnCustomStateListener, View.OnClickListener {

    @BindView(R.id.tv_noti_count)
    public TextView tv_noti_count;
    /**
     * Guards the "view all members" launch against repeated taps.
     */
    boolean isNewIntent = true;
    public CircularsHomeAdapter circularsHomeAdapter;
    @BindView(R.id.dash_frag_container)
    public FrameLayout dash_frag_container;
    @BindView(R.id.rel_home_view)
    public RelativeLayout rel_home_view;
    @BindView(R.id.voice_search)
    public ImageView voice_search;
    @BindView(R.id.home)
    public ImageView home;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.search_member)
    public ImageView search_member;
    @BindView(R.id.fram_noti)
    public FrameLayout fram_noti;
    @BindView(R.id.iv_save_post)
    public ImageView iv_save_post;
    @BindView(R.id.player)
    public ImageView player;
    @BindView(R.id.rel_timline_noti)
    public RelativeLayout rel_timline_noti;
    @BindView(R.id.recy_vendor)
    public RecyclerView recy_vendor;
    @BindView(R.id.recy_circuler)
    public RecyclerView recy_circuler;
    @BindView(R.id.tv_view_all_circuler)
    public FincasysTextView tv_view_all_circuler;
    @BindView(R.id.tv_vendor)
    public FincasysTextView tv_vendor;
    @BindView(R.id.tv_view_all_vendor)
    public FincasysTextView tv_view_all_vendor;
    @BindView(R.id.lin_vendor)
    public LinearLayout lin_vendor;
    @BindView(R.id.recy_members)
    public RecyclerView recy_members;
    @BindView(R.id.tv_view_all_members)
    public FincasysTextView tv_view_all_members;
    @BindView(R.id.tv_member)
    public FincasysTextView tv_member;
    @BindView(R.id.tv_circuler)
    public FincasysTextView tv_circuler;
    @BindView(R.id.lin_circular_data)
    public LinearLayout lin_circular_data;
    @BindView(R.id.lin_member_data)
    public LinearLayout lin_member_data;
    @BindView(R.id.lin_circular_support)
    public LinearLayout lin_circular_support;
    @BindView(R.id.lin_circuler_and_members)
    public LinearLayout lin_circuler_and_members;
    @BindView(R.id.lin_select_society)
    public LinearLayout lin_select_society;
    @BindView(R.id.lin_select_unit)
    public LinearLayout lin_select_unit;
    @BindView(R.id.user_profile)
    public CircularImageView user_profile;
    private Dialog appUpdateDialog;
    GridLayoutManager layoutManager;

    public void addFrag(Fragment fragment, String title, int videoId) {
        // Clear views left in the container before the replace puts the new fragment in.
        int childCount = dash_frag_container.getChildCount();
        if (childCount > 0) {
            dash_frag_container.removeAllViews();
        }
        // Any failure here is only printed, so the title and visibility changes made before it
        // stay in place.
        try {
            tv_title.setText(title);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The transaction is built directly as a BackStackRecord. Combined with
            // disallowAddToBackStack, the replace leaves no back-stack entry, so Back does not
            // return to the previous fragment.
            FragmentTransaction beginTransaction = new BackStackRecord(supportFragmentManager);
            beginTransaction.disallowAddToBackStack();
            beginTransaction.replace(R.id.dash_frag_container, fragment, "MY_FRAGMENT");
            // commitAllowingStateLoss does not throw after onSaveInstanceState, but a replace
            // committed then can be lost if the activity is restored.
            beginTransaction.commitAllowingStateLoss();
            home.setVisibility(View.VISIBLE);
            fram_noti.setVisibility(View.GONE);
            voice_search.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            dash_frag_container.setVisibility(View.VISIBLE);
            rel_home_view.setVisibility(View.GONE);

            // -1 selects the shared VariableBag.timeVideo. Any other value switches to a lookup by
            // title, and the number itself is not used further.
            if (videoId == -1) {
                // The tutorial button shows only for a non-null value that is not "0" and is
                // longer than 3 characters, so "abc" still hides it.
                if (VariableBag.timeVideo != null && !VariableBag.timeVideo.equalsIgnoreCase("0") && VariableBag.timeVideo.length() > 3) {
                    player.setVisibility(View.VISIBLE);

                } else {
                    player.setVisibility(View.GONE);
                }
            } else {
                if (!getVidId(title).equalsIgnoreCase("0") && getVidId(title).length() > 3) {
                    player.setVisibility(View.VISIBLE);
                } else {
                    player.setVisibility(View.GONE);
                }
            }

            // The click re-checks the same condition at tap time and shows a toast when no video
            // qualifies.
            player.setOnClickListener(view -> {

                if (videoId == -1) {
                    if (VariableBag.timeVideo != null && !VariableBag.timeVideo.equalsIgnoreCase("0") && VariableBag.timeVideo.length() > 3) {
                        Intent mIntent;
                        if (VariableBag.timeVideo.startsWith("https://")) {
                            mIntent = new Intent(this, FullscreenVideoActivity.class);
                            mIntent.putExtra("url", VariableBag.timeVideo);
                        } else {
                            mIntent = new Intent(this, VideoActivity.class);
                            mIntent.putExtra(VideoActivity.ARG_VIDEO_URL, VariableBag.timeVideo);
                        }
                        startActivity(mIntent);
                        tools.activity_anim(this);
                    } else {
                        Tools.toast(this, "No Tutorial Available", Toast.LENGTH_SHORT);
                    }
                } else {
                    if (!getVidId(title).equalsIgnoreCase("0") && getVidId(title).length() > 3) {
                        if (getVidId(title).startsWith("https://")) {
                            Intent mIntent = new Intent(this, FullscreenVideoActivity.class);
                            mIntent.putExtra("url", getVidId(title));
                            startActivity(mIntent);
                            tools.activity_anim(this);
                        } else {
                            Intent mIntent = new Intent(this, VideoActivity.class);
                            mIntent.putExtra(VideoActivity.ARG_VIDEO_URL, getVidId(title));
                            startActivity(mIntent);
                            tools.activity_anim(this);
                        }

                    } else {
                        Tools.toast(this, "No Tutorial Available", Toast.LENGTH_SHORT);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @SuppressLint("all")
    public void adminPicUpdate(String str) {
        Tools.displayImageURL(this, user_profile, str);
    }

    @SuppressLint("all")
    final void viewHome() {
        // Clearing FLAG_SECURE allows screenshots and recents previews of the home view.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        tv_title.setText(preferenceManager.getSocietyName());
        rel_home_view.setVisibility(View.VISIBLE);
        dash_frag_container.setVisibility(View.GONE);
        search_member.setVisibility(View.GONE);
        tv_noti_count.setVisibility(View.GONE);
        rel_timline_noti.setVisibility(View.GONE);
        iv_save_post.setVisibility(View.GONE);
        home.setVisibility(View.GONE);
        voice_search.setVisibility(View.VISIBLE);
        fram_noti.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        // Hide any open soft keyboard when switching back to the home view.
        AndroidUtilities.hideKeyboard(rel_home_view);
        setHomePageVideo();
    }

    @SuppressLint("all")
    final void setVendorAndCircularsAndMemberData(SliderResponse sliderResponse) {

        // A null response leaves every section's visibility and content as it was.
        if (sliderResponse != null) {

            // Hide the vendor section when the list is null or empty.
            if (sliderResponse.getLocalServiceProvider() != null && sliderResponse.getLocalServiceProvider().size() > 0) {
                lin_vendor.setVisibility(View.VISIBLE);
                tv_vendor.setText(preferenceManager.getJSONKeyStringObject("vendors"));
                tv_view_all_vendor.setText(preferenceManager.getJSONKeyStringObject("view_all"));
                recy_vendor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                VendorHomeAdapter vendorHomeAdapter = new VendorHomeAdapter(sliderResponse.getLocalServiceProvider(), this);
                recy_vendor.setAdapter(vendorHomeAdapter);
                tv_view_all_vendor.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Only onGranted is overridden, so the vendor list opens only once both
                        // location permissions are granted.
                        Permissions.check(DashBoardActivity.this/*context*/, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                                getString(R.string.location_per)/*rationale*/, null/*options*/, new PermissionHandler() {
                                    @Override
                                    public void onGranted() {
                                        Intent intent = new Intent(DashBoardActivity.this, ServiceProviderDetailActivity.class);
                                        intent.putExtra("title", preferenceManager.getJSONKeyStringObject("vendors"));
                                        startActivity(intent);
                                    }
                                });

                    }
                });
                vendorHomeAdapter.setUp(this::showBottomSheetVendorDialog);
            } else {
                lin_vendor.setVisibility(View.GONE);
            }


            // Circulars take priority. The member strip shows only when there are no notices, and
            // never alongside them.
            if (sliderResponse.getNotice() != null && sliderResponse.getNotice().size() > 0) {
                lin_circuler_and_members.setVisibility(View.VISIBLE);
                lin_member_data.setVisibility(View.GONE);
                lin_circular_data.setVisibility(View.VISIBLE);
                lin_circular_support.setVisibility(View.VISIBLE);
                // The counter starts at the first circular, e.g. 4 notices give "1/4".
                tv_view_all_circuler.setText("1/" + sliderResponse.getNotice().size());
                tv_circuler.setText(preferenceManager.getJSONKeyStringObject("circulars"));
                // Mark the first notice current so the initial highlight matches the "1/N" counter
                // set above.
                sliderResponse.getNotice().get(0).setCurrent(true);
                circularsHomeAdapter = new CircularsHomeAdapter(this, sliderResponse.getNotice());
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recy_circuler.setLayoutManager(layoutManager);
                recy_circuler.setAdapter(circularsHomeAdapter);
                RecyclerView.OnFlingListener onFlingListener = recy_circuler.getOnFlingListener();
                // Attach the snap helper only once, keeping the "current/total" counter in sync with the visible circular
                if (onFlingListener == null) {
                    PagerSnapHelper snapHelper = new PagerSnapHelper() {
                        @SuppressLint("all")
                        @Override
                        public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                            int snapPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                            // Clear every flag before setting one, so at most one circular is
                            // marked current after each snap.
                            List<SliderResponse.Notice> noticeList = circularsHomeAdapter.getData();
                            for (SliderResponse.Notice notice : noticeList) {
                                notice.setCurrent(false);
                            }
                            // PagerSnapHelper can return RecyclerView.NO_POSITION (-1), which
                            // passes this bound. The get then throws and is caught, so every item
                            // stays unmarked for that fling.
                            if (snapPos < noticeList.size()) {
                                try {
                                    noticeList.get(snapPos).setCurrent(true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            circularsHomeAdapter.update(noticeList);
                            // The counter is 1-based: a snap to position 2 of 5 notices shows
                            // "3/5".
                            tv_view_all_circuler.setText((snapPos + 1) + "/" + sliderResponse.getNotice().size());
                            return snapPos;
                        }
                    };
                    snapHelper.attachToRecyclerView(recy_circuler);
                }


            } else if (sliderResponse.getMember() != null && sliderResponse.getMember().size() > 0) {
                lin_circular_data.setVisibility(View.GONE);
                lin_member_data.setVisibility(View.VISIBLE);
                lin_circuler_and_members.setVisibility(View.VISIBLE);
                lin_circular_support.setVisibility(View.VISIBLE);

                tv_member.setText(preferenceManager.getJSONKeyStringObject("members"));
                tv_view_all_members.setText(preferenceManager.getJSONKeyStringObject("view_all"));
                recy_members.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                MemberHomeAdapter memberHomeAdapter = new MemberHomeAdapter(sliderResponse.getMember(), this);
                recy_members.setAdapter(memberHomeAdapter);
                memberHomeAdapter.setUp(this::showBottomSheetMemberDialog);

                tv_view_all_members.setOnClickListener(view -> {
                    // While the flag is false, further taps start nothing, so a double tap cannot
                    // open two member lists.
                    if (isNewIntent) {
                        isNewIntent = false;
                        Intent intent = new Intent(this, MemberListActivity.class);
                        intent.putExtra("vid", getVidId(preferenceManager.getJSONKeyStringObject("members")));
                        intent.putExtra("title", preferenceManager.getJSONKeyStringObject("members"));
                        startActivity(intent);
                    }
                });
            } else {
                lin_circular_support.setVisibility(View.GONE);
                lin_circuler_and_members.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Full-screen dialog on Theme_Black. Feature 1 is Window.FEATURE_NO_TITLE and must be
     * requested before setContentView.
     */
    final void tenantAgreementOver() {
        appUpdateDialog = new Dialog(this, android.R.style.Theme_Black);
        appUpdateDialog.requestWindowFeature(1);
        Window window = appUpdateDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Cancelable, so Back only dismisses the dialog. OK is the path that closes the whole
        // task.
        appUpdateDialog.setCancelable(true);
        appUpdateDialog.setContentView(R.layout.dialog_tenant_agreement_over);

        TextView tvDeactiveAccount = (TextView) appUpdateDialog.findViewById(R.id.tvDeactiveAccount);
        Button btnOk = (Button) appUpdateDialog.findViewById(R.id.btn_ok);
        Button btnChangeS = (Button) appUpdateDialog.findViewById(R.id.btnChangeS);
        Button btnChangeU = (Button) appUpdateDialog.findViewById(R.id.btnChangeU);

        tvDeactiveAccount.setText(preferenceManager.getJSONKeyStringObject("tenant_agreement_over"));
        btnOk.setText(preferenceManager.getJSONKeyStringObject("ok"));

        btnChangeS.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // performClick reuses the existing society and unit selection handlers instead of
                // duplicating them.
                if (lin_select_society != null)
                    lin_select_society.performClick();
            }
        });

        btnChangeU.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (lin_select_unit != null)
                    lin_select_unit.performClick();
            }
        });

        btnOk.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                appUpdateDialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the same
                // task.
                finishAffinity();
            }
        });
        appUpdateDialog.show();
    }

    private void upDateDataFireBase() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        // lastSeen uses the device's default locale and time zone in "yyyy-MM-dd HH:mm:ss" form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        // The chat id is the society id and mobile number joined as text, e.g. "12" + "9876543210"
        // gives "129876543210".
        preferenceManager.setChatUserId(preferenceManager.getSocietyId() + preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        MembersData memberData = new MembersData();
        memberData.setUserChatId(preferenceManager.getChatUserId());
        memberData.setUserId(preferenceManager.getRegisteredUserId());
        memberData.setPublicMobile(preferenceManager.getKeyValueString(VariableBag.USER_PUBLIC_MOBILE));
        memberData.setUserMobile(preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
        memberData.setUserProfile(preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        memberData.setUserType(VariableBag.RESIDENT);
        memberData.setGender(preferenceManager.getUserGender());
        memberData.setUserBlockName(preferenceManager.getBlockUnitName());
        memberData.setUserName(preferenceManager.getUserName());
        memberData.setLastSeen(currentDateandTime);
        memberData.setUserToken(preferenceManager.getKeyValueString("token"));
        memberData.setOnline(true);

        CollectionReference washingtonRef = db.collection("Society");
        // Writes to Society/{societyId}/Members/{chatUserId}. set replaces the whole document, and
        // the empty listeners mean success and failure both pass silently.
        washingtonRef.document(preferenceManager.getSocietyId()).collection("Members")
                .document(preferenceManager.getChatUserId())
                .set(memberData)
                .addOnSuccessListener(aVoid -> {

                })
                .addOnFailureListener(mError -> {

                });
    }

/////////////////Show app update dialog/////////////////////

    private void updateDialog(final String langVersion) {
        // Not cancelable, so Back cannot close this dialog. The Update button is its only action.
        Dialog d = new Dialog(this);
        // The title feature must be requested before setContentView.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show without a dialog frame.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        d.setCancelable(false);
        d.setContentView(R.layout.dialog_app_update);

        Button btnUpdate = (Button) d.findViewById(R.id.btnUpdate);
        TextView tvVersion = (TextView) d.findViewById(R.id.tvVersion);
        TextView tvVersionTitle = (TextView) d.findViewById(R.id.tvVersionTitle);
        TextView tvUpdateText = (TextView) d.findViewById(R.id.tvUpdateText);

        tvVersion.setText(langVersion);
        tvUpdateText.setText(preferenceManager.getJSONKeyStringObject("update_text"));
        tvVersionTitle.setText(preferenceManager.getJSONKeyStringObject("version"));
        btnUpdate.setText(preferenceManager.getJSONKeyStringObject("update"));

        btnUpdate.setOnClickListener(view -> {
            appUpdateDialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.velvotro")));
        });
        d.show();
    }

    @OnClick(R.id.search_member)
    public void ViewMember() {
        startActivity(new Intent(this, SearchMemberActivity.class));
        tools.activity_anim(this);
    }
}
