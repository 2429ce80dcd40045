/*
 * Shows one lost or found item read from the Serializable "data" extra: its photo, camel-cased
 * title, description, date and type. onCreate builds the REST service from stored preferences,
 * fills in the views, and shows the edit and delete buttons only to the member whose stored id
 * equals the item's user id. Edit sends the item's fields to EditLostAndFoundActivity and finishes
 * this screen. Delete creates a RequestCallback, whose ResponseSubscriber passes the result or
 * error to runnables run on the UI thread.
 */
package com.velvotro.loastandfound;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.LostFoundResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One lost or found item (extra "data"): its photo, title, place, date and type. The member who posted it can edit
 * or delete it.
 */
public class LostFoundDetailsActivity extends AppCompatActivity {
    public LostFoundResponse.Lostfound data;
    public PreferenceManager preferenceManager;
    public Tools tools;
    private RestCall call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_found_details);
        preferenceManager = new PreferenceManager(this);
        tools = new Tools(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
        // The extra must be present and of type Lostfound: a missing extra gives null and the next
        // line throws, and another type throws a ClassCastException.
        data = (LostFoundResponse.Lostfound) getIntent().getSerializableExtra("data");
        ImageView ivImage = findViewById(R.id.lostFoundDetailsIvImage);
        Tools.displayImage(this, ivImage, data.getLostFoundImage());
        // The image's click listener gets this activity and so can read data.
        ivImage.setOnClickListener(new LostFoundDetailsActivityImageClickListener(this));
        ((TextView) findViewById(R.id.lostFoundDetailsTvTitle)).setText(Tools.toCamelCase(data.getLostFoundTitle()));
        ((TextView) findViewById(R.id.lostFoundDetailsTvDescription)).setText(data.getLostFoundDescription());
        ((TextView) findViewById(R.id.lostFoundDetailsTvDate)).setText(data.getLostFoundDate());
        ((TextView) findViewById(R.id.lostFoundDetailsTvType)).setText(data.getLostFoundType());
        Button btnEdit = findViewById(R.id.lostFoundDetailsBtnEdit);
        Button btnDelete = findViewById(R.id.lostFoundDetailsBtnDelete);
        btnEdit.setText(preferenceManager.getJSONKeyStringObject("edit"));
        btnDelete.setText(preferenceManager.getJSONKeyStringObject("delete"));
        // Only the member who posted the item may change it.
        boolean isMine = preferenceManager.getRegisteredUserId().equals(data.getUserId());
        // equals is called on the stored id, so a null item user id just hides both buttons.
        btnEdit.setVisibility(isMine ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(isMine ? View.VISIBLE : View.GONE);
        btnEdit.setOnClickListener(v -> {
            // Each field goes to the edit screen as its own extra under the keys id, title, desc,
            // image and type, not as the whole item.
            Intent intent = new Intent(this, EditLostAndFoundActivity.class);
            intent.putExtra("id", data.getLostFoundId());
            intent.putExtra("title", data.getLostFoundTitle());
            intent.putExtra("desc", data.getLostFoundDescription());
            intent.putExtra("image", data.getLostFoundImage());
            intent.putExtra("type", data.getLostFoundType());
            startActivity(intent);
            // Because this screen finishes, going back from the edit screen does not return to the
            // old details.
            finish();
        });
        // Each tap creates a new RequestCallback and starts its own delete request.
        btnDelete.setOnClickListener(v -> new RequestCallback(this).delete());
    }

    /**
     * Deletes the item; the answer is handled by the split-out runnables.
     */
    public class RequestCallback {
        public final LostFoundDetailsActivity activity;

        RequestCallback(LostFoundDetailsActivity activity) {
            this.activity = activity;
        }

        void delete() {
            // The loading indicator is shown before the request is sent.
            tools.showLoading();
            // The request runs on an io thread, and the subscriber's callbacks run on the main
            // thread.
            call.deleteLostFound("deleteLostFound", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(),
                    data.getLostFoundId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber(this));
        }

        public class ResponseSubscriber extends Subscriber<CommonResponse> {
            public final RequestCallback parent;

            ResponseSubscriber(RequestCallback parent) {
                this.parent = parent;
            }

            /**
             * Nothing happens on completion; all handling is in onNext and onError.
             */
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Every error, of any kind, goes to the no-internet runnable. Because observeOn
                // already puts this on the main thread, runOnUiThread runs it at once.
                runOnUiThread(new LostFoundDetailsActivityNoInternetRunnable(this));
            }

            @Override
            public void onNext(CommonResponse response) {
                // The response is passed unchanged to the runnable, which decides what to do with
                // it.
                runOnUiThread(new LostFoundDetailsActivityResponseRunnable(this, response));
            }
        }
    }
}
