/*
 * Lists members in a RecyclerView, each row showing a full name and profile picture with four
 * tappable views. Binding attaches single-click listeners that report the row's current adapter
 * position and its member to a MemberClick receiver set through setUpInterFace. With no receiver
 * set, taps do nothing.
 */
package com.velvotro.memberProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The other members of a member's unit (family or team) on the member's profile, with open, call, message and
 * i-card actions.
 */
public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.Holder> {

    /**
     * pos is read at tap time, so it can be RecyclerView.NO_POSITION (-1) if the row is no longer
     * laid out in the adapter.
     */
    public interface MemberClick {
        void onCallClick(int pos, NewMemberResponse.Member member);

        void onClick(int pos, NewMemberResponse.Member member);

        void onICardClick(int pos, NewMemberResponse.Member member);

        void onMessageClick(int pos, NewMemberResponse.Member member);
    }

    private final Context context;
    private final List<NewMemberResponse.Member> list;
    /**
     * May be set after the adapter is attached: the listeners read it at tap time, not at bind
     * time.
     */
    private MemberClick memberClick;

    public FamilyAdapter(Context context, List<NewMemberResponse.Member> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterFace(MemberClick memberClick) {
        this.memberClick = memberClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_member_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The list given to the constructor is used as it is, so changes to it show only after the
        // adapter is notified.
        NewMemberResponse.Member member = list.get(position);
        // First and last name are joined with one space; a null part is printed as the text "null"
        // by string concatenation.
        holder.click.setText(member.getUserFirstName() + " " + member.getUserLastName());
        Tools.displayImageProfile(context, holder.ivProfile, member.getUserProfilePic());
        // Each bind installs new listeners, so a recycled row reports the member it now shows.
        holder.click.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    memberClick.onClick(holder.getAdapterPosition(), member);
                }
            }
        });
        holder.callClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    memberClick.onCallClick(holder.getAdapterPosition(), member);
                }
            }
        });
        holder.messageClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    memberClick.onMessageClick(holder.getAdapterPosition(), member);
                }
            }
        });
        holder.iCardClick.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    memberClick.onICardClick(holder.getAdapterPosition(), member);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // list must not be null; it is used without a check here and in onBindViewHolder.
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView click;
        final TextView callClick;
        final TextView messageClick;
        final TextView iCardClick;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        Holder(View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.itemTeamIvProfile);
            click = itemView.findViewById(R.id.itemTeamTvName);
            callClick = itemView.findViewById(R.id.itemTeamTvCall);
            messageClick = itemView.findViewById(R.id.itemTeamTvMessage);
            iCardClick = itemView.findViewById(R.id.itemTeamTvICard);
        }
    }
}
