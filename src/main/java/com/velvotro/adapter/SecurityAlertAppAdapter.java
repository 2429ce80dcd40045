/*
 * Displays a list of apps, one row each, with an icon loaded through Tools.displayImage and the
 * app name. The list and context fields are public and read directly by getItemCount and
 * onBindViewHolder. Code that changes appLists must therefore also notify the adapter for the rows
 * to refresh.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.SecurityAlertAppResponse;
import com.velvotro.utils.Tools;

import java.util.List;

public class SecurityAlertAppAdapter extends RecyclerView.Adapter<SecurityAlertAppAdapter.SecurityAppViewHolder> {
    public Context context;
    /**
     * The same list object passed to the constructor. No copy is made, so outside changes to it
     * show up here.
     */
    public List<SecurityAlertAppResponse.AppList> appLists;

    public SecurityAlertAppAdapter(List<SecurityAlertAppResponse.AppList> appList , Context con) {
        appLists = appList;
        context = con;
    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SecurityAppViewHolder holder, int position) {

        // Both views are set on every bind, so a recycled row never keeps the previous app's icon
        // or name.
        Tools.displayImage(context, holder.app_icon, appLists.get(position).getAppIcon());
        holder.app_name.setText(appLists.get(position).getAppName());

    }

    @NonNull
    @Override
    public SecurityAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_security_app unattached. The holder's constructor binds app_icon and
        // app_name from it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_security_app, parent, false);
        return new SecurityAppViewHolder(v);
    }

    public class SecurityAppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_icon)
        public ImageView app_icon;
        @BindView(R.id.app_name)
        public TextView app_name;

        public SecurityAppViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
