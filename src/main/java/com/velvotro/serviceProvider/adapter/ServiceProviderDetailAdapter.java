/*
 * Turns the local service providers of one ServiceProviderDetailsResponse into RecyclerView rows,
 * with text search and a set of selected providers. The constructor and UpdateData point both the
 * source list and the displayed list at the response's providers. search narrows the displayed
 * list, and onBindViewHolder, getItemCount and the click handlers all read that displayed list by
 * row position. Selection state is a SparseBooleanArray keyed by index in the source list. While
 * isFirst is true, every bound row is marked selected; the first toggleSelection call turns that
 * off and then adds or removes a single key. Row taps go to the listener set through setUpListner.
 */
package com.velvotro.serviceProvider.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.serviceProvider.ServiceProviderDetailActivity;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows service providers from one response. employeeTypes is the source that search filters from;
 * employeeTypesSearch is the list actually displayed, and the row positions in this class index it.
 */
public class ServiceProviderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> employeeTypesSearch;
    public List<ServiceProviderDetailsResponse.LocalServiceProvider> employeeTypes;
    private ServiceProviderDetailsResponse serviceProviderDetailsResponse;
    /**
     * Receives row taps. The tap handler calls it without a null check, so setUpListner must run
     * before any row is tapped.
     */
    private SelectStaffClickInterFace selectStaffClickInterFace;
    /**
     * While true, onBindViewHolder marks each row it binds as selected. toggleSelection sets it to
     * false, and after that only toggles change the selection.
     */
    public boolean isFirst = true;
    /**
     * Keys are positions in employeeTypes, the unfiltered list, so a key keeps pointing at the same
     * provider while a search narrows the displayed list.
     */
    private final SparseBooleanArray selected_items;     // saves the state of the recyclerview item for selection

    /**
     * The last position passed to toggleSelection, counted in the displayed list. -1 means none,
     * which is also the value resetCurrentIndex restores.
     */
    private int current_selected_idx = -1;

    /**
     * Requires a non-null response. Both lists start as the response's provider list, so the full
     * list is shown until search narrows it.
     */
    public ServiceProviderDetailAdapter(Context context, ServiceProviderDetailsResponse serviceProviderDetailsResponse) {
        this.context = context;
        this.serviceProviderDetailsResponse = serviceProviderDetailsResponse;
        this.employeeTypes = serviceProviderDetailsResponse.getLocalServiceProvider();
        this.employeeTypesSearch = serviceProviderDetailsResponse.getLocalServiceProvider();
        selected_items = new SparseBooleanArray();
    }



    /**
     * Returns true when PackageManager knows the named package and false when getPackageInfo
     * throws NameNotFoundException. Flags 0 request no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    private void resetCurrentIndex() {
        current_selected_idx = -1;
    }

    /**
     * Replaces both lists with the new response's providers, which also drops any active search
     * filter. selected_items is not cleared, so its keys now index the new list.
     */
    public void UpdateData(ServiceProviderDetailsResponse serviceProviderDetailsResponse) {
        this.serviceProviderDetailsResponse = serviceProviderDetailsResponse;
        this.employeeTypes = serviceProviderDetailsResponse.getLocalServiceProvider();
        this.employeeTypesSearch = serviceProviderDetailsResponse.getLocalServiceProvider();
        notifyDataSetChanged();
    }


    // method to clear all selections
    public void clearSelections() {
        // While isFirst is still true, the rebind that follows marks each bound row selected
        // again.
        selected_items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return employeeTypesSearch.size();
    }

    // return total number of selected items
    public int getSelectedItemCount() {
        // Only true values are ever stored (put with true, or delete), so this key count equals
        // the number of selected providers.
        return selected_items.size();
    }

    // get the list of selected items
    public List<Integer> getSelectedItems() {
        // Keys come back in ascending order because SparseBooleanArray keeps its keys sorted. They
        // are indices into employeeTypes, not display positions: selecting the first and third
        // providers gives [0, 2] even when a search shows them at rows 0 and 1.
        List<Integer> items =
                new ArrayList<>(selected_items.size());
        for (int i = 0; i < selected_items.size(); i++) {
            items.add(selected_items.keyAt(i));
        }
        return items;
    }


    @SuppressLint({"NewApi", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof selectStaffViewHolder) {
            selectStaffViewHolder view = (selectStaffViewHolder) holder;

            Tools.displayImageServiceProvider(context,view.imgServiceProvider, employeeTypesSearch.get(position).getServiceProviderUserImage());

            // indexOf maps the displayed row to its place in the source list. If a search shows
            // only the third provider, at row 0, the key stored is 2, not 0.
            if(isFirst)
                selected_items.put(employeeTypes.indexOf(employeeTypesSearch.get(position)), true);

            // The email row shows only for a non-null, non-empty email. An empty string hides it
            // just as null does.
            if (employeeTypesSearch.get(position).getServiceProviderEmail() != null &&
                    employeeTypesSearch.get(position).getServiceProviderEmail().length() > 0) {
                view.lin_email.setVisibility(View.VISIBLE);
            } else {
                view.lin_email.setVisibility(View.GONE);
            }
            view.tvServiceProviderName.setTextWithMarquee(employeeTypesSearch.get(position).getServiceProviderName());
            view.tvServiceProviderMobileNo.setText("" + employeeTypesSearch.get(position).getServiceProviderPhoneView());
            view.tvServiceProviderAddress.setText((employeeTypesSearch.get(position).getServiceProviderAddress()).trim());
            view.tvCategoryName.setText((employeeTypesSearch.get(position).getServiceProviderCategoryName()).trim());
            view.tvServiceProviderEmail.setText(employeeTypesSearch.get(position).getServiceProviderEmail());

            // The distance row is hidden when the provider has no distance value.
            if (employeeTypesSearch.get(position).getDistance() != null) {
                view.lin_distance.setVisibility(View.VISIBLE);

                view.tvServiceProviderDistance.setText("" + employeeTypesSearch.get(position).getDistance());
            } else{
                view.lin_distance.setVisibility(View.GONE);

            }

            // The KYC badge shows only when isKyc equals "1", ignoring case. Any other value hides
            // it.
            if(employeeTypesSearch.get(position).getIsKyc().equalsIgnoreCase("1")){
                view.imgKyc.setVisibility(View.VISIBLE);
            }else {
                view.imgKyc.setVisibility(View.GONE);
            }

            // Navigation is offered only when both coordinates are non-null and non-blank after
            // trimming. Otherwise, tapping the icon shows a message instead.
            if(employeeTypesSearch.get(position).getService_provider_logitude()!=null &&
                    employeeTypesSearch.get(position).getService_provider_latitude()!=null &&
                    employeeTypesSearch.get(position).getService_provider_logitude().trim().length() >0
                    && employeeTypesSearch.get(position).getService_provider_latitude().trim().length()>0 ) {
                view.tv_location.setVisibility(View.VISIBLE);
                view.tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The coordinates are read again at tap time, from the displayed list,
                            // using the bind-time position. For example, latitude "23.02" and
                            // longitude "72.57" give the URI google.navigation:q=23.02,72.57.
                            String latitude = employeeTypesSearch.get(position).getService_provider_latitude();
                            String longitude = employeeTypesSearch.get(position).getService_provider_logitude();
                            Uri navigation = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
                            Intent navigationIntent = new Intent(Intent.ACTION_VIEW, navigation);
                            context.startActivity(navigationIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tools.toast(context, "Google Map App not installed", Toast.LENGTH_LONG);
                        }
                    }
                });
            } else{
                view.tv_location.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(context, "Navigation service not available for this service provider", Toast.LENGTH_SHORT).show();
                    }
                });

            }

            // position is captured when the row is bound. The provider passed to the listener is
            // looked up in employeeTypesSearch at tap time.
            view.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectStaffClickInterFace.onClickService(position, employeeTypesSearch.get(position));
                }
            });

            // Tapping the number opens the dialer through Tools.callDialer, with the same phone
            // value the row displays.
            view.tvServiceProviderMobileNo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    Tools.callDialer(context, employeeTypesSearch.get(position).getServiceProviderPhoneView());
                }
            });
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent applies the XML layout params, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_provider_users, parent, false);
        return new selectStaffViewHolder(v);
    }

    public void removeData(int position) {
        resetCurrentIndex();
    }


    /**
     * ButterKnife.bind in the constructor fills every field, and a missing view throws, so the
     * fields are non-null once construction returns.
     */
    public static class selectStaffViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ServiceProviderDetailAdapterimgServiceProvider)
        public ImageView imgServiceProvider;
        @BindView(R.id.ServiceProviderDetailAdapterrelLayImage)
        public CardView relLayImage;
        @BindView(R.id.ServiceProviderDetailAdapterlinLayPhoto)
        public LinearLayout linLayPhoto;
        @BindView(R.id.ServiceProviderDetailAdapterlin_comment)
        public LinearLayout lin_comment;
        @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderName)
        public FincasysTextView tvServiceProviderName;
        @BindView(R.id.ServiceProviderDetailAdapterimgKyc)
        public ImageView imgKyc;
        @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderMobileNo)
        public TextView tvServiceProviderMobileNo;
        @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderEmail)
        public TextView tvServiceProviderEmail;
        @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderAddress)
        public TextView tvServiceProviderAddress;
        @BindView(R.id.tvCategoryName)
        public TextView tvCategoryName;

        @BindView(R.id.ServiceProviderDetailAdapterlin_root)
        public LinearLayout linRoot;
        @BindView(R.id.ServiceProviderDetailAdaptertv_location)
        public ImageView tv_location;
        @BindView(R.id.ServiceProviderDetailAdaptertv_profile)
        public ImageView tv_profile;
        @BindView(R.id.ServiceProviderDetailAdaptertvServiceProviderDistance)
        public TextView tvServiceProviderDistance;
        @BindView(R.id.ServiceProviderDetailAdapterlin_email)
        public LinearLayout lin_email;
        @BindView(R.id.lin_distance)
        public LinearLayout lin_distance;


        public selectStaffViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * You can filter list
     *
     * @param s String
     */
    @SuppressLint("NotifyDataSetChanged")
    public void search(CharSequence s, LinearLayout linNODataFound, RecyclerView rvSelectStaff) {
        try {
            String charString = s.toString();

            // An empty query restores the full source list. A non-empty query tests every provider
            // in employeeTypes, and filteredData keeps them in source order.
            if (!charString.isEmpty()) {
                boolean result = false;
                List<ServiceProviderDetailsResponse.LocalServiceProvider> filteredData = new ArrayList<ServiceProviderDetailsResponse.LocalServiceProvider>();
                for (ServiceProviderDetailsResponse.LocalServiceProvider model : employeeTypes) {
                    // Matching is a case-insensitive substring test on name, then phone, then
                    // category. A null field simply does not match.
                    if (containsIgnoreCase(model.getServiceProviderName(), charString)
                            || containsIgnoreCase(model.getServiceProviderPhoneView(), charString)) {
                        result = true;
                        filteredData.add(model);
                    } else if (containsIgnoreCase(model.getServiceProviderCategoryName(), charString)) {
                        filteredData.add(model);
                        result = true;
                    }
                }
                // When nothing matches, for example the query "zz" against names, phones and
                // categories that lack it, the displayed list stays as it was. Only the views
                // switch: the list is hidden and the no-data view is shown.
                if (result) {
                    employeeTypesSearch = filteredData;
                    rvSelectStaff.setVisibility(View.VISIBLE);
                    linNODataFound.setVisibility(View.GONE);
                } else {
                    rvSelectStaff.setVisibility(View.GONE);
                    linNODataFound.setVisibility(View.VISIBLE);
                }

            } else {
                employeeTypesSearch = employeeTypes;
                rvSelectStaff.setVisibility(View.VISIBLE);
                linNODataFound.setVisibility(View.GONE);
            }
            // Rebinds every row; selected_items keys stay positions in employeeTypes.
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Lowercases both strings with the default locale before the substring test. A null value
     * gives false.
     */
    private static boolean containsIgnoreCase(String value, String query) {
        return value != null && value.toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Stores the listener that row taps call.
     */
    public void setUpListner(SelectStaffClickInterFace selectStaffClickInterFace) {
        this.selectStaffClickInterFace = selectStaffClickInterFace;
    }

    /**
     * Of its two methods, only onClickService is called in this adapter; onSelect is declared for
     * implementers.
     */
    public interface SelectStaffClickInterFace {
        void onSelect(int pos, selectStaffViewHolder holder);

        void onClickService(int pos, ServiceProviderDetailsResponse.LocalServiceProvider employeeTypesSearch);

    }


    /**
     * Flips one provider's selection. pos is a position in the displayed list, which indexOf turns
     * into the source-list key. context must be a ServiceProviderDetailActivity, because
     * deselecting casts it and removes the provider's user id from that activity's selectedIds;
     * selecting adds nothing there.
     */
    public void toggleSelection(selectStaffViewHolder holder, int pos) {
        current_selected_idx = pos;
        int key = employeeTypes.indexOf(employeeTypesSearch.get(pos));
        // Clearing isFirst before the change stops later binds from re-selecting a row the user
        // has just turned off.
        isFirst = false;
        // check if item is already selected or not
        if (selected_items.get(key, false)) {
            selected_items.delete(key);
            ((ServiceProviderDetailActivity) context).selectedIds.remove(employeeTypesSearch.get(pos).getServiceProviderUserId());
        } else {
            selected_items.put(key, true);
        }

        // Rebinds only the toggled row, using its displayed position.
        notifyItemChanged(pos);
    }


}
