package com.velvotro.fragment;

import android.util.Log;

import com.velvotro.networkResponce.BuildingDetailsResponse;
import com.velvotro.utils.Tools;

import java.util.Objects;

import rx.Observer;

/**
 * The building details' observer, under the name its split-out handler uses. The response is observed on a new
 * background thread, so every view change is moved onto the UI thread through runOnUiThread; the answer goes to
 * BuildingDetailsResponseHandler, which caches it for the next opening and shows it.
 */
public class BuildingDetailsObserver implements Observer<BuildingDetailsResponse> {
    public final BuildingDetailsFragment fragment;

    public BuildingDetailsObserver(BuildingDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
    }
    @Override
    public void onError(Throwable e) {
        // The no-connection toast is shown only while the fragment is visible, and the
        // cached view, if any, is left as it is.
        if(fragment.isVisible()){
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Tools.toast(fragment.getActivity(), ""+fragment.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                    Log.e("retrofitCall", "onError: "+e.getLocalizedMessage());
                }
            });

        }
    }

    @Override
    public void onNext(final BuildingDetailsResponse newbuildingDetailsResponse) {
        // Results that arrive while the fragment is not visible are dropped, and
        // getActivity() may be null then. The cached copy stays on screen.
        if(fragment.isVisible()){
            Objects.requireNonNull(fragment.getActivity()).runOnUiThread(new BuildingDetailsResponseHandler(this, newbuildingDetailsResponse));
        }

    }
}
