/*
 * Opens the facility details screen when a list item is tapped. It copies the tapped item's id,
 * name and description into intent extras under the keys facility_id, facility_name and
 * facility_description, which the details screen must read back under the same keys.
 */
package com.velvotro.facility;

import android.content.Intent;
import android.os.Bundle;

class AllFacilityClickListener implements FacilityAdapter.FacilityInterFace {
    private final AllFacilityFragment owner;

    AllFacilityClickListener(AllFacilityFragment owner) {
        this.owner = owner;
    }


    @Override
    public final void click(String id, String name, String desc) {
        AllFacilityFragment allFacilityFragment = this.owner;


        String string = id;
        String string1 = name;
        String string2 = desc;
        // The owning fragment's activity is the intent's context, so the fragment has to be
        // attached when the click arrives.
        Intent intent = new Intent(allFacilityFragment.getActivity(), FacilityDetails.class);
        Bundle extras = new Bundle();
        extras.putString("facility_id", string);
        extras.putString("facility_name", string1);
        extras.putString("facility_description", string2);
        intent.putExtras(extras);
        allFacilityFragment.startActivity(intent);


    }
}
