/*
 * A RecyclerView adapter over UpdateImageHelper items. Each row shows the item's URL or file in an
 * image view and, when isDelete is set, a remove icon. Both taps go to the Clickdelete callback
 * with the row's current position, so the caller owns the list and decides what to remove or open.
 */
package com.velvotro.finBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.helper.UpdateImageHelper;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The bill photos of a khata entry: a picked photo (a file) or one the server keeps (an id and URL), each with a
 * remove mark when removing is allowed.
 */
public class AddTransectionImageAdapter extends RecyclerView.Adapter<AddTransectionImageAdapter.PhotoHolder> {
    private final Context context;
    private final List<UpdateImageHelper> list;
    /**
     * Fixed at construction. When false, the remove icon is hidden on every row.
     */
    private final boolean isDelete;
    /**
     * Must be set with setUpInterFace before any tap, since both click handlers call it with no
     * null check.
     */
    private Clickdelete clickdelete;

    public interface Clickdelete {
        /** Remove: data is the file of a picked photo, else the server's photo id; isUrl tells a picked photo. */
        void click(String data, int position, boolean isUrl);

        /**
         * Opening a photo always passes its URL or file, never the server id.
         */
        void clickImage(String data, int position, boolean isUrl);
    }

    public AddTransectionImageAdapter(Context context, List<UpdateImageHelper> list, boolean isDelete) {
        this.context = context;
        this.list = list;
        this.isDelete = isDelete;
    }

    public void setUpInterFace(Clickdelete clickdelete) {
        this.clickdelete = clickdelete;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.item_khata_bill_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        UpdateImageHelper photo = list.get(position);
        // getUrl holds either a local file or a server URL. The same call displays both.
        Tools.displayImage(context, holder.ivPhoto, photo.getUrl());
        holder.ivRemove.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        // For a picked photo (isUri true) the file is passed, so the caller can drop it locally. A
        // server photo passes its id, so the caller can ask the server to delete it.
        holder.ivRemove.setOnClickListener(v -> clickdelete.click(photo.isUri() ? photo.getUrl() : photo.getId(),
                holder.getAdapterPosition(), photo.isUri()));
        // Position is read at tap time, so it stays right after earlier rows have been removed.
        holder.ivPhoto.setOnClickListener(v -> clickdelete.clickImage(photo.getUrl(), holder.getAdapterPosition(), photo.isUri()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final ImageView ivRemove;

        PhotoHolder(@NonNull View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_khata_bill_photo);
            ivRemove = itemView.findViewById(R.id.iv_khata_bill_photo_remove);
        }
    }
}
