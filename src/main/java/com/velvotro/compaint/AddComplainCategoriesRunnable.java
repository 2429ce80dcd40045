package com.velvotro.compaint;

import android.widget.ArrayAdapter;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.gson.Gson;
import com.velvotro.networkResponce.ComplainCategoryResponce;
import com.velvotro.utils.VariableBag;

import java.util.List;

/**
 * Fills the category spinner from the response and preselects the category whose id matches
 * selectedId.
 */
public final class AddComplainCategoriesRunnable implements Runnable {
    public final AddComplain$4 owner;
    public final ComplainCategoryResponce response;
    public final String selectedId;

    @Override // java.lang.Runnable
    public final void run() {
        AddComplain$4 parent = this.owner;
        ComplainCategoryResponce res = this.response;
        String selId = this.selectedId;

        new Gson().toJson(res);
        // Stored before the status check, so it changes even when the response is not a success.
        parent.this$0.audioDuration = res.getAudioDuration();

        String status = res.getStatus();
        if (status.equals(VariableBag.SUCCESS_CODE)) {
            List<ComplainCategoryResponce.Category> categoryList = res.getComplainCategory();
            // Placeholder at index 0 with id "0", so each real category sits one spinner position
            // after its list index.
            parent.this$0.complainCatId.add(0, "0");
            parent.this$0.complainCatName.add(0, GeneratedOutlineSupport.outline70("").append(parent.this$0.preferenceManager.getJSONKeyStringObject("select_category_spinner")).toString());

            for (int i = 0; i < categoryList.size(); i++) {
                parent.this$0.complainCatId.add(categoryList.get(i).getComplaintCategoryId());
                parent.this$0.complainCatName.add(categoryList.get(i).getCategoryName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(parent.this$0, android.R.layout.simple_spinner_item, parent.this$0.complainCatName);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            parent.this$0.addComplainLinaSpinnerComplaintCategory.setAdapter(adapter);

            parent.this$0.addComplainLinaSpinnerComplaintCategory.setOnItemSelectedListener(new AddComplain$4$1(parent));

            // A null or empty selectedId leaves the placeholder selected. Matching ignores case,
            // and if several ids match, the last one wins.
            if (selId != null && selId.length() > 0) {
                for (int j = 0; j < categoryList.size(); j++) {
                    if (selId.equalsIgnoreCase(categoryList.get(j).getComplaintCategoryId())) {
                        // The +1 skips the placeholder. For example, list index 2 becomes spinner
                        // position 3.
                        parent.this$0.addComplainLinaSpinnerComplaintCategory.setSelection(j + 1, true);
                        parent.this$0.selectCatId = categoryList.get(j).getComplaintCategoryId();
                    }
                }
            }
        }
    }

    public AddComplainCategoriesRunnable(AddComplain$4 parent, ComplainCategoryResponce res, String selId) {
        this.owner = parent;
        this.response = res;
        this.selectedId = selId;
    }
}
