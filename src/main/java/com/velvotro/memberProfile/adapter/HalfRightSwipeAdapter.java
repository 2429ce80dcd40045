/*
 * Shows one row per unit of a floor. Each row has the block and unit label, the member's name, the
 * profile picture, and five action buttons. Every tap passes the row's Unit to an ActionInterface
 * set through setUp. Taps made while no interface is set do nothing.
 */
package com.velvotro.memberProfile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.MemberResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The units of one floor in the member directory: the unit and its member, with chat, call, e-mail, location and
 * profile actions (the row's half-right side).
 */
public class HalfRightSwipeAdapter extends RecyclerView.Adapter<HalfRightSwipeAdapter.Holder> {

    /**
     * Callbacks that the owning screen implements. Each one receives the Unit of the row that was
     * tapped, not its position.
     */
    public interface ActionInterface {
        void chat(MemberResponse.Unit unit);

        void call(MemberResponse.Unit unit);

        void email(MemberResponse.Unit unit);

        void location(MemberResponse.Unit unit);

        void addPerson(MemberResponse.Unit unit);

        void info(MemberResponse.Unit unit);

        void profile(MemberResponse.Unit unit);
    }

    /**
     * Kept as passed in, so the caller's later changes to it appear once the adapter is notified.
     * Each row reads from it by position.
     */
    private final List<MemberResponse.Unit> list;
    private final String floorName;
    private final String blockName;
    private final Context context;
    /**
     * Stays null until setUp is called. Every click checks it, so taps made before setUp are
     * ignored rather than throwing.
     */
    private ActionInterface actionInterface;

    public HalfRightSwipeAdapter(List<MemberResponse.Unit> list, String floorName, String blockName, Context context) {
        this.list = list;
        this.floorName = floorName;
        this.blockName = blockName;
        this.context = context;
    }

    /**
     * Can be called after rows are bound, because each listener reads this field when clicked and
     * not when bound.
     */
    public void setUp(ActionInterface actionInterface) {
        this.actionInterface = actionInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is passed
        // only so the row's layout params resolve.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_member_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The Unit read here is captured by every listener of this row, so a tap reports the unit
        // bound at this position.
        MemberResponse.Unit unit = list.get(position);
        // Block and unit are joined with a dash; for example, block "A" and unit "101" give
        // "A-101".
        holder.tvUnit.setText(blockName + "-" + unit.getUnitName());
        holder.tvName.setText(unit.getUserFullName());
        Tools.displayImageProfile(context, holder.ivProfile, unit.getUserProfilePic());
        // Tapping the row itself opens the profile, the same as the profile button below.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The null check allows setUp to be called late, or never.
                if (actionInterface != null) {
                    actionInterface.profile(unit);
                }
            }
        });
        holder.chat.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) {
                    actionInterface.chat(unit);
                }
            }
        });
        holder.call.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) {
                    actionInterface.call(unit);
                }
            }
        });
        holder.email.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) {
                    actionInterface.email(unit);
                }
            }
        });
        // Location, like the other actions, only passes the Unit on; the owning screen decides
        // what to do with it.
        holder.location.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) {
                    actionInterface.location(unit);
                }
            }
        });
        holder.profile.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (actionInterface != null) {
                    actionInterface.profile(unit);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must not be null.
        return list.size();
    }

    /**
     * Finds each row view once, when the holder is created, so binding only sets text, images and
     * listeners.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivProfile;
        final TextView tvUnit;
        final TextView tvName;
        final TextView chat;
        final TextView call;
        final TextView email;
        final TextView location;
        final TextView profile;

        Holder(View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.itemUnitIvProfile);
            tvUnit = itemView.findViewById(R.id.itemUnitTvUnit);
            tvName = itemView.findViewById(R.id.itemUnitTvName);
            chat = itemView.findViewById(R.id.itemUnitTvChat);
            call = itemView.findViewById(R.id.itemUnitTvCall);
            email = itemView.findViewById(R.id.itemUnitTvEmail);
            location = itemView.findViewById(R.id.itemUnitTvLocation);
            profile = itemView.findViewById(R.id.itemUnitTvProfile);
        }
    }
}
