/*
 * Lists the family members of the logged-in member's unit, one row each with photo, full name and
 * relation, and routes every tap to one MemberClick set by the screen. A row's pending state,
 * status "0", decides both what the row shows and where a tap on it leads. Pending members get no
 * edit or share actions and open the approval screen, while the others open their details. Taps on
 * the photo, edit, delete and share controls go to separate callbacks. Every callback receives the
 * member object and the holder's position at tap time.
 */
package com.velvotro.NewProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.FamilyMemberResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The unit's family members on the profile: picture, name and relation, with view, edit, delete and share i-card.
 */
public class FamilyMemberAdapter extends RecyclerView.Adapter<FamilyMemberAdapter.Holder> {

    /**
     * The argument order differs between callbacks: position comes first for edit and the three
     * view callbacks, and the member comes first for delete and share, so implementations must
     * follow each signature.
     */
    public interface MemberClick {
        void onDelete(FamilyMemberResponse.Member member, int position);

        void onEdit(int position, FamilyMemberResponse.Member member);

        void onShare(FamilyMemberResponse.Member member, int position);

        void onViewApproval(int position, FamilyMemberResponse.Member member);

        void onViewMember(int position, FamilyMemberResponse.Member member);

        void onViewProfile(int position, FamilyMemberResponse.Member member);
    }

    private final Context context;
    private final List<FamilyMemberResponse.Member> list;
    // the logged-in member's status (primary or family member), sent with the family calls
    private final String memberSub;
    /**
     * Null until setUpInterFace is called, and every tap is ignored while it is null; listeners
     * read it at tap time, so it can be set after rows are bound.
     */
    private MemberClick memberClick;

    public FamilyMemberAdapter(Context context, List<FamilyMemberResponse.Member> list, String memberSub) {
        this.context = context;
        this.list = list;
        this.memberSub = memberSub;
    }

    public void setUpInterFace(MemberClick memberClick) {
        this.memberClick = memberClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_profile_family_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FamilyMemberResponse.Member member = list.get(position);
        // The two names are joined with one space, and a null part prints as the word null, e.g. a
        // null last name gives "<first> null".
        holder.tvName.setText(member.getUserFirstName() + " " + member.getUserLastName());
        holder.tvRelation.setText(member.getMemberRelationName());
        Tools.displayImageProfile(context, holder.ivProfile, member.getUserProfile());
        // a pending (not yet approved) member opens the approval; the others open their profile
        boolean pending = "0".equals(member.getUserStatus());
        // Visibility is set in both directions on every bind, because a recycled holder may have
        // hidden these controls for a pending member earlier.
        holder.tvEdit.setVisibility(pending ? View.GONE : View.VISIBLE);
        holder.tvShare.setVisibility(pending ? View.GONE : View.VISIBLE);
        // The route is fixed by the pending value captured at bind time, so if a member's status
        // changes, the row must be rebound (for example with notifyItemChanged) before a tap
        // switches from approval to details.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    if (pending) {
                        memberClick.onViewApproval(holder.getAdapterPosition(), member);
                    } else {
                        memberClick.onViewMember(holder.getAdapterPosition(), member);
                    }
                }
            }
        });
        holder.ivProfile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    // Fires for any member, with or without a picture; the receiver decides
                    // whether there is a picture to show.
                    memberClick.onViewProfile(holder.getAdapterPosition(), member);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    memberClick.onEdit(holder.getAdapterPosition(), member);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    // Delete stays visible for pending rows, so onDelete can also receive a member
                    // who is not yet approved.
                    memberClick.onDelete(member, holder.getAdapterPosition());
                }
            }
        });
        holder.tvShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    memberClick.onShare(member, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the six row views once per inflated row; an id missing from
     * item_profile_family_member leaves its field null, and the first bind then throws.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView tvName;
        final TextView tvRelation;
        final TextView tvEdit;
        final TextView tvDelete;
        final TextView tvShare;

        Holder(View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.itemFamilyIvProfile);
            tvName = itemView.findViewById(R.id.itemFamilyTvName);
            tvRelation = itemView.findViewById(R.id.itemFamilyTvRelation);
            tvEdit = itemView.findViewById(R.id.itemFamilyTvEdit);
            tvDelete = itemView.findViewById(R.id.itemFamilyTvDelete);
            tvShare = itemView.findViewById(R.id.itemFamilyTvShare);
        }
    }
}
