/*
 * Screen for uploading one document with a chosen type and title. The add area opens a chooser for
 * camera, gallery or file picker, and each source is launched through a launcher registered in
 * onCreate. On API 23 and later the launch waits for a runtime permission handler. Camera and
 * gallery results are filtered by extension and merged into one PDF. A picked file is only
 * displayed, and it may bring a ready multipart part. btn_upload then sends the first entry of
 * filePathstemp as "doc_file", together with the title, the selected type and ids from
 * preferences, and finishes with RESULT_OK when the server returns status "200".
 */
package com.velvotro.document;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velvotro.PickFileActivity;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.pdfConvert.ImageToPDFOptions;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddDocumentActivity extends AppCompatActivity {

    /**
     * Bound views are assigned by ButterKnife.bind in onCreate, so they are null until that call.
     */
    @BindView(R.id.spinnerType)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public AppCompatSpinner spinnerType;
    @BindView(R.id.llTop)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public LinearLayout llTop;
    @BindView(R.id.recy_selected_img)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public RecyclerView recySelectedImg;
    @BindView(R.id.iv_add_images)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public ImageView ivAddImages;
    @BindView(R.id.llAdd)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public LinearLayout llAdd;
    @BindView(R.id.et_title)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public FincasysEditText et_title;
    @BindView(R.id.tvDocName)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public TextView tvDocName;
    @BindView(R.id.tvTitleDocumentType)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public TextView tvTitleDocumentType;
    @BindView(R.id.tvSelectDocument)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public TextView tvSelectDocument;
    @BindView(R.id.btn_cancel)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public Button btnCancel;
    @BindView(R.id.btn_upload)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public Button btnUpload;
    @BindView(R.id.llBottom)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public LinearLayout llBottom;
    @BindView(R.id.toolBar)
    @SuppressLint({ "NonConstantResourceId", "UseCompatLoadingForDrawables" })
    public Toolbar toolBar;
    private Tools tools;
    public PreferenceManager preferenceManager;
    /**
     * Retrofit-style service built once in onCreate from the base URL and credentials held in
     * preferences. Every upload goes through it.
     */
    public RestCall call;
    /**
     * Document type sent with the upload. It starts as the first doc_type entry and follows the
     * spinner selection afterwards.
     */
    public String strType;

    /**
     * Multipart file part for the upload. When it is null, btn_upload builds it from the first
     * path in filePathstemp. The file-picker route fills it from VariableBag.partsFilePick
     * instead.
     */
    public MultipartBody.Part parts;

    /**
     * Paths that will be uploaded. After a successful camera or gallery pick this holds only the
     * generated PDF path, and btn_upload reads only index 0.
     */
    private ArrayList<String> filePathstemp = new ArrayList<>();
    /**
     * Raw path list from the most recent picker result. It is replaced on each result before
     * filtering.
     */
    private ArrayList<String> filePaths = new ArrayList<>();


    public String mHomePath;
    public ImageToPDFOptions mPdfOptions;

    /**
     * These are public so the permission handlers can launch through the same launchers once
     * permission is granted.
     */
    public ActivityResultLauncher<Intent> waitResultForPhoto;
    public ActivityResultLauncher<Intent> waitResultForGallery;
    public ActivityResultLauncher<Intent> waitResultForFile;

    /**
     * Set by the chooser or a permission handler before each launch. filterOnlyImgAndPdf reads
     * isDocConvertPDF to decide between building a PDF and only showing the path.
     */
    boolean isDocForPDF = false;
    boolean isDocConvertPDF = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_document);

        // Must run before the toolbar and labels below are touched, because those fields are null
        // until bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolBar);
        // setSupportActionBar just above guarantees an action bar exists, so requireNonNull does
        // not throw here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        tools = new Tools(this);
        preferenceManager = new PreferenceManager(this);
        call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey()
                , preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId()
                        , preferenceManager.getRegisteredUserId(),
                        preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));

        mHomePath = Tools.getDefaultPath(this);
        mPdfOptions = new ImageToPDFOptions();

        // All visible labels come from the language strings stored in preferences, not from
        // Android resources.
        getSupportActionBar().setTitle(preferenceManager.getJSONKeyStringObject("upload_document"));
        tvTitleDocumentType.setText(preferenceManager.getJSONKeyStringObject("document_type") + "*");
        tvSelectDocument.setText(preferenceManager.getJSONKeyStringObject("select_document"));
        et_title.setHint(preferenceManager.getJSONKeyStringObject("add_document_title"));
        tvDocName.setText(preferenceManager.getJSONKeyStringObject("document_path"));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btnUpload.setText(preferenceManager.getJSONKeyStringObject("upload"));

        // The doc_type list must hold at least one entry, since index 0 is read below as the
        // default type.
        String[] strDocTypeArry = Tools.getStringArray(preferenceManager.getJSONKeyArrayObject("doc_type"));
        Tools.setSpinnerValue(this, spinnerType, strDocTypeArry);

        strType = strDocTypeArry[0];

        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a type also overwrites the title with the type name, spaces turned to
                // underscores, so "Rent Agreement" gives "Rent_Agreement".
                strType = spinnerType.getSelectedItem().toString();
                et_title.setText("" + spinnerType.getSelectedItem().toString().replace(" ", "_"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Activity Result launchers have to be registered before the activity is started, which is
        // why all three are created here in onCreate.
        waitResultForPhoto = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // The camera flow returns a single path under "onPhotoTaken". Clearing
                            // parts makes btn_upload build the part from the PDF made out of this
                            // photo.
                            String pathPhoto = data.getStringExtra("onPhotoTaken");
                            parts = null;
                            filePaths = new ArrayList<>();
                            filePaths.add(pathPhoto);
                            filterOnlyImgAndPdf(filePaths);
                        }
                    }
                });

        waitResultForGallery = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            parts = null;
                            filePaths = new ArrayList<>();
                            // The gallery flow returns its picks under "listPic". parts is cleared
                            // for the same reason as in the camera result.
                            filePaths.addAll(data.getStringArrayListExtra("listPic"));
                            filterOnlyImgAndPdf(filePaths);
                        }
                    }
                });


        waitResultForFile = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            filePaths = new ArrayList<>();
                            filePaths.add(data.getStringExtra("filePath"));
                            // Takes the part prepared by the file picker, so btn_upload sends it
                            // as is and does not rebuild one from the path.
                            parts = VariableBag.partsFilePick;
                            filterOnlyImgAndPdf(filePaths);

                        }
                    }
                });
    }

    @OnClick({R.id.llAdd})
    public void llAdd() {
        // The order of items here is only for display. Each branch below is chosen by comparing
        // the tapped label with the localized string, so these labels must differ from one
        // another.
        final CharSequence[] items = {preferenceManager.getJSONKeyStringObject("take_photo"),
                preferenceManager.getJSONKeyStringObject("choose_from_gallery"),
                preferenceManager.getJSONKeyStringObject("choose_from_file"),
                preferenceManager.getJSONKeyStringObject("cancel")};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(preferenceManager.getJSONKeyStringObject("select_option"));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(preferenceManager.getJSONKeyStringObject("take_photo"))) {
                // On API 23 and later the launch is left to a permission handler, whose onGranted
                // sets the same flags and starts the same intent as the else branch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    TakePhotoPermissionHandler tphandler = new TakePhotoPermissionHandler(this, dialog);
                    tphandler.requestPermission(this,
                            new String[]{
                                    Manifest.permission.CAMERA
                            },
                            preferenceManager.getJSONKeyStringObject("camera_permission_needed"),
                            preferenceManager.getJSONKeyStringObject("ok"),
                            preferenceManager.getJSONKeyStringObject("enable_camera_permission_from_setting"),
                            false,
                            Manifest.permission.CAMERA
                    );
                } else {
                    isDocForPDF = false;
                    isDocConvertPDF = true;
                    Intent intent = new Intent(this, ClickImageActivity.class);
                    // The camera allows one picture, while the gallery branch below allows up to
                    // four.
                    intent.putExtra("picCount", 1);
                    intent.putExtra("isGallery", false);
                    waitResultForPhoto.launch(intent);
                }

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_gallery"))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    GalleryPermissionHandler gphandler = new GalleryPermissionHandler(this, dialog);
                    gphandler.requestPermission(this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            },
                            preferenceManager.getJSONKeyStringObject("storage_permission_needed"),
                            preferenceManager.getJSONKeyStringObject("ok"),
                            preferenceManager.getJSONKeyStringObject("enable_camera_permission_from_setting"),
                            false,
                            Manifest.permission.CAMERA
                    );
                } else {
                    isDocForPDF = false;
                    isDocConvertPDF = true;
                    Intent intent = new Intent(this, ClickImageActivity.class);
                    intent.putExtra("picCount", 4);
                    intent.putExtra("isGallery", true);
                    waitResultForGallery.launch(intent);
                }

            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("choose_from_file"))) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PickFilePermissionHandler pfhandler = new PickFilePermissionHandler(this, dialog);
                    pfhandler.requestPermission(this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            },
                            preferenceManager.getJSONKeyStringObject("storage_permission_needed"),
                            preferenceManager.getJSONKeyStringObject("ok"),
                            preferenceManager.getJSONKeyStringObject("enable_camera_permission_from_setting"),
                            false,
                            Manifest.permission.CAMERA
                    );
                } else {
                    isDocForPDF = true;
                    isDocConvertPDF = false;
                    // Cleared before launch so the result callback only picks up a part stored
                    // during this pick.
                    VariableBag.partsFilePick = null;
                    Intent i = new Intent(this, PickFileActivity.class);
                    i.putExtra("partValue", "doc_file");
                    waitResultForFile.launch(i);
                }


            } else if (items[item].equals(preferenceManager.getJSONKeyStringObject("cancel"))) {
                // Dismissing the dialog is the only effect of the cancel entry.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow hides the keyboard and closes the screen. Any other item is left to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            Tools.hideSoftKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.btn_cancel})
    public void btn_cancel() {
        finish();
    }

    @SuppressLint("CheckResult")
    private void filterOnlyImgAndPdf(List<String> result) {
        // Keeps only non-empty paths whose text after the last dot is an allowed extension. The
        // check is case-sensitive: "/a/scan.v2.jpg" gives ".jpg" and is kept, while "IMG.JPG"
        // gives ".JPG" and is dropped.
        ArrayList<String> listOfImages = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            String valid = result.get(i);
            if (valid != null && valid.length() > 0) {
                if (valid.contains(".")) {
                    String extension = valid.substring(valid.lastIndexOf("."));
                    if (extension.equals(".png") || extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".pdf")
                            || extension.equals(".doc") || extension.equals(".docx")) {
                        Tools.log("^^^", "filterOnlyImgAndPdf: ");
                        listOfImages.add(result.get(i));
                    }
                }
            }
        }
        // With fewer than six matches the filtered list becomes filePathstemp itself. With six or
        // more, only the first six are appended to the existing filePathstemp.
        if (listOfImages.size() < 6) {
            filePathstemp = listOfImages;
        } else {
            for (int i = 0; i <= 5; i++) {
                filePathstemp.add(listOfImages.get(i));
            }
        }

        // For a picked file the path is only displayed. Each loop pass overwrites the text, so
        // with three paths the label ends on the third.
        if (!isDocConvertPDF) {
            if (filePathstemp != null) {
                for (int i = 0; i < filePathstemp.size(); i++) {
                    tvDocName.setText(filePathstemp.get(i));
                }
            }
        }

        // Camera and gallery picks are merged into one PDF, and that PDF replaces the list
        // contents.
        if (isDocConvertPDF)
            createPdf();
    }

    private void createPdf() {
        createPDFWithMultipleImage();
    }


    @SuppressLint("QueryPermissionsNeeded")
    @OnClick({R.id.btn_upload})
    public void btn_upload() {
        // An upload needs at least one selected path and a trimmed title of at least two
        // characters: "A" is rejected and "ID" is accepted.
        if (filePathstemp.size() > 0) {
            if (et_title.getText().toString() != null && et_title.getText().toString().trim().length() > 1) {
                // Camera and gallery picks reach this point with parts null, so the upload part is
                // built from index 0, which is the generated PDF. Other entries are not sent.
                if (parts == null) {
                    File file = new File(filePathstemp.get(0));
                    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    parts = MultipartBody.Part.createFormData("doc_file", file.getName(), fileBody);
                }

                // The text fields are sent as plain-text multipart bodies, alongside the file
                // part.
                RequestBody societyId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getSocietyId());
                RequestBody docTitle = RequestBody.create(MediaType.parse("text/plain"), et_title.getText().toString());
                RequestBody unitId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getUnitId());
                RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getRegisteredUserId());
                RequestBody docType = RequestBody.create(MediaType.parse("text/plain"), strType);
                RequestBody method = RequestBody.create(MediaType.parse("text/plain"), "addDoc");
                RequestBody languageId = RequestBody.create(MediaType.parse("text/plain"), preferenceManager.getLanguageId());
                tools.showLoading();
                // The request runs on the io scheduler and results come back on the main thread,
                // so views and toasts can be used in the callbacks.
                call.addDoc(method, societyId, userId, unitId, docTitle, parts, docType, languageId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport failure, of any kind, is reported with the no-internet
                        // message after the error is logged.
                        Tools.toast(AddDocumentActivity.this, "" + preferenceManager.getJSONKeyStringObject("no_internet_connection"), 1);
                        Log.e("*** add dock", "" + e.getMessage());
                        tools.stopLoading();
                    }

                    @Override
                    public void onNext(Object response) {
                        // The service returns Object, and the response is assumed to be a
                        // CommonResponse.
                        CommonResponse commonResponse = (CommonResponse) response;
                        tools.stopLoading();
                        Gson gson = new Gson();
                        String res = gson.toJson(commonResponse);

                        // Only the status string "200" counts as success. Any other status shows
                        // the server message.
                        if (commonResponse != null && commonResponse.getStatus().equals("200")) {
                            Tools.toast(AddDocumentActivity.this, "" + commonResponse.getMessage(), 2);
                            Intent resultIntent = new Intent();
                            // RESULT_OK lets the calling screen know a document was added.
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        } else {
                            Tools.toast(AddDocumentActivity.this, "" + (commonResponse != null ? commonResponse.getMessage()
                                    : preferenceManager.getJSONKeyStringObject("no_internet_connection")), 1);
                        }
                    }
                });
            } else {
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_add_document_title"), 1);
            }
        } else {
            Tools.toast(this, preferenceManager.getJSONKeyStringObject("please_select_document"), 1);
        }
    }


    /**
     * Draws each path in filePathstemp as one page of a new PDF in the app's "pdf" folder. On
     * success filePathstemp is replaced by the PDF path. If getOutputFile returns null, nothing
     * changes and the image paths stay in place.
     */
    private void createPDFWithMultipleImage() {
        File file = getOutputFile();
        if (file != null) {
            // Initialise the document object
            PdfDocument document = new PdfDocument();
            // try-with-resources closes the output stream even when a page fails.
            try (FileOutputStream fOut = new FileOutputStream(file)) {

                int pageNumber = 0;
                for (String picturePath : filePathstemp) {
                    // Each image is compressed before decoding, and the compressed copy is what
                    // gets drawn.
                    String compressImagePath = Tools.compressImage(this, picturePath);
                    Bitmap bitmap = BitmapFactory.decodeFile(compressImagePath);
                    if (bitmap == null) {
                        // A path that cannot be decoded aborts the whole PDF through the catch
                        // below.
                        throw new IOException("Cannot decode image: " + picturePath);
                    }
                    // Each page is sized to the bitmap in pixels, and pages are numbered from 1.
                    // Three images give pages 1, 2 and 3, each as large as its own image.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), ++pageNumber).create();
                    PdfDocument.Page page = document.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();

                    Paint paint = new Paint();
                    // The page is filled blue first. Because the page matches the bitmap size, the
                    // blue shows only through transparent pixels.
                    paint.setColor(Color.BLUE);
                    canvas.drawPaint(paint);

                    canvas.drawBitmap(bitmap, 0, 0, null);
                    document.finishPage(page);
                    // Frees the bitmap's pixel memory before the next image is decoded.
                    bitmap.recycle();
                }
                document.writeTo(fOut);
            } catch (IOException e) {
                e.printStackTrace();
                Tools.toast(this, preferenceManager.getJSONKeyStringObject("converting_images_into_pdf"), 2);
                // On failure the selection is emptied, so btn_upload asks the user to select a
                // document again.
                filePathstemp.clear();
                return;
            } finally {
                // The PdfDocument is closed on every path, success or failure.
                document.close();
            }
            filePathstemp.clear();
            String imagePath = file.getAbsolutePath();
            filePathstemp.add(imagePath);

            if (filePathstemp != null) {
                for (int i = 0; i < filePathstemp.size(); i++) {
                    tvDocName.setText(filePathstemp.get(i));
                }
            }
        }
    }

    private File getOutputFile(){
        // Builds the output location in a "pdf" subfolder of the app's default path and returns
        // null if that folder cannot be created.
        File pdfDirectoryPath = new File(Tools.getDefaultPath(this), "pdf");
        boolean dirCreated = true;
        if (!pdfDirectoryPath.exists())
            dirCreated = pdfDirectoryPath.mkdir();

        if (dirCreated) {
            // Locale.US keeps the digits ASCII, and the name takes the form PDF_ plus an
            // eight-digit date, an underscore and a six-digit time.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String imageFileName = "PDF_" + timeStamp + ".pdf";
            return new File(pdfDirectoryPath, imageFileName);
        }
        return null;
    }
}
