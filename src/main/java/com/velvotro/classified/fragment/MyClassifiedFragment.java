/*
 * Fragment that lists the signed-in user's classified items from a REST endpoint, filters them by
 * typed text, and lets the user open, edit or delete one. onViewCreated builds the shared
 * restCall, preferenceManager and tools objects and wires swipe-to-refresh, search and scroll.
 * onResume then loads the list through fillClassifiedRecyclerview, which replaces
 * myClassFiedAdapter after each successful response. Deletion first asks for confirmation, then
 * calls the delete endpoint and reloads the list on success. Both request methods rely on the
 * fields set in onViewCreated, so they must not run before it.
 */
package com.velvotro.classified.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.classified.Model.ExampleItem;
import com.velvotro.classified.activity.AddMyClassifiedActivity;
import com.velvotro.classified.activity.MyClassifiedDetailsActivity;
import com.velvotro.classified.adapter.MyClassFiedAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyClassifiedFragment extends Fragment {

    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.recy_classified)
    public RecyclerView recy_classified;
    @BindView(R.id.ps_classified)
    public ProgressBar ps_classified;

    public RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.imgClose)
    public ImageView imgClose;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.rel_root)
    public RelativeLayout rel_root;
    @BindView(R.id.relativeSearchCart)
    public RelativeLayout relativeSearchCart;
    public ArrayList<ExampleItem> exampleItems;
    /**
     * Stays null until the first successful load, which makes the search listener ignore typing
     * until then. Each successful load replaces it with a new instance.
     */
    MyClassFiedAdapter myClassFiedAdapter;
    PreferenceManager preferenceManager;
    Tools tools;
    private RestCall restCall;
    private MyClassFiedAdapter adapter;
    @BindView(R.id.Swipe)
    public SwipeRefreshLayout Swipe;

    public MyClassifiedFragment() {
    }

    /**
     * Accepts a TabLayout but keeps no reference to it, so it builds the fragment the same way as
     * the no-argument constructor.
     */
    public MyClassifiedFragment(TabLayout tabLayout) {
    }

    /**
     * Clearing the field fires onTextChanged with an empty string. That passes the empty text to
     * the adapter's search when the adapter has items, and the close icon stays hidden.
     */
    @OnClick(R.id.imgClose)
    public void imgClose() {
        etSearch.setText("");
        imgClose.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_my_classified, container, false);
        // Must run before any bound view is touched, because onViewCreated and every later
        // callback use these fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the load when the fragment is hidden or its view is not shown. onResume comes
        // after onViewCreated, so restCall already exists here.
        if (isVisible())
            fillClassifiedRecyclerview();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tools = new Tools(getActivity());
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(getActivity());

        // Derives a password from the society id, user id and stored mobile number. With the base
        // URL and API key, it builds the service that every later request in this fragment goes
        // through.
        String currentPassword = Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                preferenceManager.getKeyValueString(VariableBag.USER_Mobile));

        restCall = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(),
                preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), currentPassword);
        // Starts with the list, search bar and empty-state view hidden; the first load result
        // decides whether the list or the empty-state view appears.
        recy_classified.setVisibility(View.GONE);
        relativeSearchCart.setVisibility(View.GONE);
        linLayNoData.setVisibility(View.GONE);
        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());
        // A pull shows the spinner, hides the close icon and reloads. Any text left in the search
        // field is not cleared.
        Swipe.setOnRefreshListener(() -> {
            Swipe.setRefreshing(true);

            imgClose.setVisibility(View.GONE);
            fillClassifiedRecyclerview();

            // Stop the refresh indicator after a fixed delay
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {

                    Swipe.setRefreshing(false);
                }
            }, 2500);


        });


        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_category"));
        tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_classified_found"));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only when an adapter exists and holds at least one item. For example,
                // with three items and text "car", the close icon appears and the adapter filters
                // by "car".
                try {
                    if (myClassFiedAdapter != null) {
                        if (myClassFiedAdapter.getItemCount() > 0)

                        {
                            imgClose.setVisibility(View.VISIBLE);
                            myClassFiedAdapter.search(s, linLayNoData, recy_classified);

                        }

                        // Only an empty field hides the close icon.
                        if (s.length() < 1) {
                            imgClose.setVisibility(View.GONE);
                        }
                    }
                } catch (RuntimeException e) {
                    // Any RuntimeException from filtering is logged and dropped, so typing never
                    // crashes the fragment.
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every scroll state change, whether the user starts dragging, the list settles or it goes
        // idle, hides the soft keyboard.
        recy_classified.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Tools.hideSoftKeyboard(requireActivity(), rel_root);

            }

        });
    }


    /**
     * Runs the request on the IO scheduler and delivers results on a new background thread. Each
     * callback therefore moves UI work onto the main thread with runOnUiThread, and skips it
     * entirely when the fragment is not visible.
     */
    final void fillClassifiedRecyclerview() {

        restCall.getMyclassifiedItems("getUserClassifiedItems", preferenceManager.getSocietyId(),
                preferenceManager.getRegisteredUserId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure it stops the loading indicator and shows an error snackbar
                        // anchored to the no-data text. The list and empty-state visibility stay
                        // as they were.
                        if (isVisible())
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                e.printStackTrace();

                                Tools.showSnackbarError(getContext(), tv_no_data);
                            });
                    }

                    @Override
                    public void onNext(final Object myClassifiedItemsResponce) {
                        // The observable emits Object, so the result is cast to the list response
                        // type this endpoint returns.
                        MyClassifiedItemsResponse response = (MyClassifiedItemsResponse) myClassifiedItemsResponce;

                        if (isVisible())
                            requireActivity().runOnUiThread(() -> {
                                tools.stopLoading();
                                String Reponseresult = new Gson().toJson(response);
                                // The status is compared case-sensitively with the success code,
                                // unlike the delete response check, which ignores case.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {
                                    myClassFiedAdapter = null;
                                    Swipe.setRefreshing(false);
                                    // The listed items are cast to ArrayList, which requires the
                                    // response to hold an ArrayList. Each success also gets a
                                    // fresh LinearLayoutManager and adapter.
                                    myClassFiedAdapter = new MyClassFiedAdapter(getContext(),
                                            (ArrayList<MyClassifiedItemsResponse.ListedItem>) response.getListedItems());

                                    recy_classified.setHasFixedSize(true);
                                    layoutManager = new LinearLayoutManager(getActivity());
                                    recy_classified.setLayoutManager(layoutManager);
                                    recy_classified.setAdapter(myClassFiedAdapter);
                                    myClassFiedAdapter.notifyDataSetChanged();
                                    Swipe.setRefreshing(false);

                                    // The listener must be attached to each new adapter, since the
                                    // previous adapter and its listener are discarded on every
                                    // successful load.
                                    myClassFiedAdapter.setOnItemClickListener(new MyClassFiedAdapter.ClickListener() {
                                        @Override
                                        public void OnCLickListener(MyClassifiedItemsResponse.ListedItem listedItem, int postion) {
                                            // Passes the whole item to the details screen as a
                                            // Serializable extra under the key "listedItem".
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("listedItem", listedItem);
                                            Intent intent = new Intent(getActivity(), MyClassifiedDetailsActivity.class);
                                            intent.putExtras(bundle);
                                            startActivity(intent);

                                        }

                                        @Override
                                        public void onDelete(MyClassifiedItemsResponse.ListedItem listedItem, int postion) {
                                            // The position is forwarded, but deleteClassifiedItem
                                            // reloads the full list instead of removing that row.
                                            deleteClassifiedItem(listedItem, postion);

                                        }

                                        @Override
                                        public void onEdit(MyClassifiedItemsResponse.ListedItem listedItem, int postion) {

                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("listedItem", listedItem);
                                            Intent intent = new Intent(getActivity(), AddMyClassifiedActivity.class);
                                            // Reuses the add screen in edit mode, with the same
                                            // "listedItem" extra as the details screen plus the
                                            // isEdit flag.
                                            intent.putExtra("isEdit", true);

                                            intent.putExtras(bundle);
                                            startActivity(intent);

                                        }

                                    });


                                }

                                // A success status shows the list, and any other status shows the
                                // empty-state view with its no-data text.
                                if (response.getStatus().equals(VariableBag.SUCCESS_CODE)) {

                                    recy_classified.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                } else {

                                    recy_classified.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            });
                    }

                });
    }

    /**
     * Builds a confirmation dialog whose labels come from localized preference strings. With
     * setCancelable(false), only the cancel or confirm buttons close it.
     */
    final void deleteClassifiedItem(MyClassifiedItemsResponse.ListedItem listedItem, int position) {
        FincasysDialog fincasysDialog = new FincasysDialog(getActivity(), FincasysDialog.CUSTOM_IMAGE_TYPE);
        fincasysDialog.setTitleText(preferenceManager.getJSONKeyStringObject("sure_to_delete"));
        fincasysDialog.setConfirmText(preferenceManager.getJSONKeyStringObject("delete"));
        fincasysDialog.setCancelText(preferenceManager.getJSONKeyStringObject("cancel"));
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        // On confirm, it shows the loading indicator, dismisses the dialog and deletes the item by
        // its classified master id. Results arrive on the main thread, so no runOnUiThread hop is
        // needed here.
        fincasysDialog.setConfirmClickListener(sweetAlertDialog -> {
            tools.showLoading();
            sweetAlertDialog.dismiss();
            restCall.deleteUserClassifiedItem("deleteUserClassifiedItem", preferenceManager.getSocietyId(),
                    preferenceManager.getRegisteredUserId(), listedItem.getClassifiedMasterId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed delete stops the loading indicator and shows an error
                            // message.
                            if (isVisible()) {
                                tools.stopLoading();
                                e.printStackTrace();
                                Tools.showToast(getContext(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                            }
                        }

                        @Override
                        public void onNext(Object commonResponce) {
                            CommonResponse response = (CommonResponse) commonResponce;
                            if (isVisible()) {
                                tools.stopLoading();
                                String Reponseresult = new Gson().toJson(response);
                                // On success it reloads from the server so the list matches server
                                // state, then toasts the server message. Any other status only
                                // toasts the message, and the list is left unchanged.
                                if (response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {

                                    fillClassifiedRecyclerview();
                                    Tools.showToast(getContext(), response.getMsg(), 2);

                                } else {

                                    Tools.showToast(getContext(), response.getMsg(), 3);
                                }
                            }
                        }
                    });
        });
        // Nothing is sent to the server until the user presses the confirm button.
        fincasysDialog.show();
    }

}
