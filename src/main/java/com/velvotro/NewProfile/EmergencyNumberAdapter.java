/*
 * Shows each of the member's emergency contacts as a row with name, relation and number, and
 * forwards taps on the call and delete icons to one listener that the screen sets with
 * setEgUpInterFace. The adapter keeps the list reference it was given, so the owner must call
 * RecyclerView's notify methods after changing that list. Each tap reports the holder's adapter
 * position at tap time, which can differ from the position the row was bound at.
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
import com.velvotro.networkResponce.LoginResponse;
import com.velvotro.utils.OnSingleClickListener;

import java.util.List;

/**
 * The member's emergency contacts on the profile: name, relation and number, with call and delete.
 */
public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.EmergencyHolder> {

    /**
     * onCall receives the number shown in the row, and onDelete receives the contact's id rather
     * than its number.
     */
    public interface EmergencyClick {
        void onCall(String mobile, int position);

        void onDelete(String emergencyContactId, int position);
    }

    private final Context context;
    private final List<LoginResponse.Emergency> list;
    /**
     * May stay null, in which case taps are ignored; listeners read it at tap time, so it can be
     * set after rows are bound.
     */
    private EmergencyClick emergencyClick;

    public EmergencyNumberAdapter(Context context, List<LoginResponse.Emergency> list) {
        this.context = context;
        this.list = list;
    }

    public void setEgUpInterFace(EmergencyClick emergencyClick) {
        this.emergencyClick = emergencyClick;
    }

    @NonNull
    @Override
    public EmergencyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmergencyHolder(LayoutInflater.from(context).inflate(R.layout.item_profile_emergency_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmergencyHolder holder, int position) {
        // Every bind installs new listeners that capture this row's Emergency, so a recycled
        // holder does not keep acting on the previous contact.
        LoginResponse.Emergency emergency = list.get(position);
        holder.tvName.setText(emergency.getPersonName());
        holder.tvRelation.setText(emergency.getRelation());
        holder.tvNumber.setText(emergency.getPersonMobile());
        holder.ivCall.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (emergencyClick != null) {
                    // getAdapterPosition is read at tap time and returns -1
                    // (RecyclerView.NO_POSITION) while the row is being removed, so receivers can
                    // get -1 here.
                    emergencyClick.onCall(emergency.getPersonMobile(), holder.getAdapterPosition());
                }
            }
        });
        holder.ivDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (emergencyClick != null) {
                    emergencyClick.onDelete(emergency.getEmergencyContactId(), holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the five row views once per inflated row; an id missing from
     * item_profile_emergency_number leaves its field null, and the first bind then throws.
     */
    public static class EmergencyHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvRelation;
        final TextView tvNumber;
        final ImageView ivCall;
        final ImageView ivDelete;

        EmergencyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.itemEmergencyTvName);
            tvRelation = itemView.findViewById(R.id.itemEmergencyTvRelation);
            tvNumber = itemView.findViewById(R.id.itemEmergencyTvNumber);
            ivCall = itemView.findViewById(R.id.itemEmergencyIvCall);
            ivDelete = itemView.findViewById(R.id.itemEmergencyIvDelete);
        }
    }
}
