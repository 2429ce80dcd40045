/*
 * Shows one member's profile. onViewReady reads the member id from the launching intent and calls
 * callMemberDetails, which hides the header and data, shows the progress bar and asks the profile
 * service for that member, handing the result to a MemberProfileSubscriber built with this
 * activity. setMemberBasicData reverses those visibilities, fills the header from a
 * NewMemberResponse, wires the call, mail, add-contact, chat, timeline and location actions to
 * that response, and builds a three-tab pager. While alive, the activity keeps itself in the
 * static slot Delegate.newMemberDetailsActivity and clears it on destroy.
 */
package com.velvotro.memberProfile;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.geoTag.GeoTagActivity;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.timeline.MyTimelinePostFragment;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class NewMemberDetailsActivity extends BaseActivityClass {
    // Id of the member shown; set from the "recidentId" intent extra and again on each
    // callMemberDetails call.
    public String strUserId;
    // CustomPagerAdapter reads this field, not the argument passed to setMemberBasicData, so it
    // must already hold the response when the pager creates its pages.
    NewMemberResponse newMemberRespons;

    // Supplies the profile pages, each built from newMemberRespons: position 0 is
    // OverviewFragment, 1 is CompanyProfileFragment and 2 is TeamsFragment.
    public class CustomPagerAdapter extends FragmentStateAdapter {

        public CustomPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // A plain Fragment is the fallback for any other position, which the item count of 3
            // keeps from being requested.
            Fragment fragment = new Fragment();
            if (position == 0) {
                fragment = new OverviewFragment(newMemberRespons);
            } else if (position == 1) {
                fragment = new CompanyProfileFragment(newMemberRespons);
            } else if (position == 2) {
                fragment = new TeamsFragment(newMemberRespons);
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Must equal the length of tabTitles in setMemberBasicData, because onConfigureTab
            // indexes that array by position.
            return 3; // Number of tabs
        }
    }

    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;

    @BindView(R.id.lyt_download_broucher)
    public LinearLayout lyt_download_broucher;

    @BindView(R.id.memberTab)
    public TabLayout tabLayout;

    @BindView(R.id.Fragmentviewpager)
    public ViewPager2 viewPager;
    // Kept so that a later setMemberBasicData call can detach this mediator before attaching a new
    // one.
    private TabLayoutMediator tabLayoutMediator;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.lin_call)
    public LinearLayout lin_call;

    @BindView(R.id.lin_mail)
    public LinearLayout lin_mail;

    @BindView(R.id.lin_view_timeline)
    public LinearLayout lin_view_timeline;

    @BindView(R.id.lin_chat)
    public LinearLayout lin_chat;

    @BindView(R.id.lin_location)
    public LinearLayout lin_location;

    @BindView(R.id.lost_found_iv_img_ob)
    public PorterShapeImageView lost_found_iv_img_ob;

    @BindView(R.id.tv_userName)
    public FincasysTextView tv_userName;

    @BindView(R.id.tv_designation)
    public FincasysTextView tv_designation;

    @BindView(R.id.tv_companyName)
    public FincasysTextView tv_companyName;

    @BindView(R.id.header)
    public LinearLayout header;

    @BindView(R.id.lin_data)
    public LinearLayout lin_data;

    @BindView(R.id.ps_bar)
    public ProgressBar ps_bar;

    @BindView(R.id.call_txt)
    public FincasysTextView call_txt;

    @BindView(R.id.email_txt)
    public FincasysTextView email_txt;

    @BindView(R.id.timeline_txt)
    public FincasysTextView timeline_txt;

    @BindView(R.id.txt_chat)
    public FincasysTextView txt_chat;

    @BindView(R.id.txt_geotag)
    public FincasysTextView txt_geotag;

    @BindView(R.id.AddContact)
    public ImageView AddContact;

    @BindView(R.id.txt_download_broucher)
    public FincasysTextView txt_download_broucher;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    public String recidentName;

    // Returns value unchanged unless it is null or only whitespace, in which case it returns the
    // localized "no_data" text; for example "  " trims to length 0 and gives "no_data", while "
    // CEO " comes back with its spaces.
    private String getValueFromString(String value) {
        if (value == null) {
            return preferenceManager.getJSONKeyStringObject("no_data");
        }
        if (value.trim().length() > 0) {
            return value;
        } else {
            return preferenceManager.getJSONKeyStringObject("no_data");
        }
    }

    // Undoes the loading state set by callMemberDetails, fills the header texts and picture from
    // newMemberResponse, attaches every action listener to that same response, then rebuilds the
    // tabs.
    void setMemberBasicData(NewMemberResponse newMemberResponse) {
        header.setVisibility(View.VISIBLE);
        lin_data.setVisibility(View.VISIBLE);
        ps_bar.setVisibility(View.GONE);
        // The chat row shows only when getMenuChat() is false; the timeline row below follows
        // getMenuTimeline() the same way.
        if (!preferenceManager.getMenuChat()) {
            lin_chat.setVisibility(View.VISIBLE);
        } else {
            lin_chat.setVisibility(View.GONE);
        }
        if (!preferenceManager.getMenuTimeline()) {
            lin_view_timeline.setVisibility(View.VISIBLE);
        } else {
            lin_view_timeline.setVisibility(View.GONE);
        }
        txt_chat.setText(preferenceManager.getJSONKeyStringObject("chat"));
        call_txt.setText(preferenceManager.getJSONKeyStringObject("call"));
        email_txt.setText(preferenceManager.getJSONKeyStringObject("email_contact_finca"));
        timeline_txt.setText(preferenceManager.getJSONKeyStringObject("timeline"));
        txt_geotag.setText(preferenceManager.getJSONKeyStringObject("geo_tag"));
        // The full name is shown as given, while designation and company fall back to the
        // "no_data" text when blank.
        tv_userName.setTextWithMarquee(newMemberResponse.getUserFullName());
        tv_designation.setTextWithMarquee(getValueFromString(newMemberResponse.getDesignation()));
        tv_companyName.setTextWithMarquee(getValueFromString(newMemberResponse.getCompanyName()));
        // A non-null picture longer than two characters that passes Tools.isValidUrl loads with a
        // grey placeholder; anything else still goes to Glide but with the default user image as
        // placeholder, and both cases show that image on error.
        if (newMemberResponse.getUserProfilePic() != null && newMemberResponse.getUserProfilePic().length() > 2 && Tools.isValidUrl(newMemberResponse.getUserProfilePic())) {
            Glide.with(this).load(newMemberResponse.getUserProfilePic()).apply(new RequestOptions().placeholder(R.drawable.square_coner_grey).error(R.drawable.user_default)).into(lost_found_iv_img_ob);
        } else {
            Glide.with(this).load(newMemberResponse.getUserProfilePic()).apply(new RequestOptions().placeholder(R.drawable.user_default).error(R.drawable.user_default)).into(lost_found_iv_img_ob);

        }
        // Tapping the picture opens it in an ImageViewFragment dialog using the same picture
        // string.
        lost_found_iv_img_ob.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ImageViewFragment fragment = new ImageViewFragment(newMemberResponse.getUserProfilePic(), false);
                fragment.show(getSupportFragmentManager(), "dialogPop");
            }
        });
        // A publicMobile of "0" shows the add-contact icon; the click handler checks the same
        // value again before inserting.
        if (newMemberResponse.getPublicMobile().equalsIgnoreCase("0")) {
            AddContact.setVisibility(View.VISIBLE);
        } else {
            AddContact.setVisibility(View.GONE);
        }
        AddContact.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (newMemberResponse.getPublicMobile().equalsIgnoreCase("0")) {
                    try {
                        // Opens the contacts insert screen prefilled with name, mobile without
                        // country code, company and email, marking the phone as a work number; a
                        // failure to start is only printed.
                        Intent intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, newMemberResponse.getUserFullName());
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, newMemberResponse.getUserMobile());
                        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, newMemberResponse.getCompanyName());
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, newMemberResponse.getUserEmail());
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        lin_call.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A publicMobile of "1" marks the number private, so a warning dialog replaces
                // dialing; any other value dials.
                if (newMemberResponse.getPublicMobile().equalsIgnoreCase("1")) {
                    FincasysDialog pDialog = new FincasysDialog(NewMemberDetailsActivity.this, FincasysDialog.WARNING_TYPE);
                    pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"))
                            .setConfirmText(preferenceManager.getJSONKeyStringObject("ok"))
                            .showCancelButton(false)
                            .setConfirmClickListener(AppCompatDialog::dismiss)
                            .show();
                } else {
                    // Country code and mobile are joined with no separator, so "91" and "12345"
                    // dial "9112345".
                    Tools.callDialer(NewMemberDetailsActivity.this, newMemberResponse.getCountryCode() + newMemberResponse.getUserMobile());
                }
            }
        });
        lin_mail.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // An empty email shows a "not_available" toast instead of opening a mail app.
                if (newMemberResponse.getUserEmail().equals("")) {
                    Tools.toast(NewMemberDetailsActivity.this, "" + preferenceManager.getJSONKeyStringObject("not_available"), Toast.LENGTH_LONG);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:" + newMemberResponse.getUserEmail())); // only email apps should handle this
                        // The chooser gets an empty title, and any failure to start it is only
                        // printed.
                        startActivity(Intent.createChooser(intent, ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        lin_view_timeline.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens this member's timeline as a dialog, passing the society id stored in
                // preferences with the member's id, unit, name and company.
                MyTimelinePostFragment fragment = new MyTimelinePostFragment(true, newMemberResponse.getUserId(), preferenceManager.getSocietyId(), newMemberResponse.getUnitId(), newMemberResponse.getUserFullName(), newMemberResponse.getCompanyName());
                fragment.show(getSupportFragmentManager(), "Timeline");

            }
        });

        lin_chat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A user status of "2" shows an inactive-account warning; every other status opens
                // the chat screen.
                if (!newMemberResponse.getUserStatus().equalsIgnoreCase("2")) {
                    Intent intent = new Intent(NewMemberDetailsActivity.this, ChatViewActivity.class);
                    intent.putExtra("userType", "Resident");
                    intent.putExtra("userId", newMemberResponse.getUserId());
                    intent.putExtra("userProfile", newMemberResponse.getUserProfilePic());
                    // The chat name is first and last name joined by a space, and block_name is
                    // "floor - block".
                    intent.putExtra("userName", newMemberResponse.getUserFirstName() + " " + newMemberResponse.getUserLastName());
                    intent.putExtra("from", "1");
                    intent.putExtra("sentTo", "0");
                    intent.putExtra("block_name", newMemberResponse.getFloorName() + " - " + newMemberResponse.getBlockName());
                    intent.putExtra("recidentMobile", newMemberResponse.getUserMobile());
                    intent.putExtra("publicMobile", newMemberResponse.getPublicMobile());
                    startActivity(intent);
                } else {
                    FincasysDialog pDialog = new FincasysDialog(NewMemberDetailsActivity.this, FincasysDialog.WARNING_TYPE);
                    pDialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_user_account_is_not_active")).setConfirmText(preferenceManager.getJSONKeyStringObject("ok")).showCancelButton(false).setConfirmClickListener(AppCompatDialog::dismiss).show();
                }
            }
        });
        lin_location.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The location screen receives the member's id and full name as the other user.
                Intent i = new Intent(NewMemberDetailsActivity.this, GeoTagActivity.class);
                i.putExtra("otherUserId", newMemberResponse.getUserId());
                i.putExtra("otherUserName", newMemberResponse.getUserFullName());
                startActivity(i);
            }
        });


        // A new adapter on each call rebuilds all three pages from newMemberRespons.
        CustomPagerAdapter adapter = new CustomPagerAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // A limit of 3 keeps every one of the three pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);

        final String[] tabTitles = new String[]{
                preferenceManager.getJSONKeyStringObject("overview"),
                preferenceManager.getJSONKeyStringObject("company_profile"),
                preferenceManager.getJSONKeyStringObject("teams")
        };

        // Detaching the previous mediator first keeps two mediators from driving the same
        // TabLayout and ViewPager2 when this method runs again.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        });
        tabLayoutMediator.attach();
    }

    // Stores the id, shows only the progress bar, then requests "getMemberProfileData" for it with
    // the unit, society and language ids from preferences.
    public void callMemberDetails(String strUserId, boolean isResentThere) {
        this.strUserId = strUserId;
        header.setVisibility(View.GONE);
        lin_data.setVisibility(View.GONE);
        ps_bar.setVisibility(View.VISIBLE);
        // Work runs on the io scheduler and results arrive on a new background thread, not the
        // main thread, so any view change made from the subscriber has to be moved to the main
        // thread first.
        getCallSociety().getProfileData("getMemberProfileData", preferenceManager.getUnitId(), "false", strUserId, preferenceManager.getSocietyId(), preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new MemberProfileSubscriber(this));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_new_member_details;
    }

    // The profile request starts only when the intent has extras and a non-null "recidentId";
    // otherwise callMemberDetails is never called from here.
    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Bundle bd = getIntent().getExtras();
        // Registered before any request starts, so the static slot already points here when
        // results come back.
        Delegate.newMemberDetailsActivity = this;
        if (bd != null) {
            strUserId = getIntent().getStringExtra("recidentId");
            recidentName = getIntent().getStringExtra("recidentName");

            if (strUserId != null) {
                callMemberDetails(strUserId, true);
            }
        }

        txt_download_broucher.setText(preferenceManager.getJSONKeyStringObject("download_brochure"));

        iv_back.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        tv_title.setText(preferenceManager.getJSONKeyStringObject("profile"));
    }

    @Override
    protected void onDestroy() {
        // Clears the static slot only if it still points here, so a newer instance that has
        // already registered is not wiped.
        if (Delegate.newMemberDetailsActivity == this) {
            Delegate.newMemberDetailsActivity = null;
        }
        super.onDestroy();
    }

}
