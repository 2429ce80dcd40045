/*
 * Runnable that fills SelectSocietyActivity from a society-list reply. A missing status, or one
 * other than "200", leaves the list hidden and shows the search prompt. Otherwise the societies
 * replace the activity's list, and a fresh SocietyAdapter is built over that same list and
 * attached to the RecyclerView. A click callback is then installed: selecting a society stores its
 * id, name, base URL and API key and enables the continue button, and deselecting greys out and
 * disables the button. In both branches the request-society link is hidden.
 */
package com.velvotro.selectsociety;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.adapter.SocietyAdapter;
import com.velvotro.networkResponce.SocietyResponse;
import com.velvotro.utils.Tools;

public final class ShowSocietyListRunnable implements Runnable {
    public final SocietyResponse response;
    public final SelectSocietyActivity.SocietyListSubscriber subscriber;

    @Override
    public final void run() {
        SocietyResponse societyResponse = this.response;
        Gson gson = new Gson();
        gson.toJson(societyResponse);
        this.subscriber.activity.selectSocietyActivitysv_society.setActivated(true);
        this.subscriber.activity.selectSocietyActivitysv_society.setInputType(16384);
        this.subscriber.activity.tv_request_society.setVisibility(View.GONE);
        // The null check runs first, so equalsIgnoreCase is never called on null. Only "200",
        // ignoring case, counts as success.
        if (societyResponse.getStatus() == null || !societyResponse.getStatus().equalsIgnoreCase("200")) {
            this.subscriber.activity.selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
            this.subscriber.activity.selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
            this.subscriber.activity.selectSocietyActivityPs_bar.setVisibility(View.GONE);
            // The failure branch also hides the progress bar and sets the search_society prompt.
            this.subscriber.activity.selectSocietyActivityTv_no_data.setText(this.subscriber.activity.preferenceManager.getJSONKeyStringObject("search_society"));
            return;
        }
        // isRequestApply takes the reply's take_request_society flag on every successful reply.
        this.subscriber.activity.isRequestApply = societyResponse.isTake_request_society();
        // Clearing and refilling keeps the same list object, so the adapter built below shares it.
        // addAll needs getSociety to return non-null.
        this.subscriber.activity.societyResponce1.clear();
        this.subscriber.activity.societyResponce1.addAll(societyResponse.getSociety());
        this.subscriber.activity.selectSocietyActivityPs_bar.setVisibility(View.GONE);
        this.subscriber.activity.selectSocietyActivityRecy_society_list.setVisibility(View.GONE);
        this.subscriber.activity.selectSocietyActivityRel_nodata.setVisibility(View.VISIBLE);
        this.subscriber.activity.selectSocietyActivityTv_no_data.setText(this.subscriber.activity.preferenceManager.getJSONKeyStringObject("search_society"));
        // A new adapter is created on each reply and stored on the activity, so the callback below
        // can call update on it.
        this.subscriber.activity.adepter = new SocietyAdapter(this.subscriber.activity, this.subscriber.activity.societyResponce1);
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the
        // RecyclerView's own size.
        this.subscriber.activity.selectSocietyActivityRecy_society_list.setHasFixedSize(true);
        this.subscriber.activity.selectSocietyActivityRecy_society_list.setLayoutManager(new LinearLayoutManager(this.subscriber.activity));
        this.subscriber.activity.selectSocietyActivityRecy_society_list.setAdapter(this.subscriber.activity.adepter);
        // The subscriber is held in a final local so the anonymous callback can reach the
        // activity.
        final SelectSocietyActivity.SocietyListSubscriber listSubscriber = this.subscriber;
        this.subscriber.activity.adepter.setUpInterface(new SocietyAdapter.SocietyInterface() {
            @Override
            public final void click(String societyId, String societyName, int position, String baseUrl, String apiKey, SocietyResponse.Society society, boolean isSelected) {
                Tools.hideSoftKeyboard(listSubscriber.activity, listSubscriber.activity.selectSocietyActivitysv_society);
                if (isSelected) {
                    // The choice goes both to activity fields and to preferenceManager. The saved
                    // name comes from society.getSocietyName(), not from the societyName argument.
                    listSubscriber.activity.societyId = societyId;
                    listSubscriber.activity.sName = societyName;
                    listSubscriber.activity.isSociety = false;
                    // When isSelected is true, society must be non-null, since its getters are
                    // called.
                    listSubscriber.activity.isFirebase = society.isFirebase();
                    listSubscriber.activity.societyAddress = society.getSocietyAddress();
                    listSubscriber.activity.preferenceManager.setSocietyId(listSubscriber.activity.societyId);
                    listSubscriber.activity.preferenceManager.setBaseUrl(baseUrl);
                    listSubscriber.activity.preferenceManager.setApikey(apiKey);
                    listSubscriber.activity.preferenceManager.setSocietyName(society.getSocietyName());
                    // Enabling goes with the colorPrimary tint. The else branch reverses both,
                    // using grey_500.
                    listSubscriber.activity.selectSocietyActivityBtn_continue.setEnabled(true);
                    Tools.setButtonBackTint(listSubscriber.activity, listSubscriber.activity.selectSocietyActivityBtn_continue, listSubscriber.activity.getString(R.string.colorPrimary));
                } else {
                    Tools.setButtonBackTint(listSubscriber.activity, listSubscriber.activity.selectSocietyActivityBtn_continue, listSubscriber.activity.getString(R.string.grey_500));
                    listSubscriber.activity.selectSocietyActivityBtn_continue.setEnabled(false);
                }
                // update is called on the stored adapter after either branch.
                listSubscriber.activity.adepter.update();
            }
        });
    }

    public ShowSocietyListRunnable(SelectSocietyActivity.SocietyListSubscriber subscriber, SocietyResponse response) {
        this.subscriber = subscriber;
        this.response = response;
    }
}
