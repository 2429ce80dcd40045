/*
 * Lays out a grid of menu tiles, each showing an entry's title and its icon loaded through
 * Tools.displayImage. The listener is optional and set after construction through setUpListner; a
 * tap with none set does nothing. The list is held as given, so its size at bind time decides the
 * item count.
 */
package com.velvotro.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.networkResponce.HomeMenuResponse;
import com.velvotro.utils.Tools;

import java.util.ArrayList;

/**
 * The games menu grid: one tile per sub-menu entry; a tap hands the entry's click value to the fragment.
 */
public class EntertainmentMenuAdapter extends RecyclerView.Adapter<EntertainmentMenuAdapter.MenuHolder> {
    private final Activity activity;
    private final ArrayList<HomeMenuResponse.Appmenu> menuList;
    /**
     * Null until setUpListner is called; the click handler checks it on each tap, so it can be set
     * or swapped after the tiles are bound.
     */
    private MenuClickInterFace menuClickInterFace;

    public interface MenuClickInterFace {
        void clickMenu(String data, String title, int pos, String icon);
    }

    public EntertainmentMenuAdapter(Activity activity, ArrayList<HomeMenuResponse.Appmenu> menuList) {
        this.activity = activity;
        this.menuList = menuList;
    }

    public void setUpListner(MenuClickInterFace menuClickInterFace) {
        this.menuClickInterFace = menuClickInterFace;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(activity).inflate(R.layout.item_entertainment_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        HomeMenuResponse.Appmenu menu = menuList.get(position);
        holder.tvMenuTitle.setText(menu.getMenuTitle());
        Tools.displayImage(activity, holder.ivMenuIcon, menu.getMenuIcon());
        // The handler reads the holder's current adapter position at tap time rather than the
        // bound one, so it follows shifted items; it can be NO_POSITION (-1) while a row is being
        // removed.
        holder.itemView.setOnClickListener(v -> {
            if (menuClickInterFace != null) {
                menuClickInterFace.clickMenu(menu.getMenuClick(), menu.getMenuTitle(), holder.getAdapterPosition(), menu.getMenuIcon());
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Caches the tile's two views once per inflated row, so rebinding does not search the layout
     * again.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        final TextView tvMenuTitle;
        final ImageView ivMenuIcon;

        MenuHolder(View itemView) {
            super(itemView);
            tvMenuTitle = itemView.findViewById(R.id.EntertainmentMenu_tvTitle);
            ivMenuIcon = itemView.findViewById(R.id.EntertainmentMenu_ivIcon);
        }
    }
}
