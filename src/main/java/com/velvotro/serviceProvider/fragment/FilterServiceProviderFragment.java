/*
 * Shows a full-screen dialog where the user narrows a service-provider list by category,
 * subcategory, company name and radius, and reports the choice through FilterInterface. The caller
 * passes the provider response and its current selections; they are kept both in fields and in the
 * arguments, so onCreate can restore them after the framework rebuilds the dialog. onCreateView
 * binds the views and creates the PreferenceManager that supplies the text labels, then
 * onViewCreated fills the spinners. Spinner listeners write the picked values into shared fields
 * (categoryId, subCategoryId, radius), which Apply hands to the listener. Reset rebuilds the
 * spinners from cleared selections and calls removeFilter; setup must be called first for Apply or
 * Reset to reach a listener.
 */
package com.velvotro.serviceProvider.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ServiceProviderResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

/**
 * The dialog itself; its state lives in public fields that the spinner listeners and the click
 * handlers read and write.
 */
@SuppressLint({})
public class FilterServiceProviderFragment extends DialogFragment {

    // Values handed to the listener on Apply; "-1" stands for "all" in both id fields. radius
    // stays "10" until the radius spinner reports a selection, after which it holds a spinner
    // label or "".
    public String subCategoryId = "-1", categoryId = "-1", radius = "10";
    // Display names of the current picks, first set to the "all" texts in onCreateView and then
    // kept in step by the spinner listeners.
    public String categoryName = "", subCategoryName = "";
    // Display text for the radius, either the localized "all" text or the same label stored in
    // radius.
    public String Radius = "";
    @BindView(R.id.lin_back)
    public LinearLayout lin_back;
    @BindView(R.id.tv_filter)
    public TextView tv_filter;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.tv_category)
    public TextView tv_category;
    @BindView(R.id.spinner_category)
    public Spinner spinner_category;
    @BindView(R.id.tv_sub_category)
    public TextView tv_sub_category;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.edtName)
    public EditText edtName;
    @BindView(R.id.spinner_sub_category)
    public Spinner spinner_sub_category;
    @BindView(R.id.tv_redius)
    public TextView tv_redius;
    @BindView(R.id.spinner_radius)
    public Spinner spinner_radius;
    @BindView(R.id.lin_bottom)
    public LinearLayout lin_bottom;
    @BindView(R.id.tv_reset)
    public TextView tv_reset;
    @BindView(R.id.tv_apply)
    public TextView tv_apply;
    public RestCall callCommonUrl, callMainUrl;
    public PreferenceManager preferenceManager;
    // Selections passed in by the caller, used only to preselect spinner items; "0" is the
    // default, and the reset sets the ids back to it.
    public String selectedCatID = "0", selectedSubCatID = "0", companyName = "", radiusSet = "";
    public ServiceProviderResponse serviceProviderResponse;
    // Null until setup is called; Apply and Reset both check it before doing anything.
    private FilterInterface filterInterface;

    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // values back from the arguments.
    public FilterServiceProviderFragment() {
    }

    // Stores each value twice, in fields for immediate use and in the arguments Bundle, because
    // only the arguments survive a recreation through the no-arg constructor.
    public FilterServiceProviderFragment(ServiceProviderResponse serviceProviderResponse, String selectedCatID, String selectedSubCatID, String companyName, String radiusSet) {
        this.serviceProviderResponse = serviceProviderResponse;
        this.selectedCatID = selectedCatID;
        this.selectedSubCatID = selectedSubCatID;
        this.companyName = companyName;
        this.radiusSet = radiusSet;
        Bundle bundle = new Bundle();
        bundle.putSerializable("serviceProviderResponse", serviceProviderResponse);
        bundle.putString("selectedCatID", selectedCatID);
        bundle.putString("selectedSubCatID", selectedSubCatID);
        bundle.putString("companyName", companyName);
        bundle.putString("radiusSet", radiusSet);
        setArguments(bundle);
    }

    // Drops the category, subcategory and name, rebuilds the spinners and takes the filter off.
    // radiusSet is left as is, so the radius spinner goes back to the value passed in. Does nothing
    // when no response was given.
    private void newRest() {
        // Rebuilding the spinners needs the response, so without one the reset leaves everything
        // untouched.
        if (serviceProviderResponse != null) {
            selectedCatID = "0";
            selectedSubCatID = "0";
            edtName.setText("");
            // Rebuilding the category spinner with selectedCatID now "0" leaves "all" selected
            // unless some provider id equals "0".
            setCityData();
            setUpRadius();
            filterInterface.removeFilter();
        }
    }

    // Fills the category spinner from the response's local service providers and hooks the
    // listener that drives the subcategory spinner.
    private void setCityData() {
        // One slot more than there are providers, because index 0 holds the "all category" label;
        // with 3 providers the array has 4 entries.
        String[] category = new String[serviceProviderResponse.getLocalServiceProvider().size() + 1];
        category[0] = preferenceManager.getJSONKeyStringObject("all") + " " + preferenceManager.getJSONKeyStringObject("category");
        for (int i = 0; i < serviceProviderResponse.getLocalServiceProvider().size(); i++) {
            category[i + 1] = serviceProviderResponse.getLocalServiceProvider().get(i).getServiceProviderCategoryName();
        }
        Tools.setSpinnerValue(getActivity(), spinner_category, category);

        // Select the category matching selectedCatID, if any
        for (int i = 0; i < serviceProviderResponse.getLocalServiceProvider().size(); i++) {
            // Ids are compared ignoring case, and if several providers match, the last one wins
            // because each match calls setSelection again.
            if (selectedCatID.equalsIgnoreCase(serviceProviderResponse.getLocalServiceProvider().get(i).getLocalServiceProviderId())) {
                spinner_category.setSelection(i + 1);  // +1 because the first item is "All Category"
            }
        }
        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Spinner position 2 maps to provider index 1, undoing the shift caused by the
                    // "all" entry at position 0.
                    categoryId = serviceProviderResponse.getLocalServiceProvider().get(position - 1).getLocalServiceProviderId();
                    categoryName = serviceProviderResponse.getLocalServiceProvider().get(position - 1).getServiceProviderCategoryName();
                    // Hands this provider's own subcategory list to setUpSubCategory, so the
                    // subcategory choices always follow the chosen category.
                    setUpSubCategory(serviceProviderResponse.getLocalServiceProvider().get(position - 1).getLocalServiceSubProvider());
                } else {
                    // With no category chosen, the subcategory spinner is reduced to its single
                    // "all" entry.
                    categoryId = "-1";
                    String[] cit = {preferenceManager.getJSONKeyStringObject("all_sub_category")};
                    Tools.setSpinnerValue(getActivity(), spinner_sub_category, cit);
                    categoryName = preferenceManager.getJSONKeyStringObject("all") + " " + preferenceManager.getJSONKeyStringObject("category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Sets the static texts from PreferenceManager keys, so it must run after onCreateView has
    // created preferenceManager; it also puts the caller's companyName into the name field.
    private void setData() {
        edtName.setText(companyName);
        tv_filter.setText(preferenceManager.getJSONKeyStringObject("filter"));
        tv_category.setText(preferenceManager.getJSONKeyStringObject("select_category"));
        tv_sub_category.setText(preferenceManager.getJSONKeyStringObject("select_sub_category"));
        tvName.setText(preferenceManager.getJSONKeyStringObject("company_name_cum"));
        tv_redius.setText(preferenceManager.getJSONKeyStringObject("radius"));
        edtName.setHint(preferenceManager.getJSONKeyStringObject("type_here"));
        tv_reset.setText(preferenceManager.getJSONKeyStringObject("reset"));
        tv_apply.setText(preferenceManager.getJSONKeyStringObject("apply"));
    }

    private void setUpRadius() {
        // These labels are also the values sent on Apply, so the listener gets text such as "20
        // km", not a bare number.
        final String[] st = {"All", "40 km", "30 km", "20 km", "10 km"};
        Tools.setSpinnerValue(getActivity(), spinner_radius, st);

        // radiusSet "20 km" matches index 3 and preselects it; an empty, null or unmatched value
        // leaves the adapter's first item, "All", selected.
        if (radiusSet != null && radiusSet.length() > 0) {
            for (int i = 0; i < 5; i++) {
                if (st[i].equalsIgnoreCase(radiusSet)) {
                    spinner_radius.setSelection(i);
                }
            }
        }

        spinner_radius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Handle the selection based on position
                if (position == 0) {
                    // "All" sends an empty radius rather than a number.
                    radius = "";
                    Radius = preferenceManager.getJSONKeyStringObject("all");
                } else {
                    radius = st[position];
                    Radius = radius;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    // Populates the subcategory spinner with the given subcategories

    private void setUpSubCategory(final List<ServiceProviderResponse.LocalServiceSubProvider> subCategory) {
        // Example: if subCategoryId is "7" and the third subcategory (index 2) has that id,
        // selectedIndex becomes 2 and the spinner later selects position 3.
        int selectedIndex = -1;  // Stays -1 when nothing matches
        String[] cit = new String[subCategory.size() + 1];
        cit[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");

        // Iterate over the subcategory list and populate the cit array
        for (int i = 0; i < subCategory.size(); i++) {
            cit[i + 1] = subCategory.get(i).getServiceProviderSubCategoryName();

            // Check if the current subcategory matches the current subCategoryId
            if (subCategoryId.equalsIgnoreCase(subCategory.get(i).getLocalServiceProviderSubId())) {
                selectedIndex = i;  // Set the index of the selected subcategory
            }
        }

        // Set up the spinner with the populated subcategories
        Tools.setSpinnerValue(getActivity(), spinner_sub_category, cit);

        // Set the default selection if a valid subCategoryId is set
        if (!subCategoryId.equalsIgnoreCase("-1")) {
            // Applies only when subCategoryId is not "-1". If nothing matched, selectedIndex is
            // still -1, which selects the "all" entry.
            spinner_sub_category.setSelection(selectedIndex + 1);  // +1 because the first item is "All Sub Category"
        }

        // Select the subcategory matching selectedSubCatID, if any
        for (int i = 0; i < subCategory.size(); i++) {
            // Runs after the subCategoryId-based selection, so a match on the caller's
            // selectedSubCatID overrides it; the last matching item wins.
            if (selectedSubCatID.equalsIgnoreCase(subCategory.get(i).getLocalServiceProviderSubId())) {
                spinner_sub_category.setSelection(i + 1);
            }
        }
        // Set the listener for when an item is selected
        spinner_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Set the selected subcategory ID and name
                    subCategoryId = subCategory.get(position - 1).getLocalServiceProviderSubId();
                    // Keeps the name next to the id so both describe the same position - 1 entry.
                    subCategoryName = subCategory.get(position - 1).getServiceProviderSubCategoryName();
                } else {
                    // If "All Sub Category" is selected
                    subCategoryId = "-1";
                    subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null response means the main constructor already set the fields; otherwise they
        // are read back from the arguments saved there.
        if (serviceProviderResponse == null && getArguments() != null) {
            serviceProviderResponse = (ServiceProviderResponse) getArguments().getSerializable("serviceProviderResponse");
            selectedCatID = getArguments().getString("selectedCatID");
            selectedSubCatID = getArguments().getString("selectedSubCatID");
            companyName = getArguments().getString("companyName");
            radiusSet = getArguments().getString("radiusSet");
        }
        // Frameless dialog with the Holo light theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_service_provider, container, false);
        // Must run before anything touches the view fields; it fills them through the generated
        // binding class.
        ButterKnife.bind(this, view);
        // Created here because setData, the spinner setups and the listeners all read their labels
        // through it.
        preferenceManager = new PreferenceManager(requireActivity());
        categoryName = preferenceManager.getJSONKeyStringObject("all") + " " + preferenceManager.getJSONKeyStringObject("category");
        subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A ColorDrawable with color 0 is fully transparent, so only the inflated layout is
        // visible as the dialog's background.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Two Retrofit-style service instances for the common and main base URLs, created with the
        // same key.
        callCommonUrl = RestClient.createService(RestCall.class, VariableBag.COMMON_URL, VariableBag.MAIN_KEY);
        callMainUrl = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        setData();

        // setCityData dereferences the response, so the category spinner is filled only when one
        // exists; the radius spinner below does not need it.
        if (serviceProviderResponse != null) {
            setCityData();
        }
        setUpRadius();

        iv_close.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        tv_apply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Apply passes the current field values and the trimmed name text but does not
                // dismiss the dialog.
                if (filterInterface != null) {
                    filterInterface.filter(categoryId, subCategoryId, edtName.getText().toString().trim(), radius);
                }
            }

        });

        tv_reset.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reset requires a listener, which is told to remove the filter.
                if (filterInterface != null) {
                    // newRest calls filterInterface.removeFilter without its own null check, so
                    // this guard protects that call.
                    newRest();
                }
            }
        });

    }

    // Must be called before the user taps Apply or Reset, or both taps do nothing.
    public void setup(FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    // Callback the caller implements: filter receives the chosen ids, name and radius label, and
    // removeFilter is called after a reset.
    public interface FilterInterface {
        void filter(String categoryId, String subCategoryId, String companyName, String radius);

        void removeFilter();
    }

}
