/*
 * Shows a fixed list of MenuHelper entries as rows of an icon and a label. A tap is reported
 * through ClickMenuInterface with the tapped entry and its index. The list size sets the row
 * count, and taps made before setUpInterface are dropped.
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

import com.velvotro.R;
import com.velvotro.chat.helper.MenuHelper;

import java.util.List;

/**
 * The attachment choices of a chat (picture, document, location, contact), each an icon with its name.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuHolder> {
    private final Context context;
    /**
     * A final reference to the caller's list; getItemCount and each bind read it directly.
     */
    private final List<MenuHelper> list;
    private ClickMenuInterface clickMenuInterface;

    public MenuAdapter(Context context, List<MenuHelper> list) {
        this.context = context;
        this.list = list;
    }

    public void setUpInterface(ClickMenuInterface clickMenuInterface) {
        this.clickMenuInterface = clickMenuInterface;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        // getMenuImg must return a drawable resource id, since it is passed to setImageResource.
        holder.iv_menu.setImageResource(list.get(position).getMenuImg());
        holder.tv_menu.setText(list.get(position).getMenuName());
        holder.itemView.setOnClickListener(v -> {
            // The callback is null until setUpInterface runs, and a tap does nothing until then.
            if (clickMenuInterface != null) {
                // Hands over both the entry and the index the row was bound at.
                clickMenuInterface.click(list.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface ClickMenuInterface {
        void click(MenuHelper menuHelper, int pos);
    }

    /**
     * Looks up both views once per inflated row, so binding does not search the layout again.
     */
    static class MenuHolder extends RecyclerView.ViewHolder {
        final ImageView iv_menu;
        final TextView tv_menu;

        MenuHolder(@NonNull View itemView) {
            super(itemView);
            iv_menu = itemView.findViewById(R.id.iv_menu);
            tv_menu = itemView.findViewById(R.id.tv_menu);
        }
    }
}
