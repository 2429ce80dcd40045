/*
 * Row callback for SocietyAdapter on the society selection screen. Selecting a society stores its
 * id, its name, and its is_society and firebase flags on the activity, and writes the id, base
 * URL, API key and name to preferenceManager. It then enables the continue button with the primary
 * background. Deselecting disables the button and gives it the disabled background. In both cases
 * adepter.update() is called last.
 */
package com.velvotro.addMoreSociety;

import androidx.core.content.ContextCompat;

import com.velvotro.R;
import com.velvotro.adapter.SocietyAdapter;
import com.velvotro.networkResponce.SocietyResponse;
import com.velvotro.utils.Tools;

public final class SocietyItemClickListener implements SocietyAdapter.SocietyInterface {
    public final AddMoreSelectSocietyActivity.SocietySubscriber subscriber;

    public SocietyItemClickListener(AddMoreSelectSocietyActivity.SocietySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void click(String societyId, String sName, int i, String baseUrl, String apiKey, SocietyResponse.Society society, boolean selected) {
        AddMoreSelectSocietyActivity addMoreSelectSocietyActivity = subscriber.activity;
        // The keyboard is hidden for selections and deselections alike, before the branch is
        // chosen.
        Tools.hideSoftKeyboard(addMoreSelectSocietyActivity, addMoreSelectSocietyActivity.selectSocietyActivitysv_society);
        if (selected) {
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity2 = subscriber.activity;
            addMoreSelectSocietyActivity2.societyId = societyId;
            addMoreSelectSocietyActivity2.sName = sName;
            addMoreSelectSocietyActivity2.isSociety = society.isIs_society();
            addMoreSelectSocietyActivity2.isFirebase = society.isFirebase();
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity3 = subscriber.activity;
            // This reads the societyId field assigned just above, so it equals the societyId
            // argument.
            addMoreSelectSocietyActivity3.preferenceManager.setSocietyId(addMoreSelectSocietyActivity3.societyId);
            // The base URL and API key come from the clicked row. The deselect branch leaves these
            // stored values and the activity fields as they are; only the button changes.
            subscriber.activity.preferenceManager.setBaseUrl(baseUrl);
            subscriber.activity.preferenceManager.setApikey(apiKey);
            subscriber.activity.preferenceManager.setSocietyName(society.getSocietyName());
            subscriber.activity.selectSocietyActivityBtn_continue.setEnabled(true);
            AddMoreSelectSocietyActivity addMoreSelectSocietyActivity4 = subscriber.activity;
            addMoreSelectSocietyActivity4.selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(addMoreSelectSocietyActivity4, R.drawable.btn_rounded_primary));
            subscriber.activity.adepter.update();
            return;
        }
        // Deselect path: the background is swapped before the button is disabled.
        AddMoreSelectSocietyActivity addMoreSelectSocietyActivity5 = subscriber.activity;
        addMoreSelectSocietyActivity5.selectSocietyActivityBtn_continue.setBackground(ContextCompat.getDrawable(addMoreSelectSocietyActivity5, R.drawable.btn_rounded_disable));
        subscriber.activity.selectSocietyActivityBtn_continue.setEnabled(false);
        subscriber.activity.adepter.update();
    }
}
