/*
 * Shows the list of classified items from the REST service, with local text search, a sort choice
 * (most recent, price low to high, price high to low) and a category, subcategory and radius
 * filter dialog. onCreateView binds the views and builds the RestCall client. onViewCreated wires
 * the listeners and starts two requests: one for categories, which are cached in
 * classifiedCategory for the filter dialog, and one for items. Every item load goes through
 * fillClassifiedRecyclerview, which replaces the whole adapter on success and shows the no-data
 * panel on error or a non-"200" status. filterType, selectedCatID, selectedSubCatID and radiusPos
 * hold the current sort and filter, so that later reloads and the dialog reuse them.
 */
package com.velvotro.classified.fragment;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.classified.adapter.AllClassifiedItemAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.networkResponce.OtherClassifiedItemsResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class AllClassifiedFragment extends Fragment {

    @BindView(R.id.recy_classified)
    public RecyclerView recy_classified;
    @BindView(R.id.Swipe)
    public SwipeRefreshLayout Swipe;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;
    @BindView(R.id.ps_classified)
    public ProgressBar ps_classified;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    @BindView(R.id.relativeLayout)
    public RelativeLayout relativeLayout;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.imgFilter)
    public ImageView imgFilter;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.imgMic)
    public ImageView imgMic;
    @BindView(R.id.cardFilter)
    public CardView cardFilter;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.rdgFilter)
    public RadioGroup rdgFilter;
    @BindView(R.id.rdbRecent)
    public RadioButton rdbRecent;
    @BindView(R.id.rdbLow)
    public RadioButton rdbLow;
    @BindView(R.id.rdbHigh)
    public RadioButton rdbHigh;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    AllClassifiedItemAdapter allClassifiedItemAdapter;
    PreferenceManager preferenceManager;
    // Stays null until a category request succeeds while the fragment is visible; the filter
    // button checks it before opening the dialog.
    public ClassiFiedResponse classifiedCategory;
    private RestCall restCall;
    // Sort keyword sent to the server: "pricelow", "pricehigh", or empty for most recent.
    private String filterType = "";
    // Last filter choices from the dialog, passed back into it when it reopens; removeFilter sets
    // the ids to "0" and radiusPos to 0.
    private String selectedCatID = "";
    private String selectedSubCatID = "";
    private int radiusPos = 0;

    // Loads items for the given sort type, category, subcategory and radius, then swaps the list
    // or shows the empty state. isFilter only decides whether a non-"200" message is toasted, so
    // failures after a user sort or filter are reported and background loads stay silent.
    private void fillClassifiedRecyclerview(String type, String catId, String subcatId, String radius, boolean isFilter) {
        restCall.getOtherUserClassifiedItemsNew("getOtherUserClassifiedItemsNew", preferenceManager.getRegisteredUserId(), preferenceManager.getSocietyId(), type, radius, catId, subcatId, preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Updates run only while the fragment is visible, so a response that arrives after
                // it is hidden or detached is dropped, and requireActivity is never reached
                // without an activity.
                if (isVisible())
                    requireActivity().runOnUiThread(() -> {
                        Swipe.setRefreshing(false);
                        ps_classified.setVisibility(View.GONE);
                        recy_classified.setVisibility(View.GONE);
                        linLayNoData.setVisibility(View.VISIBLE);
                        relativeSearchCart.setVisibility(View.GONE);
                        relativeLayout.setVisibility(View.VISIBLE);
                    });
            }

            @Override
            public void onNext(final Object otherClassifiedItemsResponce) {
                // The Subscriber is raw, so the payload arrives as Object and is cast to the
                // response type.
                final OtherClassifiedItemsResponse responseObject = (OtherClassifiedItemsResponse) otherClassifiedItemsResponce;
                if (isVisible())
                    requireActivity().runOnUiThread(() -> {
                        // Status is a string compared case-insensitively with "200"; any other
                        // value gives the same empty state as a network error.
                        if (!responseObject.getStatus().equalsIgnoreCase("200")) {
                            if (isFilter) {
                                Tools.toast(requireActivity(), responseObject.getMsg(), 0);
                            }
                            Swipe.setRefreshing(false);
                            ps_classified.setVisibility(View.GONE);
                            recy_classified.setVisibility(View.GONE);
                            linLayNoData.setVisibility(View.VISIBLE);
                            relativeSearchCart.setVisibility(View.GONE);
                            relativeLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        // On success the list and search bar are shown and the no-data and
                        // relativeLayout panels are hidden.
                        linLayNoData.setVisibility(View.GONE);
                        recy_classified.setVisibility(View.VISIBLE);
                        relativeSearchCart.setVisibility(View.VISIBLE);
                        relativeLayout.setVisibility(View.GONE);
                        Swipe.setRefreshing(false);
                        ps_classified.setVisibility(View.GONE);
                        // Each successful load builds a new adapter over the returned list, so
                        // earlier search filtering in the old adapter is dropped.
                        allClassifiedItemAdapter = new AllClassifiedItemAdapter(requireActivity(), responseObject.getUserClassified());
                        recy_classified.setAdapter(allClassifiedItemAdapter);
                        // Item clicks pass through AllClassifiedItemClickListener, which is given
                        // an AllClassifiedItemsSubscriber tied to this fragment.
                        allClassifiedItemAdapter.setOnItemClickListener(new AllClassifiedItemClickListener(new AllClassifiedItemsSubscriber(AllClassifiedFragment.this)));
                    });
            }
        });
    }

    // Fetches categories in the user's language. On error the posted action is empty, so
    // classifiedCategory keeps its old value, and the filter button retries through this method.
    private void getCategory() {
        restCall.getClassifiedCategory("getClassifiedCategories", preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (isVisible())
                    requireActivity().runOnUiThread(() -> {
                    });
            }

            @Override
            public void onNext(final Object responseObject) {
                final ClassiFiedResponse response = (ClassiFiedResponse) responseObject;
                if (isVisible())
                    requireActivity().runOnUiThread(() -> classifiedCategory = response);
            }
        });
    }

    // Bound by ButterKnife to the sort button, whose icon onViewCreated sets to ic_import_export.
    // Clearing the text runs the TextWatcher's empty branch, which restores the full list before
    // the sort card and view1 are toggled.
    @OnClick({R.id.imgMic})
    public void imgMic() {
        etSearch.setText("");
        Tools.hideSoftKeyboard(requireActivity());
        if (cardFilter.getVisibility() == View.VISIBLE) {
            view1.setVisibility(View.GONE);
            cardFilter.setVisibility(View.GONE);
        } else {
            view1.setVisibility(View.VISIBLE);
            cardFilter.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_all_classified, container, false);
        // Binding must come first, because every @BindView field is null until then.
        ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(requireActivity());
        // The client must exist before onViewCreated starts its requests. It carries the base URL,
        // API key, user id and a password that Tools.getCurrentPassword builds from the society
        // id, user id and stored mobile number.
        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imgFilter.setVisibility(View.VISIBLE);
        imgMic.setVisibility(View.VISIBLE);
        imgMic.setImageResource(R.drawable.ic_import_export);
        imgFilter.setImageResource(R.drawable.ic_filter);
        recy_classified.setHasFixedSize(true);
        recy_classified.setLayoutManager(new LinearLayoutManager(getActivity()));
        Tools.displayImage(getActivity(), imgIcon, preferenceManager.getNoDataIcon());

        // Start in the loading state: the progress bar shows and the list stays hidden until the
        // first response arrives.
        ps_classified.setVisibility(View.VISIBLE);
        recy_classified.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.VISIBLE);
        linLayNoData.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
        // The two requests run at the same time in no set order. The filter button copes with
        // categories that have not arrived yet.
        getCategory();
        fillClassifiedRecyclerview(filterType, "0", "0", "", false);
        // A refresh always reloads with an empty sort and no category and resets the filter icon
        // tint. filterType, the checked radio button and the stored dialog choices are left as
        // they are.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);
            fillClassifiedRecyclerview("", "0", "0", "", false);
            imgFilter.setColorFilter(ContextCompat.getColor(requireContext(), R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
        });

        // Labels come from the stored JSON strings, looked up by key.
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_item"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_item_found"));
        rdbLow.setText(preferenceManager.getJSONKeyStringObject("price_low_to_high"));
        rdbHigh.setText(preferenceManager.getJSONKeyStringObject("price_high_to_low"));
        rdbRecent.setText(preferenceManager.getJSONKeyStringObject("most_recent"));
        // Checked before the group listener below is attached, so this does not trigger a reload.
        rdbRecent.setChecked(true);

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // A RuntimeException thrown while searching is logged, so typing never crashes the
                // screen.
                try {
                    // Filtering is local and runs only when an adapter exists with items. For
                    // example, typing before the first load finishes does nothing and leaves the
                    // close icon hidden.
                    if (cs.length() > 0) {
                        if (allClassifiedItemAdapter != null) {
                            if (allClassifiedItemAdapter.getOriCount() > 0) {
                                imgClose.setVisibility(View.VISIBLE);
                                allClassifiedItemAdapter.search(cs, linLayNoData, recy_classified);
                            }
                        }
                    } else {
                        // Empty text hides the close icon and restores the adapter's full list.
                        imgClose.setVisibility(View.GONE);
                        if (allClassifiedItemAdapter != null) {
                            if (allClassifiedItemAdapter.getOriCount() > 0) {
                                allClassifiedItemAdapter.resetData();
                                linLayNoData.setVisibility(View.GONE);
                                recy_classified.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // Maps the checked id to a sort keyword, closes the sort card and reloads with isFilter
        // true. Category and subcategory go as "0", so the dialog choices are not sent with a sort
        // change, though the fields still hold them.
        rdgFilter.setOnCheckedChangeListener((group, i) -> {
            if (i == R.id.rdbLow) {
                filterType = "pricelow";
            } else if (i == R.id.rdbHigh) {
                filterType = "pricehigh";
            } else if (i == R.id.rdbRecent) {
                filterType = "";
            }
            view1.setVisibility(View.GONE);
            cardFilter.setVisibility(View.GONE);
            Swipe.setRefreshing(true);
            fillClassifiedRecyclerview(filterType, "0", "0", "", true);
        });

        // Any scroll state change hides the keyboard.
        recy_classified.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);
            }
        });

        imgClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Clearing the text also runs the watcher's empty branch, which restores the full
                // list.
                etSearch.getText().clear();
                imgClose.setVisibility(View.GONE);
            }
        });

        // The lambda parameter shadows the view1 field, so the field is reached through
        // this.view1.
        imgFilter.setOnClickListener(view1 -> {
            if (cardFilter.getVisibility() == View.VISIBLE) {
                this.view1.setVisibility(View.GONE);
                cardFilter.setVisibility(View.GONE);
            }
            // The dialog opens only when categories loaded with status "200" and at least one
            // entry; otherwise a toast shows and the categories are fetched again, so a later tap
            // can succeed.
            if (classifiedCategory != null && classifiedCategory.getStatus().equalsIgnoreCase("200") && classifiedCategory.getClassifiedCategory().size() > 0) {
                openFilter(classifiedCategory);
            } else {
                Tools.toast(getActivity(), "Something went wrong", Toast.LENGTH_SHORT);
                getCategory();
            }
        });
    }

    // Shows the filter dialog preloaded with the current choices, then registers callbacks that
    // store the user's choice and reload the list.
    public void openFilter(ClassiFiedResponse classiFiedResponse) {
        FilterClassifiedFragment filterClassifiedFragment = new FilterClassifiedFragment(classiFiedResponse, selectedCatID, selectedSubCatID, radiusPos);
        filterClassifiedFragment.show(getChildFragmentManager(), "dialogFilter");
        filterClassifiedFragment.setup(new FilterClassifiedFragment.FilterInterface() {
            @Override
            public void filter(String categoryID, String subCategoryID, String data, String radius, int posRadius) {
                selectedCatID = categoryID;
                selectedSubCatID = subCategoryID;
                radiusPos = posRadius;
                imgFilter.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                ps_classified.setVisibility(View.VISIBLE);
                recy_classified.setVisibility(View.GONE);
                linLayNoData.setVisibility(View.GONE);
                fillClassifiedRecyclerview(filterType, selectedCatID, selectedSubCatID, radius, true);
                filterClassifiedFragment.dismiss();
            }

            @Override
            public void removeFilter() {
                selectedCatID = "0";
                selectedSubCatID = "0";
                radiusPos = 0;
                imgFilter.setColorFilter(ContextCompat.getColor(requireContext(), R.color.defultIconTintColor), PorterDuff.Mode.SRC_IN);
                fillClassifiedRecyclerview(filterType, "0", "", "", false);
                filterClassifiedFragment.dismiss();
            }
        });
    }
}
