/*
 * Stops the owning fragment's pull-to-refresh spinner by setting its swipe layout back to not
 * refreshing.
 */
package com.velvotro.facility;

class AllFacilityRefreshRunnable implements Runnable {
    private final AllFacilityFragment fragment;

    AllFacilityRefreshRunnable(AllFacilityFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void run() {

        AllFacilityFragment allFacilityFragment = fragment;

        allFacilityFragment.swipe.setRefreshing(false);


    }
}
