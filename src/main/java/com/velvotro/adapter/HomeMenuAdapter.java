/*
 * Fills the home grid with menu entries, each with a title, an icon and a new-item badge. An entry
 * marked local uses a bundled drawable resource; others load their icon from its address through
 * Tools.displayImage. The list can be replaced through upDate, which redraws everything, and a
 * null list shows no tiles. Taps go through OnSingleClickListener to the optional listener.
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
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The home menu grid: each entry's icon, title and a badge when it has something new. A tap hands the entry's click
 * key, title, position and icon to the listener.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuHolder> {
    private final Context context;
    /**
     * Public and swapped by upDate; getItemCount treats null as empty, so the grid can exist
     * before data arrives.
     */
    public List<HomeMenuResponse.Appmenu> list;
    private MenuClickInterFace menuClickInterFace;

    public interface MenuClickInterFace {
        void clickMenu(String menuClick, String menuTitle, int position, String menuIcon);
    }

    public HomeMenuAdapter(Context context, List<HomeMenuResponse.Appmenu> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpListner(MenuClickInterFace menuClickInterFace) {
        this.menuClickInterFace = menuClickInterFace;
    }

    public void upDate(List<HomeMenuResponse.Appmenu> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        HomeMenuResponse.Appmenu appmenu = list.get(position);
        holder.tv_menu_title.setText(appmenu.getMenuTitle());
        // Local entries carry a resource id, so no image load is started for them.
        if (appmenu.isLocal()) {
            holder.iv_menu_icon.setImageResource(appmenu.getMenuIconRes());
        } else {
            Tools.displayImage(context, holder.iv_menu_icon, appmenu.getMenuIcon());
        }
        // Visibility is set both ways on each bind, so a recycled tile never keeps an earlier
        // entry's badge.
        holder.iv_new.setVisibility(appmenu.isSetNewNotification() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (menuClickInterFace != null) {
                    // The position is read from the holder at tap time, and the listener is
                    // checked each time, so it can be set after binding.
                    menuClickInterFace.clickMenu(appmenu.getMenuClick(), appmenu.getMenuTitle(), holder.getAdapterPosition(), appmenu.getMenuIcon());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MenuHolder extends RecyclerView.ViewHolder {
        public ImageView iv_menu_icon, iv_new;
        public TextView tv_menu_title;

        public MenuHolder(@NonNull View itemView) {
            super(itemView);
            iv_menu_icon = itemView.findViewById(R.id.iv_menu_icon);
            iv_new = itemView.findViewById(R.id.iv_new);
            tv_menu_title = itemView.findViewById(R.id.tv_menu_title);
        }
    }
}
