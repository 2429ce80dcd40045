/*
 * Shows classified items in a RecyclerView, keeping a full list and a shown list that starts as
 * the same object. search narrows the shown list by title or brand and switches between the list
 * and its empty-state view, while upDateData replaces both lists; each then calls
 * notifyDataSetChanged so the rows rebind. onBindViewHolder fills each row from the shown list and
 * pulls the currency and label text from PreferenceManager. It routes row, delete and edit taps to
 * the ClickListener given to setOnItemClickListener. Holders get their views from ButterKnife when
 * they are created.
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
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

/**
 *  Contains MyClassFiedAdapter Class.
 */
/**
 *  Impliments method for MyClassFied Adapter.
 */
public class MyClassFiedAdapter extends RecyclerView.Adapter<MyClassFiedAdapter.MyCLassFiedHolder>
{
    /**
     *
     * Initial variable declaration
     */
    private List<MyClassifiedItemsResponse.ListedItem>listedItems;
    /**
     * Rows are drawn from this list and positions index into it; it is either the same object as
     * listedItems or a filtered list built by search.
     */
    private List<MyClassifiedItemsResponse.ListedItem>listedItemsSearch;
    private final Context context;
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private ClickListener clickListener;
    /**
     * Built once from the context and read on every bind for the currency and label texts.
     */
    private final PreferenceManager preferenceManager;

    /**
     * @param context Pass context
     * @param listedItems Pass list data
     * implements Constructor
     */
    public MyClassFiedAdapter(Context context, List<MyClassifiedItemsResponse.ListedItem> listedItems)
    {
        this.context = context;
        this.listedItems = listedItems;
        // Both fields share one list at the start, so nothing is filtered until search runs.
        this.listedItemsSearch = this.listedItems;
        preferenceManager = new PreferenceManager(context);
    }

    /**
     * get number of items in list
     * @return int
     */
    @Override
    public int getItemCount() {

        // Counts the shown list, so the row count drops while a filter is active.
        return listedItemsSearch.size();
    }


    /**
     * Search item in Recyclerview
     *
     * @param s  pass search text
     * @param no_item_image LinearLayout : for no item in Recyclerview
     * @param recyclerview  RecyclerView : contains list of items
     */
    public void search(CharSequence s, LinearLayout no_item_image, RecyclerView recyclerview)
    {
        try {
            // Whitespace-only input trims to empty and restores the full list.
            String key=s.toString().trim();
            if (key.isEmpty())
            {
                listedItemsSearch = listedItems;
                recyclerview.setVisibility(View.VISIBLE);
                no_item_image.setVisibility(View.GONE);
                notifyDataSetChanged();
            }else
            {
                List<MyClassifiedItemsResponse.ListedItem>filtered=new ArrayList<>();
                boolean flag=false;
                for (MyClassifiedItemsResponse.ListedItem r:listedItems)

                {
                    // Case-insensitive substring match on title or brand: for key "Hon", a title
                    // "Honda City" or a brand "HONDA" both match. A null title or brand throws
                    // here and ends in the catch below.
                    if (r.getClassifiedAddTitle().toLowerCase().contains(key.toLowerCase())||r.getClassifiedBrandName().toLowerCase().contains(key.toLowerCase()))
                    {

                        filtered.add(r);
                        flag=true;
                    }
                }

                // flag is true exactly when filtered is non-empty. With no match,
                // listedItemsSearch keeps whatever it held before, and only the visibility of the
                // list and the empty view changes.
                if (flag){
                    listedItemsSearch=filtered;
                    recyclerview.setVisibility(View.VISIBLE);
                    no_item_image.setVisibility(View.GONE);
                }else {
                    recyclerview.setVisibility(View.GONE);
                    no_item_image.setVisibility(View.VISIBLE);
                }
                notifyDataSetChanged();
            }
        }catch (Exception ex)
        {
            // Any exception is printed and swallowed, so the views stay as the last completed step
            // left them.
            ex.printStackTrace();
        }
    }


    /**
     * set the instance of ClickListener
     * @param clickListener
     */
    public void setOnItemClickListener(ClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    /**
     *  update adapter data
     * @param listedItems contains List data
     */
    public void upDateData(List<MyClassifiedItemsResponse.ListedItem> listedItems)
    {
        // Both fields now point at the new list, which drops any active filter.
        this.listedItems=listedItems;
        this.listedItemsSearch=listedItems;
        notifyDataSetChanged();
    }

    /**
     * Silences the lint check on using the position parameter inside the click lambdas below,
     * which capture the value given at bind time.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyCLassFiedHolder holder, final int position) {

        holder.tvclassifiedTitle.setText(Tools.capitalize(listedItemsSearch.get(position).getClassifiedAddTitle()));
        holder.tvclassfiedbrandName.setText(Tools.capitalize(listedItemsSearch.get(position).getClassifiedBrandName()));
        holder.tv_added_Date.setText(listedItemsSearch.get(position).getItemAddedDate());
        holder.tvLocation.setText(listedItemsSearch.get(position).getLocation());
        // Prefixes the stored currency string and a space: currency "USD" and price "500" give
        // "USD 500".
        holder.tvexpectedprice.setText(preferenceManager.getString(VariableBag.CURRENCY)+" "+listedItemsSearch.get(position).getClassifiedExpectedPrice());
        holder.tvclassified_manufacturing_year.setText(listedItemsSearch.get(position).getClassifiedManufacturingYear());
        holder.tvCategoryName.setText(""+ listedItemsSearch.get(position).getClassified_category_name());
        // Label texts come from PreferenceManager by key, each followed by " : ".
        holder.tvBrand.setText( preferenceManager.getJSONKeyStringObject("brand_colon")+" : ");
        holder.tvPrice.setText( preferenceManager.getJSONKeyStringObject("price_colon")+" : ");
        holder.tvManufactureYear.setText( preferenceManager.getJSONKeyStringObject("purchase_year")+" : ");
        holder.tvLocationTitle.setText( preferenceManager.getJSONKeyStringObject("location_colon")+" : ");
        holder.tvUploadDate.setText( preferenceManager.getJSONKeyStringObject("uploaded_date")+" : ");
        holder.tvCatTitle.setText( preferenceManager.getJSONKeyStringObject("category")+" : ");

        Tools.log("####","onBindViewHolder: "+listedItemsSearch.get(position).getImage_url());
        // The image address is the item's image_url followed by its first image name; with a null
        // or empty image list the placeholder drawable is set instead.
        if(listedItemsSearch.get(position).getImages()!=null && listedItemsSearch.get(position).getImages().size() > 0 ){
            Tools.log("####","onBindViewHolder: "+ listedItemsSearch.get(position).getImages().get(0));
            Tools.displayImage(context, holder.img_item, listedItemsSearch.get(position).getImage_url()+ listedItemsSearch.get(position).getImages().get(0));
        } else {
            holder.img_item.setImageResource(R.drawable.banner_placeholder);
        }





        // Each bind replaces the three listeners, so a recycled holder reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null){
                clickListener.OnCLickListener(listedItemsSearch.get(position),position);
            }
        });


        holder.iv_delete.setOnClickListener(view -> {

            if (clickListener != null){
                clickListener.onDelete(listedItemsSearch.get(position),position);
            }
        });


        holder.iv_edit.setOnClickListener(view -> {

            if (clickListener != null){
                clickListener.onEdit(listedItemsSearch.get(position),position);
            }
        });


    }

    @NonNull
    @Override
    public MyCLassFiedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params; the RecyclerView attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.view_classified_my_items,parent,false);
        return new MyCLassFiedHolder(view);
    }


    /**
     * Callbacks for click, delete and edit events of Recyclerview items
     *
     */
    public interface ClickListener{
        /**
         * pos is the index in the shown list, which can differ from the index in the full list
         * while a search filter is active.
         */
        void OnCLickListener(MyClassifiedItemsResponse.ListedItem items, int pos);
        void onDelete(MyClassifiedItemsResponse.ListedItem items, int pos);
        void onEdit(MyClassifiedItemsResponse.ListedItem items, int pos);
    }

    /**
     * Impliments ViewHolder Class
     */
    public static class MyCLassFiedHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvclassifiedTitle)
        public    TextView   tvclassifiedTitle;
        @BindView(R.id.tvclassfiedbrandName)
        public    TextView   tvclassfiedbrandName;
        @BindView(R.id.tvclassified_manufacturing_year)
        public    TextView   tvclassified_manufacturing_year;
        @BindView(R.id.tvexpectedprice)
        public    TextView   tvexpectedprice;
        @BindView(R.id.img_item)
        public    ImageView  img_item;
        @BindView(R.id.tv_added_Date)
        public    TextView   tv_added_Date;
        @BindView(R.id.iv_delete)
        public    ImageView  iv_delete;
        @BindView(R.id.tvLocation)
        public    TextView   tvLocation;
        @BindView(R.id.iv_edit)
        public    ImageView  iv_edit;
        @BindView(R.id.tvBrand)
        public    TextView   tvBrand;
        @BindView(R.id.tvPrice)
        public    TextView   tvPrice;
        @BindView(R.id.tvManufactureYear)
        public    TextView   tvManufactureYear;
        @BindView(R.id.tvLocationTitle)
        public    TextView   tvLocationTitle;
        @BindView(R.id.tvUploadDate)
        public    TextView   tvUploadDate;
        @BindView(R.id.tvCatTitle)
        public   TextView tvCatTitle;
        @BindView(R.id.tvCategoryName)
        public   TextView tvCategoryName;


        public MyCLassFiedHolder(@NonNull View itemView){
            super(itemView);
            // Fills the @BindView fields through MyClassFiedAdapter$MyCLassFiedHolder_ViewBinding;
            // a missing or mistyped view throws here.
            ButterKnife.bind(this,itemView);
        }
    }
}
