/*
 * Shows lost-and-found entries in a RecyclerView and filters them by their type text. Two list
 * references are kept: list is the full data set and listSearch is what the rows display, so
 * getItemCount and onBindViewHolder read only listSearch. upDateData replaces both. search swaps
 * in a list filtered elsewhere, while searchNew filters list itself and toggles between the
 * RecyclerView and a message layout. Tapping a row opens LostFoundDetailsActivity with that entry.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.velvotro.R;
import com.velvotro.loastandfound.LostFoundDetailsActivity;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LostFoundAdapter extends RecyclerView.Adapter<LostFoundAdapter.MyLostHolder> {
    private final Context context;
    /**
     * Full data set; searchNew filters from here, never from listSearch.
     */
    private List<LostFoundResponse.Lostfound> list;
    /**
     * Currently displayed entries; starts as the same list object as list, so no copy exists until
     * a filter builds one.
     */
    private List<LostFoundResponse.Lostfound> listSearch;

    public LostFoundAdapter(Context context, List<LostFoundResponse.Lostfound> lostfounds) {
        this.context = context;
        this.list = lostfounds;
        this.listSearch = lostfounds;
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    /**
     * A null argument is ignored and the current rows stay; otherwise the given list object
     * becomes the displayed one without touching list.
     */
    public void search(List<LostFoundResponse.Lostfound> list) {
        try {
            if (list != null) {
                this.listSearch = list;
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A query of "lo" against types "Lost" and "Found" keeps only "Lost", since matching is a
     * case-insensitive substring test on getLostFoundType. When nothing matches, rv is hidden and
     * lay_msg shown, but listSearch keeps its previous contents. An empty query restores the full
     * list. A null str throws inside the try and is only printed.
     */
    public void searchNew(String str, RelativeLayout lay_msg, RecyclerView rv) {
        try {
            if (str.isEmpty()) {
                listSearch = list;
                rv.setVisibility(View.VISIBLE);
                lay_msg.setVisibility(View.GONE);
                notifyDataSetChanged();
            } else {
                boolean isFind = false;
                ArrayList<LostFoundResponse.Lostfound> vendorArrayList = new ArrayList<>();
                for (LostFoundResponse.Lostfound v : list) {
                    if (v.getLostFoundType().toLowerCase().contains(str.toLowerCase())) {
                        vendorArrayList.add(v);
                        isFind = true;
                    }
                }
                if (isFind) {
                    listSearch = vendorArrayList;
                    rv.setVisibility(View.VISIBLE);
                    lay_msg.setVisibility(View.GONE);
                } else {
                    rv.setVisibility(View.GONE);
                    lay_msg.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets any active filter, since both references now point at the new list.
     */
    public void upDateData(List<LostFoundResponse.Lostfound> lostfoundsNew) {
        list = lostfoundsNew;
        listSearch = lostfoundsNew;
        notifyDataSetChanged();
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull MyLostHolder myViewHolder, int i) {
        Tools.displayImage(context, myViewHolder.iv_img_ob, listSearch.get(i).getLostFoundImage());
        myViewHolder.tv_title.setText(Tools.toCamelCase(listSearch.get(i).getLostFoundTitle()));
        myViewHolder.tv_date.setText(listSearch.get(i).getLostFoundDate());
        // Background colour follows the numeric type string: "1" gives red, "0" gives green, and
        // anything else or null gives the primary corner drawable.
        if (listSearch.get(i).getLost_found_type_int() != null) {
            if (listSearch.get(i).getLost_found_type_int().equalsIgnoreCase("1")) {
                myViewHolder.relativeBG.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_red));
            } else if (listSearch.get(i).getLost_found_type_int().equalsIgnoreCase("0")) {
                myViewHolder.relativeBG.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_green));
            } else {
                myViewHolder.relativeBG.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_primary));
            }
        } else {
            myViewHolder.relativeBG.setBackground(context.getResources().getDrawable(R.drawable.bg_corner_primary));
        }

        // The listener captures the bind-time position i and reads listSearch when tapped, passing
        // that entry as the Serializable "data" extra.
        myViewHolder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, LostFoundDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", listSearch.get(i));
            intent.putExtras(bundle);
            context.startActivity(intent);
        });
        myViewHolder.tv_type.setText(listSearch.get(i).getLostFoundType());
    }

    @NonNull
    @Override
    public MyLostHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lost_found, viewGroup, false);
        return new MyLostHolder(view);
    }

    public static class MyLostHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lost_found_iv_img_ob)
        public PorterShapeImageView iv_img_ob;
        @BindView(R.id.lost_found_relativeBG)
        public RelativeLayout relativeBG;
        @BindView(R.id.lost_found_tv_type)
        public TextView tv_type;
        @BindView(R.id.lost_found_tv_title)
        public TextView tv_title;
        @BindView(R.id.lost_found_tv_date)
        public TextView tv_date;

        public MyLostHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the five @BindView fields from itemView through the matching
            // _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
