/*
 * Fills the dashboard vendor strip from a list of local service providers, binding each provider's
 * picture, name and category into a row. A tap goes through OnSingleClickListener, whose
 * onSingleClick hands the whole provider object to the VendorInterFace set by setUp. Until setUp
 * is called, taps do nothing. The list is held by reference and must not be null, since
 * getItemCount reads its size.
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
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.List;

/**
 * The dashboard's vendors strip: each local service provider's picture, name and category; a tap hands the provider
 * to the listener.
 */
public class VendorHomeAdapter extends RecyclerView.Adapter<VendorHomeAdapter.VendorHolder> {
    private final List<ServiceProviderDetailsResponse.LocalServiceProvider> list;
    private final Context context;
    /**
     * Read when a row is tapped, not when it is bound, so setUp also takes effect for rows already
     * shown.
     */
    private VendorInterFace vendorInterFace;

    public interface VendorInterFace {
        void click(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider);
    }

    public VendorHomeAdapter(List<ServiceProviderDetailsResponse.LocalServiceProvider> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setUp(VendorInterFace vendorInterFace) {
        this.vendorInterFace = vendorInterFace;
    }

    @NonNull
    @Override
    public VendorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VendorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vendor_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VendorHolder holder, int position) {
        ServiceProviderDetailsResponse.LocalServiceProvider provider = list.get(position);
        holder.tv_name.setText(provider.getServiceProviderName());
        holder.tv_category.setText(provider.getServiceProviderCategoryName());
        Tools.displayImage(context, holder.iv_vendor, provider.getServiceProviderUserImage());
        // The provider is captured on every bind, so a recycled holder reports the provider it
        // currently shows.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (vendorInterFace != null) {
                    vendorInterFace.click(provider);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class VendorHolder extends RecyclerView.ViewHolder {
        public ImageView iv_vendor;
        public TextView tv_name, tv_category;

        public VendorHolder(@NonNull View itemView) {
            super(itemView);
            iv_vendor = itemView.findViewById(R.id.iv_vendor);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_category = itemView.findViewById(R.id.tv_category);
        }
    }
}
