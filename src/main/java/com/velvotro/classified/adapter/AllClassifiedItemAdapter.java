/*
 * Feeds a RecyclerView with classified listings, keeping the full list passed in and a second list
 * holding what is currently shown. search narrows the shown list to items whose title or brand
 * contains the typed text and switches between the list and an empty-state layout, while resetData
 * restores the full list. onBindViewHolder fills each row from the shown list, adding labels and a
 * currency prefix read from PreferenceManager. A tapped row goes to the ClickListener set by
 * setOnItemClickListener, which must be set before any row is tapped.
 */
package com.velvotro.classified.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.OtherClassifiedItemsResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AllClassifiedItemAdapter extends RecyclerView.Adapter<AllClassifiedItemAdapter.MyCLassFiedHolder> {
    public Context context;
    /**
     * The full data set; search filters from this list each time, never from the previous results.
     */
    public List<OtherClassifiedItemsResponse.ListedItem> listedItems;
    /**
     * The list actually displayed; it starts as the same reference as listedItems and is replaced,
     * not edited, by search and resetData.
     */
    public List<OtherClassifiedItemsResponse.ListedItem> listedItemsSearch;
    public ClickListener clickListener;
    public PreferenceManager preferenceManager;

    public AllClassifiedItemAdapter(Context context, List<OtherClassifiedItemsResponse.ListedItem> listedItems) {
        this.context = context;
        this.listedItems = listedItems;
        this.listedItemsSearch = listedItems;
        preferenceManager = new PreferenceManager(context);
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search the row count equals the number of matches.
        return listedItemsSearch.size();
    }

    public int getOriCount() {
        return listedItems.size();
    }

    public void resetData() {
        listedItemsSearch = listedItems;
        notifyDataSetChanged();
    }

    public void search(final CharSequence search, LinearLayout linearLayout, RecyclerView recyclerView) {
        try {
            // The query is trimmed, so "  honda " searches for "honda", and a blank or all-space
            // query takes the else branch that shows everything.
            final String trim = search.toString().trim();
            if (!trim.isEmpty()) {
                List<OtherClassifiedItemsResponse.ListedItem> filteredlist = new ArrayList();
                Iterator it = listedItems.iterator();
                boolean filterFound = false;
                while (it.hasNext()) {
                    OtherClassifiedItemsResponse.ListedItem product = (OtherClassifiedItemsResponse.ListedItem) it.next();
                    // Case-insensitive substring match on title or brand: "honda" matches a title
                    // "Honda City" or a brand "HONDA". A null title or brand throws here and lands
                    // in the catch below.
                    if (product.getClassifiedAddTitle().toLowerCase().contains(trim.toLowerCase()) ||
                            product.getClassifiedBrandName().toLowerCase().contains(trim.toLowerCase())) {
                        filterFound = true;
                        filteredlist.add(product);
                    }
                }
                if (filterFound)
                {
                    listedItemsSearch=filteredlist;
                    recyclerView.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
                else
                {
                    // With no match the shown list keeps its previous contents; only the
                    // RecyclerView is hidden and the empty-state layout shown.
                    recyclerView.setVisibility(View.GONE);
                    linearLayout.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();

            } else {
                listedItemsSearch = listedItems;
                recyclerView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any failure, such as a null field met while matching, is only printed, leaving the
            // list and visibility as they were before the failing step.
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        /**
         * Receives the item from the shown list and the position it was bound at.
         */
        void OnCLickListener(OtherClassifiedItemsResponse.ListedItem obj, int postion);

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull MyCLassFiedHolder holder, int position) {
        holder.tvclassifiedTitle.setText(Tools.capitalize(listedItemsSearch.get(position).getClassifiedAddTitle()));
        holder.tvclassfiedbrandName.setText(Tools.capitalize(listedItemsSearch.get(position).getClassifiedBrandName()));
        // The edit and delete icons in the shared row layout are hidden on every row of this list.
        holder.iv_delete.setVisibility(View.GONE);
        holder.iv_edit.setVisibility(View.GONE);
        holder.tvLocation.setText(listedItemsSearch.get(position).getLocation());
        holder.tv_added_Date.setText(listedItemsSearch.get(position).getItemAddedDate());
        holder.tvCategoryName.setText(listedItemsSearch.get(position).getClassifiedCategoryName());

        // The category row shows only when the name is non-null and not blank; tvCategoryName
        // itself is set above either way.
        if (listedItemsSearch.get(position).getClassifiedCategoryName()!=null &&
                listedItemsSearch.get(position).getClassifiedCategoryName().trim().length()>0)
        {
            holder.llCat.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.llCat.setVisibility(View.GONE);
        }
        // Price text is the stored currency string, a space, then the price, so currency "X" and
        // price "5000" give "X 5000".
        holder.tvexpectedprice.setText(preferenceManager.getStringValue(VariableBag.CURRENCY)+" "+listedItemsSearch.get(position).getClassifiedExpectedPrice());
        holder.tvclassified_manufacturing_year.setText(listedItemsSearch.get(position).getClassifiedManufacturingYear());

        // Labels come from the language strings by key. These get " : ", while the category label
        // gets ": ".
        holder.tvBrand.setText(preferenceManager.getJSONKeyStringObject("brand_colon")+" : ");
        holder.tvPrice.setText(preferenceManager.getJSONKeyStringObject("price_colon")+" : ");
        holder.tvManufactureYear.setText(preferenceManager.getJSONKeyStringObject("purchase_year")+" : ");
        holder.tvLocationTitle.setText(preferenceManager.getJSONKeyStringObject("location_colon")+" : ");
        holder.tvUploadDate.setText(preferenceManager.getJSONKeyStringObject("uploaded_date")+" : ");
        holder.tvCatTitle.setText(preferenceManager.getJSONKeyStringObject("category")+": ");

        // Only the first image is shown, its URL formed by appending the file name to the item's
        // image base URL; a null or empty image list sets the placeholder instead, replacing any
        // image left on a recycled row.
        if (listedItemsSearch.get(position).getImages() != null && listedItemsSearch.get(position).getImages().size() > 0) {
            Tools.displayImage(context, holder.img_item, listedItemsSearch.get(position).getImageUrl()+listedItemsSearch.get(position).getImages().get(0));
        } else {
            holder.img_item.setImageResource(R.drawable.banner_placeholder);
        }
        // The lambda keeps the position from bind time and reads listedItemsSearch when tapped, so
        // the listener gets whatever sits at that index in the list shown at that moment.
        holder.itemView.setOnClickListener((v) -> {
            clickListener.OnCLickListener(listedItemsSearch.get(position),position);
        });

    }

    @NonNull
    @Override
    public MyCLassFiedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.view_classified_my_items, parent, false);
        return new MyCLassFiedHolder(layoutView);
    }

    public class MyCLassFiedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvclassifiedTitle)
        public TextView tvclassifiedTitle;
        @BindView(R.id.tvclassfiedbrandName)

        public TextView tvclassfiedbrandName;
        @BindView(R.id.tvclassified_manufacturing_year)
        public TextView tvclassified_manufacturing_year;
        @BindView(R.id.tvexpectedprice)
        public TextView tvexpectedprice;
        @BindView(R.id.img_item)
        public ImageView img_item;
        @BindView(R.id.tv_added_Date)
        public TextView tv_added_Date;
        @BindView(R.id.tvLocation)
        public TextView tvLocation;
        @BindView(R.id.tvCategoryName)
        public TextView tvCategoryName;

        @BindView(R.id.iv_delete)
        public ImageView iv_delete;

        @BindView(R.id.iv_edit)
        public ImageView iv_edit;

        @BindView(R.id.tvBrand)
        public TextView tvBrand;
        @BindView(R.id.tvPrice)
        public TextView tvPrice;
        @BindView(R.id.tvManufactureYear)
        public TextView tvManufactureYear;
        @BindView(R.id.tvLocationTitle)
        public TextView tvLocationTitle;
        @BindView(R.id.tvUploadDate)
        public TextView tvUploadDate;
        @BindView(R.id.tvCatTitle)
        public TextView tvCatTitle;
        @BindView(R.id.llCat)
        public LinearLayout llCat;
        public MyCLassFiedHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here through the matching ViewBinding class,
            // which throws if any of these views is missing from the layout.
            ButterKnife.bind(this,itemView);
        }
    }
}
