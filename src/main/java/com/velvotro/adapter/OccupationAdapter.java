/*
 * Lists occupation entries in a RecyclerView and filters them by a typed query. The adapter keeps
 * two list references: list holds the full data and listSearch holds the rows currently shown,
 * which getItemCount and onBindViewHolder read. update resets both to a new list. search either
 * restores the full list or builds a filtered copy, then toggles the visibility of the list, its
 * refresh layout and an empty-state view, and refreshes the adapter. Each row shows a member's
 * name, designation, block and unit, sub-category, company and picture, and a details label opens
 * NewMemberDetailsActivity for that member.
 */
package com.velvotro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.velvotro.R;
import com.velvotro.memberProfile.NewMemberDetailsActivity;
import com.velvotro.networkResponce.OccupationResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class OccupationAdapter extends RecyclerView.Adapter<OccupationAdapter.PassHolder> {
    private final Context context;
    public PreferenceManager preferenceManager;
    /**
     * Rows currently displayed. It starts as the same list object as list and is replaced by a new
     * filtered list during search.
     */
    private List<OccupationResponse.Occupation> listSearch;
    /**
     * Full, unfiltered data. Every search runs against this list, never against the previous
     * filter result.
     */
    private List<OccupationResponse.Occupation> list;

    public OccupationAdapter(Context con, List<OccupationResponse.Occupation> occupationResponseList) {
        context = con;
        list = occupationResponseList;
        listSearch = occupationResponseList;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        return listSearch.size();
    }

    /**
     * Matches the trimmed query case-insensitively as a substring of nine text fields per entry.
     * For example, the query " Sha " becomes "sha" and keeps an entry whose company name is "Shah
     * Traders". Any exception in the body is caught and printed. Because listSearch and the views
     * change only after the loop, an exception during filtering leaves them as they were.
     */
    public void search(CharSequence s, LinearLayout linear_nofound, RecyclerView recyclerView_occupation, SwipeRefreshLayout swipeRefresh) {
        try {
            String searchString = s.toString().trim();
            // An empty or all-whitespace query shows the full list again and hides the empty-state
            // view.
            if (searchString.isEmpty()) {
                listSearch = list;
                recyclerView_occupation.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.VISIBLE);
                linear_nofound.setVisibility(View.GONE);
                notifyDataSetChanged();
            } else {
                // check only records whether any entry matched, so it is true exactly when
                // listFilter is non-empty.
                boolean check = false;
                List<OccupationResponse.Occupation> listFilter = new ArrayList<>();
                for (OccupationResponse.Occupation occupation : list) {
                    if (occupation.getUserFullName().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getCompanyContactNumber().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getBusinessCategoriesSub().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getBusinessCategories().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getDesignation().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getBlockName().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getUnitName().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getSearchKeyword().toLowerCase().contains(searchString.toLowerCase()) ||
                            occupation.getCompanyName().toLowerCase().contains(searchString.toLowerCase())) {
                        check = true;
                        listFilter.add(occupation);
                    }
                }

                // When nothing matches, listSearch keeps its previous rows behind the hidden
                // RecyclerView and only the empty-state view is shown.
                if (check) {
                    listSearch = listFilter;
                    recyclerView_occupation.setVisibility(View.VISIBLE);
                    swipeRefresh.setVisibility(View.VISIBLE);
                    linear_nofound.setVisibility(View.GONE);
                } else {
                    recyclerView_occupation.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.GONE);
                    linear_nofound.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both lists with the same new list, dropping any active filter. The visibility set
     * by search is not reset here.
     */
    public void update(List<OccupationResponse.Occupation> occupationResponseList) {
        list = occupationResponseList;
        listSearch = occupationResponseList;
        notifyDataSetChanged();
    }

    @SuppressLint({})
    @Override
    public void onBindViewHolder(@NonNull PassHolder holder, int position) {

        // The details label text comes from the preference store under the key "details", not from
        // the row data.
        holder.occupationAdapterTvDetails.setText(preferenceManager.getJSONKeyStringObject("details"));
        holder.occupationAdapterTv_name.setText(listSearch.get(position).getUserFullName().trim());
        holder.occupationAdapterTvDesignation.setText(listSearch.get(position).getDesignation().trim());
        // Shows block and unit joined by " - ". For example, block "A" and unit "101" give "A -
        // 101".
        holder.occupationAdapterTvFlat.setText(listSearch.get(position).getBlockName() + " - " + listSearch.get(position).getUnitName());
        holder.occupationAdapterTv_buisness.setText("" + listSearch.get(position).getBusinessCategoriesSub().trim());
        holder.occupationAdapterTv_company_name.setText("" + listSearch.get(position).getCompanyName().trim());
        Tools.displayImageProfile(context, holder.occupationAdapterImg_profile, listSearch.get(position).getUserProfilePic());

        // The listener captures the bind-time position and reads listSearch when tapped, so it
        // opens the member at that index in whichever list is shown at tap time. Only the details
        // label is clickable, not the whole row.
        holder.occupationAdapterTvDetails.setOnClickListener(view -> {
            Intent intent = new Intent(context, NewMemberDetailsActivity.class);
            intent.putExtra("recidentId", listSearch.get(position).getUserId());
            intent.putExtra("recidentName", listSearch.get(position).getUserFullName());
            // "jump" is always sent as true from this adapter, alongside the member's id and full
            // name.
            intent.putExtra("jump", true);
            context.startActivity(intent);
        });

    }

    @NonNull
    @Override
    public PassHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates raw_pass without attaching it to parent, since RecyclerView attaches the row
        // itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_pass, parent, false);
        return new PassHolder(v);
    }

    /**
     * Holder for one row. ButterKnife.bind in the constructor fills the annotated fields from
     * itemView, so they are set before onBindViewHolder runs.
     */
    public class PassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.occupationAdapterTv_name)
        public TextView occupationAdapterTv_name;
        @BindView(R.id.occupationAdapterTv_buisness)
        public TextView occupationAdapterTv_buisness;
        @BindView(R.id.occupationAdapterTvFlat)
        public TextView occupationAdapterTvFlat;
        @BindView(R.id.occupationAdapterTvDesignation)
        public TextView occupationAdapterTvDesignation;
        @BindView(R.id.occupationAdapterImg_profile)
        public CircularImageView occupationAdapterImg_profile;
        @BindView(R.id.occupationAdapterTv_company_name)
        public TextView occupationAdapterTv_company_name;
        @BindView(R.id.occupationAdapterTvDetails)
        public TextView occupationAdapterTvDetails;

        public PassHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
