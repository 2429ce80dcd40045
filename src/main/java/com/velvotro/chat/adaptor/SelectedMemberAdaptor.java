/*
 * Lists the chosen members as small items showing an avatar and a first name. The list is supplied
 * by the caller and swapped by upDateData. The adapter never removes a member itself; it only
 * reports the tapped one with its current position, so the row stays on screen until the host
 * passes a changed list to upDateData.
 */
package com.velvotro.chat.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.MemberListResponse;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The members picked for a group, in a row above the member list. Tapping one hands it to the
 * SelectedInterface, which takes it out of the selection.
 */
public class SelectedMemberAdaptor extends RecyclerView.Adapter<SelectedMemberAdaptor.SelectedHolder> {
    private final Context context;
    /**
     * Held by reference. Changing this list outside the adapter without calling upDateData leaves
     * the rows out of date.
     */
    private List<MemberListResponse.Member> list;
    private SelectedInterface selectedInterface;

    public interface SelectedInterface {
        void remove(MemberListResponse.Member user, int pos);
    }

    public SelectedMemberAdaptor(Context context, List<MemberListResponse.Member> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterface(SelectedInterface selectedInterface) {
        this.selectedInterface = selectedInterface;
    }

    /**
     * Redraws every row, since the new list may differ anywhere.
     */
    public void upDateData(List<MemberListResponse.Member> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedHolder holder, int position) {
        MemberListResponse.Member member = list.get(position);
        // Shows only the first name, passed through Tools.capitalize.
        holder.user_name.setText(Tools.capitalize(member.getUserFirstName()));
        Tools.displayImageURL(context, holder.cir_user_pic, member.getUserProfilePic());
        holder.itemView.setOnClickListener(view -> {
            // With no callback set, taps are ignored.
            if (selectedInterface != null) {
                // The position is read at tap time; it is -1 if the row is already being removed.
                selectedInterface.remove(member, holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public SelectedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_selected_member, parent, false));
    }

    /**
     * Looks up the avatar, name and close icon once per row. The close icon has no listener of its
     * own, so the whole row takes the tap.
     */
    public static class SelectedHolder extends RecyclerView.ViewHolder {
        public CircularImageView cir_user_pic;
        public TextView user_name;
        public ImageView imgClose;

        public SelectedHolder(@NonNull View itemView) {
            super(itemView);
            cir_user_pic = itemView.findViewById(R.id.cir_user_pic);
            user_name = itemView.findViewById(R.id.user_name);
            imgClose = itemView.findViewById(R.id.imgClose);
        }
    }
}
