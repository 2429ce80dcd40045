/*
 * Lists commercial users in a RecyclerView with their full name and mobile, and reports a delete
 * tap to a listener set after construction. Each bind installs a fresh click listener that
 * captures that row's user. The position given to the listener is read at tap time.
 */
package com.velvotro.NewProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.CommercialListResponse;
import com.velvotro.utils.OnSingleClickListener;

import java.util.List;

/**
 * The unit's commercial (staff) logins on the profile: name and mobile, with delete.
 */
public class CommercialUserAdapter extends RecyclerView.Adapter<CommercialUserAdapter.Holder> {

    /**
     * Receives the tapped user's id and the row position at the time of the tap.
     */
    public interface OnClickListener {
        void onDelete(String commercialUserId, int position);
    }

    private final Context context;
    private final List<CommercialListResponse.CommercialUser> list;
    /**
     * Null until setUpInterFace is called, and delete taps made before then are ignored.
     */
    private OnClickListener memberClick;

    public CommercialUserAdapter(Context context, List<CommercialListResponse.CommercialUser> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterFace(OnClickListener commercialClick) {
        this.memberClick = commercialClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_profile_commercial_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommercialListResponse.CommercialUser user = list.get(position);
        holder.tvName.setText(user.getUserFullName());
        holder.tvMobile.setText(user.getUserMobile());
        // A new listener replaces the one from the item this recycled row showed before, so the
        // captured user always matches the current item.
        holder.tvDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (memberClick != null) {
                    // getAdapterPosition reflects moves and removals since binding and returns
                    // RecyclerView.NO_POSITION (-1) while the row is being removed, so the
                    // receiver should check it before using it as an index.
                    memberClick.onDelete(user.getUserId(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the name, mobile and delete views once per inflated row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvMobile;
        final TextView tvDelete;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.itemCommercialTvName);
            tvMobile = itemView.findViewById(R.id.itemCommercialTvMobile);
            tvDelete = itemView.findViewById(R.id.itemCommercialTvDelete);
        }
    }
}
