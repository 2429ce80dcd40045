/*
 * Fills the add-complaint category spinner from a server category response and, when editing,
 * preselects a saved category. The spinner rows come from two lists on the AddComplain screen,
 * complainCatId and complainCatName. Each list gets a placeholder entry first, then the server
 * categories in order. After binding the adapter, it attaches AddComplainCategorySpinnerListener
 * and then matches selectedId against the server ids.
 */
package com.velvotro.compaint;

import android.widget.ArrayAdapter;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.networkResponce.ComplainCategoryResponce;
import com.velvotro.utils.VariableBag;

import java.util.List;

public final class AddComplainCategoriesRunnable implements Runnable {
    public final AddComplainCategorySubscriber owner;
    public final ComplainCategoryResponce response;
    /**
     * Id of the category to preselect. Null or empty leaves the placeholder row selected.
     */
    public final String selectedId;

    @Override
    public final void run() {
        new Gson().toJson(response);
        // Copied before the status check, so a non-success response still sets the screen's
        // audioDuration.
        owner.complain.audioDuration = response.getAudioDuration();

        String status = response.getStatus();
        if (status.equals(VariableBag.SUCCESS_CODE)) {
            List<ComplainCategoryResponce.Category> categoryList = response.getComplainCategory();
            // Index 0 of both lists is the placeholder, with id "0" and the localized
            // select-category prompt. So server category j sits at spinner position j + 1, and the
            // two lists must stay index-aligned.
            owner.complain.complainCatId.add(0, "0");
            owner.complain.complainCatName.add(0, GeneratedOutlineSupport.newBuilder("").append(owner.complain.preferenceManager.getJSONKeyStringObject("select_category_spinner")).toString());

            for (int i = 0; i < categoryList.size(); i++) {
                owner.complain.complainCatId.add(categoryList.get(i).getComplaintCategoryId());
                owner.complain.complainCatName.add(categoryList.get(i).getCategoryName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(owner.complain, android.R.layout.simple_spinner_item, owner.complain.complainCatName);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            owner.complain.addComplainLinaSpinnerComplaintCategory.setAdapter(adapter);

            owner.complain.addComplainLinaSpinnerComplaintCategory.setOnItemSelectedListener(new AddComplainCategorySpinnerListener(owner));

            // Matching ignores case and does not stop at the first hit, so if ids repeat, the last
            // match wins. Example: ids 5 and 9 with selectedId "9" give j = 1, spinner position 2
            // and selectCatId "9".
            if (selectedId != null && selectedId.length() > 0) {
                for (int j = 0; j < categoryList.size(); j++) {
                    if (selectedId.equalsIgnoreCase(categoryList.get(j).getComplaintCategoryId())) {
                        owner.complain.addComplainLinaSpinnerComplaintCategory.setSelection(j + 1, true);
                        owner.complain.selectCatId = categoryList.get(j).getComplaintCategoryId();
                    }
                }
            }
        }
    }

    public AddComplainCategoriesRunnable(AddComplainCategorySubscriber parent, ComplainCategoryResponce res, String selId) {
        this.owner = parent;
        this.response = res;
        this.selectedId = selId;
    }
}
