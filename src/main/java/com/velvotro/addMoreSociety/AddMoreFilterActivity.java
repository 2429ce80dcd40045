/*
 * Lets the user pick a country, then a state, then a city before moving on to society selection.
 * When ConnectivityListner reports a connection, stateChanged calls initCode. initCode fetches the
 * country list on an IO thread and fills the country rows on the main thread. While offline, a
 * non-cancelable bottom sheet is shown instead. Each location row opens a searchable dialog backed
 * by a SpinAdapter over the shared country, states or city list, and tapping an entry there only
 * records a pending Temp id and name. The committed ids start at the sentinel "-1". click refuses
 * to continue until all three differ from it, then passes them to AddMoreSelectSocietyActivity.
 * The states and city lists are written into this activity's public fields by StatesSubscriber and
 * CitiesSubscriber.
 */
package com.velvotro.addMoreSociety;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.adapter.SpinAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.LocationResponse;
import com.velvotro.selectsociety.LocationHelper;
import com.velvotro.spsEditText.SpsEditText;
import com.velvotro.utils.ConnectivityListner;
import com.velvotro.utils.InternetConnection;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnCustomStateListener so the ConnectivityListner singleton can call stateChanged on
 * this activity.
 */
public class AddMoreFilterActivity extends AppCompatActivity implements ConnectivityListner.OnCustomStateListener {

    /**
     * Search box of whichever picker dialog was opened last. Each lin_* call overwrites it, and
     * the search listeners read it through this field rather than through a local variable.
     */
    public SpsEditText spsEditText;

    /**
     * The no-internet bottom sheet, created once in onCreate. The lin_* methods each declare a
     * local Dialog with the same name, which shadows this field inside them.
     */
    public BottomSheetDialog dialog;

    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onStop.
     */
    public final BroadcastReceiver mybroadcast = new InternetConnection();

    public Tools tools;
    public RestCall call;

    public Typeface custom_font = null;
    public AddMorePreferenceManager preferenceManager;
    public PreferenceManager preferenceManagerOrginal;
    /**
     * Rows for the three pickers. Each list is replaced by a new list when data arrives: initCode
     * does this for country, and the subscriber classes do it for states and city. An adapter
     * therefore keeps the list it was built with until its picker is opened again.
     */
    public List<LocationHelper> city = new ArrayList<>();
    public List<LocationHelper> country = new ArrayList<>();
    public List<LocationHelper> states = new ArrayList<>();
    /**
     * Committed selection ids, where "-1" means nothing is chosen and is what click checks for.
     * They must stay numeric strings, because the pickers pass them through Integer.parseInt.
     */
    public String countryId = "-1";
    public String stateId = "-1";
    public String cityId = "-1";
    /**
     * Pending ids set by a row tap inside an open picker. Pressing cancel leaves the committed ids
     * above unchanged.
     */
    public String TempcountryId = "-1";
    public String TempstateId = "-1";
    public String TempcityId = "-1";
    /**
     * Names for the committed choices, empty when unset. ClearCity and ClearState reset cityName
     * and stateName together with their ids.
     */
    public String countryName = "";
    public String stateName = "";
    public String cityName = "";
    public String TempcountryName = "";
    public String TempstateName = "";
    public String TempcityName = "";
    private SpinAdapter adaptercity;
    private SpinAdapter adapterstate;
    private SpinAdapter adaptercountry;
    @BindView(R.id.filterActivityLinCountry)
    public LinearLayout filterActivityLinCountry;
    @BindView(R.id.filterActivityLinState)
    public LinearLayout filterActivityLinState;
    @BindView(R.id.filterActivityLinCity)
    public LinearLayout filterActivityLinCity;
    @BindView(R.id.filterActivityCardLocation)
    public LinearLayout filterActivityCardLocation;
    @BindView(R.id.filterActivityCirImageLogo)
    public CircleImageView filterActivityCirImageLogo;
    @BindView(R.id.filterActivityPsBar)
    public ProgressBar filterActivityPsBar;

    /**
     * The last country response whose status was "200", stored by initCode.
     */
    public LocationResponse locationRespo;

    @BindView(R.id.filterActivityTvCountry)
    public TextView filterActivityTvCountry;
    @BindView(R.id.filterActivityTvState)
    public TextView filterActivityTvState;
    @BindView(R.id.filterActivityTvCity)
    public TextView filterActivityTvCity;
    @BindView(R.id.filterActivityBtnNext)
    public Button filterActivityBtnNext;
    @BindView(R.id.filterActivityIvBack)
    public ImageView filterActivityIvBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Views are bound here, so no @BindView field may be touched before this line.
        ButterKnife.bind(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY);
        preferenceManager = new AddMorePreferenceManager(this);
        preferenceManagerOrginal = new PreferenceManager(this);

        // Loads the back banner image URL stored in AddMorePreferenceManager into the back image
        // view.
        Tools.displayImageViewURL(this, filterActivityIvBack, preferenceManager.getBackBanner());

        Tools.log("@@", "onCreate: " + preferenceManager.getBackBanner());
        // The null check keeps a single no-internet sheet. Because it is not cancelable, it stays
        // up until stateChanged cancels it once connectivity returns.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.my_customdialog_internet);
            dialog.setCancelable(false);
        }
        // stateChanged is the only place in this class that starts the country fetch, so attaching
        // this listener is what drives loading the screen.
        ConnectivityListner.getInstance().setListener(this);
        IntentFilter intentFilterconnected = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mybroadcast, intentFilterconnected);
        // The localised labels are set immediately, since they do not depend on network data.
        setData();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // onCreate registers the receiver once, but onStop can run several times during the
            // activity's life. Unregistering a receiver that is no longer registered throws
            // IllegalArgumentException, which the catch absorbs.
            unregisterReceiver(mybroadcast);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarts this screen with its own intent. overridePendingTransition(0, 0) on both sides of
     * finish, together with the NO_ANIMATION flag, suppresses both the exit and the entry
     * transitions.
     */
    public void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    public void stateChanged() {
        try {
            // Skips all UI work once the activity is finishing or destroyed, where cancelling or
            // showing a dialog on a dead window would fail.
            if (!isDestroyed() && !isFinishing()) {
                // Every report of a connection fetches the country list again and replaces the
                // current rows.
                if (ConnectivityListner.getInstance().getState()) {
                    if (dialog != null)
                        dialog.cancel();
                    initCode();
                } else {
                    if (dialog != null)
                        dialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; no selection is saved or returned.
        finish();
    }


    private void initCode() {
        // Hides the location card and logo behind the progress bar until the country request
        // answers.
        filterActivityPsBar.setVisibility(View.VISIBLE);
        filterActivityCardLocation.setVisibility(View.GONE);
        filterActivityCirImageLogo.setVisibility(View.GONE);
        // A fresh service is built for each call. The request runs on the IO scheduler and the
        // callbacks run on the main thread, so they are allowed to touch views.
        Observable<LocationResponse> getCountry = RestClient.createService(RestCall.class, VariableBag.MAIN_URL, VariableBag.MAIN_KEY)
                .getCountry("getCountries", preferenceManagerOrginal.getLanguageId());
        getCountry.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LocationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Guards against updating views if the activity was destroyed while the
                        // request was in flight. On error the card stays hidden and the error text
                        // is shown as a toast.
                        if (!isDestroyed()) {
                            tools.stopLoading();
                            filterActivityPsBar.setVisibility(View.GONE);
                            Tools.toast(AddMoreFilterActivity.this, "" + e.getLocalizedMessage(), Toast.LENGTH_LONG);
                        }

                    }

                    @Override
                    public void onNext(LocationResponse locationResponse) {
                        if (!isDestroyed()) {
                            tools.stopLoading();
                            Gson gson = new Gson();
                            gson.toJson(locationResponse);
                            // Status is compared as a string, ignoring case. Any value other than
                            // "200" only shows the server message as a toast, leaving the progress
                            // bar visible and the card hidden.
                            if (locationResponse.getStatus().equalsIgnoreCase("200")) {
                                locationRespo = locationResponse;

                                filterActivityPsBar.setVisibility(View.GONE);
                                filterActivityCardLocation.setVisibility(View.VISIBLE);
                                filterActivityCirImageLogo.setVisibility(View.VISIBLE);

                                // A new list replaces the old one. A null countries array leaves
                                // the list empty, while the card is still shown.
                                country = new ArrayList<>();
                                country.clear();
                                if (locationResponse.getCountries() != null) {
                                    for (int m = 0; m < locationResponse.getCountries().size(); m++) {
                                        // Each row keeps the display name, the alternate search
                                        // name, and the country id that serves as its selection
                                        // key.
                                        country.add(new LocationHelper(locationResponse.getCountries().get(m).getName(), locationResponse.getCountries().get(m).getNameSearch(), locationResponse.getCountries().get(m).getCountryId()));
                                    }
                                }
                            } else {
                                Tools.toast(AddMoreFilterActivity.this, "" + locationResponse.getMessage(), Toast.LENGTH_LONG);
                            }
                        }
                    }
                });
    }

    @SuppressLint({"SetTextI18n"})
    private void setData() {

        // Labels come from preference JSON keys. The "" + prefix turns each lookup into a String,
        // so a null value would appear as the text null.
        filterActivityTvCountry.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_country"));
        filterActivityTvState.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"));
        filterActivityTvCity.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"));
        filterActivityBtnNext.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("next"));
    }

    @SuppressLint("SetTextI18n")
    public void ClearCity() {
        if (city != null) {
            cityId = "-1";
            TempcityId = "-1";
            cityName = "";
            city.clear();
            filterActivityTvCity.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"));
        }
    }

    @SuppressLint("SetTextI18n")
    public void ClearState() {
        if (states != null) {
            stateId = "-1";
            TempstateId = "-1";
            stateName = "";
            states.clear();
            filterActivityTvState.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"));
        }
    }

    @OnClick(R.id.filterActivityBtnNext)
    public void click() {
        // Checks country, then state, then city, and shows the prompt for the first one still at
        // "-1". For example, with a country chosen but stateId still "-1", the select_state text
        // is shown and nothing starts.
        if (countryId.equalsIgnoreCase("-1")) {
            Tools.toast(AddMoreFilterActivity.this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_country"), Toast.LENGTH_LONG);
        } else if (stateId.equalsIgnoreCase("-1")) {
            Tools.toast(AddMoreFilterActivity.this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_state"), Toast.LENGTH_LONG);
        } else if (cityId.equalsIgnoreCase("-1")) {
            Tools.toast(AddMoreFilterActivity.this, "" + preferenceManagerOrginal.getJSONKeyStringObject("select_city"), Toast.LENGTH_LONG);
        } else {
            // All three ids are set, so they are passed on as String extras named countryId,
            // stateId and cityId.
            Intent intent = new Intent(AddMoreFilterActivity.this, AddMoreSelectSocietyActivity.class);
            intent.putExtra("countryId", countryId);
            intent.putExtra("stateId", stateId);
            intent.putExtra("cityId", cityId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.filterActivityLinCity)
    @SuppressLint("SetTextI18n")
    public void lin_city() {
        // Builds a new picker dialog on every tap and keeps no reference to it, so each opening
        // starts with empty search fields.
        Dialog dialog = new Dialog(this);
        // 1 is Window.FEATURE_NO_TITLE and ColorDrawable(0) is fully transparent, so only the
        // layout's own background shows.
        dialog.requestWindowFeature(1);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.select_area_dialog);
        RecyclerView rv = dialog.findViewById(R.id.area_list_rv);
        EditText editText = dialog.findViewById(R.id.etSearch);

        ((TextView) dialog.findViewById(R.id.tv_title_no_data)).setText("" + preferenceManagerOrginal.getJSONKeyStringObject("no_city_found"));
        Button button_done = dialog.findViewById(R.id.done_btn);
        Button button_cancel = dialog.findViewById(R.id.cancel_bt);
        button_done.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("done"));
        button_cancel.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("cancel"));
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        editText.setHint("" + preferenceManagerOrginal.getJSONKeyStringObject("search_city"));
        // Back presses and outside touches do not close the dialog, so the user has to use its
        // buttons.
        dialog.setCancelable(false);
        spsEditText = dialog.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManagerOrginal.getJSONKeyStringObject("search_city"));
        spsEditText.SetUses(false, true);

        // The done button is handed this activity and the dialog, so it can read the pending Temp
        // values and close the dialog.
        button_done.setOnClickListener(new CitySelectClickListener(this, dialog));

        // Cancel only dismisses the dialog; cityId and cityName keep their committed values even
        // if a row was tapped.
        button_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
        // The adapter is only built when the list exists; otherwise adaptercity keeps whatever
        // instance an earlier opening created.
        if (city != null) {
            // Integer.parseInt requires cityId to be numeric. With nothing chosen it parses "-1",
            // so the adapter receives -1 together with the string form.
            adaptercity = new SpinAdapter(AddMoreFilterActivity.this, city, Integer.parseInt(cityId), cityId);
            // A tap records the row's name and id only in TempcityName and TempcityId, then hides
            // the keyboard.
            adaptercity.setOnItemClickListener((s, s1, i) -> {
                adaptercity.selectedItem();
                TempcityId = s1;
                TempcityName = s;
                Tools.hideSoftKeyboard(AddMoreFilterActivity.this);
            });
            rv.setAdapter(adaptercity);
        }

        // Filters as the user types into SpsEditText. A row is kept when its name or nameSearch
        // contains the text, ignoring case; for example, "pu" keeps a row named "Pune". Empty text
        // hands back the city list object itself rather than a copy.
        spsEditText.setOnChangeTextListener(new SpsEditText.OnChangeTextListener() {
            @Override
            public void onEvent() {
                String input = spsEditText.GetText();
                if (city != null) {
                    List<LocationHelper> list = new ArrayList<>();
                    if (input.length() > 0) {
                        for (int i = 0; i < city.size(); i++) {
                            if (city.get(i).nameSearch.toLowerCase().contains(input.toLowerCase()) || city.get(i).name.toLowerCase().contains(input.toLowerCase())) {
                                list.add(city.get(i));
                            }
                        }
                    } else {
                        list = city;
                    }
                    adaptercity.updateSearch(list);
                    // The no-data panel is visible exactly when the filtered list is empty.
                    dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // The plain EditText filters with the same rule but trims the text first, so input made
        // only of spaces shows the full list.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int end, int count) {
                String str_data = charSequence.toString().trim();
                if (city != null) {
                    List<LocationHelper> list = new ArrayList<>();
                    if (str_data.length() > 0) {
                        for (int i = 0; i < city.size(); i++) {
                            if (city.get(i).name.toLowerCase().contains(str_data.toLowerCase()) || city.get(i).nameSearch.toLowerCase().contains(str_data.toLowerCase())) {
                                list.add(city.get(i));
                            }
                        }
                    } else {
                        list = city;
                    }
                    adaptercity.updateSearch(list);
                    dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int end, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.filterActivityLinCountry)
    @SuppressLint("SetTextI18n")
    public void lin_country() {
        // Same dialog construction as lin_city, but over the country rows with the country labels
        // and hints.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.select_area_dialog);
        EditText editText = dialog.findViewById(R.id.etSearch);
        RecyclerView rv = dialog.findViewById(R.id.area_list_rv);
        Button button_done = dialog.findViewById(R.id.done_btn);
        Button button_cancel = dialog.findViewById(R.id.cancel_bt);
        TextView tv_no_data = dialog.findViewById(R.id.tv_title_no_data);
        tv_no_data.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("no_country_found"));
        button_done.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("done"));
        button_cancel.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("cancel"));
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        editText.setHint("" + preferenceManagerOrginal.getJSONKeyStringObject("search_country"));
        dialog.setCancelable(false);
        spsEditText = dialog.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManagerOrginal.getJSONKeyStringObject("search_country"));
        spsEditText.SetUses(false, true);
        // The done button is handed this activity and the dialog, so it can read TempcountryId and
        // TempcountryName and close the dialog.
        button_done.setOnClickListener(new CountrySelectClickListener(this, dialog));

        // Cancel only dismisses the dialog, so countryId stays at its committed value.
        button_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
        if (country != null) {
            // countryId must parse as an integer; the initial "-1" gives -1.
            adaptercountry = new SpinAdapter(AddMoreFilterActivity.this, country, Integer.parseInt(countryId), countryId);
            // A tap stores the pending choice in TempcountryId and TempcountryName only.
            adaptercountry.setOnItemClickListener((s, s1, i) -> {
                adaptercountry.selectedItem();
                TempcountryId = s1;
                TempcountryName = s;
                Tools.hideSoftKeyboard(AddMoreFilterActivity.this);
            });
            rv.setAdapter(adaptercountry);
        }

        // Case-insensitive substring match on nameSearch or name; empty input restores the whole
        // country list.
        spsEditText.setOnChangeTextListener(new SpsEditText.OnChangeTextListener() {
            @Override
            public void onEvent() {
                String input = spsEditText.GetText();
                if (country != null) {
                    List<LocationHelper> list = new ArrayList<>();
                    if (input.length() > 0) {
                        for (int i = 0; i < country.size(); i++) {
                            if (country.get(i).nameSearch.toLowerCase().contains(input.toLowerCase()) || country.get(i).name.toLowerCase().contains(input.toLowerCase())) {
                                list.add(country.get(i));
                            }
                        }
                    } else {
                        list = country;
                    }
                    adaptercountry.updateSearch(list);
                    dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Trimmed input, same match rule; for example "  in " is searched as "in".
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int end, int count) {
                String str_data = charSequence.toString().trim();
                if (country != null) {
                    List<LocationHelper> list = new ArrayList<>();
                    if (str_data.length() > 0) {
                        for (int i = 0; i < country.size(); i++) {
                            if (country.get(i).name.toLowerCase().contains(str_data.toLowerCase()) || country.get(i).nameSearch.toLowerCase().contains(str_data.toLowerCase())) {
                                list.add(country.get(i));
                            }
                        }
                    } else {
                        list = country;
                    }
                    adaptercountry.updateSearch(list);
                    // The no-data panel shows only when no country matches.
                    dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int end, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick(R.id.filterActivityLinState)
    @SuppressLint("SetTextI18n")
    public void lin_state() {
        // Same dialog construction as lin_city, but over the states rows with the state labels and
        // hints.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.select_area_dialog);
        EditText editText = dialog.findViewById(R.id.etSearch);
        RecyclerView rv = dialog.findViewById(R.id.area_list_rv);
        ((TextView) dialog.findViewById(R.id.tv_title_no_data)).setText("" + preferenceManagerOrginal.getJSONKeyStringObject("no_state_found"));
        Button button_done = dialog.findViewById(R.id.done_btn);
        Button button_cancel = dialog.findViewById(R.id.cancel_bt);
        button_done.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("done"));
        button_cancel.setText("" + preferenceManagerOrginal.getJSONKeyStringObject("cancel"));

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        editText.setHint("" + preferenceManagerOrginal.getJSONKeyStringObject("search_state"));
        spsEditText = dialog.findViewById(R.id.spEditText);
        spsEditText.SetHint(preferenceManagerOrginal.getJSONKeyStringObject("search_state"));
        spsEditText.SetUses(false, true);
        dialog.setCancelable(false);
        // The done button is handed this activity and the dialog for the pending state choice.
        button_done.setOnClickListener(new StateSelectClickListener(this, dialog));

        // Cancel closes the dialog without touching stateId or stateName.
        button_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
        if (states != null) {
            // stateId must parse as an integer; it stays "-1" until a state is committed or
            // ClearState resets it.
            adapterstate = new SpinAdapter(AddMoreFilterActivity.this, states, Integer.parseInt(stateId), stateId);
            // A tap updates only TempstateId and TempstateName, then hides the keyboard.
            adapterstate.setOnItemClickListener((s, s1, i) -> {
                adapterstate.selectedItem();
                TempstateId = s1;
                TempstateName = s;
                Tools.hideSoftKeyboard(AddMoreFilterActivity.this);
            });
            rv.setAdapter(adapterstate);
        }

        // Case-insensitive substring match on nameSearch or name; empty input restores the whole
        // states list.
        spsEditText.setOnChangeTextListener(new SpsEditText.OnChangeTextListener() {
            @Override
            public void onEvent() {
                String input = spsEditText.GetText();
                if (states != null) {

                    List<LocationHelper> list = new ArrayList<>();
                    if (input.length() > 0) {
                        for (int i = 0; i < states.size(); i++) {
                            if (states.get(i).nameSearch.toLowerCase().contains(input.toLowerCase()) || states.get(i).name.toLowerCase().contains(input.toLowerCase())) {
                                list.add(states.get(i));
                            }
                        }
                    } else {
                        list = states;
                    }
                    adapterstate.updateSearch(list);
                    dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });
        // Trims the input, then applies the same match rule as the SpsEditText filter.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int end, int count) {
                String str_data = charSequence.toString().trim();
                if (states != null) {
                    List<LocationHelper> list = new ArrayList<>();
                    if (str_data.length() > 0) {
                        for (int i = 0; i < states.size(); i++) {
                            if (states.get(i).name.toLowerCase().contains(str_data.toLowerCase()) || states.get(i).nameSearch.toLowerCase().contains(str_data.toLowerCase())) {
                                list.add(states.get(i));
                            }
                        }
                    } else {
                        list = states;
                    }
                    adapterstate.updateSearch(list);
                    dialog.findViewById(R.id.linNodataFound).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int end, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * A named subclass that only passes the activity to StatesSubscriber and adds no behaviour of
     * its own.
     */
    public static class StateSubscriber extends StatesSubscriber {
        public StateSubscriber(AddMoreFilterActivity activity) {
            super(activity);
        }
    }

    /**
     * A named subclass that only passes the activity to CitiesSubscriber and adds no behaviour of
     * its own.
     */
    public static class CitySubscriber extends CitiesSubscriber {
        public CitySubscriber(AddMoreFilterActivity activity) {
            super(activity);
        }
    }
}
