/*
 * Shows one local service provider's details in a full-screen dialog and shares them as a JPEG
 * snapshot plus a text summary. The provider comes from the constructor or, after recreation, from
 * the arguments bundle. onViewCreated restores it, wires the two buttons and fills the views
 * through setData. The share button renders linView to a bitmap, then saveBitmap writes it to a
 * file and stores that file in imagePath. shareResult then sends the file through a chooser, so
 * imagePath must be set before shareResult runs.
 */
package com.velvotro.serviceProvider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.networkResponce.ServiceProviderDetailsResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Full-screen dialog that shows one local service provider and shares a JPEG snapshot of linView
 * together with a short text summary. The provider is set by the one-argument constructor, which
 * also keeps it in the arguments for a recreated dialog, and setData reads it directly.
 */
@SuppressLint({})
public class ServiceProviderShareFragment extends DialogFragment {

    @BindView(R.id.lin_View)
    public LinearLayout linView;
    @BindView(R.id.sp_img)
    public ImageView spImg;
    @BindView(R.id.sp_name)
    public FincasysTextView spName;
    @BindView(R.id.sp_tick)
    public ImageView spTick;
    @BindView(R.id.sp_av_rating)
    public FincasysTextView spAvRating;
    @BindView(R.id.sp_rate)
    public RatingBar spRate;
    @BindView(R.id.sp_review_count)
    public FincasysTextView spReviewCount;
    @BindView(R.id.sp_address)
    public FincasysTextView spAddress;
    @BindView(R.id.lin_time)
    public LinearLayout linTime;
    @BindView(R.id.sp_time)
    public FincasysTextView spTime;
    @BindView(R.id.sp_open)
    public FincasysTextView sp_open;
    @BindView(R.id.lin_email)
    public LinearLayout linEmail;
    @BindView(R.id.sp_email)
    public FincasysTextView spEmail;
    @BindView(R.id.sp_mobile)
    public FincasysTextView spMobile;
    @BindView(R.id.lin_web)
    public LinearLayout linWeb;
    @BindView(R.id.sp_web)
    public FincasysTextView spWeb;
    @BindView(R.id.lin_desc)
    public LinearLayout linDesc;
    @BindView(R.id.sp_desc)
    public FincasysTextView spDesc;
    @BindView(R.id.fab_back)
    public FloatingActionButton fabBack;
    @BindView(R.id.fab_share)
    public FloatingActionButton fabShare;

    @BindView(R.id.sp_review_catName)
    public FincasysTextView sp_review_catName;

    public PreferenceManager preferenceManager;

    // Keeps the provider both in the field for immediate use and in the arguments under
    // "localServiceProvider". After the framework recreates the dialog through the no-argument
    // constructor, the field is null and onViewCreated reads it back from the arguments.
    public ServiceProviderShareFragment(ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider) {
        this.localServiceProvider = localServiceProvider;
        Bundle bundle = new Bundle();
        bundle.putSerializable("localServiceProvider", localServiceProvider);
        setArguments(bundle);
    }

    // Returns null on failure, and the share handler then does nothing. For example, a view that
    // is not laid out has width 0, so createBitmap throws IllegalArgumentException, which is
    // caught here.
    private Bitmap getBitmapFromView(View view) {

        try {
            // The bitmap matches the view's current measured size, so the snapshot only works once
            // the view has been laid out.
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            } else {
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            }
            // Drawn after the background, so the view's content sits on top of it rather than
            // being covered.
            view.draw(canvas);
            return returnedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    // Set by saveBitmap and read by shareResult; it holds the most recent snapshot file.
    private File imagePath;
    public ServiceProviderDetailsResponse.LocalServiceProvider localServiceProvider;
    // Needs the bound views and preferenceManager, so it is called only at the end of
    // onViewCreated. Optional rows (timing, email, description, website) are hidden when their
    // value is null or blank.
    @SuppressLint({})
    private void setData() {


        Tools.displayImage(requireActivity(), spImg, localServiceProvider.getServiceProviderUserImage());

        spName.setText(localServiceProvider.getServiceProviderName());

        // getIsKyc must not be null here; only the exact value "1", ignoring case, shows the tick.
        if (localServiceProvider.getIsKyc().equalsIgnoreCase("1")) {
            spTick.setVisibility(View.VISIBLE);
        } else {
            spTick.setVisibility(View.GONE);
        }
        spAvRating.setText(localServiceProvider.getAverageRating());
        // Joins the count with a localized label from preferences. For example, 12 and a label of
        // "ratings" give "12 ratings".
        spReviewCount.setText(localServiceProvider.getTotalRatings() + " " + preferenceManager.getJSONKeyStringObject("ratings"));
        // The average rating must be a numeric string such as "4.5", or parseFloat throws
        // NumberFormatException.
        spRate.setRating(Float.parseFloat(localServiceProvider.getAverageRating()));
        spAddress.setText(localServiceProvider.getServiceProviderAddress());
        if (localServiceProvider.getTiming() != null && localServiceProvider.getTiming().trim().length() > 0) {
            linTime.setVisibility(View.VISIBLE);
            spTime.setText(localServiceProvider.getTiming());
            sp_open.setText(localServiceProvider.getOpenStatus());
        } else {
            linTime.setVisibility(View.GONE);
        }
        // Unlike timing, description and website, the email is not trimmed, so an all-space email
        // still shows its row.
        if (localServiceProvider.getServiceProviderEmail() != null && localServiceProvider.getServiceProviderEmail().length() > 0) {
            linEmail.setVisibility(View.VISIBLE);
            spEmail.setText(localServiceProvider.getServiceProviderEmail());
        } else {
            linEmail.setVisibility(View.GONE);
        }
        // Converts the value to text; a null value appears as the literal "null".
        spMobile.setText(new StringBuilder().append("").append(localServiceProvider.getServiceProviderPhoneView()).toString());

        if (localServiceProvider.getServiceProviderDesc() != null && localServiceProvider.getServiceProviderDesc().trim().length() > 0) {
            spDesc.setText(localServiceProvider.getServiceProviderDesc());
            linDesc.setVisibility(View.VISIBLE);
        } else {
            linDesc.setVisibility(View.GONE);
        }

        if (localServiceProvider.getServiceProviderWebsite() != null && localServiceProvider.getServiceProviderWebsite().trim().length() > 0) {
            linWeb.setVisibility(View.VISIBLE);
            spWeb.setText(localServiceProvider.getServiceProviderWebsite());
        } else {
            linWeb.setVisibility(View.GONE);
        }

        // Concatenating with "" turns a null category name into the text "null" instead of passing
        // null.
        sp_review_catName.setText(localServiceProvider.getServiceProviderCategoryName() + "");
    }

    // The framework uses this constructor when it recreates the dialog; onViewCreated then reads
    // the provider back from the arguments.
    public ServiceProviderShareFragment() {
    }

    // Reads imagePath, so it must run after saveBitmap has assigned the file. The text summary
    // goes with the image in the same ACTION_SEND intent.
    private void shareResult() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // Installs a VmPolicy built with no detections, replacing any VM policy set earlier for
        // the whole process.
        StrictMode.setVmPolicy(builder.build());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");

        share.putExtra(Intent.EXTRA_SUBJECT, "Information:");
        share.putExtra(Intent.EXTRA_TEXT,
                "Vendor : " + localServiceProvider.getServiceProviderName() +
                        "\nEmail : " + localServiceProvider.getServiceProviderEmail() +
                        "\nPhone : " + localServiceProvider.getServiceProviderPhoneView() +
                        "\nAddress : " + localServiceProvider.getServiceProviderAddress()
        );
        Uri uri = null;
        // From API 24 a content URI from FileProvider is used. getUriForFile throws
        // IllegalArgumentException if no provider with this authority covers imagePath.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(requireActivity(), "com.app.velvotro.droidninja.filepicker.provider", imagePath);
        } else {
            uri = Uri.fromFile(imagePath);
        }
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app picked in the chooser read the content URI without holding storage
        // permission itself.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(share, "Share with"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_service_provider_share, container, false);
        // Binding here fills every @BindView field before onViewCreated uses them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the dialog window fill the screen in both directions; this is done in onStart
            // because the window exists only once the dialog is shown.
            Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Color value 0 is fully transparent, so only the layout's own backgrounds are
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Objects.requireNonNull(getDialog()).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        preferenceManager = new PreferenceManager(requireActivity());
        // Only falls back to the arguments when the field was not set by the one-argument
        // constructor.
        if (localServiceProvider == null && getArguments() != null) {
            localServiceProvider = (ServiceProviderDetailsResponse.LocalServiceProvider) getArguments().getSerializable("localServiceProvider");
        }
        fabBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
            }
        });
        fabShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Capture and sharing happen only in onGranted, after both storage permissions are
                // granted.
                Permissions.check(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per)/*rationale*/, null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Bitmap mbitmap = getBitmapFromView(linView);
                        if (mbitmap != null) {
                            saveBitmap(mbitmap);
                        }
                    }

                });
            }
        });
        setData();
    }

    // Each call asks Tools for a new output file and overwrites imagePath. Quality 100 gives the
    // least JPEG compression loss. Exceptions from opening or writing the file are logged under
    // the tag "GREC", and shareResult is called after the try block either way.
    public void saveBitmap(Bitmap bitmap) {
        imagePath = Tools.getOutputMediaFile(requireActivity());
        try {
            FileOutputStream fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Tools.log("GREC", e.getMessage());
        }
        shareResult();
    }
}
