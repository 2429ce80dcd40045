/*
 * Collects a discussion title, description, participant group and an optional photo and file, then
 * posts them as one multipart request. The photo and file are picked in other activities through
 * result launchers that onViewReady assigns, so the pick actions depend on it having run. Each
 * pick returns a path that lands in filePathstemp or filePathstempFile. The file picker also
 * leaves a ready multipart part in VariableBag.partsFilePick. Submission validates the input,
 * builds the attachment parts, calls addDiscussion on an io thread, reads the reply on the main
 * thread and closes the screen on success.
 */
package com.velvotro.discussion;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvotro.PickFileActivity;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen for starting a discussion; getContentView supplies its layout, and the ButterKnife fields
 * below are bound to views in that layout by id.
 */
public class AddDiscussionActivity extends BaseActivityClass {
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_title)
    public EditText et_title;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentImage)
    public TextView tvAddCommentImage;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentTitle)
    public TextView tvAddCommentTitle;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.spinner_group)
    public AppCompatSpinner spinner_group;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.cardParticipant)
    public CardView cardParticipant;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.et_dis)
    public EditText et_dis;
    @Override
    public int getContentView() {
        return R.layout.activity_add_discussion;
    }
    @BindView(R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.iv_view)
    @SuppressLint("NonConstantResourceId")
    public ImageView iv_view;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentFile)
    public TextView tvAddCommentFile;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_camera)
    public LinearLayout lin_camera;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.iv_view_file)
    public ImageView iv_view_file;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_file)
    public LinearLayout lin_file;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentDesc)
    public TextView tvAddCommentDesc;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.removeFile)
    public TextView removeFile;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.removeImage)
    public TextView removeImage;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvAddCommentParticipants)
    public TextView tvAddCommentParticipants;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.llRemoveBtns)
    public LinearLayout llRemoveBtns;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.lin_addParticipent)
    public LinearLayout lin_addParticipent;

    /**
     * Paths of picked photos, though only index 0 is shown and uploaded. Being final, it is
     * cleared rather than replaced; CameraPermissionHandler clears it before each pick so the new
     * photo becomes index 0.
     */
    final List<String> filePathstemp = new ArrayList<>();
    public String filestr;

    /**
     * Paths of the picked file. filterOnlyImgAndPdf replaces it with a new one-element list, and
     * removeFile clears it.
     */
    private List<String> filePathstempFile = new ArrayList<>();
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForFile;

    /**
     * Multipart part for the file, taken from VariableBag.partsFilePick when a file result
     * arrives. If it is still null at submit while a path is held, tv_submit builds it from that
     * path.
     */
    public MultipartBody.Part fileToUploadfile = null;

    /**
     * Keeps only the first path of the given list, then picks a preview icon by substring tests on
     * the lowercased path, where the first test that matches wins.
     */
    private void filterOnlyImgAndPdf(List<String> fileData) {

        ArrayList<String> filePathstempfilter = new ArrayList<>();
        filePathstempfilter.clear();
        // Throws if the list is empty. Because each file result appends to the held list and
        // removeFile clears it, index 0 is the earliest path still held.
        filePathstempfilter.add(fileData.get(0));
        if (filePathstempfilter.size() > 0) {
            filePathstempFile = filePathstempfilter;
            // Matching is by contains on the whole path, so "Report.DOCX" becomes "report.docx",
            // matches ".doc" and gets the doc icon; any path with none of these extensions falls
            // through to the generic document icon.
            if (filePathstempFile.get(0).toLowerCase().contains(".pdf"))
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.pdf));
            else if (filePathstempFile.get(0).toLowerCase().contains(".doc")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.doc));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".docx")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.doc));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".ppt")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ppt));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".pptx")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_ppt));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".xls")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_xls));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".jpg")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.jpg));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".jpeg")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.jpg));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".png")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.png));
            } else if (filePathstempFile.get(0).toLowerCase().contains(".zip")) {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.zip));
            } else {
                iv_view_file.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.document_new));
            }
            iv_view_file.setVisibility(View.VISIBLE);
            // The pick button is hidden once a file is shown; removeFile shows it again, so a new
            // pick always starts from a cleared list.
            lin_file.setVisibility(View.GONE);
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("discussion_file_error"), 1);
        }
    }

    private void openImageChooser() {
        // Dialog items are localized strings in the order take photo, choose from gallery, cancel;
        // the click listener is given the same array.
        final CharSequence[] options = {preferenceManager.getJSONKeyStringObject("take_photo"), preferenceManager.getJSONKeyStringObject("choose_from_gallery"), preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_photos"));
        builder.setItems(options, new AddDiscussionActivityPhotoClickListener(this, options));
        builder.show();
    }

    @OnClick(R.id.lin_camera)
    @SuppressLint("NonConstantResourceId")
    public void lin_camera() {
        openImageChooser();
    }

    @OnClick(R.id.lin_file)
    @SuppressLint("NonConstantResourceId")
    public void lin_file() {
        // Both storage permissions are requested together, and nothing happens unless they are
        // granted.
        Permissions.check(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
            @Override
            public void onGranted() {
                // Cleared before launching so the result handler reads null, not an earlier pick's
                // part, unless the picker sets a new one.
                VariableBag.partsFilePick = null;
                Intent i = new Intent(AddDiscussionActivity.this, PickFileActivity.class);
                // The picker is told to build its part for the "discussion_file" field, the same
                // name tv_submit uses when it builds the part itself.
                i.putExtra("partValue", "discussion_file");
                waitResultForFile.launch(i, null);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow hides the keyboard and closes the screen; the item is still
        // passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        setSupportActionBar(toolBar);
        // Throws if no action bar is present, which setSupportActionBar on the line above should
        // have just provided.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setTitle(preferenceManager.getJSONKeyStringObject("start_discussion"));

        tvAddCommentImage.setText(preferenceManager.getJSONKeyStringObject("image"));
        tvAddCommentFile.setText(preferenceManager.getJSONKeyStringObject("file"));
        tvAddCommentTitle.setText(preferenceManager.getJSONKeyStringObject("add_comment_title"));
        // The trailing "*" marks required input; tv_submit checks the title and description, and
        // it checks the participant group through the spinner position.
        et_title.setHint(preferenceManager.getJSONKeyStringObject("title_star")+"*");
        tvAddCommentDesc.setText(preferenceManager.getJSONKeyStringObject("description"));
        et_dis.setHint(preferenceManager.getJSONKeyStringObject("write_details")+"*");
        tvAddCommentParticipants.setText(preferenceManager.getJSONKeyStringObject("participants")+"*");
        tv_submit.setText(preferenceManager.getJSONKeyStringObject("submit_discussion"));



        /*For scroll inside Text*/
        et_title.setOnTouchListener((v, event) -> {
            // Stops the scrolling parent from taking the touch so a long title scrolls inside the
            // field; returning false lets the EditText still handle the event itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        et_dis.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // The participant card is always shown on this screen.
        cardParticipant.setVisibility(View.VISIBLE);

        // A member status of "0" loads the "discussion" group list and any other status loads
        // "discussion_tenant". tv_submit treats position 0 of either list as no choice.
        if (preferenceManager.getKeyValueString(VariableBag.MEMBER_STATUS).equalsIgnoreCase("0")) {
            String[] dis_ = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("discussion"));
            Tools.setSpinnerValue(this, this.spinner_group, dis_);
        } else {
            String[] dis_ = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("discussion_tenant"));
            Tools.setSpinnerValue(this, this.spinner_group, dis_);
        }
        // Photo result: the path comes back in the "onPhotoTaken" extra, and the first stored path
        // is shown as a banner in place of the camera button.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String o = data.getStringExtra("onPhotoTaken");
                            filePathstemp.add(o);
                            if (filePathstemp.size() > 0) {
                                llRemoveBtns.setVisibility(View.VISIBLE);
                                removeImage.setVisibility(View.VISIBLE);
                                Tools.displayImageBanner(this, iv_view, filePathstemp.get(0));
                                iv_view.setVisibility(View.VISIBLE);
                                lin_camera.setVisibility(View.GONE);
                            }
                        }
                    }
                });

        waitResultForFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // File result: the picker's part is copied from VariableBag, the returned
                    // "filePath" is appended, and filterOnlyImgAndPdf then shows the icon.
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData()!=null) {

                        llRemoveBtns.setVisibility(View.VISIBLE);
                        removeFile.setVisibility(View.VISIBLE);
                        fileToUploadfile = VariableBag.partsFilePick;
                        filePathstempFile.add(result.getData().getStringExtra("filePath"));

                        filterOnlyImgAndPdf(filePathstempFile);

                    }
                });
    }
    /**
     * Clears both the part and the path so tv_submit neither reuses nor rebuilds a file part;
     * llRemoveBtns stays visible.
     */
    @OnClick(R.id.removeFile)
    @SuppressLint("NonConstantResourceId")
    public void removeFile(){
        fileToUploadfile = null;
        filePathstempFile.clear();
        lin_file.setVisibility(View.VISIBLE);
        iv_view_file.setVisibility(View.GONE);
        removeFile.setVisibility(View.GONE);
    }
    /**
     * The photo part is only built from filePathstemp at submit time, so clearing the list is
     * enough for no photo to be sent.
     */
    @OnClick(R.id.removeImage)
    @SuppressLint("NonConstantResourceId")
    public void removeImage(){
        removeImage.setVisibility(View.GONE);
        filePathstemp.clear();
        lin_camera.setVisibility(View.VISIBLE);
        iv_view.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_submit)
    @SuppressLint("NonConstantResourceId")
    public void tv_submit() {
        // Both fields are checked before any return, so both can show errors at once; the
        // description takes focus last when both are empty.
        boolean flag = true;
        if (this.et_title.getText().toString().trim().length() < 1) {
            this.et_title.setError(this.preferenceManager.getJSONKeyStringObject("enter_discussion_title"));
            this.et_title.requestFocus();
            flag = false;
        }
        if (this.et_dis.getText().toString().trim().length() < 1) {
            this.et_dis.setError(this.preferenceManager.getJSONKeyStringObject("enter_discussion_description"));
            this.et_dis.requestFocus();
            flag = false;
        }
        if (flag) {
            String userType;
            // This check runs only after the text fields pass and returns before the loading
            // indicator starts.
            if (this.spinner_group.getSelectedItemPosition() == 0) {
                Tools.toast(this, this.preferenceManager.getJSONKeyStringObject("select_participate_group"), 0);
                this.spinner_group.requestFocus();
                return;
            }
            // The first entry is a prompt, so the group index sent is the position minus one; for
            // example, position 2 sends "1".
            userType = (this.spinner_group.getSelectedItemPosition() - 1) + "";

            this.tools.showLoading();
            MultipartBody.Part fileToUpload = null;

            if (filePathstemp.size()>0){
                try {
                    // An empty builder sets a VM policy with no checks enabled before the file is
                    // read.
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    // Only the first photo is compressed and sent. If compression or file access
                    // throws, loading stops, the error is shown and no request is sent.
                    String p = Tools.compressImage(this,filePathstemp.get(0));
                    File file = new File(p);
                    RequestBody requestfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    fileToUpload = MultipartBody.Part.createFormData("discussion_photo", file.getName(), requestfile);
                }
                catch (Exception e){
                    e.printStackTrace();
                    this.tools.stopLoading();
                    Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // A part supplied by the picker wins; the file part is built from the stored path only
            // when none came back. If building it throws, the error is shown and the request still
            // goes out without a file.
            if(filePathstempFile.size()>0 && fileToUploadfile == null){
                try {
                    StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                    String p = filePathstempFile.get(0);
                    File file = new File(p);
                    RequestBody requestfile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    fileToUploadfile = MultipartBody.Part.createFormData("discussion_file", file.getName(), requestfile);
                } catch (Exception e) {
                    Toast.makeText(this, "" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // The arguments go in this order: the action name, society id, user id, title and
            // description (sent untrimmed), group index, display name as "name (company)", stored
            // user type, country code, mobile, photo part, file part and language id. Either part
            // may be null.
            String coll = "addDiscussion";
            Observable<CommonResponse> addDiscussion = getCallSociety().addDiscussion(RequestBody.create(MediaType.parse("text/plain"), coll),
                    RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getSocietyId()),
                    RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getRegisteredUserId()),
                    RequestBody.create(MediaType.parse("text/plain"), this.et_title.getText().toString()),
                    RequestBody.create(MediaType.parse("text/plain"), this.et_dis.getText().toString()), RequestBody.create(MediaType.parse("text/plain"), userType),
                    RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getUserName()+ " (" + preferenceManager.getKeyValueString(VariableBag.Company_Name) + ")"),
                    RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getKeyValueString("userType")),
                    RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getKeyValueString(VariableBag.Country_Code)),
                    RequestBody.create(MediaType.parse("text/plain"), this.preferenceManager.getKeyValueString("mobile")), fileToUpload, fileToUploadfile,
                    RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId()));
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // they can update views and stop the loader.
            addDiscussion.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonResponse>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Every failure, whatever its cause, stops the loader and shows the
                    // no-internet message.
                    AddDiscussionActivity.this.tools.stopLoading();
                    Tools.toast(AddDiscussionActivity.this, "" + AddDiscussionActivity.this.preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                }
                @Override
                public void onNext(CommonResponse commonResponce) {
                    AddDiscussionActivity.this.tools.stopLoading();
                    // The status is compared to SUCCESS_CODE ignoring case. On success a toast of
                    // type 2 shows and the screen closes; otherwise the server message shows and
                    // the input and attachments are kept for a retry.
                    if (commonResponce.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
                        Tools.toast(AddDiscussionActivity.this, commonResponce.getMessage(), 2);
                        finish();
                    } else {
                        Tools.toast(AddDiscussionActivity.this, commonResponce.getMessage(), 1);
                    }
                }
            });
        }
    }

    /**
     * The camera choice of the photo picker (AddDiscussionActivityPhotoClickListener), once its permissions are held.
     * The photo list is cleared only after permission is granted.
     */
    public static class CameraPermissionHandler extends PermissionHandler {
        private final AddDiscussionActivity activity;
        private final DialogInterface dialog;
        /**
         * Sent to ClickImageActivity as "isGallery" to choose between the camera and the gallery.
         */
        private final boolean isGallery;

        public CameraPermissionHandler(AddDiscussionActivity activity, DialogInterface dialog) {
            this(activity, dialog, false);
        }

        /**
         * Package-private so GalleryPermissionHandler can pass true; the public constructor passes
         * false.
         */
        CameraPermissionHandler(AddDiscussionActivity activity, DialogInterface dialog, boolean isGallery) {
            this.activity = activity;
            this.dialog = dialog;
            this.isGallery = isGallery;
        }

        @Override
        public void onGranted() {
            // The chooser dialog is dismissed before the picker starts, and the old photo path is
            // dropped so the result handler's append makes the new one index 0.
            dialog.dismiss();
            activity.filePathstemp.clear();
            Intent i = new Intent(activity, ClickImageActivity.class);
            // Asks the picker for a single picture.
            i.putExtra("picCount", 1);
            i.putExtra("isGallery", isGallery);
            activity.waitResultForPhoto.launch(i, null);
        }
    }

    /** The gallery choice: the camera choice's steps with the picker's gallery flag. */
    public static class GalleryPermissionHandler extends CameraPermissionHandler {
        /**
         * Only passes the gallery flag; the granted steps are inherited unchanged.
         */
        public GalleryPermissionHandler(AddDiscussionActivity activity, DialogInterface dialog) {
            super(activity, dialog, true);
        }
    }
}
