/*
 * Presents a full-screen filter dialog for classified listings where the user picks a category, a
 * subcategory, a condition and a name text, then hands those choices to a caller-supplied
 * FilterInterface. The caller passes the category list and its earlier selections to the
 * constructor, which also stores them in the arguments so onCreate can restore them after
 * recreation. onViewCreated builds the REST client and fills the category and condition spinners.
 * Choosing a category fetches its subcategories on a background thread and fills the subcategory
 * spinner on the UI thread. The spinner listeners keep categoryId, subCategoryId, Radius and
 * radiusPos current, and apply and reset read them.
 */
package com.velvotro.classified.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class FilterClassifiedFragment extends DialogFragment {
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
    public Tools tools;
    private RestCall restCall;
    public PreferenceManager preferenceManager;
    /**
     * "-1" stands for "all"; categoryId uses the same value, and both are sent to the listener as
     * they stand when apply is pressed.
     */
    public String subCategoryId = "-1";
    public String categoryId = "-1";
    /**
     * The condition spinner gives radius and Radius the same values; only Radius is passed on
     * apply, as "" for all and "0" or "1" for the other two rows.
     */
    public String radius = "10";
    public String categoryName = "";
    public String subCategoryName = "";
    public String Radius = "";
    /**
     * Ids chosen earlier by the caller, matched case-insensitively against the loaded lists to
     * preselect spinner rows; both become "0" after a reset.
     */
    public String selectedCatID = "0";
    public String selectedSubCatID = "0";
    /**
     * Row of the condition spinner, 0 to 2; setUpRadius selects it, and it is returned to the
     * caller so a later dialog can reopen on the same row.
     */
    public int radiusPos = 0;
    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // values back from the arguments.
    public FilterClassifiedFragment() {
    }

    /**
     * Stores the inputs both in fields and in the arguments bundle: the fields serve the first
     * creation, the bundle a later recreation by the framework. putSerializable requires
     * ClassiFiedResponse to be Serializable.
     */
    public FilterClassifiedFragment(ClassiFiedResponse classifiedCategory, String selectedCatID, String selectedSubCatID, int radiusPos) {
        this.classifiedCategory = classifiedCategory;
        this.selectedCatID = selectedCatID;
        this.selectedSubCatID = selectedSubCatID;
        this.radiusPos = radiusPos;
        Bundle bundle = new Bundle();
        bundle.putSerializable("classifiedCategory", classifiedCategory);
        bundle.putString("selectedCatID", selectedCatID);
        bundle.putString("selectedSubCatID", selectedSubCatID);
        bundle.putInt("radiusPos", radiusPos);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null classifiedCategory means the no-argument constructor ran, so all four values are
        // read back from the bundle; after the full constructor the fields already hold them.
        if (classifiedCategory == null && getArguments() != null) {
            classifiedCategory = (ClassiFiedResponse) getArguments().getSerializable("classifiedCategory");
            selectedCatID = getArguments().getString("selectedCatID");
            selectedSubCatID = getArguments().getString("selectedSubCatID");
            radiusPos = getArguments().getInt("radiusPos");
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NO_FRAME drops the dialog's default frame and title.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_classified, container, false);
        // Binding fills the @BindView fields; every view access below depends on it having run
        // first.
        ButterKnife.bind(this, view);
        // Created here because onViewCreated and the spinner setup read labels and credentials
        // from it.
        preferenceManager=new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());
        // Default label for "all categories": two translated words joined by a space, the same
        // text row 0 of the category spinner shows.
        categoryName=preferenceManager.getJSONKeyStringObject("all")+" "+preferenceManager.getJSONKeyStringObject("category");
        subCategoryName=preferenceManager.getJSONKeyStringObject("all_sub_category");

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        // A window animation of 0 makes the dialog open and close without animation;
        // requireNonNull throws if the fragment is shown without a dialog.
        Objects.requireNonNull(dialog).getWindow().setWindowAnimations(0);

        // The client is built from the stored base URL, key and user id, plus a password that
        // Tools.getCurrentPassword derives from the society id, user id and mobile number;
        // getSubCategory depends on it.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(
                        preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        setData();
        // setCityData reads the category list, so it is skipped when none was passed.
        if (classifiedCategory != null) {
            setCityData();
        }
        // setUpRadius always runs, since the condition choices are fixed strings.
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
                // Apply reports the current values but does not dismiss the dialog; the name text
                // goes in the third argument, and radiusPos lets the caller reopen on the same
                // condition row.
                if (filterInterface != null) {
                    filterInterface.filter(
                            categoryId,
                            subCategoryId,
                            edtName.getText().toString().trim(),
                            Radius,
                            radiusPos);
                }
            }
        });

        tv_reset.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reset is ignored when there is no listener, because newRest ends by calling
                // removeFilter on it.
                if (filterInterface != null){
                    newRest();
                }
            }
        });
    }

    /**
     * Callback the caller registers through setup: filter carries the chosen values, and
     * removeFilter signals a reset.
     */
    public interface FilterInterface {
        void filter(String category, String subcategory, String sort, String Radius, int radiusPos);
        void removeFilter();
    }

    private FilterClassifiedFragment.FilterInterface filterInterface;

    public void setup(FilterClassifiedFragment.FilterInterface filterInterface) {
        this.filterInterface = filterInterface;
    }

    public ClassiFiedResponse classifiedCategory;

    private void newRest() {
        // Without a category list there is nothing to rebuild, so reset does nothing at all.
        if (classifiedCategory != null) {
            // radiusPos is zeroed before setUpRadius because setUpRadius selects radiusPos,
            // and this returns the condition spinner to "all".
            radiusPos = 0;
            selectedCatID = "0";
            selectedSubCatID = "0";
            subCategoryId = "-1";
            edtName.setText("");
            // Rebuilding with selectedCatID "0" leaves no category row preselected unless some
            // category id is "0".
            setCityData();
            setUpRadius();
            filterInterface.removeFilter();
        }
    }

    private void setCityData() {


        // Row 0 is the "all categories" label and category i sits in row i + 1, so three
        // categories give a four-entry array.
        String country_all[] = new String[classifiedCategory.getClassifiedCategory().size()+ 1];
        country_all[0] = preferenceManager.getJSONKeyStringObject("all")+" "+preferenceManager.getJSONKeyStringObject("category");
        for (int i = 0; i < classifiedCategory.getClassifiedCategory().size(); i++) {
            country_all[i + 1] = classifiedCategory.getClassifiedCategory().get(i).getClassifiedCategoryName();

        }

        Tools.setSpinnerValue(getActivity(), spinner_category, country_all);
        // If selectedCatID matches the category at index 1, row 2 is selected; matching ignores
        // case, and a later match wins.
        for (int i = 0; i < classifiedCategory.getClassifiedCategory().size(); i++) {
            if (selectedCatID.equalsIgnoreCase(classifiedCategory.getClassifiedCategory().get(i).getClassifiedCategoryId())) {
                spinner_category.setSelection(i + 1);
            }
        }

        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row p maps back to category p - 1; picking row 2 selects the category at index 1
                // and starts loading its subcategories.
                if (position != 0) {
                    categoryId = classifiedCategory.getClassifiedCategory().get(position - 1).getClassifiedCategoryId();
                    categoryName = classifiedCategory.getClassifiedCategory().get(position - 1).getClassifiedCategoryName();
                    getSubCategory(categoryId);
                } else {


                    // Row 0 clears the category filter and gives the subcategory spinner a single
                    // "all sub category" row, with no network call.
                    categoryId = "-1";
                    String country_sub_all[] = new String[1];
                    country_sub_all[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
                    Tools.setSpinnerValue(getActivity(), spinner_sub_category, country_sub_all);
                    categoryName = preferenceManager.getJSONKeyStringObject("all")+" "+preferenceManager.getJSONKeyStringObject("category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void setData() {
        tv_filter.setText(preferenceManager.getJSONKeyStringObject("filter"));

        tv_category.setText(preferenceManager.getJSONKeyStringObject("select_category"));
        tv_sub_category.setText(preferenceManager.getJSONKeyStringObject("select_sub_category"));
        tvName.setText(preferenceManager.getJSONKeyStringObject("company_name_cum"));
        tv_redius.setText(preferenceManager.getJSONKeyStringObject("condition"));


        edtName.setHint(preferenceManager.getJSONKeyStringObject("type_here"));
        tv_reset.setText(preferenceManager.getJSONKeyStringObject("reset"));
        tv_apply.setText(preferenceManager.getJSONKeyStringObject("apply"));
    }

    private void setUpRadius() {
        // The row order fixes the codes the listener assigns: row 0 all, row 1 old items, row 2
        // new items.
        String country_radius[] = {
                preferenceManager.getJSONKeyStringObject("all"),
                preferenceManager.getJSONKeyStringObject("old_items"),
                preferenceManager.getJSONKeyStringObject("new_items")
        };


        Tools.setSpinnerValue(getActivity(), spinner_radius, country_radius);
        spinner_radius.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 sends "" (no condition), row 1 "0" and row 2 "1"; radiusPos records the
                // row in every case.
                if (position == 0) {
                    radius = "";
                    Radius = "";
                } else if (position == 1) {
                    radius = "0";
                    Radius = "0";
                }else if (position == 2) {
                    radius = "1";
                    Radius = "1";
                }
                radiusPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The selection is applied after the listener is attached, restoring the caller's row, or
        // row 0 after a reset.
        spinner_radius.setSelection(radiusPos);
    }

    private void getSubCategory(String catId) {
        // The loading indicator is hidden again in both onNext and onError, once back on the UI
        // thread.
        tools.showLoading();
        // The answer reaches the main thread through the activity of this request; a dialog
        // detached by then (closed, or turned with the phone) drops it.
        Activity activity = requireActivity();
        restCall.getClassifiedsubCategory("getClassifiedSubCategories", catId,preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.runOnUiThread(()->{
                            if (getActivity() == null) {
                                return;
                            }
                            tools.hideLoading();
                            Tools.displayLog("tag", "error->" + e.getCause());
                            // On failure the subcategory filter is cleared and the spinner holds
                            // only the "all sub category" row.
                            subCategoryId = "-1";
                            String country_sub_all[] = new String[1];
                            country_sub_all[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
                            Tools.setSpinnerValue(getActivity(), spinner_sub_category, country_sub_all);
                            subCategoryName = country_sub_all[0];
                        });
                    }

                    @Override
                    public void onNext(Object response) {
                        // An empty subcategory list leads to the same single "all" row as a
                        // failure.
                        ClassiFiedSubcategoryResponse response1 = (ClassiFiedSubcategoryResponse) response;
                        activity.runOnUiThread(() -> {
                            if (getActivity() == null) {
                                return;
                            }
                            tools.hideLoading();
                            if (response1.getClassifiedSubCategories().size() > 0) {
                                setUpSubCategory(response1.getClassifiedSubCategories());
                            } else {
                                String country_sub_all[] = new String[1];

                                country_sub_all[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
                                Tools.setSpinnerValue(getActivity(), spinner_sub_category, country_sub_all);
                                subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
                            }
                        });
                    }
                });
    }

    /**
     * Builds the subcategory spinner with the same layout as the category spinner, row 0 meaning
     * all, and restores an earlier choice.
     */
    final void setUpSubCategory(List<ClassiFiedSubcategoryResponse.ClassifiedSubCategory> subCategory) {
        String fm[] = new String[subCategory.size() + 1];
        fm[0] = preferenceManager.getJSONKeyStringObject("all_sub_category");
        // position stays -1 when subCategoryId is not in the list, and setSelection(position + 1)
        // then picks row 0.
        int position = -1;
        for (int i = 0; i < subCategory.size(); i++) {
            fm[i + 1] = subCategory.get(i).getClassifiedSubCategoryName();

            if (subCategoryId.equalsIgnoreCase(subCategory.get(i).getClassifiedSubCategoryId())) {
                position = i;
            }
        }

        Tools.setSpinnerValue(getActivity(), spinner_sub_category, fm);
        // If subCategoryId matches index 2, row 3 is selected; with "-1" no selection is forced
        // here.
        if (!subCategoryId.equalsIgnoreCase("-1")) {
            spinner_sub_category.setSelection(position + 1);
        }

        // selectedSubCatID is checked afterwards, so a match on it overrides the selection made
        // from subCategoryId.
        for (int i = 0; i < subCategory.size(); i++) {
            if (selectedSubCatID.equalsIgnoreCase(subCategory.get(i).getClassifiedSubCategoryId())) {
                spinner_sub_category.setSelection(i + 1);
            }
        }



        // The listener uses the same list that built the rows, so row p maps to subcategory p - 1;
        // row 0 sets the id back to "-1".
        spinner_sub_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    subCategoryId = subCategory.get(position - 1).getClassifiedSubCategoryId();
                    subCategoryName = subCategory.get(position - 1).getClassifiedSubCategoryName();
                } else {
                    subCategoryId = "-1";
                    subCategoryName = preferenceManager.getJSONKeyStringObject("all_sub_category");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
