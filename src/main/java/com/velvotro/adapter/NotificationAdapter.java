/*
 * Shows notifications in a RecyclerView from its own copy of the list, so later edits to the
 * caller's list do not reach it. Both row actions go to an optional RecyclerOnclickInterFace with
 * the holder's current adapter position. A row tap sends the click action, feed id and
 * notification, and the delete icon sends the user notification id. The adapter deletes nothing on
 * its own: the screen calls deleteNotification or notifyCount with the position, and updateData
 * refills the whole list from a new response.
 */
package com.velvotro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.NotificationResponse;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists notifications: logo, title, text and time. A tap on a row hands its click action to the screen, the delete
 * icon asks the screen to delete that notification.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {
    public Context context;
    public List<NotificationResponse.Notification> notificationList;
    public boolean isTimeline;
    public RecyclerOnclickInterFace recyclerOnclickInterFace;

    public interface RecyclerOnclickInterFace {
        void ClickAction(int pos, String clickAction, String feedId, NotificationResponse.Notification notification);

        void ClickNext(int pos, String notificationId);
    }

    public NotificationAdapter(NotificationResponse notificationResponse, Context context, boolean isTimeline) {
        this(notificationResponse.getNotification(), context);
        this.isTimeline = isTimeline;
    }

    public NotificationAdapter(List<NotificationResponse.Notification> notificationList, Context context) {
        // Copying into a new ArrayList lets clear, addAll and remove work here even when the given
        // list is fixed-size or shared, and a null list becomes an empty one.
        this.notificationList = notificationList == null ? new ArrayList<>() : new ArrayList<>(notificationList);
        this.context = context;
    }

    public void setUpInterFace(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        this.recyclerOnclickInterFace = recyclerOnclickInterFace;
    }

    /**
     * Same as setUpInterFace; both spellings set the single callback.
     */
    public void setUpInterface(RecyclerOnclickInterFace recyclerOnclickInterFace) {
        setUpInterFace(recyclerOnclickInterFace);
    }

    public void updateData(NotificationResponse notificationResponse) {
        // Clears and refills the same owned list instead of replacing it. A response whose
        // notification list is null leaves the adapter empty.
        notificationList.clear();
        if (notificationResponse.getNotification() != null) {
            notificationList.addAll(notificationResponse.getNotification());
        }
        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to size - 1, or remove throws IndexOutOfBoundsException. For
     * example, removing position 2 of 5 leaves 4 items, animates that row out and rebinds the rows
     * from position 2 on.
     */
    public void deleteNotification(int position) {
        notificationList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, notificationList.size());
    }

    /**
     * Alias for deleteNotification.
     */
    public void notifyCount(int position) {
        deleteNotification(position);
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        NotificationResponse.Notification notification = notificationList.get(position);
        holder.tv_notification_title.setText(notification.getNotificationTitle());
        holder.tv_notification_desc.setText(notification.getNotificationDesc());
        holder.tv_notification_time.setText(notification.getNotificationDate());
        Tools.displayImage(context, holder.iv_notification_logo, notification.getNotificationLogo());
        holder.itemView.setOnClickListener(v -> {
            if (recyclerOnclickInterFace != null) {
                // getAdapterPosition is read at tap time, so it reflects removals made since the
                // bind. It can be RecyclerView.NO_POSITION (-1) while a layout change is pending,
                // and the callback receives that value as is.
                recyclerOnclickInterFace.ClickAction(holder.getAdapterPosition(), notification.getNotificationAction(), notification.getFeedId(), notification);
            }
        });
        holder.iv_delete.setOnClickListener(v -> {
            if (recyclerOnclickInterFace != null) {
                recyclerOnclickInterFace.ClickNext(holder.getAdapterPosition(), notification.getUserNotificationId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public static class NotificationHolder extends RecyclerView.ViewHolder {
        public ImageView iv_notification_logo, iv_delete;
        public TextView tv_notification_title, tv_notification_desc, tv_notification_time;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);
            iv_notification_logo = itemView.findViewById(R.id.iv_notification_logo);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            tv_notification_title = itemView.findViewById(R.id.tv_notification_title);
            tv_notification_desc = itemView.findViewById(R.id.tv_notification_desc);
            tv_notification_time = itemView.findViewById(R.id.tv_notification_time);
        }
    }
}
