/*
 * Lets the user choose how many adults, children and guests will attend one event day, shows their
 * charges and a grand total, and then books the attendance. For paid events it passes a payment
 * payload on to the payment flow; for other events it books straight through the REST service.
 * onCreate reads the serialized event day from the intent extras, sets the per-person prices and
 * the pass limits, and picks which rows and labels to show. The six add and remove click handlers
 * share the counters adu, chi and gus and the string subtotals; each handler rebuilds one
 * subtotal, reparses the other two and calls setGrandTotal, which stores the grandTotal that
 * BtnSave reads later. The delete button cancels attendance, and Delegate holds a static reference
 * to the running screen until onDestroy clears it.
 */
package com.velvotro.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.EventDetailsDataResponse;
import com.velvotro.networkResponce.EventResponse;
import com.velvotro.payment.PaymentFetchDataActivity;
import com.velvotro.payment.PaymentPayload;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.EditTextLinesLimiter;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EventPaymentActivity extends AppCompatActivity {

    @BindView(R.id.EventPaymentActivity_tvGuestTitle)
    public TextView EventPaymentActivity_tvGuestTitle;
    @BindView(R.id.EventPaymentActivity_tvChildChargesTitle)
    public TextView EventPaymentActivity_tvChildChargesTitle;
    @BindView(R.id.EventPaymentActivity_tvAdultChargeTitle)
    public TextView EventPaymentActivity_tvAdultChargeTitle;
    @BindView(R.id.EventPaymentActivity_rltIGST)
    public RelativeLayout EventPaymentActivity_rltIGST;
    @BindView(R.id.EventPaymentActivity_lytCgstSgst)
    public LinearLayout EventPaymentActivity_lytCgstSgst;
    @BindView(R.id.EventPaymentActivity_view1)
    public View EventPaymentActivity_view1;

    @BindView(R.id.EventPaymentActivity_notespotion)
    public FincasysTextView EventPaymentActivity_notespotion;

    @BindView(R.id.EventPaymentActivity_BtnSave)
    public Button BtnSave;

    @BindView(R.id.EventPaymentActivity_Btndelete)
    public Button Btndelete;

    @BindView(R.id.EventPaymentActivity_tv_adult)
    public TextView EventPaymentActivity_tv_adult;
    @BindView(R.id.EventPaymentActivity_tv_child)
    public TextView EventPaymentActivity_tv_child;
    @BindView(R.id.EventPaymentActivity_tv_guest)
    public TextView EventPaymentActivity_tv_guest;
    @BindView(R.id.EventPaymentActivity_linLayAdult)
    public RelativeLayout linLayAdult;
    @BindView(R.id.EventPaymentActivity_linLayChild)
    public RelativeLayout linLayChild;
    @BindView(R.id.EventPaymentActivity_linLayGuest)
    public RelativeLayout linLayGuest;
    @BindView(R.id.EventPaymentActivity_relLayAdultTotal)
    public RelativeLayout relLayAdultTotal;
    @BindView(R.id.EventPaymentActivity_relLaychildTotal)
    public RelativeLayout relLaychildTotal;
    @BindView(R.id.EventPaymentActivity_linLayGuestTotal)
    public RelativeLayout linLayGuestTotal;
    @BindView(R.id.EventPaymentActivity_linLayTotal)
    public LinearLayout EventPaymentActivity_linLayTotal;
    @BindView(R.id.EventPaymentActivity_tvGrandTotalTitle)
    public TextView tvGrandTotalTitle;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.EventPaymentActivity_tvIGST)
    public TextView tvIGSTSlab;
    @BindView(R.id.EventPaymentActivity_tvIGSTAmount)
    public TextView tvIGSTAmount;


    @BindView(R.id.EventPaymentActivity_tvTotalCharge)
    public TextView tvTotalCharge;
    @BindView(R.id.EventPaymentActivity_tvGrandTotal)
    public FincasysTextView tvGrandTotal;
    @BindView(R.id.EventPaymentActivity_tvAdultTotal)
    public FincasysTextView tvAdultTotal;
    @BindView(R.id.EventPaymentActivity_tvChildTotal)
    public FincasysTextView tvChildTotal;
    @BindView(R.id.EventPaymentActivity_tvGuestTotal)
    public FincasysTextView tvGuestTotal;
    @BindView(R.id.EventPaymentActivity_tvCGST)
    public TextView tvCGST;
    @BindView(R.id.EventPaymentActivity_tvCGSTAmount)
    public TextView tvCGSTAmount;
    @BindView(R.id.EventPaymentActivity_tvSGST)
    public TextView tvSGST;
    @BindView(R.id.EventPaymentActivity_tvSGSTAmount)
    public TextView tvSGSTAmount;

    /**
     * Per-person prices parsed from the event day in onCreate; each add or remove handler
     * multiplies one of these by its counter to get a subtotal.
     */
    public float guestCharge;
    public float adultCharge;
    public float childCharge;
    // Holds the guest count despite its name.
    @BindView(R.id.EventPaymentActivity_tv_guest_count)
    public TextView EventPaymentActivity_tv_adult_count;
    @BindView(R.id.EventPaymentActivity_tv_child_count)
    public TextView EventPaymentActivity_tv_child_count;

    @BindView(R.id.EventPaymentActivity_tv_adult_count)
    public TextView tv_adult_count;

    @BindView(R.id.EventPaymentActivity_etNotes)   public EditText etNotes;

    /**
     * Event day deserialized from the "eventData" extra; BtnSave takes the day name, event id, day
     * id and balance sheet id from it for the payment payload.
     */
    public EventDetailsDataResponse.EventDay eventDay;

    public ArrayList<String> finalSelectedDays=new ArrayList<>();

    public String eventType;
    public String guestCharges;
    public String eventId;
    public String eventDayId;
    public String eventTitle;
    public String getBalanceSheetId;

    /**
     * Last grand total as a two-decimal string; only setGrandTotal writes it, and BtnSave sends it
     * as the payment amount and compares it with zero.
     */
    public String grandTotal;

    /**
     * Subtotals are kept as plain Locale.US two-decimal strings starting at "0", never as
     * currency-formatted text, because every counter handler parses the other two back with
     * Float.parseFloat to build the grand total.
     */
    public String adultViewTotal = "0";
    public String childViewTotal = "0";
    public String guestViewTotal = "0";

    /**
     * Caps for the counters, taken from the remaining-pass values rather than the maximum-pass
     * values; a cap of zero makes the add handler show only a sold-out toast.
     */
    public int maximum_pass_adult;
    public int maximum_pass_children;
    public int maximum_pass_guests;

    /**
     * Source of the stored ids, currency symbol and translated strings; it is created in onCreate
     * before anything else reads it.
     */
    public PreferenceManager preferenceManager;

    public RestCall call;
    public Tools tools;
    /**
     * Screen mode taken from the "flg" extra; when it is null, the labels, buttons and notes
     * limiter keep their layout defaults.
     */
    public String flg;

    /**
     * Current adult, child and guest counts; the handlers keep each one between 0 and its cap and
     * copy it into the count TextView that BtnSave parses.
     */
    public int adu = 0, chi = 0, gus = 0;

    @SuppressLint("SetTextI18n")
    private void SetGSTAmount() {
        EventPaymentActivity_view1.setVisibility(View.GONE);

        EventPaymentActivity_rltIGST.setVisibility(View.GONE);
        EventPaymentActivity_lytCgstSgst.setVisibility(View.GONE);
    }


    /**
     * Fills the fixed labels and the notes hint from translated strings. It runs last in onCreate,
     * so it rewrites the grand total title with the same text set earlier.
     */
    private void setData() {
        tvTotalCharge.setText(preferenceManager.getJSONKeyStringObject("total_charges"));
        tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+")");

        EventPaymentActivity_notespotion.setText(preferenceManager.getJSONKeyStringObject("notes_optional"));
        etNotes.setHint(preferenceManager.getJSONKeyStringObject("write_your_notes_here"));
    }

    @OnClick(R.id.EventPaymentActivity_BtnSave)
    public void BtnSave() {
        // Counts are read back from the TextViews, not from the int fields. The guest text is
        // checked for length first, so an empty guest count gives 0 instead of a parse failure.
        int totalAdult=Integer.parseInt(tv_adult_count.getText().toString());
        int totalChild=Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString());
        int totalGuest=0;
        if (EventPaymentActivity_tv_adult_count.getText().toString().length() > 0) {
            totalGuest=Integer.parseInt(EventPaymentActivity_tv_adult_count.getText().toString());
        }
        Tools.log("**** totalAdult - ",totalAdult+"");
        Tools.log("**** totalChild - ",totalChild+"");
        Tools.log("**** totalGuest - ",totalGuest+"");

        // Paid events go to the payment screen only when the grand total is above zero; otherwise
        // the attend_member toast is shown. Example: 2 adults at 150.00 and 1 child at 75.00 give
        // grandTotal "375.00", which is sent on.
        if (eventType.equals(VariableBag.EVENT_PAID)) {
            if (Float.parseFloat(grandTotal) > 0) {
                Intent intent = new Intent(EventPaymentActivity.this, PaymentFetchDataActivity.class);

                PaymentPayload paymentPayload = new PaymentPayload();
                paymentPayload.setPaymentTypeFor(VariableBag.PAYMENTFORTYPE_EVENT);
                paymentPayload.setPaymentForName("" + eventDay.getEventDayName());
                paymentPayload.setPaymentDesc(etNotes.getText().toString());
                paymentPayload.setPaymentAmount(grandTotal);
                paymentPayload.setPaymentFor("Event");
                paymentPayload.setEventId(eventDay.getEventId());
                paymentPayload.setEventDayId(eventDay.getEventsDayId());
                paymentPayload.setPaymentBalanceSheetId(eventDay.getBalancesheet_id());

                paymentPayload.setTotalAdult(totalAdult+"");
                paymentPayload.setTotalChild(totalChild +"");
                paymentPayload.setTotalGuest(totalGuest+"");

                // Joins the three counts with "~"; for example, 2 adults, 1 child and no guests
                // give "2~1~0".
                paymentPayload.setPerson(totalAdult+"~"+totalChild+"~"+totalGuest);

                Bundle bundle = new Bundle();
                // The payload is passed as a Serializable under the "paymentPayload" key, and the
                // receiving activity reads it from there.
                bundle.putSerializable("paymentPayload", paymentPayload);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing right after the launch means pressing back on the payment screen does
                // not return to this one.
                finish();


            } else {
                Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("attend_member"), VariableBag.ERROR);
            }
        } else {
            // Unpaid bookings need at least one of the three counts above zero; unlike the block
            // above, all three TextViews are parsed here with no empty check.
            if (Integer.parseInt(tv_adult_count.getText().toString()) > 0 || Integer.parseInt(EventPaymentActivity_tv_child_count.getText().toString()) > 0 || Integer.parseInt(EventPaymentActivity_tv_adult_count.getText().toString()) > 0) {
                tools.showLoading();

                // Books the attendance with action "bookEventUnpaid". The counts and notes go as
                // the raw TextView and EditText strings, along with the society, unit, user and
                // language ids from preferences.
                call.setAttendList("bookEventUnpaid", preferenceManager.getSocietyId(), eventId, eventDayId, preferenceManager.getRegisteredUserId(), preferenceManager.getUnitId(),
                        tv_adult_count.getText().toString(), tv_adult_count.getText().toString(), EventPaymentActivity_tv_child_count.getText().toString(),
                        EventPaymentActivity_tv_adult_count.getText().toString(), etNotes.getText().toString(), preferenceManager.getUserName(), preferenceManager.getLanguageId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.newThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(final Throwable e) {
                                // Results are observed on a fresh background thread
                                // (Schedulers.newThread), so every UI change here, including
                                // hiding the loader, is posted through runOnUiThread.
                                EventPaymentActivity.this.runOnUiThread(() -> {
                                    tools.hideLoading();
                                    Log.e("onError: ", e.getMessage());
                                    Tools.toast(EventPaymentActivity.this, "" + e.getMessage(), VariableBag.ERROR);

                                });
                            }

                            @Override
                            public void onNext(final Object commonResponse) {

                                // The cast runs on the background thread and expects the service
                                // to emit an EventResponse.
                                final EventResponse response = (EventResponse) commonResponse;
                                EventPaymentActivity.this.runOnUiThread(() -> {

                                    tools.hideLoading();
                                    // Only a status of "200", compared without regard to case,
                                    // counts as success and closes the screen through backRefresh;
                                    // any other status, or a null one, shows the server message as
                                    // an error toast.
                                    if (response.getStatus() != null) {
                                        if (response.getStatus().equalsIgnoreCase("200")) {
                                            Tools.toast(EventPaymentActivity.this, response.getMessage(), 1);
                                            backRefresh();
                                        } else {
                                            Tools.toast(EventPaymentActivity.this, response.getMessage(), VariableBag.ERROR);

                                        }
                                    } else {
                                        Tools.toast(EventPaymentActivity.this, response.getMessage(), VariableBag.ERROR);

                                    }
                                });
                            }
                        });


            } else {
                Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("attend_person"), VariableBag.ERROR);
            }
        }
    }

    @OnClick(R.id.EventPaymentActivity_Btndelete)
    public void Btndelete() {
        // Cancels the attendance with action "cancelAttend" for the current event and unit. The
        // loader shown here is hidden again in both onNext and onError.
        tools.showLoading();

        call.delAttendList("cancelAttend", preferenceManager.getSocietyId(), eventId, preferenceManager.getUnitId(), preferenceManager.getUserName(), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This chain observes on the Android main thread, so these callbacks can
                        // touch views directly without runOnUiThread.
                        tools.hideLoading();
                        Log.e("retrofitCall", "onError: " + e.getMessage());
                        Tools.toast(EventPaymentActivity.this, e.getMessage(), 2);
                    }

                    @Override
                    public void onNext(Object commonResponce) {

                        // The response is cast to CommonResponse, and getStatus is called on it
                        // without a null check.
                        CommonResponse response = (CommonResponse) commonResponce;
                        tools.hideLoading();

                        // Status "200" closes the screen; any other status shows the server
                        // message using toast type 1.
                        if (response.getStatus().equalsIgnoreCase("200")) {
                            finish();
                        } else {
                            Tools.toast(EventPaymentActivity.this, response.getMessage(), 1);

                        }
                    }
                });
    }


    /**
     * Finishes the activity; BtnSave calls it after a successful unpaid booking.
     */
    public void backRefresh() {
        this.finish();
    }


    public String currencyFormatter(String myNumber) {
        // Parses the plain number and formats it with the device locale's currency format,
        // swapping in the stored CURRENCY value as the symbol. Grouping and decimal marks still
        // follow the device locale; for example, on a US-locale device with a stored symbol "Rs",
        // "1234.50" becomes "Rs1,234.50".
        double number = Double.parseDouble(myNumber);
        NumberFormat format = NumberFormat.getCurrencyInstance();


        DecimalFormat df = (DecimalFormat) format;
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        symbols.setCurrencySymbol(preferenceManager.getKeyValueString(VariableBag.CURRENCY));
        df.setDecimalFormatSymbols(symbols);
        return format.format(number);
    }

    public String getNumberFormate(float vlaue){
        // Always uses Locale.US, so the decimal mark is a dot and Float.parseFloat can read the
        // result back; for example, 37.5f becomes "37.50" and 300f becomes "300.00".
        return String.format(Locale.US, "%.2f", vlaue);
    }


    @SuppressLint("SetTextI18n")
    @OnClick(R.id.EventPaymentActivity_iv_add_adult)
    public void iv_add_adult() {
        // Adds one adult only while below the remaining-pass cap, then rebuilds the adult subtotal
        // as count times price and adds the stored child and guest subtotals. Example: price 150,
        // adu goes from 1 to 2, the subtotal becomes "300.00", and with child "75.00" and guest
        // "0.00" the grand total is 375.0.
        if (adu < maximum_pass_adult) {
            adu++;
            tv_adult_count.setText("" + adu);
            float adultChargeTotal = adu * adultCharge;
            adultViewTotal = getNumberFormate(adultChargeTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultChargeTotal)));
            float childChargeTotal = Float.parseFloat(childViewTotal);
            float guestChargeTotal = Float.parseFloat(guestViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargeTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        } else {
            // At the cap, the toast wording depends on whether the event is paid and whether the
            // cap is zero (all passes sold) or just reached.
            if (eventType.equals(VariableBag.EVENT_PAID)) {
                if (maximum_pass_adult == 0)
                    Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("all_adult_pass_sold"), 1);
                else
                    Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("maximum") + maximum_pass_adult + preferenceManager.getJSONKeyStringObject("adult_attend"), 1);
            } else {
                if (maximum_pass_adult == 0)
                    Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("all_member_pass_sold") + " ", 1);
                else
                    Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("maximum") + maximum_pass_adult + preferenceManager.getJSONKeyStringObject("member_can_attend_event"), 1);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.EventPaymentActivity_iv_add_child)
    public void iv_add_child() {
        // Same flow as the adult handler, capped by the remaining child passes; the toast at the
        // cap does not depend on the event type.
        if (chi < maximum_pass_children) {
            chi++;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childChargeTotal = chi * childCharge;
            childViewTotal = getNumberFormate(childChargeTotal);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childChargeTotal)));
            float adultChargeTotal = Float.parseFloat(adultViewTotal);
            float guestChargeTotal = Float.parseFloat(guestViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargeTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        } else {
            if (maximum_pass_children == 0) {
                Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("all_children_passed_out"), 1);
            }
            else
                Tools.toast(EventPaymentActivity.this,preferenceManager.getJSONKeyStringObject("maximum")+" " + maximum_pass_children+ preferenceManager.getJSONKeyStringObject("child_attend"), 1);

        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.EventPaymentActivity_iv_add_guest)
    public void iv_add_guest() {
        // Same flow for guests, capped by the remaining guest passes; the count goes to the guest
        // count TextView.
        if (gus < maximum_pass_guests) {
            gus++;
            EventPaymentActivity_tv_adult_count.setText("" + gus);
            float guestChargesTotal = gus * guestCharge;
            guestViewTotal = getNumberFormate(guestChargesTotal);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestChargesTotal)));
            float adultChargeTotal = Float.parseFloat(adultViewTotal);
            float childChargeTotal = Float.parseFloat(childViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargesTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        } else {
            if (maximum_pass_guests == 0) {
                Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("all_guest_passed_out"), 1);
            } else
                Tools.toast(EventPaymentActivity.this, preferenceManager.getJSONKeyStringObject("maximum")+" " + maximum_pass_guests+ preferenceManager.getJSONKeyStringObject("guest_attend"), 1);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.EventPaymentActivity_iv_remove_adult)
    public void iv_remove_adult() {
        // Decrements only while above zero. At zero the else branch still rewrites the zero count
        // and all totals, so the grand total and the save button visibility are refreshed on every
        // tap.
        if (adu > 0) {
            adu--;
            tv_adult_count.setText("" + adu);
            float adultChargeTotal = adu * adultCharge;
            adultViewTotal = getNumberFormate(adultChargeTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultChargeTotal)));
            float childChargeTotal = Float.parseFloat(childViewTotal);
            float guestChargeTotal = Float.parseFloat(guestViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargeTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        } else {
            adu = 0;
            tv_adult_count.setText("" + adu);

            float adultChargeTotal = adu * adultCharge;
            adultViewTotal = getNumberFormate(adultChargeTotal);
            tvAdultTotal.setText("" + currencyFormatter(getNumberFormate(adultChargeTotal)));

            float childChargeTotal = Float.parseFloat(childViewTotal);
            float guestChargeTotal = Float.parseFloat(guestViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargeTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.EventPaymentActivity_iv_remove_child)
    public void iv_remove_child() {
        // Child counterpart of the adult remove handler: it steps down from above zero, and at
        // zero it only rewrites the totals.
        if (chi > 0) {
            chi--;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childChargeTotal = chi * childCharge;
            childViewTotal = getNumberFormate(childChargeTotal);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childChargeTotal)));
            float adultChargeTotal = Float.parseFloat(adultViewTotal);
            float guestChargeTotal = Float.parseFloat(guestViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargeTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        } else {
            chi = 0;
            EventPaymentActivity_tv_child_count.setText("" + chi);
            float childChargeTotal = chi * childCharge;
            childViewTotal = getNumberFormate(childChargeTotal);
            tvChildTotal.setText("" + currencyFormatter(getNumberFormate(childChargeTotal)));
            float adultChargeTotal = Float.parseFloat(adultViewTotal);
            float guestChargeTotal = Float.parseFloat(guestViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargeTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick(R.id.EventPaymentActivity_iv_remove_guest)
    public void iv_remove_guest() {
        // Guest counterpart: it never goes below zero and always ends by recomputing the grand
        // total through setGrandTotal.
        if (gus > 0) {
            gus--;
            EventPaymentActivity_tv_adult_count.setText("" + gus);
            float guestChargesTotal = gus * guestCharge;
            guestViewTotal = getNumberFormate(guestChargesTotal);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestChargesTotal)));
            float adultChargeTotal = Float.parseFloat(adultViewTotal);
            float childChargeTotal = Float.parseFloat(childViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargesTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        } else {
            gus = 0;
            EventPaymentActivity_tv_adult_count.setText("" + gus);
            float guestChargesTotal = gus * guestCharge;
            guestViewTotal = getNumberFormate(guestChargesTotal);
            tvGuestTotal.setText("" + currencyFormatter(getNumberFormate(guestChargesTotal)));
            float adultChargeTotal = Float.parseFloat(adultViewTotal);
            float childChargeTotal = Float.parseFloat(childViewTotal);
            float gndTotal = adultChargeTotal + childChargeTotal + guestChargesTotal;
            setGrandTotal(getNumberFormate(gndTotal), gndTotal);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_description);
        // ButterKnife.bind must run before any bound view is used, including the toolbar passed to
        // setSupportActionBar on the next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        tools = new Tools(this);

        // Static hook to this screen for other code; onDestroy clears it only if it still points
        // at this instance.
        Delegate.eventPaymentActivity = this;

        preferenceManager = new PreferenceManager(EventPaymentActivity.this);
        // Builds the REST client from the stored base URL, API key, user id and a password made by
        // Tools.getCurrentPassword. Both buttons use it, so it must exist before any click.
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(),preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager.getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Prices and pass counts below come from strings through parseFloat and parseInt, so a
            // non-numeric value throws and stops onCreate.
            eventDay = (EventDetailsDataResponse.EventDay) bundle.getSerializable("eventData");
            if (eventDay!=null){
                eventType=eventDay.getEventType();
                flg = bundle.getString("flg");

                guestCharges=eventDay.getGuestCharge();
                guestCharge =Float.parseFloat(eventDay.getGuestCharge());
                eventId =eventDay.getEventId();
                eventDayId =eventDay.getEventsDayId();
                eventTitle =eventDay.getEventDayName();
                getBalanceSheetId=eventDay.getBalancesheet_id();

                adultCharge =Float.parseFloat(eventDay.getAdultCharge());
                childCharge =Float.parseFloat(eventDay.getChildCharge());

                // The counters are capped by the remaining passes, while the row visibility below
                // depends on the maximum passes. A row can therefore show with a cap of zero,
                // which leads to the sold-out toast when its add button is pressed.
                maximum_pass_adult = Integer.parseInt(eventDay.getRemaining_pass_adult());
                maximum_pass_children = Integer.parseInt(eventDay.getRemaining_pass_children());
                maximum_pass_guests = Integer.parseInt(eventDay.getRemaining_pass_guests());

                if ( Float.parseFloat(eventDay.getMaximumPassAdult())>0){
                    linLayAdult.setVisibility(View.VISIBLE);
                    relLayAdultTotal.setVisibility(View.VISIBLE);
                }else {
                    linLayAdult.setVisibility(View.GONE);
                    relLayAdultTotal.setVisibility(View.GONE);
                }

                if ( Float.parseFloat(eventDay.getMaximumPassChildren())>0){
                    linLayChild.setVisibility(View.VISIBLE);
                    relLaychildTotal.setVisibility(View.VISIBLE);
                }else {
                    linLayChild.setVisibility(View.GONE);
                    relLaychildTotal.setVisibility(View.GONE);
                }

                if ( Float.parseFloat(eventDay.getMaximumPassGuests())>0){
                    linLayGuest.setVisibility(View.VISIBLE);
                    linLayGuestTotal.setVisibility(View.VISIBLE);
                }else {
                    linLayGuest.setVisibility(View.GONE);
                    linLayGuestTotal.setVisibility(View.GONE);
                }
            }

            // Builds the price labels as the translated word, then the stored currency and the
            // two-decimal price; for example, an adult price of 150 shows the price part as the
            // symbol followed by "150.00" in parentheses.
            getSupportActionBar().setTitle(Tools.toCamelCase(eventDay.getEventDayName()));
            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("adult")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+
                    getNumberFormate(adultCharge)+")");
            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("children")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+
                    getNumberFormate(childCharge)+")");
            // Seeding the count views with "0" gives BtnSave parseable text before any button is
            // pressed.
            tv_adult_count.setText("" + adu);
            EventPaymentActivity_tv_child_count.setText("" + chi);
            EventPaymentActivity_tv_adult_count.setText("" + gus);

            EventPaymentActivity_tvAdultChargeTitle.setText(preferenceManager.getJSONKeyStringObject("total_adult_charges")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+")");
            EventPaymentActivity_tvChildChargesTitle.setText(preferenceManager.getJSONKeyStringObject("total_child_charges")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+")");
            EventPaymentActivity_tvGuestTitle.setText(preferenceManager.getJSONKeyStringObject("total_guest_charges")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+")");
            tvGrandTotalTitle.setText(preferenceManager.getJSONKeyStringObject("total_amount")+" ("+preferenceManager.getKeyValueString(VariableBag.CURRENCY)+")");


            // Outside edit mode, paid events hide the tax rows, show the guest price and label the
            // save button "pay". Other event types relabel the button and hide the totals, and the
            // delete button is hidden in both cases; in edit mode the layout defaults stay.
            if (flg != null) {
                if (!flg.equalsIgnoreCase(VariableBag.EVENT_EDIT)) {
                    if (eventType.equals(VariableBag.EVENT_PAID)) {
                        SetGSTAmount();
                        if (guestCharge > 0) {
                            EventPaymentActivity_linLayTotal.setVisibility(View.VISIBLE);
                            linLayGuestTotal.setVisibility(View.VISIBLE);
                            EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest")+" ("+
                                    preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+getNumberFormate(guestCharge)+")");
                        } else {
                            EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("guest")+" ("+
                                    preferenceManager.getKeyValueString(VariableBag.CURRENCY)+" "+ getNumberFormate(guestCharge)+")");
                        }
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("pay"));

                    } else {
                        BtnSave.setText(preferenceManager.getJSONKeyStringObject("yes_interested"));
                        // Within the non-paid branch, type "1" keeps the price labels and hides
                        // only the totals. Any other type switches to plain head-count labels and
                        // also hides the guest total.
                        if (!eventType.equals("1")) {
                            EventPaymentActivity_tv_adult.setText(preferenceManager.getJSONKeyStringObject("no_of_adults"));
                            EventPaymentActivity_tv_child.setText(preferenceManager.getJSONKeyStringObject("no_of_children"));
                            EventPaymentActivity_tv_guest.setText(preferenceManager.getJSONKeyStringObject("no_of_Guests"));

                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                            tvTotalCharge.setVisibility(View.GONE);
                            linLayGuestTotal.setVisibility(View.GONE);

                        }else {
                            tvTotalCharge.setVisibility(View.GONE);
                            EventPaymentActivity_linLayTotal.setVisibility(View.GONE);
                        }
                    }
                    Btndelete.setVisibility(View.GONE);
                }
                // Limits the notes field to 4 lines; the limiter is attached only when flg is
                // present.
                etNotes.addTextChangedListener(new EditTextLinesLimiter(etNotes, 4));
            }
        }
        // Runs even when the intent has no extras, so the static labels are always filled.
        setData();
    }




    /**
     * Stores the plain string for BtnSave and displays it currency-formatted. For paid events the
     * save button shows only when the total is above zero; for example, removing the last adult
     * with no children or guests gives 0.0 and hides it. Other event types always show the button.
     */
    @SuppressLint("SetTextI18n")
    private void setGrandTotal(String grandTotal,float total) {
        this.grandTotal = grandTotal;
        tvGrandTotal.setText("" + currencyFormatter(grandTotal));
        if (eventType.equals(VariableBag.EVENT_PAID)) {
            if (total > 0) {
                BtnSave.setVisibility(View.VISIBLE);
            } else {
                BtnSave.setVisibility(View.GONE);
            }
        } else {
            BtnSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow hides the soft keyboard and finishes the screen; the call still
        // passes on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * What the split-out response and error runnables read: the screen they update.
     */
    public static class PaymentSubscriber {
        /**
         * The screen reference given at construction; the field is final, so each holder stays
         * tied to one activity.
         */
        public final EventPaymentActivity activity;

        public PaymentSubscriber(EventPaymentActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static hook only if it still holds this instance, so a newer
        // EventPaymentActivity that registered itself later is not wiped.
        if (Delegate.eventPaymentActivity == this) {
            Delegate.eventPaymentActivity = null;
        }
        super.onDestroy();
    }
}
