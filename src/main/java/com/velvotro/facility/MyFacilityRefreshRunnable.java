/*
 * Clears the my-facilities pull-to-refresh indicator by setting the fragment's swipe layout to not
 * refreshing.
 */
package com.velvotro.facility;

class MyFacilityRefreshRunnable implements Runnable {
    private final MyFacilityFragment fragment;

    MyFacilityRefreshRunnable(MyFacilityFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void run() {


        MyFacilityFragment myFacilityFragment = fragment;

        myFacilityFragment.swipe.setRefreshing(false);

    }


}
