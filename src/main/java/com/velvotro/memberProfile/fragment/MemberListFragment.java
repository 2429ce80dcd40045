/*
 * Lists the floors of one block from a member response in a RecyclerView and turns each member
 * action into a screen launch, an email chooser or a dial. The block is chosen by the index passed
 * to the constructor together with the response. When any step on the way to a non-empty floor
 * list is missing, a no-data panel with a localized message is shown instead. Actions from
 * MemberFloorAdapter arrive through its ActionInterface, which this fragment implements inline.
 */
package com.velvotro.memberProfile.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.chat.ChatViewActivity;
import com.velvotro.geoTag.GeoTagActivity;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.memberProfile.adapter.MemberFloorAdapter;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

public class MemberListFragment extends Fragment
{
    @BindView(R.id.recy_data)
    public RecyclerView recy_data;

    @BindView(R.id.lin_no_data)
    public LinearLayout lin_no_data;

    @BindView(R.id.iv_no_data)
    public ImageView iv_no_data;

    @BindView(R.id.tv_no_Data)
    public FincasysTextView tv_no_Data;

    private MemberFloorAdapter adapter;
    private PreferenceManager preferenceManager;
    /**
     * Index into memberResponce.getBlock(); the no-argument constructor leaves it at 0 with a null
     * response, which leads to the no-data panel.
     */
    private int position = 0;

    public MemberListFragment()
    {

    }


    /**
     * The framework re-creates fragments through the no-argument constructor, so after such a
     * re-creation both fields are back to their defaults.
     */
    public MemberListFragment(int position, MemberResponse memberR)
    {
        this.position = position;
        this.memberResponce = memberR;
    }

    private MemberResponse memberResponce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_member_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        preferenceManager = new PreferenceManager(getActivity());

        // Publishes this instance in a static field; each fragment that reaches this point
        // replaces the one stored there before.
        Delegate.memberListFragment = MemberListFragment.this;
        // The conditions run left to right, so each call is reached only when the one before it
        // passed; position must still be a valid index, since get throws for an index out of range
        // rather than returning null.
        if (memberResponce != null && memberResponce.getBlock() != null && memberResponce.getBlock().get(position) != null && memberResponce.getBlock().get(position).getFloors() != null && memberResponce.getBlock().get(position).getFloors().size() > 0)
        {
            recy_data.setVisibility(View.VISIBLE);
            lin_no_data.setVisibility(View.GONE);

            recy_data.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new MemberFloorAdapter(getActivity(), memberResponce.getBlock().get(position).getFloors(), memberResponce.getBlock().get(position).getBlockName());
            recy_data.setAdapter(adapter);
            adapter.setUp(new MemberFloorAdapter.ActionInterface()
            {

                @Override
                public void chat(MemberResponse.Unit unit)
                {
                    // Extras read by the chat screen; the shown name is first and last name joined
                    // by one space, and block_name carries the unit name.
                    Intent intent = new Intent(getActivity(), ChatViewActivity.class);
                    intent.putExtra("userType", "Resident");
                    intent.putExtra("userId", unit.getUserId());
                    intent.putExtra("userProfile", unit.getUserProfilePic());
                    intent.putExtra("userName", unit.getUserFirstName() + " " + unit.getUserLastName());
                    intent.putExtra("from", "1");
                    intent.putExtra("sentTo", "0");
                    intent.putExtra("block_name", unit.getUnitName());
                    intent.putExtra("recidentMobile", unit.getUserMobile());
                    intent.putExtra("publicMobile", unit.getPublicMobile());
                    startActivity(intent);
                }


                @Override
                public void info(MemberResponse.Unit lastEventBean)
                {

                }

                @Override
                public void profile(MemberResponse.Unit unit)
                {
                    Intent intent = new Intent(getActivity(), NewMemberDetailsActivity.class);
                    intent.putExtra("recidentId", unit.getUserId());
                    intent.putExtra("recidentName", unit.getUserFullName());
                    startActivity(intent);
                }

                @Override
                public void location(MemberResponse.Unit unit)
                {
                    Intent intent = new Intent(getActivity(), GeoTagActivity.class);
                    intent.putExtra("otherUserId", unit.getUserId());
                    intent.putExtra("otherUserName", unit.getUserFullName());
                    startActivity(intent);
                }

                @Override
                public void email(MemberResponse.Unit mailBean)
                {
                    // An empty address shows a not-available toast instead of opening a chooser;
                    // any failure to start the chooser is printed and otherwise ignored.
                    if (mailBean.getUserEmail().equals(""))
                    {
                        Tools.toast(getActivity(), "" + preferenceManager.getJSONKeyStringObject("not_available"), 1);
                    }
                    else
                    {
                        try
                        {
                            // ACTION_SENDTO with a mailto URI limits the chooser to apps that
                            // handle email.
                            Intent Email = new Intent(Intent.ACTION_SENDTO);
                            Email.setData(Uri.parse("mailto:" + mailBean.getUserEmail()));
                            startActivity(Intent.createChooser(Email, ""));
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void call(MemberResponse.Unit unit)
                {
                    // A public-mobile value of "1" shows a warning titled with the private-number
                    // text instead of dialing; the dialog ignores back presses and outside
                    // touches, and its confirm button only dismisses it.
                    if (unit.getPublicMobile().equalsIgnoreCase("1"))
                    {
                        FincasysDialog dialog = new FincasysDialog(getActivity(), FincasysDialog.WARNING_TYPE);
                        dialog.setTitleText(preferenceManager.getJSONKeyStringObject("this_mobile_number_is_private"));
                        dialog.setConfirmText(preferenceManager.getJSONKeyStringObject("ok"));
                        dialog.setCancelable(false);
                        dialog.setConfirmClickListener(AppCompatDialog::dismiss);
                        dialog.show();
                    }
                    else
                    {
                        Tools.callDialer(getActivity(), unit.getUserMobile());
                    }
                }

                @Override
                public void addPerson(MemberResponse.Unit unit)
                {

                }
            });
        }
        else
        {
            // Empty state shown when the response, the block list, the chosen block or its floor
            // list is missing, or the floor list is empty.
            recy_data.setVisibility(View.GONE);
            lin_no_data.setVisibility(View.VISIBLE);
            tv_no_Data.setTextWithMarquee("" + preferenceManager.getJSONKeyStringObject("no_data_avilable"));
        }
    }
}
