/*
 * Shows emergency numbers in a RecyclerView and filters them by name. It keeps two lists: the full
 * list and the one actually displayed. search narrows the displayed list or resets it to the full
 * one, and also toggles the recycler and a no-data layout. Every row shows the camel-cased name,
 * designation and an initial letter. A row tap reports the mobile number, and entries with a user
 * id also get a delete icon that reports the position and entry, both through the
 * RecyclerOnclickInterFace set by setUpInterFace.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotro.R;
import com.velvotro.helper.NewEmergencyNumberHelper;
import com.velvotro.networkResponce.EmergencyNumber;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class EmergencyNumberAdapter extends RecyclerView.Adapter<EmergencyNumberAdapter.MyViewHolder> {

    private List<EmergencyNumber> emergencyNumberGetterArrayList;
    /**
     * The displayed list, which count, bind and click handlers all read; it is either the full
     * list itself or a filtered copy.
     */
    private List<EmergencyNumber> emergencyNumberGetterArrayListSearch;
    private RecyclerOnclickInterFace recyclerOnclick;
    private final Context context;
    /**
     * Set only by the FragmentActivity constructor; no other method shown reads it.
     */
    private List<NewEmergencyNumberHelper> list;

    public EmergencyNumberAdapter(List<EmergencyNumber> emergencyNumberGetterArrayList, Context context) {

        this.emergencyNumberGetterArrayList = emergencyNumberGetterArrayList;
        // Both fields start as the same list object, so before any search the displayed rows are
        // the full list.
        this.emergencyNumberGetterArrayListSearch = emergencyNumberGetterArrayList;
        this.context = context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textview_emergency_name;
        public TextView textview_emergency_occupation;
        public TextView tvShortName;
        public ImageView Call,emergencyCallDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textview_emergency_name = itemView.findViewById(R.id.textview_emergency);
            tvShortName = itemView.findViewById(R.id.tvShortName);

            textview_emergency_occupation = itemView.findViewById(R.id.textview_emergency_occupation);
            Call = itemView.findViewById(R.id.emergency_call);
            emergencyCallDelete = itemView.findViewById(R.id.emergencyCallDelete);
        }
    }

    @Override
    public int getItemCount() {

        // Counts the displayed list, so after a search that matched 3 of 10 entries this returns
        // 3.
        return emergencyNumberGetterArrayListSearch.size();
    }

    /**
     * Trimmed, case-insensitive substring match on the name, so "amb" matches "Ambulance". An entry
     * with a null name does not match. Any exception is caught and printed, and the current state is kept.
     */
    public void search(CharSequence s, LinearLayout ll_no_data, RecyclerView recyclerView_emrgency) {
        try {
            // Surrounding spaces are dropped, so a query of only spaces counts as empty and
            // restores the full list.
            String planSearch = s.toString().trim();

            if (planSearch.isEmpty()) {
                emergencyNumberGetterArrayListSearch = emergencyNumberGetterArrayList;
                recyclerView_emrgency.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                notifyDataSetChanged();
            } else {
                boolean aBoolean = false;
                ArrayList<EmergencyNumber> filteredList = new ArrayList<>();
                for (EmergencyNumber planName : emergencyNumberGetterArrayList) {
                    // Both sides are lower-cased on each check, so the query "AMB" matches the
                    // name "ambulance".
                    if (planName.getName() != null && planName.getName().toLowerCase().contains(planSearch.toLowerCase())) {
                        aBoolean = true;
                        filteredList.add(planName);
                    }
                }
                // aBoolean is true exactly when filteredList ended up non-empty.
                if (aBoolean) {
                    emergencyNumberGetterArrayListSearch = filteredList;
                    recyclerView_emrgency.setVisibility(View.VISIBLE);
                    ll_no_data.setVisibility(View.GONE);

                } else {
                    // With no match, the displayed list is not reassigned; the recycler is hidden
                    // and the no-data layout shown instead.
                    recyclerView_emrgency.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setUpInterFace(RecyclerOnclickInterFace recyclerOnclick) {
        this.recyclerOnclick = recyclerOnclick;
    }

    public interface RecyclerOnclickInterFace {
        void ClickNext(String mobileNumber);
        void onDelete(int position, EmergencyNumber emergencyNumber);
    }

    public void updateData(List<EmergencyNumber> list) {
        this.emergencyNumberGetterArrayList = list;
        // Both lists are reset to the new one, which drops any active filter; the current query is
        // not applied again here.
        this.emergencyNumberGetterArrayListSearch = list;

        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {

            // Name and designation go through Tools.toCamelCase. A failure in this block is
            // printed, and the delete icon and click handlers below are still set.
            holder.textview_emergency_name.setText(Tools.toCamelCase(emergencyNumberGetterArrayListSearch.get(position).getName()));
            holder.textview_emergency_occupation.setText(Tools.toCamelCase(emergencyNumberGetterArrayListSearch.get(position).getDesignation()));
            if (emergencyNumberGetterArrayListSearch.get(position).getName() != null && emergencyNumberGetterArrayListSearch.get(position).getName().length() > 0) {
                // The initial is the first character of the upper-cased name, so "police" shows
                // "P"; a null or empty name leaves it blank.
                holder.tvShortName.setText("" + emergencyNumberGetterArrayListSearch.get(position).getName().toUpperCase().charAt(0));
            } else {
                holder.tvShortName.setText("");
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Only entries that carry a user id can be deleted
        if (emergencyNumberGetterArrayListSearch.get(position).getUser_id() != null && !emergencyNumberGetterArrayListSearch.get(position).getUser_id().trim().equalsIgnoreCase("")){
            holder.emergencyCallDelete.setVisibility(View.VISIBLE);
        }else {
            holder.emergencyCallDelete.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Reads the entry at tap time from the displayed list using the bound position,
                // and passes only its mobile number.
                recyclerOnclick.ClickNext(emergencyNumberGetterArrayListSearch.get(position).getMobile());
            }
        });

        holder.emergencyCallDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Passes the bound position together with the entry found at that position in the
                // displayed list.
                recyclerOnclick.onDelete(position, emergencyNumberGetterArrayListSearch.get(position));
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custome_emergency_number, viewGroup, false);

        return new MyViewHolder(view);
    }

    /**
     * Stores only the NewEmergencyNumberHelper list and the activity as context; rows are drawn
     * from the EmergencyNumber lists, which updateData sets.
     */
    public EmergencyNumberAdapter(List<NewEmergencyNumberHelper> list, FragmentActivity activity) {
        this.list = list;
        this.context = activity;
    }
}
