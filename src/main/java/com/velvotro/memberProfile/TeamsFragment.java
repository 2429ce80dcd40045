/*
 * Shows the members of a NewMemberResponse in a two-column grid inside NewMemberDetailsActivity,
 * or a no-data panel when there are none. The response comes through the constructor and is also
 * saved as a serializable argument; onViewCreated falls back to that argument when the field is
 * empty. FamilyAdapter reports taps through the MemberClick interface. The handlers here either
 * show a warning dialog with text looked up in PreferenceManager, or hand off to the dialer, the
 * host activity, the I-card screen or chat. ButterKnife binds the views in onCreateView, so they
 * can be used only from onViewCreated on.
 */
package com.velvotro.memberProfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.NewProfile.CommercialMyICardActivity;
import com.velvotro.R;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

public class TeamsFragment extends Fragment {

    /**
     * Stays null after the system recreates the fragment through the no-argument constructor,
     * until onViewCreated reads it back from the arguments.
     */
    private NewMemberResponse newMember;
    private PreferenceManager preferenceManager;

    /**
     * The response is also kept in the arguments bundle, so a fragment the system recreates
     * reads it back.
     */
    public TeamsFragment(NewMemberResponse newMemberResponse) {
        this.newMember=newMemberResponse;
        Bundle bundle = new Bundle();
        bundle.putSerializable("newMemberResponse", newMemberResponse);
        setArguments(bundle);
    }
    /**
     * The system uses this constructor when it recreates the fragment; onViewCreated then reads
     * newMember back from the arguments.
     */
    public TeamsFragment() {

    }

    @BindView(R.id.recy_view)
    public RecyclerView recy_view;
    @BindView(R.id.lin_no_data)
    public LinearLayout lin_no_data;
    @BindView(R.id.tv_no_Data)
    public FincasysTextView tv_no_Data;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_teams, container, false);
        // Fills the @BindView fields from this view; before this call they are null.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Used below to look up dialog and no-data texts by key.
        preferenceManager=new PreferenceManager(getActivity());
        recy_view.setHasFixedSize(true);
        // Two spans per row, so members appear two per line.
        recy_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // After recreation the field is null and the "newMemberResponse" argument restores it. A
        // fragment built with a null response has a null argument too and ends on the no-data
        // panel.
        if (newMember == null && getArguments() != null) {
            newMember = (NewMemberResponse) getArguments().getSerializable("newMemberResponse");
        }
        // A null response, a null member list and an empty list all lead to the no-data branch.
        if (newMember!=null && newMember.getMember() != null && newMember.getMember().size() > 0) {
            recy_view.setVisibility(View.VISIBLE);
            lin_no_data.setVisibility(View.GONE);
            FamilyAdapter adapter = new FamilyAdapter(getActivity(), newMember.getMember());
            recy_view.setAdapter(adapter);

            adapter.setUpInterFace(new FamilyAdapter.MemberClick() {

                @Override
                public void onCallClick(int pos, NewMemberResponse.Member member) {


                    // publicMobile equal to "1" in any case shows the private-number warning
                    // instead of dialing; any other value dials userMobile. A null publicMobile
                    // throws NullPointerException.
                    if (member.getPublicMobile().equalsIgnoreCase("1")) {


                        FincasysDialog dialog = new FincasysDialog(getActivity(), FincasysDialog.WARNING_TYPE);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"));
                        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        dialog.setCancelable(false);
                        // The confirm button only dismisses the dialog; nothing else happens.
                        dialog.setConfirmClickListener(dailogInterface->{

                            dailogInterface.dismiss();
                        });

                        dialog.show();
                    } else {

                        Tools.callDialer(getActivity(), member.getUserMobile());

                    }



                }

                @Override
                public void onClick(int pos, NewMemberResponse.Member member) {
                    // Status "2" or "0" shows the inactive-account warning; any other status opens
                    // that member's details through the host activity.
                    if(member.getUserStatus().equalsIgnoreCase("2") || member.getUserStatus().equalsIgnoreCase("0")){
                        FincasysDialog dialog = new FincasysDialog(getActivity(), FincasysDialog.WARNING_TYPE);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_user_account_is_not_active"));
                        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        dialog.setCancelable(false);
                        dialog.setConfirmClickListener(dailogInterface->{

                            dailogInterface.dismiss();
                        });

                        dialog.show();
                    }else {
                        // The cast needs NewMemberDetailsActivity as host; another host throws
                        // ClassCastException, and a detached fragment gets null here, so the call
                        // throws NullPointerException.
                        Activity activity=getActivity();
                        ((NewMemberDetailsActivity) activity).callMemberDetails(member.getUserId(),true);
                    }

                }

                @Override
                public void onICardClick(int pos, NewMemberResponse.Member member) {
                    // Unlike the other handlers, the I-card screen opens whatever the member's
                    // status.
                    Intent intent = new Intent(getActivity(), CommercialMyICardActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member", member);
                    // Here the hyphen has no spaces, giving "A-Tower 1", while the chat extra
                    // below gives "A - Tower 1".
                    intent.putExtra("blockName", newMember.getFloorName()+"-"+newMember.getBlockName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void onMessageClick(int pos, NewMemberResponse.Member member) {
                    // Only status "2" is blocked here, so a status "0" member can still be
                    // messaged even though onClick blocks opening their details.
                    if(member.getUserStatus().equalsIgnoreCase("2")){
                        FincasysDialog dialog = new FincasysDialog(getActivity(), FincasysDialog.WARNING_TYPE);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_user_account_is_not_active"));
                        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        dialog.setCancelable(false);
                        dialog.setConfirmClickListener(dailogInterface->{

                            dailogInterface.dismiss();
                        });

                        dialog.show();
                    }else {
                        Intent intent = new Intent(getContext(), ChatViewActivity.class);
                        intent.putExtra("userType", "Resident");
                        intent.putExtra("userId", member.getUserId());
                        intent.putExtra("userProfile", member.getUserProfilePic());
                        // First and last names are joined by one space, so "Ravi" and "Shah" give
                        // "Ravi Shah".
                        intent.putExtra("userName", member.getUserFirstName() + " " + member.getUserLastName());
                        intent.putExtra("from", "1");
                        intent.putExtra("sentTo", "0");
                        intent.putExtra("block_name", newMember.getFloorName() + " - " + newMember.getBlockName());
                        intent.putExtra("recidentMobile", member.getUserMobile());
                        intent.putExtra("publicMobile", member.getPublicMobile());
                        startActivity(intent);
                    }

                }
            });
        }else {
            recy_view.setVisibility(View.GONE);
            lin_no_data.setVisibility(View.VISIBLE);
            // The empty-state text is looked up under the "no_data" key.
            tv_no_Data.setText(preferenceManager.getJSONKeyStringObject("no_data"));

        }





    }
}
