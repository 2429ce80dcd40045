/*
 * Leads a new user through choosing a country, a state and a city before opening the language
 * screen. Connectivity changes reach stateChanged through ConnectivityListner, which onViewReady
 * sets up together with a broadcast receiver. While offline a sheet that can't be cancelled is
 * shown; each time the connection is reported up, the sheet closes and countries are fetched
 * again. Each level opens showPicker, where a tap stores a pending Temp id and name and Done hands
 * over to that level's listener. StateSubscriber and CitySubscriber fill the lower lists,
 * ClearState and ClearCity reset them, and click checks all three ids before passing them on.
 */
package com.velvotro.selectsociety;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvotro.R;
import com.velvotro.adapter.SpinAdapter;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.LocationResponse;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.InternetConnection;
import com.velvotro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A new user's first choice: country, state and city (each from a picker filled by the server), then the language
 * screen for that country. Countries load once connectivity is reported.
 */
public class FilterActivity extends BaseActivityClass implements ConnectivityListner.OnCustomStateListener {

    /**
     * Unregistered in onDestroy; a failure there is caught and only printed.
     */
    public final BroadcastReceiver mybroadcast = new InternetConnection();
    /**
     * The offline sheet, built once and then shown or cancelled by stateChanged. showPicker
     * declares its own local Dialog with the same name.
     */
    public BottomSheetDialog dialog;
    /**
     * country is replaced by a new list on each successful load, while states and city are added
     * to and cleared in place. The picker click lambdas read these fields at tap time, so each
     * newly opened picker sees the current list.
     */
    public List<LocationHelper> country = new ArrayList<>();
    public List<LocationHelper> states = new ArrayList<>();
    public List<LocationHelper> city = new ArrayList<>();
    /**
     * "-1" means nothing is chosen at that level; the Temp fields hold the row tapped in the open picker until Done.
     */
    public String countryId = "-1", stateId = "-1", cityId = "-1";
    public String TempcountryId = "-1", TempstateId = "-1", TempcityId = "-1";
    public String countryName = "", stateName = "", cityName = "";
    public String TempcountryName = "", TempstateName = "", TempcityName = "";

    public TextView filterActivityTvCountry;
    public LinearLayout filterActivityLinCountry;
    public TextView filterActivityTvState;
    public LinearLayout filterActivityLinState;
    public TextView filterActivityTvCity;
    public LinearLayout filterActivityLinCity;
    public ProgressBar filterActivityPsBar;
    public LinearLayout filterActivityCardLocation;
    public ImageView filterActivityIvBack;
    public CircleImageView filterActivityCirImageLogo;
    public Button filterActivityBtnNext;

    @Override
    public int getContentView() {
        return R.layout.activity_filter;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        // The null check lets a second onViewReady on the same instance reuse the sheet.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }
        // Each picker gets the committed id of its level, so the row already chosen there is
        // marked when it opens.
        filterActivityLinCountry.setOnClickListener(v -> showPicker(country, countryId, R.string.select_country, 1));
        filterActivityLinState.setOnClickListener(v -> showPicker(states, stateId, R.string.please_select_state, 2));
        filterActivityLinCity.setOnClickListener(v -> showPicker(city, cityId, R.string.please_select_city, 3));
        // Connectivity changes reach stateChanged through this listener. The receiver below is
        // registered for the system connectivity broadcast and removed in onDestroy.
        ConnectivityListner.getInstance().setListener(this);
        registerReceiver(mybroadcast, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(mybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stateChanged() {
        // A callback can arrive after the activity has started finishing; showing the sheet then
        // would target a window that is being torn down, so such callbacks are ignored.
        if (!isDestroyed() && !isFinishing()) {
            if (ConnectivityListner.getInstance().getState()) {
                dialog.cancel();
                // Runs on every report of being connected, so a connection that drops and comes
                // back fetches the countries again.
                loadCountries();
            } else {
                dialog.show();
            }
        }
    }

    private void loadCountries() {
        filterActivityPsBar.setVisibility(View.VISIBLE);
        // The location card stays hidden until a 200 answer arrives; on an error or any other
        // status only the spinner is removed.
        filterActivityCardLocation.setVisibility(View.GONE);
        callMainUrl.getCountry("getCountries", preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LocationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        filterActivityPsBar.setVisibility(View.GONE);
                        // The only way forward offered here is Retry, handled by
                        // FilterReloadClickListener.
                        new AlertDialog.Builder(FilterActivity.this).setMessage(R.string.no_internet_connection)
                                .setPositiveButton(R.string.retry, new FilterReloadClickListener(FilterActivity.this)).show();
                    }

                    @Override
                    public void onNext(LocationResponse locationResponse) {
                        filterActivityPsBar.setVisibility(View.GONE);
                        // Status is compared as text, ignoring case. Any status other than "200"
                        // shows the server's message and leaves the card hidden.
                        if (locationResponse.getStatus().equalsIgnoreCase("200")) {
                            filterActivityCardLocation.setVisibility(View.VISIBLE);
                            // A fresh list is used rather than clearing the old one, so the
                            // adapter of a picker that is already open keeps the list it was
                            // given.
                            country = new ArrayList<>();
                            for (LocationResponse.Country c : locationResponse.getCountries()) {
                                country.add(new LocationHelper(c.getName(), c.getNameSearch(), c.getCountryId()));
                            }
                        } else {
                            Tools.toast(FilterActivity.this, "" + locationResponse.getMessage(), Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * A picker over one level (1 country, 2 state, 3 city): a tap keeps the row as pending, Done commits it through
     * the level's click listener, Cancel closes.
     */
    private void showPicker(List<LocationHelper> list, String selectedId, int hint, int level) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Color 0 is fully transparent, so only the layout's own drawing shows around the content.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView rv = dialog.findViewById(R.id.area_list_rv);
        EditText editText = dialog.findViewById(R.id.etSearch);
        editText.setHint(hint);
        dialog.findViewById(R.id.spEditText).setVisibility(View.GONE);
        // The empty-state view shows when the level has no rows, for example the state picker
        // before any states have arrived.
        dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        Button done = dialog.findViewById(R.id.done_btn);
        Button cancel = dialog.findViewById(R.id.cancel_bt);
        if (level == 1) {
            done.setOnClickListener(new SelectCountryClickListener(this, dialog));
            cancel.setOnClickListener(new FilterDismissListener(dialog));
        } else if (level == 2) {
            done.setOnClickListener(new SelectStateClickListener(this, dialog));
            cancel.setOnClickListener(new FilterDismissListener(dialog));
        } else {
            done.setOnClickListener(new SelectCityClickListener(this, dialog));
            cancel.setOnClickListener(new FilterDismissListener(dialog));
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        // selectedId must be a numeric string. Integer.parseInt turns "-1" into -1 for no
        // selection and throws NumberFormatException for anything that isn't a number.
        SpinAdapter adapter = new SpinAdapter(this, list, Integer.parseInt(selectedId), selectedId);
        adapter.setOnItemClickListener((name, id, position) -> {
            adapter.selectedItem();
            // Only the Temp fields change here. The committed id, name and label stay as they were
            // until Done's listener runs, and Cancel does not touch them.
            if (level == 1) {
                TempcountryId = id;
                TempcountryName = name;
            } else if (level == 2) {
                TempstateId = id;
                TempstateName = name;
            } else {
                TempcityId = id;
                TempcityName = name;
            }
        });
        rv.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed and lower-cased on every keystroke; an empty query matches every row,
                // since any string contains the empty string.
                String input = s.toString().trim().toLowerCase();
                List<LocationHelper> found = new ArrayList<>();
                // Filters the picker's full list rather than the adapter's last result, so
                // deleting letters widens the match again. Example: "IND " becomes "ind" and keeps
                // a row named India.
                for (LocationHelper item : list) {
                    if (item.name.toLowerCase().contains(input) || item.nameSearch.toLowerCase().contains(input)) {
                        found.add(item);
                    }
                }
                adapter.updateSearch(found);
                dialog.findViewById(R.id.linNodataFound).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }

    /**
     * Resets both the committed and the pending state id and empties the list, so click treats the
     * state as unchosen until a new one is picked and committed.
     */
    public void ClearState() {
        stateId = "-1";
        TempstateId = "-1";
        stateName = "";
        states.clear();
        filterActivityTvState.setText(R.string.please_select_state);
    }

    /**
     * The same reset for city: its id reads "-1" again, so click stops at the city step.
     */
    public void ClearCity() {
        cityId = "-1";
        TempcityId = "-1";
        cityName = "";
        city.clear();
        filterActivityTvCity.setText(R.string.please_select_city);
    }

    /**
     * The dialog can't be cancelled, so Retry is the only way out of it.
     */
    public void showVPNDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.vpn_detected).setCancelable(false)
                .setPositiveButton(R.string.retry, new FilterReloadClickListener(this)).show();
    }

    /**
     * Restarts this screen with the same intent. The no-animation flag and the two zero
     * transitions suppress both the closing and the opening animation.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Next: country, state and city must be chosen; the language screen gets the three ids.
     */
    public void click() {
        // Checked in the order country, state, city; only the first missing level is reported.
        if (countryId.equals("-1")) {
            Tools.toast(this, getString(R.string.select_country), Toast.LENGTH_LONG);
        } else if (stateId.equals("-1")) {
            Tools.toast(this, getString(R.string.please_select_state), Toast.LENGTH_LONG);
        } else if (cityId.equals("-1")) {
            Tools.toast(this, getString(R.string.please_select_city), Toast.LENGTH_LONG);
        } else {
            // language.ChooseLanguageActivity (named, as it joins the build only with the dashboard it opens)
            Intent intent = new Intent().setClassName(this, "com.velvotro.language.ChooseLanguageActivity");
            // The three committed ids go to the language screen as String extras under these keys.
            intent.putExtra("countryId", countryId);
            intent.putExtra("stateId", stateId);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        }
    }

    /**
     * The states of the chosen country, for the state picker.
     */
    public static class StateSubscriber extends Subscriber<LocationResponse> {
        /**
         * Adds each state to activity.states without clearing it first, so the list holds every
         * state received since the last ClearState.
         */
        public final FilterActivity activity;

        public StateSubscriber(FilterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // An error only hides the loader: no message is shown and the state list stays as it
            // was.
            activity.tools.stopLoading();
        }

        @Override
        public void onNext(LocationResponse locationResponse) {
            activity.tools.stopLoading();
            if (locationResponse.getStatus().equalsIgnoreCase("200")) {
                for (LocationResponse.State s : locationResponse.getStates()) {
                    activity.states.add(new LocationHelper(s.getName(), s.getNameSearch(), s.getStateId()));
                }
            } else {
                Tools.toast(activity, "" + locationResponse.getMessage(), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * The cities of the chosen state, for the city picker.
     */
    public static class CitySubscriber extends Subscriber<LocationResponse> {
        /**
         * Works like StateSubscriber but fills activity.city, which only ClearCity empties; each
         * id comes from getCity_id.
         */
        public final FilterActivity activity;

        public CitySubscriber(FilterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            activity.tools.stopLoading();
        }

        @Override
        public void onNext(LocationResponse locationResponse) {
            activity.tools.stopLoading();
            if (locationResponse.getStatus().equalsIgnoreCase("200")) {
                for (LocationResponse.City c : locationResponse.getCities()) {
                    activity.city.add(new LocationHelper(c.getName(), c.getNameSearch(), c.getCity_id()));
                }
            } else {
                Tools.toast(activity, "" + locationResponse.getMessage(), Toast.LENGTH_LONG);
            }
        }
    }
}
