/*
 * Shows one facility picked from the list. onCreate fills the name and description from the intent
 * extras at once, wires the back arrow, the photos link and the pager's scroll callback, and then
 * asks the server for the full details. An answer with status 200 goes to setData, any other
 * status shows the server's message, and a failed call shows the no-connection toast. setData
 * fills the rules and amount, copies the photo URLs into images as NewsFeedResponse.FeedImg items,
 * puts the photos in the ViewPager and sizes the dot indicator to the same count.
 */
package com.velvotro.facility;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.FacilityFullDetailsResponse;
import com.velvotro.networkResponce.NewsFeedResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One facility (extras facility_id, facility_name, facility_description): its photos as pages with dots, its rules and
 * charge; the photos open full screen.
 */
public class FacilityDetails extends AppCompatActivity {
    public PreferenceManager preferenceManager;
    public FacilityPageIndicator indicator;
    /**
     * images is null until a details answer with status 200 has been drawn.
     */
    public List<NewsFeedResponse.FeedImg> images;
    private ViewPager viewPager;
    private ProgressBar psBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_details);
        preferenceManager = new PreferenceManager(this);
        viewPager = findViewById(R.id.facilityDetailsViewPager);
        indicator = findViewById(R.id.facilityDetailsIndicator);
        psBar = findViewById(R.id.facilityDetailsPsBar);
        ((TextView) findViewById(R.id.facilityDetailsTvName)).setText(getIntent().getStringExtra("facility_name"));
        ((TextView) findViewById(R.id.facilityDetailsTvDescription)).setText(getIntent().getStringExtra("facility_description"));
        findViewById(R.id.facilityDetailsIvBack).setOnClickListener(v -> finish());
        findViewById(R.id.facilityDetailsTvPhotos).setOnClickListener(new FacilityDetailsImagesClickListener(this));
        // The scroll function is made once, and each scroll passes it only the page index and
        // fractional offset; halfway from page 1 to page 2 gives 1 and 0.5.
        FacilityDetailsPageScrollFunction pageScrolled = new FacilityDetailsPageScrollFunction(this);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                pageScrolled.invoke(position, positionOffset);
            }
        });
        RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The facility_id extra picks the facility; the request runs on an IO thread and its
        // callbacks on the main thread.
        call.getFacilityDetails("getFacilityDetails", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                getIntent().getStringExtra("facility_id"), preferenceManager.getLanguageId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FacilityFullDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress bar is hidden on an error as well as on an answer, so it
                        // does not keep spinning once the call has ended.
                        psBar.setVisibility(View.GONE);
                        Tools.toast(FacilityDetails.this, preferenceManager.getJSONKeyStringObject("no_internet_connection"), VariableBag.ERROR);
                    }

                    @Override
                    public void onNext(FacilityFullDetailsResponse response) {
                        psBar.setVisibility(View.GONE);
                        // A null status compares false and takes the message-toast branch.
                        if ("200".equalsIgnoreCase(response.getStatus())) {
                            setData(response);
                        } else {
                            Tools.toast(FacilityDetails.this, response.getMessage(), VariableBag.ERROR);
                        }
                    }
                });
    }

    private void setData(FacilityFullDetailsResponse response) {
        ((TextView) findViewById(R.id.facilityDetailsTvRules)).setText(response.getFacilityRules());
        ((TextView) findViewById(R.id.facilityDetailsTvAmount)).setText(response.getFacilityAmount());
        // A new list on each call, so a second answer does not add the photos twice.
        images = new ArrayList<>();
        // With no photos, images stays empty and the indicator gets zero dots, and the pager shows
        // no pages because its count treats null as 0.
        if (response.getFacilityPhotos() != null) {
            for (FacilityFullDetailsResponse.FacilityPhoto photo : response.getFacilityPhotos()) {
                NewsFeedResponse.FeedImg image = new NewsFeedResponse.FeedImg();
                image.setFeedImg(photo.getPhoto());
                images.add(image);
            }
        }
        // The pager takes the server's photo list directly, while images holds the same URLs in
        // the same order, so the page count and the dot count match.
        viewPager.setAdapter(new FacilitySliderInfiniteAdapter(this, response.getFacilityPhotos(), FacilityDetailsPhotoClickListener.INSTANCE));
        // setUp clears the old dots, adds one unselected dot per image and then the single
        // selected dot, using the two factory functions.
        indicator.setUp(images.size(), new FacilityDetailsCircleUnselectedFunction(this), new FacilityDetailsCircleSelectedFunction(this));
    }
}
