/*
 * Shows gallery events in a list, first from a Paper-cached copy of the last server response and
 * then from the getGallery API, called when the view is created and on each swipe-to-refresh. Each
 * response delivered while the fragment is visible is written to the cache before its status is
 * checked. Only events with at least one gallery item go into the shared events2 list that the
 * adapter displays. A date button filters the adapter by a formatted date and a clear link resets
 * that filter. A download helper and a download-complete receiver open finished files through a
 * FileProvider, and onDetach unregisters that receiver.
 */
package com.velvotro.gallery;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.fragment.DateSelectDialogFragment;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.GalleryResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import io.paperdb.Paper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Setup order matters: onCreateView binds the views and initialises Paper, and onViewCreated then
 * builds the preferences and REST client before the first request.
 */
public class NewGalleryFragment extends Fragment {

    @BindView(R.id.fabSelectDate)
    public FloatingActionButton fabSelectDate;

    @BindView(R.id.clearDateFilter)
    public TextView clearDateFilter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.linLayNoData)
    public LinearLayout linLayNoData;

    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.tv_no_data)
    public TextView tv_no_data;
    @BindView(R.id.imgIcon)
    public ImageView imgIcon;
    /**
     * Built in onViewCreated; it supplies the society, language and credentials and the localised
     * message strings.
     */
    PreferenceManager preferenceManager;

    /**
     * The same list object is cleared and refilled on every load, from the cache or the network,
     * and it is the list handed to the adapter.
     */
    List<GalleryResponse.Event> events2;

    /**
     * Stays null until some load yields at least one event with photos. While it is null, an error
     * shows the no-data panel and picking a date does nothing.
     */
    NewGalleryAdapter mAdapter;
    @BindView(R.id.lin_ps_load)
    public LinearLayout lin_ps_load;


    /**
     * REST interface built from the stored base URL, API key and user id, plus a password derived
     * from the society id, user id and mobile number.
     */
    private RestCall call;

    public NewGalleryFragment() {
        // Required empty public constructor
    }

    /**
     * Queues the file into the public Downloads folder through the system DownloadManager, with a
     * notification on completion. A null or empty url does nothing, and an IllegalStateException
     * from the request setup becomes an SD-card toast.
     */
    private void downloadFile(Activity activity, String url, String fileName, boolean flag) {
        try {
        if (url != null && !url.isEmpty()) {
            Uri uri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The type is guessed from the URL's extension, so a URL ending in .pdf gets
                // application/pdf, and an unrecognised extension gives null.
                request.setMimeType(getMimeType(uri.toString()));
                request.setTitle(fileName);
                request.setDescription("Downloading attachment..");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                manager.enqueue(request);
            }
        } catch (IllegalStateException e) {
            Toast.makeText(activity, "Please insert an SD card to download file", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Maps the URL's file extension to a MIME type through the platform table, returning null when
     * the table has no entry.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Requests the gallery for the stored society and language on an IO thread and receives the
     * result on a new thread. Each callback therefore hops to the UI thread through the activity
     * before touching views. Both callbacks do nothing at all when the fragment is not visible,
     * which leaves the spinner and loader as they were.
     */
    private void initComponent() {

        call.getGallery("getGallery", preferenceManager.getSocietyId(),preferenceManager.getLanguageId()).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber<GalleryResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Visibility is checked on the callback thread, before the hop;
                        // requireNonNull then throws if the activity has gone.
                        if (isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                swipe.setRefreshing(false);
                                tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                lin_ps_load.setVisibility(View.GONE);
                                // With an adapter in place, the earlier events stay on screen and
                                // only the toast reports the failure. The empty state is used only
                                // when nothing was ever loaded.
                                if (mAdapter == null) {
                                    recyclerView.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                                Log.e("retrofitCall", "onError: " + e.getMessage());
                                Tools.toast(getActivity(), ""+ preferenceManager.getJSONKeyStringObject("no_internet_connection"), Toast.LENGTH_LONG);
                            });
                        }
                    }

                    @Override
                    public void onNext(final GalleryResponse response) {
                        if (isVisible()) {
                            Objects.requireNonNull(getActivity()).runOnUiThread(() -> {
                                swipe.setRefreshing(false);
                                lin_ps_load.setVisibility(View.GONE);
                                Gson gson = new Gson();
                                String json = gson.toJson(response);
                                // The response is cached before the status check, so a non-200
                                // reply also replaces the copy that onViewCreated reads on the
                                // next start.
                                Paper.book().write("galleryResponse", response);
                                // Success means the body's status string equals 200, ignoring
                                // case.
                                if (response != null && response.getStatus().equalsIgnoreCase("200")) {
                                    fabSelectDate.show();
                                    recyclerView.setVisibility(View.VISIBLE);
                                    linLayNoData.setVisibility(View.GONE);
                                    events2.clear();
                                    // The null check sits in the loop condition, so a missing
                                    // event list just gives zero passes.
                                    for (int i = 0; response.getEvent() != null && i < response.getEvent().size(); i++) {
                                        try {
                                            // Events with an empty gallery are dropped. If reading
                                            // an event's gallery throws, only that event is
                                            // skipped and the loop goes on.
                                            if (response.getEvent().get(i).getGallery().size() > 0){
                                                events2.add(response.getEvent().get(i));
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // When no event survives filtering, the adapter is not called.
                                    // With no adapter, that leaves a visible but empty list
                                    // instead of the no-data panel.
                                    if (mAdapter != null) {
                                        if (events2.size() > 0) {
                                            mAdapter.updateData(events2);
                                        }
                                    } else {
                                        if (events2.size() > 0) {
                                            mAdapter = new NewGalleryAdapter(getActivity(), events2);
                                            recyclerView.setAdapter(mAdapter);
                                        }
                                    }
                                } else {

                                    // A non-200 or null response switches to the no-data panel
                                    // even if an adapter already holds events.
                                    tv_no_data.setText(preferenceManager.getJSONKeyStringObject("no_data"));
                                    recyclerView.setVisibility(View.GONE);
                                    lin_ps_load.setVisibility(View.GONE);
                                    linLayNoData.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }


                });


    }


    /**
     * Reacts only to download-complete broadcasts. A missing id extra becomes 0 and is looked up
     * like any other id.
     */
    private final BroadcastReceiver attachmentDownloadCompleteReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
                openDownloadedAttachment(context, downloadId);
            }
        }

    };

    @OnClick(R.id.clearDateFilter)
    public void clearDateFilter() {
        clearDateFilter.setVisibility(View.GONE);
        mAdapter.search("", linLayNoData, recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_gallery, container, false);
        ButterKnife.bind(this, view);
        // Paper needs a context before any read or write, and onViewCreated reads the cached
        // response right after this.
        Paper.init(Objects.requireNonNull(getActivity()));
        return view;
    }
    /**
     * Unregisters the download receiver. The call sits in a try because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (attachmentDownloadCompleteReceive != null) {
                Objects.requireNonNull(getActivity()).unregisterReceiver(attachmentDownloadCompleteReceive);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The date button stays hidden, even over cached events, until a successful server
        // response shows it.
        fabSelectDate.hide();
        preferenceManager = new PreferenceManager(Objects.requireNonNull(getActivity()));
        call = RestClient.createService(RestCall.class
                , preferenceManager.getBaseUrl()
                , preferenceManager.getApiKey()
                , preferenceManager.getRegisteredUserId(),
                Tools.getCurrentPassword(preferenceManager.getSocietyId(),preferenceManager
                        .getRegisteredUserId(),preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));


        Tools.displayImage(getContext(), imgIcon, preferenceManager.getNoDataIcon());

        events2 = new ArrayList<>();

        // A refresh hides the clear-filter link before reloading, and the request's callbacks then
        // stop the spinner.
        swipe.setOnRefreshListener(() -> {
            clearDateFilter.setVisibility(View.GONE);
            swipe.setRefreshing(true);
            initComponent();
        });

        try {
            // Cached events are shown at once, using the same photo filter as the network path, so
            // the list appears before the request returns.
            GalleryResponse response = (GalleryResponse) Paper.book().read("galleryResponse");
            if (response != null && response.getEvent() != null && response.getEvent().size() > 0) {
                events2.clear();
                for (int i = 0; i < response.getEvent().size(); i++) {
                    try {
                        if (response.getEvent().get(i).getGallery().size() > 0){
                            events2.add(response.getEvent().get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // If cached events exist but none has photos, the views keep the states set in the
                // layout.
                if (events2.size() > 0) {
                    swipe.setRefreshing(false);
                    lin_ps_load.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    linLayNoData.setVisibility(View.GONE);
                    mAdapter = new NewGalleryAdapter(getActivity(), events2);
                    recyclerView.setAdapter(mAdapter);
                }
            } else {
                // No usable cache: only the loading panel shows until initComponent's callbacks
                // replace it.
                recyclerView.setVisibility(View.GONE);
                lin_ps_load.setVisibility(View.VISIBLE);
                linLayNoData.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failed cache read falls back to the same loading state.
            e.printStackTrace();
            recyclerView.setVisibility(View.GONE);
            lin_ps_load.setVisibility(View.VISIBLE);
            linLayNoData.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // Runs after the cached display, so network data then replaces or confirms what is shown.
        initComponent();

        fabSelectDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The listener expects the picked date as yyyy-MM-dd text.
                DateSelectDialogFragment dialogFragment = new DateSelectDialogFragment("",
                        false, false, true, new DateSelectDialogFragment.OnDateSelectListener() {
                    @Override
                    public void onDateSelect(String strDate) {
                        // This format has no locale, so it uses the device default, and the month
                        // abbreviation follows the device language.
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String strDateShow;
                        try {
                            // Turns the picked yyyy-MM-dd value into day, short month name and
                            // year, the form passed to the adapter's search. If parsing fails, the
                            // search uses a single space.
                            Date date = simpleDateFormat.parse(strDate);
                            strDateShow = format.format(date);
                        } catch (Exception e) {
                            strDateShow = " ";
                            e.printStackTrace();
                        }

                        // Without an adapter nothing has loaded, so picking a date does nothing
                        // and the clear link stays hidden.
                        if (mAdapter != null) {
                            clearDateFilter.setVisibility(View.VISIBLE);
                            mAdapter.search(strDateShow, linLayNoData, recyclerView);
                        }
                    }
                });
                dialogFragment.show(getChildFragmentManager(), "Select Date");
            }
        });


    }

    /**
     * Looks up the download by its id and opens it only if its status is successful and it has a
     * local URI. The cursor is closed whether or not a row was found.
     */
    private void openDownloadedAttachment(final Context context, final long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String downloadLocalUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            if ((downloadStatus == DownloadManager.STATUS_SUCCESSFUL) && downloadLocalUri != null) {
                openDownloadedAttachment(context, Uri.parse(downloadLocalUri), downloadMimeType);
            }
        }
        cursor.close();
    }

    private void openDownloadedAttachment(final Context context, Uri attachmentUri, final String attachmentMimeType) {
        if (attachmentUri != null) {
            if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                // FileUri - Convert it to contentUri.
                File file = new File(Objects.requireNonNull(attachmentUri.getPath()));
                // getUriForFile throws IllegalArgumentException unless this authority matches a
                // declared FileProvider whose paths cover the file.
                attachmentUri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "com.app.velvotro.droidninja.filepicker.provider", file);
            }

            Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
            openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
            // setFlags replaces any earlier flags, so the intent carries only the read grant.
            openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(openAttachmentIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "unable_to_open_file", Toast.LENGTH_LONG).show();
            }
        }

    }
}
