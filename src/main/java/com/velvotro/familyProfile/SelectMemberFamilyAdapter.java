/*
 * A list adapter showing each member's name and profile photo. A tap records that row as selected
 * and reports the member through the SelectMember callback set by setUp. Rows are drawn fully
 * opaque when their position equals selectedPosition and faded otherwise. update() rebinds every
 * row from the shared list.
 */
package com.velvotro.familyProfile;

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
 * The active family members to hand the primary account to; a tap selects one (shown marked) and tells the screen.
 */
public class SelectMemberFamilyAdapter extends RecyclerView.Adapter<SelectMemberFamilyAdapter.Holder> {

    /**
     * Callback for a tapped member. This adapter only ever passes true for isSelected.
     */
    public interface SelectMember {
        void onSelect(boolean isSelected, FamilyMemberResponse.Member member);
    }

    private final Context context;
    private final List<FamilyMemberResponse.Member> list;
    private SelectMember selectMember;
    /**
     * -1 means nothing is selected, so no row matches and every row starts faded.
     */
    private int selectedPosition = -1;

    public SelectMemberFamilyAdapter(Context context, List<FamilyMemberResponse.Member> list) {
        this.context = context;
        this.list = list;
    }

    public void setUp(SelectMember selectMember) {
        this.selectMember = selectMember;
    }

    /**
     * Rebinds all rows. Bound rows read selectedPosition only here and in normal binding.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_member_family, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FamilyMemberResponse.Member member = list.get(position);
        holder.tvName.setText(member.getUserFirstName() + " " + member.getUserLastName());
        Tools.displayImageProfile(context, holder.ivProfile, member.getUserProfile());
        // Selected state and alpha are both reset on every bind, so a recycled row never keeps the
        // previous row's look. The selected row gets alpha 1, the others 0.6.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setAlpha(position == selectedPosition ? 1f : 0.6f);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the holder's current adapter position rather than the bound position, which
                // can be stale once items move.
                selectedPosition = holder.getAdapterPosition();
                // Without a listener from setUp the tap still records the position but tells no
                // one.
                if (selectMember != null) {
                    selectMember.onSelect(true, member);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.itemSelectMemberIvProfile);
            tvName = itemView.findViewById(R.id.itemSelectMemberTvName);
        }
    }
}
