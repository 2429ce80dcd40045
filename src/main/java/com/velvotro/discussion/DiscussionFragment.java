/*
 * Builds its RestCall in onCreateView from the stored base URL, API key and user id, plus a
 * password derived from society id, user id and mobile. onViewCreated then wires search, date
 * filter, mute and add controls. Every load goes through initCode, and DiscussionSubscriber posts
 * the answer to the main thread through DiscussionFragmentResponseRunnable or
 * DiscussionFragmentErrorRunnable. Mute and delete share ActionSubscriber, which toasts the
 * server's message and reloads on success. startDate, endDate and mute are shared state read by
 * each request.
 */
package com.velvotro.discussion;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.DiscussionResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.Calendar;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The society's discussions: search by title, filter by a date range, mute all or one, delete one's own, open one
 * (DiscussionDetailsActivity) or start one (AddDiscussionActivity). The list reloads each time the screen shows.
 */
public class DiscussionFragment extends Fragment {
    /**
     * Public so the subscriber, action and runnable classes can update these views from outside
     * the fragment.
     */
    public SwipeRefreshLayout swipe;
    public RecyclerView recyDiscussion;
    public LinearLayout lin_ps_load;
    public RelativeLayout rel_nodata;
    public TextView tvNoData;
    public RelativeLayout relativeAddDiscussion;
    public RelativeLayout rlSearch;
    public EditText etSearch;
    public ImageView imgClose;
    public ImageView imgMuteAll;
    public LinearLayout llFilter;
    public TextView tvSelectedDate;
    public TextView tvSelectedDateTo;
    public TextView tvClearFilter;
    public PreferenceManager preferenceManager;
    public DiscussionAdapter discussionAdapter;
    public RestCall call;
    public Tools tools;
    /** The value the mute-all button sends next ("1" mutes, "0" unmutes). */
    public String mute = "1";
    /**
     * Dates sent with each load, formatted by pickDate as yyyy-MM-dd; both stay empty until the
     * user picks them or clears the filter.
     */
    public String startDate = "";
    public String endDate = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discussion, container, false);
        swipe = root.findViewById(R.id.swipe);
        recyDiscussion = root.findViewById(R.id.recyDiscussion);
        lin_ps_load = root.findViewById(R.id.lin_ps_load);
        rel_nodata = root.findViewById(R.id.rel_nodata);
        tvNoData = root.findViewById(R.id.tvNoData);
        relativeAddDiscussion = root.findViewById(R.id.relativeAddDiscussion);
        rlSearch = root.findViewById(R.id.rlSearch);
        etSearch = root.findViewById(R.id.etSearch);
        imgClose = root.findViewById(R.id.imgClose);
        imgMuteAll = root.findViewById(R.id.imgMuteAll);
        llFilter = root.findViewById(R.id.llFilter);
        tvSelectedDate = root.findViewById(R.id.tvSelectedDate);
        tvSelectedDateTo = root.findViewById(R.id.tvSelectedDateTo);
        tvClearFilter = root.findViewById(R.id.tvClearFilter);
        preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        // The call is built here because onViewCreated and onResume both use it right after.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),
                preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(),
                        preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyDiscussion.setLayoutManager(new LinearLayoutManager(getActivity()));
        etSearch.setHint(preferenceManager.getJSONKeyStringObject("search_discussion"));
        tvSelectedDate.setText(preferenceManager.getJSONKeyStringObject("start_date"));
        tvSelectedDateTo.setText(preferenceManager.getJSONKeyStringObject("end_date"));
        // Pull-to-refresh reloads with resetFilters false, so the chosen date labels stay.
        swipe.setOnRefreshListener(() -> initCode(false));
        imgClose.setOnClickListener(new DiscussionFragmentClearSearchListener(this));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing does nothing while discussionAdapter is still null.
                if (discussionAdapter != null) {
                    // The close icon shows only while the search box has text.
                    imgClose.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    discussionAdapter.search(s, rel_nodata, recyDiscussion);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        relativeAddDiscussion.setOnClickListener(v -> startActivity(new Intent(getActivity(), AddDiscussionActivity.class)));
        imgMuteAll.setOnClickListener(v -> muteAll());
        tvSelectedDate.setOnClickListener(v -> pickDate(true));
        tvSelectedDateTo.setOnClickListener(v -> pickDate(false));
        // Clears both dates and reloads with resetFilters true so the date labels are put back as
        // well.
        tvClearFilter.setOnClickListener(v -> {
            startDate = "";
            endDate = "";
            initCode(true);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, which includes coming back from the add or details screens.
        initCode(false);
    }

    /**
     * Loads the discussions of the chosen date range (all when none); resetFilters puts the date labels back.
     */
    public void initCode(boolean resetFilters) {
        // Results are observed on a new thread rather than the main thread, which is why
        // DiscussionSubscriber posts its work with runOnUiThread.
        call.getDiscussion("getDiscussion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                startDate, endDate, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new DiscussionSubscriber(this, resetFilters));
    }

    private void pickDate(boolean start) {
        // The picker opens at today's date for either end of the range.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireActivity(), (picker, year, month, day) -> {
            // The picker's month is zero-based, so month 2 and day 5 become "03" and "05", and
            // four-digit year padding gives a fixed ten-character string.
            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
            if (start) {
                startDate = date;
                tvSelectedDate.setText(date);
            } else {
                endDate = date;
                tvSelectedDateTo.setText(date);
            }
            // The filter row and clear link show after any pick, even when only one end has been
            // chosen.
            llFilter.setVisibility(View.VISIBLE);
            tvClearFilter.setVisibility(View.VISIBLE);
            // A load starts only once both ends are set; picking just one end only changes its
            // label.
            if (!startDate.isEmpty() && !endDate.isEmpty()) {
                initCode(false);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Sends the current value of mute; this method does not change it.
     */
    public void muteAll() {
        call.muteAllDiscussion("muteAllDiscussion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                mute, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber());
    }

    public void muteDiscussion(DiscussionResponse.Discussion discussion, String muteStatus) {
        call.muteDiscussion("muteDiscussion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                discussion.getDiscussionForumId(), muteStatus, preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber());
    }

    public void deleteDiscussion(DiscussionResponse.Discussion discussion) {
        // Only delete shows the loading indicator; ActionSubscriber stops it whether the request
        // answers or fails.
        tools.showLoading();
        call.deleteDiscussion("deleteDiscussion", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                discussion.getDiscussionForumId(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionSubscriber());
    }

    /**
     * Shows the answer of a mute or delete, then reloads the list.
     */
    class ActionSubscriber extends Subscriber<CommonResponse> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            tools.stopLoading();
            Tools.toast(getActivity(), preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
        }

        @Override
        public void onNext(CommonResponse response) {
            tools.stopLoading();
            // Success is a case-insensitive match of status against VariableBag.SUCCESS_CODE; the
            // server's message is toasted either way, as success or error.
            boolean success = response.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE);
            Tools.toast(getActivity(), response.getMessage(), success ? VariableBag.SUCCESS : VariableBag.ERROR);
            if (success) {
                // Reloads only on success, so a failed mute or delete leaves the list as it was.
                initCode(false);
            }
        }
    }

    /**
     * Hands the list answer to the main thread (DiscussionFragmentResponseRunnable / ErrorRunnable).
     */
    public static class DiscussionSubscriber extends Subscriber<DiscussionResponse> {
        /**
         * The action and runnable classes reach the fragment's views, state and call through this
         * field.
         */
        public final DiscussionFragment fragment;
        /**
         * Passed on to the response runnable so a load started by clearing the filter also resets
         * the date labels.
         */
        public final boolean resetFilters;

        public DiscussionSubscriber(DiscussionFragment fragment, boolean resetFilters) {
            this.fragment = fragment;
            this.resetFilters = resetFilters;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Drops the result if the fragment is detached; checking getActivity first avoids
            // requireActivity throwing.
            if (fragment.getActivity() != null) {
                fragment.requireActivity().runOnUiThread(new DiscussionFragmentErrorRunnable(this, e));
            }
        }

        @Override
        public void onNext(DiscussionResponse response) {
            // Same detach check as onError, so a late answer after leaving the screen is ignored.
            if (fragment.getActivity() != null) {
                fragment.requireActivity().runOnUiThread(new DiscussionFragmentResponseRunnable(this, response, resetFilters));
            }
        }

        /**
         * A row's actions: open the discussion, or mute / unmute it, or (one's own) delete it after confirming.
         */
        public static class DiscussionActions implements DiscussionAdapter.DiscussionInterFace {
            public final DiscussionSubscriber subscriber;

            public DiscussionActions(DiscussionSubscriber subscriber) {
                this.subscriber = subscriber;
            }

            @Override
            public void clickComment(DiscussionResponse.Discussion discussion) {
                // Tapping the comment count opens the same details screen as tapping the row.
                clickView(discussion);
            }

            @Override
            public void clickView(DiscussionResponse.Discussion discussion) {
                Bundle bundle = new Bundle();
                // The discussion goes to DiscussionDetailsActivity as a Serializable extra under
                // "discussion".
                bundle.putSerializable("discussion", discussion);
                subscriber.fragment.startActivity(new Intent(subscriber.fragment.getActivity(), DiscussionDetailsActivity.class).putExtras(bundle));
            }

            @Override
            public void clickHide(int position, DiscussionResponse.Discussion discussion, boolean isHide, String status) {
                DiscussionFragment fragment = subscriber.fragment;
                // With isHide true this is a mute toggle: status "1" sends "0", and any other
                // status sends "1". With isHide false it is a delete.
                if (isHide) {
                    fragment.muteDiscussion(discussion, status.equals("1") ? "0" : "1");
                    return;
                }
                // Delete asks first; cancel only dismisses, and confirm hands the discussion to
                // DiscussionFragmentDeleteListener.
                FincasysDialog dialog = new FincasysDialog(fragment.requireActivity(), FincasysDialog.CUSTOM_IMAGE_TYPE);
                dialog.setTitleText(fragment.preferenceManager.getJSONKeyStringObject("sure_to_delete"));
                dialog.setConfirmText(fragment.preferenceManager.getJSONKeyStringObject("delete"));
                dialog.setCancelText(fragment.preferenceManager.getJSONKeyStringObject("cancel"));
                dialog.setCancelClickListener(AppCompatDialog::dismiss);
                dialog.setConfirmClickListener(new DiscussionFragmentDeleteListener(this, discussion));
                dialog.show();
            }
        }
    }
}
