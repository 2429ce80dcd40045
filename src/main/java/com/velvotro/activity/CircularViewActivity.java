/*
 * Displays one notice passed in the intent as a serializable extra under "notice". Its HTML body
 * goes into a WebView, its time and title are shown as formatted text, and an icon is chosen from
 * the attachment's file extension. The toolbar title comes from a localized string key held in
 * preferences. After filling the views, it calls the getNoticeSingle endpoint with the notice id
 * and the user's unit, block, society and language ids, and only logs the reply. openFile picks a
 * MIME type from a URL's extension and hands the URL to an external viewer.
 */
package com.velvotro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velvotro.R;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.Tools;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressLint({})
public class CircularViewActivity extends BaseActivityClass {
    // Null until read from the intent; setUpData is reached only when it is non-null.
    public SliderResponse.Notice notice;

    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.llAttachment)
    @SuppressLint({})
    public LinearLayout llAttachment;
    @BindView(R.id.viewAttachment)
    @SuppressLint({})
    public FincasysTextView viewAttachment;
    @BindView(R.id.web_notice)
    @SuppressLint({})
    public WebView web_notice;
    @BindView(R.id.tv_time)
    @SuppressLint({})
    public FincasysTextView tv_time;
    @BindView(R.id.tv_title)
    public FincasysTextView tv_title;
    @BindView(R.id.imgAttachment)
    @SuppressLint({})
    public ImageView imgAttachment;

    @Override
    public int getContentView() {
        return R.layout.activity_circular_view;
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);

        setSupportActionBar(toolBar);

        // requireNonNull throws if no action bar is installed, which is why the toolbar is set as
        // the action bar on the line above.
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("circular"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {


            // With no extras or no notice, the views stay empty and no network call is made.
            notice = (SliderResponse.Notice) bundle.getSerializable("notice");


            if (notice != null)
                setUpData();


        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpData() {

        // A fully transparent background lets the layout behind the WebView show through the web
        // content.
        web_notice.setBackgroundColor(0x00000000);
        web_notice.setWebChromeClient(new WebChromeClient());
        web_notice.setWebViewClient(new WebViewClient());
        WebSettings webSettings = web_notice.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Both branches load the same body. They differ only in which Html.fromHtml is used; the
        // form taking a flag exists from API 24 (N) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // loadData treats its data as URL-encoded, so the HTML is percent-encoded first,
                // and the '+' signs URLEncoder writes for spaces are turned back into spaces. For
                // example, "a b&c" encodes to "a+b%26c" and is loaded as "a b%26c", which decodes
                // to "a b&c".
                web_notice.loadData(URLEncoder.encode(notice.getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            tv_time.setText(Html.fromHtml(notice.getNoticeTime(), Html.FROM_HTML_MODE_COMPACT));
            tv_title.setText(Html.fromHtml(Tools.capitalize(notice.getNoticeTitle()), Html.FROM_HTML_MODE_COMPACT));

        } else {
            try {
                web_notice.loadData(URLEncoder.encode(notice.getNoticeDescription(), "utf-8").replaceAll("\\+", " "), "text/html; charset=UTF-8", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            tv_time.setText(Html.fromHtml(notice.getNoticeTime()));
            tv_title.setText(Html.fromHtml(Tools.capitalize(notice.getNoticeTitle())));


        }

        // An attachment value of two characters or fewer after trimming hides the attachment row.
        if (notice.getNoticeAttachment() != null && notice.getNoticeAttachment().trim().length() > 2) {
            llAttachment.setVisibility(View.VISIBLE);

        } else {
            llAttachment.setVisibility(View.GONE);
        }

        // The icon is chosen even when the row is hidden. The tests run in the order written and
        // match anywhere in the lowercased string, so "report.pdf.zip" gets the PDF icon. Since
        // ".docx" and ".pptx" contain ".doc" and ".ppt", the first test of each pair decides.
        if (notice.getNoticeAttachment() != null) {
            if (notice.getNoticeAttachment().toLowerCase().contains(".pdf")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.pdf));
            } else if (notice.getNoticeAttachment().toLowerCase().contains(".doc") || notice.getNoticeAttachment().toLowerCase().contains(".docx")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.doc));
            } else if (notice.getNoticeAttachment().toLowerCase().contains(".ppt") || notice.getNoticeAttachment().toLowerCase().contains(".pptx")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.ppt));
            } else if (notice.getNoticeAttachment().toLowerCase().contains(".xls") || notice.getNoticeAttachment().toLowerCase().contains(".xlsx") || notice.getNoticeAttachment().toLowerCase().contains(".csv")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.xls));
            } else if (notice.getNoticeAttachment().toLowerCase().contains(".jpg") || notice.getNoticeAttachment().toLowerCase().contains(".jpeg")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.jpg));
            } else if (notice.getNoticeAttachment().toLowerCase().contains(".png")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.png));
            } else if (notice.getNoticeAttachment().toLowerCase().contains(".zip")) {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.zip));
            } else {
                imgAttachment.setImageDrawable(ContextCompat.getDrawable(CircularViewActivity.this, R.drawable.document_new));
            }
        }

        viewAttachment.setOnClickListener(new CircularViewAttachmentClickListener(this));


        // Runs after the views are filled; the response is only logged and does not change the
        // screen.
        getApiCallCount(notice.getNoticeBoardId());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Tools.hideSoftKeyboard(this);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // CheckResult is suppressed because the returned Subscription is not kept.
    @SuppressLint("CheckResult")
    private void getApiCallCount(String noticeBoardId) {
        getCallSociety()
                .getNoticeSingle(
                        "getNoticeSingle",
                        preferenceManager.getUnitId(),
                        preferenceManager.getBlockId(),
                        preferenceManager.getRegisteredUserId(),
                        noticeBoardId,
                        preferenceManager.getSocietyId(),
                        preferenceManager.getLanguageId()

                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.e("TAG", "onError: " + e.getLocalizedMessage());

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast assumes the call emits a CommonResponse; any other type would
                        // throw ClassCastException here.
                        CommonResponse baseResponse = (CommonResponse) o;
                        Log.e("response", "onNext: "+baseResponse.getMessage() );

                    }
                });

    }

    // Chooses a MIME type by substring tests on the URL, checked in the order written, then starts
    // a viewer in a new task. If that throws, it retries with the URL alone and no type, and shows
    // a toast when that also fails.
    public void openFile(String url) {

        // Open PDF, Doc, Excel, Text, and Other Types
        // of Documents in Android App using Intent


        // Create URI

        try {
            Uri uri = Uri.parse(url);

            Intent intent = new Intent(Intent.ACTION_VIEW);

            // Pick the intent (mime) type by comparing the url with known extensions
            if (url.contains(".doc") || url.contains(".docx")) {
                // Word document
                intent.setDataAndType(uri, "application/msword");
            } else if (url.contains(".pdf")) {
                // PDF file
                intent.setDataAndType(uri, "application/pdf");
            } else if (url.contains(".ppt") || url.contains(".pptx")) {
                // Powerpoint file
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
            } else if (url.contains(".xls") || url.contains(".xlsx") || url.contains(".csv")) {
                // Excel file
                intent.setDataAndType(uri, "application/vnd.ms-excel");
            } else if (url.contains(".zip") || url.contains(".rar")) {
                // ZIP or RAR archive
                intent.setDataAndType(uri, url.contains(".zip") ? "application/zip" : "application/x-rar-compressed");
            } else if (url.contains(".rtf")) {
                // RTF file
                intent.setDataAndType(uri, "application/rtf");
            } else if (url.contains(".wav") || url.contains(".mp3")) {
                // WAV audio file
                intent.setDataAndType(uri, "audio/x-wav");
            } else if (url.contains(".gif")) {
                // GIF file
                intent.setDataAndType(uri, "image/gif");
            } else if (url.contains(".jpg") || url.contains(".jpeg") || url.contains(".png")) {
                // JPG file
                intent.setDataAndType(uri, "image/jpeg");
            } else if (url.contains(".txt")) {
                // Text file
                intent.setDataAndType(uri, "text/plain");
            } else if (url.contains(".3gp") || url.contains(".mpg") ||
                    url.contains(".mpeg") || url.contains(".mpe") || url.contains(".mp4") || url.contains(".avi")) {
                // Video files
                intent.setDataAndType(uri, "video/*");
            } else {
                // Unknown extension: any type
                intent.setDataAndType(uri, "*/*");
            }

            // NEW_TASK starts the viewer in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                // The retry sets only the data URI, with no explicit type and no NEW_TASK flag.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);


            } catch (Exception exception) {
                exception.printStackTrace();
                Tools.toast(CircularViewActivity.this, "No any document viewer found", 1);
            }
        }

    }
}
