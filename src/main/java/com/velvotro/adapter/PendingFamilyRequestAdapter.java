/*
 * Binds pending family members to rows and forwards row taps to a listener. memberList is fixed at
 * construction and read directly by getItemCount and onBindViewHolder, so changes to that list
 * object need a notify call from whoever holds it. Each row shows the first name in camel case, an
 * optional relation in parentheses, the profile picture, and a status message that is hidden but
 * keeps its space when empty.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * Shows pending family members with their name, relation and status; a tap on a row goes to the
 * interface set with setUp.
 */
public class PendingFamilyRequestAdapter extends RecyclerView.Adapter<PendingFamilyRequestAdapter.MyHolderRequest> {
    private final List<FamilyMemberResponse.Member> memberList;
    private final Context context;
    /**
     * Receives row taps and is set by setUp. It must be set before any row is tapped, because the
     * click handler calls it without a null check.
     */
    private PendingFamilyInterface pendingFamilyInterface;

    public PendingFamilyRequestAdapter(List<FamilyMemberResponse.Member> list, Context con) {
        memberList = list;
        context = con;
    }


    @Override
    public int getItemCount() {
        return memberList.size();
    }


    public void setUp(PendingFamilyInterface pendingDraftsInterface) {
        pendingFamilyInterface = pendingDraftsInterface;
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull PendingFamilyRequestAdapter.MyHolderRequest holder, int position) {


        holder.familyMemberAdapterTvFamilyMemberName.setTextWithMarquee(Tools.toCamelCase(memberList.get(position).getUserFirstName()));
        // A null or empty relation sets empty text, so a recycled row does not keep the previous
        // member's relation. Otherwise the camel-cased relation is wrapped in parentheses.
        if (memberList.get(position).getMemberRelationName() != null && memberList.get(position).getMemberRelationName().length() > 0) {
            holder.familyMemberAdapterTvFamilyMemberRelation.setText("(" + Tools.toCamelCase(memberList.get(position).getMemberRelationName()) + ")");
        } else {
            holder.familyMemberAdapterTvFamilyMemberRelation.setText("");
        }

        Tools.displayImageProfile(context, holder.familyMemberAdapterIvFamilyMemberProfile, memberList.get(position).getUserProfile());
        // The tap reads getAdapterPosition at click time instead of the bound position, so it
        // picks the member currently at that row even after items move.
        holder.itemView.setOnClickListener(v -> pendingFamilyInterface.click(memberList.get(holder.getAdapterPosition())));

        // INVISIBLE rather than GONE keeps the status view's space in the layout when there is no
        // message.
        if (memberList.get(position).getUser_status_msg() != null && memberList.get(position).getUser_status_msg().length() > 0) {
            holder.familyMemberAdapterTvFamilyMemberStatus.setVisibility(View.VISIBLE);
            holder.familyMemberAdapterTvFamilyMemberStatus.setText(memberList.get(position).getUser_status_msg());
        } else {
            holder.familyMemberAdapterTvFamilyMemberStatus.setVisibility(View.INVISIBLE);
        }


    }

    @NonNull
    @Override
    public PendingFamilyRequestAdapter.MyHolderRequest onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_pending_view_family_member unattached. The holder constructor binds its
        // four views.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pending_view_family_member, parent, false);
        return new PendingFamilyRequestAdapter.MyHolderRequest(v);
    }

    /**
     * Callback given the member of the tapped row.
     */
    public interface PendingFamilyInterface {
        void click(FamilyMemberResponse.Member member);
    }

    public class MyHolderRequest extends RecyclerView.ViewHolder {
        @BindView(R.id.familyMemberAdapterIvFamilyMemberProfile)
        public CircularImageView familyMemberAdapterIvFamilyMemberProfile;
        @BindView(R.id.familyMemberAdapterTvFamilyMemberName)
        public FincasysTextView familyMemberAdapterTvFamilyMemberName;
        @BindView(R.id.familyMemberAdapterTvFamilyMemberRelation)
        public TextView familyMemberAdapterTvFamilyMemberRelation;
        @BindView(R.id.familyMemberAdapterTvFamilyMemberStatus)
        public TextView familyMemberAdapterTvFamilyMemberStatus;

        public MyHolderRequest(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
