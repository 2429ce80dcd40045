/*
 * Shows the signed-in user's profile screen. It fills the name, unit, contact details and picture
 * from PreferenceManager, and fetches family or team members, pending member requests, emergency
 * contacts, a commercial entry list and a penalty amount through RestCall. onCreateView binds the
 * views and builds the shared preference, Tools and RestCall objects. onViewCreated then fills the
 * header, starts the fetches and registers the activity-result launchers, and onResume refreshes
 * the header again. Family and emergency replies are cached with Paper, so loadData can redraw
 * them without the network when a fetch fails or the screen resumes. Adding, deleting, switching
 * account and changing the picture each end by re-running the matching request.
 */
package com.velvotro.NewProfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.NewProfile.primaryUser.PrimaryUserProfessionalInfoActivity;
import com.velvotro.NewProfile.teamMemberUser.TeamUserProfessionalInfoActivity;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.adapter.PendingFamilyRequestAdapter;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.familyProfile.AddEditFamilyActivity;
import com.velvotro.familyProfile.PendingFamilyProfileActivity;
import com.velvotro.familyProfile.SwitchPrimaryAccountActivity;
import com.velvotro.fragment.ImageViewFragment;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.myBankAcc.ViewBankAccountActivity;
import com.velvotro.mynote.MyNotesActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommercialListResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EmergencyContactResponse;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.networkResponce.ProfilePicResponse;
import com.velvotro.networkResponce.UserPaymentData;
import com.velvotro.settings.SettingsActivity;
import com.velvotro.timeline.MyTimelinePostFragment;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class NewProfileFragment extends Fragment {
    // ButterKnife.bind in onCreateView fills every BindView field. They are null before that call,
    // so each UI method below assumes onCreateView has already run.
    @BindView(R.id.newProfileFragIvProfile)
    @SuppressLint({})
    public CircularImageView newProfileFragIvProfile;
    @BindView(R.id.newProfileFragLlAddCommecialEntry)
    @SuppressLint({})
    public LinearLayout newProfileFragLlAddCommecialEntry;
    @BindView(R.id.newProfileFragLlAddMember)
    @SuppressLint({})
    public LinearLayout newProfileFragLlAddMember;
    @BindView(R.id.newProfileFragLlCommercial)
    @SuppressLint({})
    public LinearLayout newProfileFragLlCommercial;
    @BindView(R.id.newProfileFragRcyCommercialPortal)
    @SuppressLint({})
    public RecyclerView newProfileFragRcyCommercialPortal;
    @BindView(R.id.newProfileFragRcyFamilyMembers)
    @SuppressLint({})
    public RecyclerView newProfileFragRcyFamilyMembers;
    @BindView(R.id.newProfileFragRcyFamilyMembersRequest)
    @SuppressLint({})
    public RecyclerView newProfileFragRcyFamilyMembersRequest;
    @BindView(R.id.newProfileFragRecyEmergencyNumbers)
    @SuppressLint({})
    public RecyclerView newProfileFragRecyEmergencyNumbers;
    @BindView(R.id.newProfileFragTvAboutMe)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvAboutMe;
    @BindView(R.id.newProfileFragTvCommercialEntery)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvCommercialEntery;
    @BindView(R.id.newProfileFragTvEmailId)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvEmailId;
    @BindView(R.id.newProfileFragTvEmergencyNumbers)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvEmergencyNumbers;
    @BindView(R.id.newProfileFragTvFamilyMember)
    @SuppressLint({})
    public TextView newProfileFragTvFamilyMember;
    @BindView(R.id.newProfileFragTvFamilyMemberRequest)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvFamilyMemberRequest;
    @BindView(R.id.newProfileFragTvHouseNo)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvHouseNo;
    @BindView(R.id.newProfileFragTvMobileNo)
    @SuppressLint({})
    public TextView newProfileFragTvMobileNo;
    @BindView(R.id.newProfileFragTvMyBank)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvMyBank;
    @BindView(R.id.newProfileFragTvMyNotes)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvMyNotes;
    @BindView(R.id.newProfileFragTvMyTimeline)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvMyTimeline;
    @BindView(R.id.newProfileFragTvNewEntry)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvNewEntry;
    @BindView(R.id.newProfileFragTvNewMember)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvNewMember;
    @BindView(R.id.newProfileFragTvNewNumber)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvNewNumber;
    @BindView(R.id.newProfileFragTvNoCommercialEntry)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvNoCommercialEntry;
    @BindView(R.id.newProfileFragTvNoEmergencyNumbers)
    @SuppressLint({})
    public TextView newProfileFragTvNoEmergencyNumbers;
    @BindView(R.id.newProfileFragTvNoFamilyMember)
    @SuppressLint({})
    public TextView newProfileFragTvNoFamilyMember;
    @BindView(R.id.newProfileFragTvOwnerTenant)
    @SuppressLint({})
    public TextView newProfileFragTvOwnerTenant;
    @BindView(R.id.newProfileFragTvPersonName)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvPersonName;
    @BindView(R.id.newProfileFragTvPrfessionalInfromation)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvPrfessionalInfromation;
    @BindView(R.id.newProfileFragTvSetting)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvSetting;
    @BindView(R.id.newProfileFragTvShareAddress)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvShareAddress;
    @BindView(R.id.newProfileFragTvShareBusinessCard)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvShareBusinessCard;
    @BindView(R.id.newProfileFragTvSwitchPrimaryMember)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvSwitchPrimaryMember;
    @BindView(R.id.profileLinPendingRequest)
    @SuppressLint({})
    public LinearLayout profileLinPendingRequest;
    @BindView(R.id.tvShareICard)
    @SuppressLint({})
    public FincasysTextView tvShareICard;
    // These launchers stay null until onViewCreated registers them, so only code that runs after
    // the view exists may call launch. Photo results go to a callback object, crop results to
    // onCropResult, add-member results to onFamilyResult and switch-account results to
    // onUnitResult.
    public ActivityResultLauncher<Intent> waitResultForCrop;
    public ActivityResultLauncher<Intent> waitResultForFamily;
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForUnit;
    public CommercialUserAdapter commercialUserAdapter;
    // A successful emergency fetch or a cache load replaces this adapter. emergencyNumberClicks
    // reads it, so it has to be assigned before that call.
    private EmergencyNumberAdapter emergencyNumberAdapter;
    private FamilyMemberAdapter familyMemberAdapter;
    FincasysDialog fincasysDialog;
    @BindView(R.id.lin_penalty_due)
    @SuppressLint({})
    public LinearLayout lin_penalty_due;
    @BindView(R.id.menuShareICard)
    @SuppressLint({})
    public RelativeLayout menuShareICard;
    @BindView(R.id.newProfileFragLin_my_time_line)
    @SuppressLint({})
    public LinearLayout newProfileFragLin_my_time_line;
    @BindView(R.id.newProfileFragMenuLinSwitchPrimaryMember)
    @SuppressLint({})
    public LinearLayout newProfileFragMenuLinSwitchPrimaryMember;
    @BindView(R.id.newProfileFragMenuMyBank)
    @SuppressLint({})
    public RelativeLayout newProfileFragMenuMyBank;
    @BindView(R.id.newProfileFragMenuProfessionDetails)
    @SuppressLint({})
    public RelativeLayout newProfileFragMenuProfessionDetails;
    @BindView(R.id.newProfileFragPbCommercialEntry)
    @SuppressLint({})
    public ProgressBar newProfileFragPbCommercialEntry;
    @BindView(R.id.newProfileFragPbEmergencyNumbers)
    @SuppressLint({})
    public ProgressBar newProfileFragPbEmergencyNumbers;
    @BindView(R.id.newProfileFragPbFamilyMember)
    @SuppressLint({})
    public ProgressBar newProfileFragPbFamilyMember;
    @BindView(R.id.newProfileFragPbFamilyMemberRequest)
    @SuppressLint({})
    public ProgressBar newProfileFragPbFamilyMemberRequest;
    @BindView(R.id.newProfileFragTvPenaltyView)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvPenaltyView;
    @BindView(R.id.newProfileFragTvUnpaidPenalty)
    @SuppressLint({})
    public FincasysTextView newProfileFragTvUnpaidPenalty;
    @BindView(R.id.viewIcard)
    @SuppressLint({})
    public View viewIcard;
    // Shared REST client. onCreateView builds it from the stored base URL, API key, user id and
    // the value from Tools.getCurrentPassword. upDateProfilePic rebuilds it, and every later
    // request in this class uses whichever instance is current.
    private RestCall call;
    public PendingFamilyRequestAdapter pendingFamilyRequestAdapter;
    PreferenceManager preferenceManager;
    Tools tools;
    // Holds the path of the picture chosen for upload. Both writers clear it before adding, so it
    // has at most one entry, and upDateProfilePic reads index 0.
    final List<String> filePathstemp = new ArrayList<>();
    // Stays null until getBillData receives a userDetail reply. While it is null, menuShareICard
    // does nothing and onShareClick falls back to the stored company address.
    public UserPaymentData paymentData = null;

    // Package-private so that classes in this package can call it. It shows the loading overlay
    // and asks the server to delete the family member whose id is str. On success it refetches the
    // family list so the removed card disappears.
    final void deleteFamilyMember(String str) {
        this.tools.showLoading();
        // The memberSub preference is sent along with the user and society ids. The reply is
        // observed on the main thread because onNext stops the overlay and shows a toast.
        this.call.DELETE_MEMBER_FAMILY("deleteFamilyMember", str, this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), this.preferenceManager.getKeyValueString("memberSub"), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                // A failure that arrives while the fragment is not visible is ignored, so no view
                // of a hidden or detached fragment is touched.
                if (NewProfileFragment.this.isVisible()) {
                    NewProfileFragment.this.tools.stopLoading();
                }
            }

            @Override
            public void onNext(Object t) {
                CommonResponse commonResponce = (CommonResponse) t;
                // Same visibility guard as in onError: a reply that lands after the user has left
                // the screen changes nothing.
                if (NewProfileFragment.this.isVisible()) {
                    NewProfileFragment.this.tools.stopLoading();
                    new Gson().toJson(commonResponce);
                    // Only a status equal to VariableBag.SUCCESS_CODE, ignoring case, counts as
                    // success. The server message is toasted in both branches, and each branch
                    // passes a different code to the helper.
                    if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        NewProfileFragment.this.getFamilyMembers();
                        GeneratedOutlineSupport.appendMessageAndToast(commonResponce, GeneratedOutlineSupport.newBuilder(""), NewProfileFragment.this.getContext(), 2);
                    } else {
                        GeneratedOutlineSupport.appendMessageAndToast(commonResponce, GeneratedOutlineSupport.newBuilder(""), NewProfileFragment.this.getContext(), 3);
                    }
                }
            }
        });
    }

    // Deletes the emergency contact whose id is str and refetches the contacts on success. The
    // loading and visibility handling match deleteFamilyMember.
    final void deleteEmergencyNumber(String str) {
        this.tools.showLoading();
        this.call.DELETE_EMERGENCY_NUMBER("deleteEmergencyContact", this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), str, this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                if (NewProfileFragment.this.isVisible()) {
                    NewProfileFragment.this.tools.stopLoading();
                }
            }

            @Override
            public void onNext(Object t) {
                CommonResponse commonResponce = (CommonResponse) t;
                if (NewProfileFragment.this.isVisible()) {
                    NewProfileFragment.this.tools.stopLoading();
                    new Gson().toJson(commonResponce);
                    if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        NewProfileFragment.this.getEmergencyNumbers();
                        GeneratedOutlineSupport.appendMessageAndToast(commonResponce, GeneratedOutlineSupport.newBuilder(""), NewProfileFragment.this.getContext(), 2);
                    } else {
                        GeneratedOutlineSupport.appendMessageAndToast(commonResponce, GeneratedOutlineSupport.newBuilder(""), NewProfileFragment.this.getContext(), 3);
                    }
                }
            }
        });
    }

    // Deletes the commercial entry whose id is str for the current society and unit, then
    // refetches the commercial list on success. Unlike the other two deletes, it sends no
    // registered user id.
    final void deleteCommercialUser(String str) {
        this.tools.showLoading();
        this.call.deleteCommercialUser("deleteCommercialUser", str, this.preferenceManager.getSocietyId(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                if (NewProfileFragment.this.isVisible()) {
                    NewProfileFragment.this.tools.stopLoading();
                }
            }

            @Override
            public void onNext(Object t) {
                CommonResponse commonResponce = (CommonResponse) t;
                if (NewProfileFragment.this.isVisible()) {
                    NewProfileFragment.this.tools.stopLoading();
                    new Gson().toJson(commonResponce);
                    if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        NewProfileFragment.this.getCommercialList();
                        GeneratedOutlineSupport.appendMessageAndToast(commonResponce, GeneratedOutlineSupport.newBuilder(""), NewProfileFragment.this.getContext(), 2);
                    } else {
                        GeneratedOutlineSupport.appendMessageAndToast(commonResponce, GeneratedOutlineSupport.newBuilder(""), NewProfileFragment.this.getContext(), 1);
                    }
                }
            }
        });
    }

    // Fetches the commercial entries for the current society and unit.
    // NewProfileCommercialUserSubscriber handles the reply and receives this fragment.
    private void getCommercialList() {
        this.call.getCommercialUserList("getCommercialUserList", this.preferenceManager.getSocietyId(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewProfileCommercialUserSubscriber(this));
    }

    // Fetches the user's emergency contacts for the unit. It shows them in a horizontal list, or
    // shows a localized empty or error message in the same slot.
    private void getEmergencyNumbers() {
        this.call.getEmergencyContact("getEmergencyContact", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                // On failure the error text is shown first, and loadData runs afterwards. If the
                // Paper cache holds contacts, loadData makes the list visible again and hides this
                // message, so the user sees the last saved list instead of the error.
                NewProfileFragment.this.newProfileFragRecyEmergencyNumbers.setVisibility(View.GONE);
                NewProfileFragment.this.newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
                NewProfileFragment.this.newProfileFragTvNoEmergencyNumbers.setVisibility(View.VISIBLE);
                NewProfileFragment.this.newProfileFragTvNoEmergencyNumbers.setText(NewProfileFragment.this.preferenceManager.getJSONKeyStringObject("something_went_wrong"));
                NewProfileFragment.this.loadData();
            }

            @Override
            public void onNext(Object t) {
                EmergencyContactResponse emergencyContactResponse = (EmergencyContactResponse) t;
                new Gson().toJson(emergencyContactResponse);
                // The reply is cached under the response class name before its status is checked.
                // loadData reads the same key and uses a cached reply only when it holds at least
                // one contact.
                Paper.book().write(EmergencyContactResponse.class.getName(), emergencyContactResponse);
                // Example: a reply with SUCCESS_CODE and two contacts shows both in the list. The
                // same status with an empty list, or any other status, shows the
                // no_contact_available text instead.
                if (emergencyContactResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && emergencyContactResponse.getEmergency().size() > 0) {
                    NewProfileFragment.this.newProfileFragRecyEmergencyNumbers.setVisibility(View.VISIBLE);
                    NewProfileFragment.this.newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
                    NewProfileFragment.this.newProfileFragTvNoEmergencyNumbers.setVisibility(View.GONE);
                    List<LoginResponse.Emergency> emergency = emergencyContactResponse.getEmergency();
                    NewProfileFragment.this.newProfileFragRecyEmergencyNumbers.setLayoutManager(new LinearLayoutManager(NewProfileFragment.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    NewProfileFragment newProfileFragment = NewProfileFragment.this;
                    newProfileFragment.emergencyNumberAdapter = new EmergencyNumberAdapter(newProfileFragment.getContext(), emergency);
                    NewProfileFragment newProfileFragment2 = NewProfileFragment.this;
                    newProfileFragment2.newProfileFragRecyEmergencyNumbers.setAdapter(newProfileFragment2.emergencyNumberAdapter);
                    // The click wiring attaches to the adapter created just above, so this call
                    // has to follow that assignment.
                    NewProfileFragment.this.emergencyNumberClicks();
                } else {
                    NewProfileFragment.this.newProfileFragRecyEmergencyNumbers.setVisibility(View.GONE);
                    NewProfileFragment.this.newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
                    NewProfileFragment.this.newProfileFragTvNoEmergencyNumbers.setVisibility(View.VISIBLE);
                    NewProfileFragment.this.newProfileFragTvNoEmergencyNumbers.setText(NewProfileFragment.this.preferenceManager.getJSONKeyStringObject("no_contact_available"));
                }
            }
        });
    }

    // Fetches family or team members together with pending requests. Besides the member list, the
    // reply decides whether the pending-request strip and the switch-primary-member menu are
    // shown.
    private void getFamilyMembers() {
        this.call.getFamily("getFamilymember", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getFloorId(), this.preferenceManager.getBlockId(), this.preferenceManager.getKeyValueString("memberSub"), this.preferenceManager.isSociety(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable th) {
                // As with emergency contacts, loadData may replace this error text with the cached
                // members.
                NewProfileFragment.this.newProfileFragRcyFamilyMembers.setVisibility(View.GONE);
                NewProfileFragment.this.newProfileFragPbFamilyMember.setVisibility(View.GONE);
                NewProfileFragment.this.newProfileFragTvNoFamilyMember.setVisibility(View.VISIBLE);
                NewProfileFragment.this.newProfileFragTvNoFamilyMember.setText(NewProfileFragment.this.preferenceManager.getJSONKeyStringObject("something_went_wrong"));
                NewProfileFragment.this.loadData();
            }

            @Override
            public void onNext(Object t) {
                FamilyMemberResponse familyMemberResponse = (FamilyMemberResponse) t;
                new Gson().toJson(familyMemberResponse);
                // Cached under the response class name before any check. loadData redraws only the
                // member list from this entry, not the pending requests or the switch menu.
                Paper.book().write(FamilyMemberResponse.class.getName(), familyMemberResponse);
                // Pending requests are handled before the status check and apart from it, so a
                // non-success reply that still carries pending entries shows them.
                if (familyMemberResponse != null && familyMemberResponse.getMemberPending() != null && familyMemberResponse.getMemberPending().size() > 0) {
                    NewProfileFragment.this.setUpPendingRequest(familyMemberResponse.getMemberPending());
                } else {
                    NewProfileFragment.this.profileLinPendingRequest.setVisibility(View.GONE);
                }
                if (familyMemberResponse != null) {
                    if (familyMemberResponse.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE) && familyMemberResponse.getMember().size() > 0) {
                        NewProfileFragment.this.newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
                        NewProfileFragment.this.newProfileFragPbFamilyMember.setVisibility(View.GONE);
                        NewProfileFragment.this.newProfileFragTvNoFamilyMember.setVisibility(View.GONE);
                        // Only members whose userStatus is "1" go into this list. It is cached as
                        // activeFamily and decides whether the switch menu appears, while the
                        // adapter still gets every member. Example: three members with statuses 1,
                        // 0 and 1 show three cards and cache two.
                        List<FamilyMemberResponse.Member> arrayList = new ArrayList<>();
                        for (FamilyMemberResponse.Member member : familyMemberResponse.getMember()) {
                            if (member.getUserStatus().equalsIgnoreCase("1")) {
                                arrayList.add(member);
                            }
                        }
                        Paper.book().write("activeFamily", arrayList);
                        NewProfileFragment newProfileFragment = NewProfileFragment.this;
                        newProfileFragment.familyMemberAdapter = new FamilyMemberAdapter(newProfileFragment.getContext(), familyMemberResponse.getMember(), NewProfileFragment.this.preferenceManager.getKeyValueString("memberSub"));
                        NewProfileFragment.this.newProfileFragRcyFamilyMembers.setLayoutManager(new LinearLayoutManager(NewProfileFragment.this.getContext(), LinearLayoutManager.HORIZONTAL, false));
                        NewProfileFragment newProfileFragment2 = NewProfileFragment.this;
                        newProfileFragment2.newProfileFragRcyFamilyMembers.setAdapter(newProfileFragment2.familyMemberAdapter);
                        NewProfileFragment.this.newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
                        NewProfileFragment.this.familyMemberClicks();
                        // The switch-primary menu appears only when USER_MEMBER_STATUS is
                        // non-empty and equals VariableBag.PRIMARY_ACCOUNT, and at least one
                        // member is active. Its result comes back through waitResultForUnit to
                        // onUnitResult.
                        if (NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS) != null && NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).trim().length() > 0 && NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase(VariableBag.PRIMARY_ACCOUNT) && arrayList.size() > 0) {
                            NewProfileFragment.this.newProfileFragMenuLinSwitchPrimaryMember.setVisibility(View.VISIBLE);
                            NewProfileFragment.this.newProfileFragMenuLinSwitchPrimaryMember.setOnClickListener(new OnSingleClickListener() {
                                @Override
                                public void onSingleClick(View view) {
                                    Intent intent = new Intent(NewProfileFragment.this.requireActivity(), SwitchPrimaryAccountActivity.class);
                                    NewProfileFragment.this.waitResultForUnit.launch(intent, null);
                                }
                            });
                        } else {
                            NewProfileFragment.this.newProfileFragMenuLinSwitchPrimaryMember.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success status or an empty member list shows the
                        // no_members_available text. A null reply leaves these three views as they
                        // were.
                        NewProfileFragment.this.newProfileFragRcyFamilyMembers.setVisibility(View.GONE);
                        NewProfileFragment.this.newProfileFragPbFamilyMember.setVisibility(View.GONE);
                        NewProfileFragment.this.newProfileFragTvNoFamilyMember.setVisibility(View.VISIBLE);
                        NewProfileFragment.this.newProfileFragTvNoFamilyMember.setText(NewProfileFragment.this.preferenceManager.getJSONKeyStringObject("no_members_available"));
                    }
                }
            }
        });
    }

    // Shows pending family requests; each opens PendingFamilyProfileActivity.
    private void setUpPendingRequest(List<FamilyMemberResponse.Member> list) {
        // The adapter and layout manager are rebuilt on every family fetch that has pending
        // entries, so the strip always shows the latest list.
        this.profileLinPendingRequest.setVisibility(View.VISIBLE);
        this.pendingFamilyRequestAdapter = new PendingFamilyRequestAdapter(list, requireActivity());
        this.newProfileFragRcyFamilyMembersRequest.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        this.newProfileFragRcyFamilyMembersRequest.setAdapter(this.pendingFamilyRequestAdapter);
        // A tap opens the request, where it is approved or rejected.
        this.pendingFamilyRequestAdapter.setUp(new NewProfilePendingFamilyListener(this));
    }

    // Fetches the user detail record that feeds the penalty amount, the I-card and the shared
    // address. The country code and mobile number come from preferences. Delivery is on the main
    // thread because onNext writes views.
    private void getBillData() {
        this.call.paymentData("userDetail", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.Country_Code), this.preferenceManager.getKeyValueString("mobile"), this.preferenceManager.isSociety(), this.preferenceManager.getUnitId(), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged. paymentData keeps its previous value, so the I-card
                // menu stays inactive if no reply has ever arrived.
                Log.e("##", GeneratedOutlineSupport.newBuilder("onError: ").append(e.getLocalizedMessage()).toString());
            }

            @Override
            public void onNext(Object t) {
                UserPaymentData data = (UserPaymentData) t;
                new Gson().toJson(data);
                // The reply is stored even when its status is not "200", so menuShareICard and
                // onShareClick can use it in that case as well.
                NewProfileFragment.this.paymentData = data;
                // Only a "200" status fills the unpaid penalty amount and makes the penalty row
                // open PenaltyListActivity. Otherwise this method attaches no click action to the
                // row.
                if (data.getStatus().equalsIgnoreCase("200")) {
                    NewProfileFragment.this.newProfileFragTvUnpaidPenalty.setTextWithMarquee(data.getDeu_penalty());
                    NewProfileFragment.this.lin_penalty_due.setOnClickListener(view -> {
                        NewProfileFragment.this.startActivity(new Intent(NewProfileFragment.this.getContext(), PenaltyListActivity.class));
                    });
                }
            }
        });
    }

    // Both callers assign emergencyNumberAdapter just before this call, so the adapter is never
    // null when the listener is set.
    private void emergencyNumberClicks() {
        this.emergencyNumberAdapter.setEgUpInterFace(new NewProfileEmergencyClickListener(this));
    }

    // Both callers run this only after familyMemberAdapter has been assigned.
    private void familyMemberClicks() {
        this.familyMemberAdapter.setUpInterFace(new NewProfileFamilyMemberClickListener(this));
    }

    // Writes the localized labels from the stored JSON strings. It needs both the bound views and
    // the preference manager, which is why onCreateView calls it right after creating the manager.
    // onViewCreated later overwrites the family label with the team_members string.
    private void setData() {
        this.newProfileFragTvPenaltyView.setTextWithMarquee(this.preferenceManager.getJSONKeyStringObject("due_penalty"));
        this.newProfileFragTvAboutMe.setText(this.preferenceManager.getJSONKeyStringObject("about_me"));
        this.newProfileFragTvMyNotes.setText(this.preferenceManager.getJSONKeyStringObject("my_notes"));
        this.newProfileFragTvMyTimeline.setText(this.preferenceManager.getJSONKeyStringObject("my_timeline"));
        this.newProfileFragTvPrfessionalInfromation.setText(this.preferenceManager.getJSONKeyStringObject("professional_information"));
        this.newProfileFragTvSetting.setText(this.preferenceManager.getJSONKeyStringObject("settings"));
        this.newProfileFragTvShareAddress.setText(this.preferenceManager.getJSONKeyStringObject("share_address"));
        this.newProfileFragTvShareBusinessCard.setText(this.preferenceManager.getJSONKeyStringObject("share_business_card"));
        this.newProfileFragTvFamilyMember.setText(this.preferenceManager.getJSONKeyStringObject("family_members"));
        this.newProfileFragTvNewMember.setText(this.preferenceManager.getJSONKeyStringObject("new_member"));
        this.newProfileFragTvCommercialEntery.setText(this.preferenceManager.getJSONKeyStringObject("commercial_entry_portal"));
        this.newProfileFragTvNewEntry.setText(this.preferenceManager.getJSONKeyStringObject("new_entry"));
        this.newProfileFragTvEmergencyNumbers.setText(this.preferenceManager.getJSONKeyStringObject("emergency_numbers"));
        this.newProfileFragTvNewNumber.setText(this.preferenceManager.getJSONKeyStringObject("new_number"));
        this.tvShareICard.setText(this.preferenceManager.getJSONKeyStringObject("share_i_card"));
        this.newProfileFragTvFamilyMemberRequest.setText(this.preferenceManager.getJSONKeyStringObject("family_members_request"));
        this.newProfileFragTvSwitchPrimaryMember.setText(this.preferenceManager.getJSONKeyStringObject("family_members_primary_switch"));
        this.newProfileFragTvMyBank.setText(this.preferenceManager.getJSONKeyStringObject("my_bank_account"));
        // The I-card menu and its view are always made visible here; menuShareICard itself waits
        // for paymentData before acting.
        this.menuShareICard.setVisibility(View.VISIBLE);
        viewIcard.setVisibility(View.VISIBLE);
    }

    // Redraws the family and emergency lists from the Paper cache without a request. It runs on
    // every initData and from both fetch error paths. A missing or unreadable entry, or an empty
    // list, leaves that section untouched.
    void loadData() {
        EmergencyContactResponse emergencyContactResponse;
        FamilyMemberResponse familyMemberResponse = null;
        try {
            // Read failures are printed and treated the same as an empty cache.
            familyMemberResponse = (FamilyMemberResponse) Paper.book().read(FamilyMemberResponse.class.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: a cached reply with four members redraws four cards, inactive ones included,
        // because no status filter is applied here.
        if (familyMemberResponse != null && familyMemberResponse.getMember().size() > 0) {
            List<FamilyMemberResponse.Member> member = familyMemberResponse.getMember();
            this.newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
            this.newProfileFragPbFamilyMember.setVisibility(View.GONE);
            this.newProfileFragTvNoFamilyMember.setVisibility(View.GONE);
            this.familyMemberAdapter = new FamilyMemberAdapter(getContext(), member, this.preferenceManager.getKeyValueString("memberSub"));
            this.newProfileFragRcyFamilyMembers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            this.newProfileFragRcyFamilyMembers.setAdapter(this.familyMemberAdapter);
            this.newProfileFragRcyFamilyMembers.setVisibility(View.VISIBLE);
            familyMemberClicks();
        }
        try {
            emergencyContactResponse = (EmergencyContactResponse) Paper.book().read(EmergencyContactResponse.class.getName());
        } catch (Exception e2) {
            e2.printStackTrace();
            emergencyContactResponse = null;
        }
        if (emergencyContactResponse != null && emergencyContactResponse.getEmergency().size() > 0) {
            this.newProfileFragRecyEmergencyNumbers.setVisibility(View.VISIBLE);
            this.newProfileFragPbEmergencyNumbers.setVisibility(View.GONE);
            this.newProfileFragTvNoEmergencyNumbers.setVisibility(View.GONE);
            List<LoginResponse.Emergency> emergency = emergencyContactResponse.getEmergency();
            this.newProfileFragRecyEmergencyNumbers.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            EmergencyNumberAdapter emergencyNumberAdapter = new EmergencyNumberAdapter(getContext(), emergency);
            this.emergencyNumberAdapter = emergencyNumberAdapter;
            this.newProfileFragRecyEmergencyNumbers.setAdapter(emergencyNumberAdapter);
            emergencyNumberClicks();
        }
    }

    // Fills the header from preferences and redraws the cached lists. It runs from both
    // onViewCreated and onResume, so it runs twice on first display. Each run sets a new picture
    // click listener that replaces the old one.
    @SuppressLint({})
    private void initData() {
        this.newProfileFragTvPersonName.setTextWithMarquee("" + this.preferenceManager.getUserName());
        this.newProfileFragTvHouseNo.setTextWithMarquee(this.preferenceManager.getBlockUnitName());
        // The designation line is shown, with a trailing space, only when the stored value is
        // non-empty; otherwise the view is hidden.
        if (this.preferenceManager.getKeyValueString(VariableBag.Designation) != null && this.preferenceManager.getKeyValueString(VariableBag.Designation).length() > 0) {
            this.newProfileFragTvOwnerTenant.setText(this.preferenceManager.getKeyValueString(VariableBag.Designation) + " ");
            this.newProfileFragTvOwnerTenant.setVisibility(View.VISIBLE);
        } else {
            this.newProfileFragTvOwnerTenant.setVisibility(View.GONE);
        }
        TextView textView = this.newProfileFragTvMobileNo;
        textView.setText("" + this.preferenceManager.getKeyValueString(VariableBag.Country_Code) + this.preferenceManager.getKeyValueString("mobile"));
        // An email that is empty after trimming is replaced by the fixed text No data available.
        this.newProfileFragTvEmailId.setTextWithMarquee(this.preferenceManager.getKeyValueString("email").trim().length() > 0 ? this.preferenceManager.getKeyValueString("email") : "No data available");
        Tools.displayImageProfile(requireActivity(), this.newProfileFragIvProfile, this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
        loadData();
        this.newProfileFragIvProfile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A stored picture value counts as no picture when it is null, five characters or
                // shorter, contains user_default.png, or fails Tools.isValidUrl. In that case the
                // tap starts the change-picture permission flow. Any other value opens
                // ImageViewFragment as a child dialog showing the full image.
                if (NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE) == null || NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).length() <= 5 || NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE).contains("user_default.png") || !Tools.isValidUrl(NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE))) {
                    NewProfileFragment.this.newProfileFragImgChangeProfile();
                    return;
                }
                ImageViewFragment imageViewFragment = new ImageViewFragment(NewProfileFragment.this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), false);
                imageViewFragment.show(NewProfileFragment.this.getChildFragmentManager(), "dialogPop");
            }
        });
    }

    // Handles the crop screen's reply, whose "img" extra carries the file path.
    // The image is shown straight away, before the upload has confirmed it.
    public void onCropResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Clearing first means only the newest crop is ever uploaded.
            this.filePathstemp.clear();
            this.filePathstemp.add(result.getData().getStringExtra("img"));
            if (this.filePathstemp.size() > 0) {
                Tools.displayImageBanner(requireActivity(), this.newProfileFragIvProfile, this.filePathstemp.get(0));
                upDateProfilePic();
            }
        }
    }

    // Uploads the first path in filePathstemp as a multipart request. It sends six plain-text
    // parts (action name, society, user, unit, current picture value, language) and the compressed
    // file under the field user_profile_pic. With an empty list it does nothing, not even the
    // loading overlay.
    private void upDateProfilePic() {
        if (this.filePathstemp.size() > 0) {
            this.tools.showLoading();
            RequestBody create = RequestBody.create(MediaType.parse("text/plain"), "setProfilePictureNew");
            RequestBody create2 = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getSocietyId());
            RequestBody create3 = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getRegisteredUserId());
            RequestBody create4 = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getUnitId());
            RequestBody create5 = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            RequestBody create6 = RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getLanguageId());
            // The file that is uploaded is built from the path Tools.compressImage returns, not
            // from the chosen path itself.
            File file = new File(Tools.compressImage(requireActivity(), this.filePathstemp.get(0)));
            MultipartBody.Part formData = MultipartBody.Part.createFormData("user_profile_pic", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
            // The shared client is rebuilt from the current preferences right before the upload.
            // It replaces the one made in onCreateView for every later request.
            this.call = RestClient.createService(RestCall.class, this.preferenceManager.getBaseUrl(), this.preferenceManager.getApiKey(), this.preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            // NewProfilePicUploadSubscriber receives this fragment and handles the reply. The
            // reply is observed on a new thread rather than the main thread.
            this.call.setProfilePic(create, formData, create2, create3, create4, create5, create6).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new NewProfilePicUploadSubscriber(this));
        }
    }

    // Package-private. Shows the overlay, sends a removal request that includes the current
    // picture value, and hands the reply to NewProfilePicRemoveSubscriber on a new thread.
    final void removeProfilePic() {
        this.tools.showLoading();
        this.call.removeProfilePic("removeProfilePicture", "", this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getUnitId(), this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE), this.preferenceManager.getLanguageId()).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new NewProfilePicRemoveSubscriber(this));
    }

    // ButterKnife binds this handler and the ones below to the view ids named in their OnClick
    // annotations when onCreateView calls bind.
    @OnClick({R.id.newProfileFragMenuShareBusinessCard})
    public void newProfileFragMenuShareCard() {
        startActivity(new Intent(requireActivity(), BusinessCardActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuSettings})
    public void newProfileFragMenuSettings() {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuMyTimeLine})
    public void newProfileFragMenuMyTimeLine() {
        // The timeline opens as a child dialog for the current user, society and unit, with the
        // user and unit names passed for display.
        new MyTimelinePostFragment(true, this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getSocietyId(), this.preferenceManager.getUnitId(), this.preferenceManager.getUserName(), this.preferenceManager.getBlockUnitName()).show(getChildFragmentManager(), "Timeline");
    }

    @OnClick({R.id.newProfileFragMenuProfessionDetails})
    public void newProfileFragMenuProfessionDetails() {
        // A USER_MEMBER_STATUS of "0" opens the primary user's professional details screen. Any
        // other value opens the team member version.
        if (this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0")) {
            startActivity(new Intent(getContext(), PrimaryUserProfessionalInfoActivity.class));
        } else {
            startActivity(new Intent(getContext(), TeamUserProfessionalInfoActivity.class));
        }
    }

    @OnClick({R.id.newProfileFragMenuMyNotes})
    public void newProfileFragMenuMyNotes() {
        startActivity(new Intent(getContext(), MyNotesActivity.class));
    }

    @OnClick({R.id.newProfileFragMenuAboutInfo})
    public void newProfileFragMenuAboutInfo() {
        startActivity(new Intent(getContext(), YourAboutInfoActivity.class));
    }

    @OnClick({R.id.newProfileFragIvChangeProfile})
    public void newProfileFragImgChangeProfile() {
        // Requests camera and storage permissions and shows the storage rationale string.
        // NewProfilePhotoPermissionHandler receives this fragment and the outcome. The picture tap
        // in initData also reaches this method when no real picture is set.
        Permissions.check(requireActivity(), new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, getString(R.string.storege_per), null, new NewProfilePhotoPermissionHandler(this));
    }

    @OnClick({R.id.menuShareICard})
    public void menuShareICard() {
        // Acts only after getBillData has stored paymentData. It builds a member record from the
        // stored profile and company preferences, adds the QR code and logo from paymentData, and
        // sends the record as the Serializable extra member together with blockName.
        if (this.paymentData != null) {
            NewMemberResponse.Member member = new NewMemberResponse.Member();
            member.setUserFirstName(this.preferenceManager.getKeyValueString(VariableBag.FIRST_NAME));
            member.setUserLastName(this.preferenceManager.getKeyValueString(VariableBag.LAST_NAME));
            member.setUserMobile(this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile));
            member.setUserProfilePic(this.preferenceManager.getKeyValueString(VariableBag.USER_PROFILE));
            member.setUserId(this.preferenceManager.getRegisteredUserId());
            member.setUserStatus(this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS));
            member.setCompanyName(this.preferenceManager.getKeyValueString(VariableBag.Company_Name));
            member.setDesignation(this.preferenceManager.getKeyValueString(VariableBag.Designation));
            member.setCompany_email(this.preferenceManager.getKeyValueString(VariableBag.Company_Email));
            member.setCompanyAddress(this.preferenceManager.getKeyValueString(VariableBag.Company_Address));
            member.setCompanyContactNumber(this.preferenceManager.getKeyValueString(VariableBag.Company_Number));
            member.setCompanyWebsite(this.preferenceManager.getKeyValueString(VariableBag.Company_Website));
            member.setIcardQrCode(this.paymentData.getIcardQrCode());
            member.setCompanyLogo(this.paymentData.getCompanyLogo());
            Intent intent = new Intent(getContext(), CommercialMyICardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("member", member);
            intent.putExtra("blockName", this.preferenceManager.getBlockUnitName());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @OnClick({R.id.newProfileFragLlAddMember})
    public void newProfileFragLlAddMember() {
        // Opens the add screen with isEdit set to false. A RESULT_OK return reaches
        // onFamilyResult, which refetches the list.
        Intent intent = new Intent(requireActivity(), AddEditFamilyActivity.class);
        intent.putExtra("isEdit", false);
        this.waitResultForFamily.launch(intent, null);
    }

    public void onFamilyResult(ActivityResult activityResult) {
        // Any other result code, such as a cancel, leaves the list and the keyboard as they are.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Tools.hideSoftKeyboard(requireActivity());
            getFamilyMembers();
        }
    }

    @OnClick({R.id.newProfileFragLlAddEmergencyNumber})
    public void newProfileFragLlAddEmergencyNumber() {
        // Shows the add-contact dialog as a child fragment. Its listener gets true after a contact
        // is saved: it then dismisses the dialog if it is still visible and refetches the
        // contacts. The keyboard is hidden whether or not the save succeeded.
        AddEmergencyNumberFragment addEmergencyNumberFragment = new AddEmergencyNumberFragment();
        addEmergencyNumberFragment.show(getChildFragmentManager(), "Add Emergency Member");
        addEmergencyNumberFragment.setOnSuccessListeners(z -> {
            if (z) {
                if (addEmergencyNumberFragment.isVisible()) {
                    addEmergencyNumberFragment.dismiss();
                }
                Tools.hideSoftKeyboard(requireActivity());
                getEmergencyNumbers();
            }
            Tools.hideSoftKeyboard(requireActivity());
        });
    }

    @OnClick({R.id.newProfileFragLlAddCommecialEntry})
    public void newProfileFragLlAddCommecialEntry() {
        // Works the same way as adding an emergency contact, except that a success refetches the
        // commercial list.
        AddCommercialEntryFragment addCommercialEntryFragment = new AddCommercialEntryFragment();
        addCommercialEntryFragment.show(getChildFragmentManager(), "Add Commecial Entry");
        addCommercialEntryFragment.setOnSuccessListeners(z -> {
            if (z) {
                if (addCommercialEntryFragment.isVisible()) {
                    addCommercialEntryFragment.dismiss();
                }
                Tools.hideSoftKeyboard(requireActivity());
                getCommercialList();
            }
            Tools.hideSoftKeyboard(requireActivity());
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The order matters here. Views must be bound before setData writes labels, and the
        // preference manager must exist before setData and the client. Paper must be initialised
        // here because initData in onViewCreated reads the cache.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile_new, viewGroup, false);
        ButterKnife.bind(this, inflate);
        this.preferenceManager = new PreferenceManager(requireActivity());
        setData();
        this.tools = new Tools(requireActivity());
        Paper.init(requireActivity());
        this.call = RestClient.createService(RestCall.class, this.preferenceManager.getBaseUrl(), this.preferenceManager.getApiKey(), this.preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(this.preferenceManager.getSocietyId(), this.preferenceManager.getRegisteredUserId(), this.preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return inflate;
    }

    @Override
    public void onResume() {
        // Re-reads the header and cached lists each time the screen returns to the foreground, so
        // preference values changed by other screens appear.
        super.onResume();
        initData();
    }

    @OnClick({R.id.newProfileFragMenuShareAddress})
    public void newProfileFragMenuShareAddress() {
        onShareClick();
    }

    // Builds a plain-text contact card and hands it to a share chooser. The map link is added only
    // when the stored company latitude is non-empty after trimming. Any exception while reading it
    // leaves the link empty.
    public void onShareClick() {
        String str = "";
        try {
            if (this.preferenceManager.getKeyValueString(VariableBag.Company_lat).trim().length() > 0) {
                str = "https://maps.google.com/?q=" + this.preferenceManager.getKeyValueString(VariableBag.Company_lat) + "," + this.preferenceManager.getKeyValueString(VariableBag.Company_lang);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Name : ");
        sb.append(this.preferenceManager.getUserName());
        sb.append("\nCompany Name : ");
        GeneratedOutlineSupport.appendPreferenceAndSuffix(this.preferenceManager, VariableBag.Company_Name, sb, "\n\nMobile No: ");
        GeneratedOutlineSupport.appendPreferenceAndSuffix(this.preferenceManager, VariableBag.USER_Mobile, sb, "\nEmail : ");
        GeneratedOutlineSupport.appendPreferenceAndSuffix(this.preferenceManager, VariableBag.USER_EMAIL, sb, "\n\nAddress : ");
        // Once a userDetail reply has arrived, its company address is used; before that, the
        // stored Company_Address value is used.
        String address = this.paymentData != null ? this.paymentData.getCompanyAddress() : this.preferenceManager.getKeyValueString(VariableBag.Company_Address);
        sb.append(address);
        sb.append("\n");
        sb.append(str);
        String sb2 = sb.toString();
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", sb2);
        startActivity(Intent.createChooser(intent, "Choose an app"));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Starts every fetch for the screen and sets which sections each role can see. The
        // launchers are registered at the end, which the Activity Result API allows only before
        // the fragment is started. onViewCreated runs before onStart.
        super.onViewCreated(view, savedInstanceState);
        initData();
        getBillData();
        getFamilyMembers();
        getEmergencyNumbers();
        this.newProfileFragTvFamilyMember.setText(this.preferenceManager.getJSONKeyStringObject("team_members"));
        // A USER_MEMBER_STATUS of "0" shows the commercial section and fetches it. Any other value
        // hides the section and skips the request.
        if (this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0")) {
            this.newProfileFragLlCommercial.setVisibility(View.VISIBLE);
            getCommercialList();
        } else {
            this.newProfileFragLlCommercial.setVisibility(View.GONE);
        }
        // Adding a member is offered only when memberSub is "0" and the team registration setting
        // is on.
        if (this.preferenceManager.getKeyValueString("memberSub").equalsIgnoreCase("0") && this.preferenceManager.getKeyValueBoolean(VariableBag.TEAM_REGISTRATION_ON_OFF)) {
            this.newProfileFragLlAddMember.setVisibility(View.VISIBLE);
        } else {
            this.newProfileFragLlAddMember.setVisibility(View.GONE);
        }
        // The check is inverted: a true getMenuTimeline value hides the timeline row, and false
        // shows it.
        if (this.preferenceManager.getMenuTimeline()) {
            this.newProfileFragLin_my_time_line.setVisibility(View.GONE);
        } else {
            this.newProfileFragLin_my_time_line.setVisibility(View.VISIBLE);
        }
        if (this.preferenceManager.getKeyValueBoolean(VariableBag.PROFESSION_ON_OFF)) {
            this.newProfileFragMenuProfessionDetails.setVisibility(View.VISIBLE);
        } else {
            this.newProfileFragMenuProfessionDetails.setVisibility(View.GONE);
        }
        // The bank account screen is opened through a single-click listener set here, not through
        // a ButterKnife binding.
        this.newProfileFragMenuMyBank.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view2) {
                Intent intent = new Intent(NewProfileFragment.this.requireActivity(), ViewBankAccountActivity.class);
                NewProfileFragment.this.startActivity(intent);
            }
        });
        this.waitResultForPhoto = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NewProfileCropResultCallback(this));
        this.waitResultForCrop = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCropResult);
        this.waitResultForFamily = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFamilyResult);
        this.waitResultForUnit = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUnitResult);
    }

    public void onPhotoResult(ActivityResult result) {
        // Resolves the picked image's content URI to a file path through the _data column. If the
        // query throws, returns no row or yields null, nothing is shown or uploaded.
        // Try-with-resources closes the cursor.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && result.getData().getData() != null) {
            String selectedImage = null;
            try (Cursor cursor = requireActivity().getContentResolver().query(result.getData().getData(), new String[]{"_data"}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    selectedImage = cursor.getString(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (selectedImage != null) {
                this.filePathstemp.clear();
                this.filePathstemp.add(selectedImage);
                // The picked image is shown at once, before upDateProfilePic sends it.
                Tools.displayImageBanner(requireActivity(), this.newProfileFragIvProfile, this.filePathstemp.get(0));
                upDateProfilePic();
            }
        }
    }

    public void onUnitResult(ActivityResult result) {
        // Runs when the switch-primary screen returns RESULT_OK. The header is re-read, the
        // members are refetched and the commercial section is checked again, because the user's
        // member status may have changed.
        if (result.getResultCode() == Activity.RESULT_OK) {
            initData();
            getFamilyMembers();
            if (this.preferenceManager.getKeyValueString(VariableBag.USER_MEMBER_STATUS).equalsIgnoreCase("0")) {
                this.newProfileFragLlCommercial.setVisibility(View.VISIBLE);
                getCommercialList();
            } else {
                this.newProfileFragLlCommercial.setVisibility(View.GONE);
            }
        }
    }
}
