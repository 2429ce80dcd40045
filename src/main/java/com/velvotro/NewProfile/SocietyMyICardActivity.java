/*
 * Displays a society member's identity card. The member arrives as a serialized object in the
 * launching intent's extras, the society name and address come from preferences, and Glide loads
 * the photo and QR code. The download and share buttons each ask for storage permissions, render
 * the card layout to a bitmap and write it as a JPEG through saveBitmap; download then opens the
 * image in a viewer and share offers it to other apps. saveBitmap sets imagePath, which the viewer
 * and share code read afterwards, so it has to run first. If the intent carries no extras, the
 * card is not filled and the two buttons get no listeners.
 */
package com.velvotro.NewProfile;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.baseclass.BaseActivityClass;
import com.velvotro.networkResponce.NewMemberResponse;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SocietyMyICardActivity extends BaseActivityClass {

    /**
     * Path of the last JPEG written by saveBitmap; null until the first download or share.
     */
    private File imagePath;
    /**
     * Set only from the "member" extra in onViewReady, just before setData reads it.
     */
    public NewMemberResponse.Member member;
    @BindView(R.id.myICardActivityCirProfile)
    public CircleImageView myICardActivityCirProfile;
    @BindView(R.id.myICardActivityTvUserName)
    public FincasysTextView myICardActivityTvUserName;
    @BindView(R.id.myICardActivityTvUserBlock)
    public FincasysTextView myICardActivityTvUserBlock;
    @BindView(R.id.myICardActivityTvUserMobile)
    public FincasysTextView myICardActivityTvUserMobile;
    @BindView(R.id.myICardActivityIvQR)
    public ImageView myICardActivityIvQR;
    @BindView(R.id.myICardActivityLinView)
    public LinearLayout myICardActivityLinView;
    @BindView(R.id.myICardActivityTvSocietyName)
    public FincasysTextView myICardActivityTvSocietyName;
    @BindView(R.id.myICardActivityTvSocietyName2)
    public FincasysTextView myICardActivityTvSocietyName2;
    @BindView(R.id.myICardActivityTvSocietyNameAddress)
    public FincasysTextView myICardActivityTvSocietyNameAddress;
    @BindView(R.id.myICardActivityIvDownload)
    public ImageView myICardActivityIvDownload;
    @BindView(R.id.myICardActivityIvShare)
    public ImageView myICardActivityIvShare;

    /**
     * Renders the view's current on-screen appearance into an ARGB_8888 bitmap; a view with zero
     * width or height makes createBitmap throw, which is caught here and turned into null, and
     * both callers then skip saving.
     */
    private Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            //Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            //Get the view's background
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                //has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            } else {
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            }
            // draw the view on the canvas
            view.draw(canvas);
            //return the bitmap
            return returnedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("all")
    void setData(String blockName) {
        // Society name and address come from preferences; the photo, full name, mobile and QR code
        // come from member, and blockName comes separately from the extras.
        myICardActivityTvSocietyName.setTextWithMarquee(preferenceManager.getSocietyName());
        myICardActivityTvSocietyName2.setText(preferenceManager.getSocietyName());
        // The default user image is shown while the photo loads and stays when loading fails.
        Glide.with(this).load(member.getUserProfilePic()).apply(new RequestOptions().placeholder(R.drawable.user_default).error(R.drawable.user_default)).into(myICardActivityCirProfile);
        myICardActivityTvUserName.setText(member.getUserFirstName() + " " + member.getUserLastName());
        myICardActivityTvUserBlock.setText(blockName+"");
        myICardActivityTvUserMobile.setText(member.getUserMobile()+"");
        myICardActivityTvSocietyName2.setText(preferenceManager.getSocietyName()+"");
        myICardActivityTvSocietyNameAddress.setText(preferenceManager.getKeyValueString("society_address")+"");
        Glide.with(this).load(member.getIcardQrCode()).into(myICardActivityIvQR);
        myICardActivityIvDownload.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Rendering and saving happen only inside onGranted, so nothing in this handler
                // runs unless the storage permissions are granted.
                Permissions.check(SocietyMyICardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        android.util.Log.e("Permissions", "check");
                        Bitmap bitmap = getBitmapFromView(myICardActivityLinView);
                        if (bitmap != null) {
                            try {
                                saveBitmap(bitmap);
                                Uri uriSavedImage = null;
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uriSavedImage = FileProvider.getUriForFile(SocietyMyICardActivity.this,
                                            "com.app.velvotro.droidninja.filepicker.provider",
                                            imagePath);
                                } else {
                                    uriSavedImage = Uri.fromFile(imagePath);
                                }
                                // The read grant lets the chosen viewer open the content URI
                                // without needing storage permission of its own.
                                intent.setDataAndType(uriSavedImage, "image/*")
                                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivityForResult(Intent.createChooser(intent, ""), 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(SocietyMyICardActivity.this, ""+e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            }
        });
        myICardActivityIvShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Permissions.check(SocietyMyICardActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, getString(R.string.storege_per), null, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        android.util.Log.e("Permissions", "check");
                        Bitmap bitmap = getBitmapFromView(myICardActivityLinView);
                        if (bitmap != null) {
                            // Saving first points imagePath at the new JPEG, which onShareClick
                            // then turns into the stream URI.
                            saveBitmap(bitmap);
                            onShareClick();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shares imagePath as a plain file URI through the system chooser, with an empty subject and
     * body.
     */
    private void shareIt() {
        //sharing implementation here
        Uri uri = Uri.fromFile(imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("image/*");
        String shareBody = "";
        String shareSub = "";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Offers one explicit share target per app that accepts image sends, excluding any package
     * whose name contains "velvotro". The query matches on action and type only.
     */
    public void onShareClick() {
        // Same URI choice as the download path: a FileProvider content URI from Android N, a file
        // URI before it.
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(SocietyMyICardActivity.this,
                    "com.app.velvotro.droidninja.filepicker.provider",
                    imagePath);
        } else {
            uri = Uri.fromFile(imagePath);
        }
        List<Intent> intentShareList = new ArrayList<>();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        // When no activity can receive the send, the method returns without starting anything or
        // logging.
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo : resInfo) {
                String packageName = resolveInfo.activityInfo.packageName;
                // Lowercasing makes the exclusion case-insensitive, so a package name containing
                // "Velvotro" is dropped as well.
                if (!packageName.toLowerCase().contains("velvotro")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Both the component and the package are set, so each intent is delivered only
                    // to that one activity.
                    intent.setPackage(packageName);
                    intentShareList.add(intent);
                }

            }
            if (!intentShareList.isEmpty()) {
                // A chooser needs one base intent, so the first entry is removed to serve as it
                // and the rest go into EXTRA_INITIAL_INTENTS; with three matching apps, one
                // becomes the base and two are extra entries, and none is listed twice.
                Intent chooserIntent = Intent.createChooser(intentShareList.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentShareList.toArray(new Parcelable[]{}));
                startActivity(chooserIntent);
            } else {
                Log.e("Error", "No Apps can perform your task");
            }
        }
    }

    /**
     * The back button only finishes the activity.
     */
    @OnClick(R.id.myICardActivityBtnBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onViewReady(Bundle savedInstanceState, Intent intent) {
        super.onViewReady(savedInstanceState, intent);
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null) {
            // The member must be stored as a Serializable under "member"; blockName is read from
            // the same extras and is null if it is absent.
            member = (NewMemberResponse.Member) bundle.getSerializable("member");
            setData(bundle.getString("blockName"));

        }
    }

    public void saveBitmap(Bitmap bitmap) {
        // imagePath is reassigned on every call to whatever file Tools.getOutputMediaFile returns,
        // so it always names the most recent save.
        imagePath = Tools.getOutputMediaFile(this);
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            // Written as JPEG at quality 100; any exception while opening or writing is only
            // logged, and callers carry on with imagePath as assigned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            Tools.log("###", e.getLocalizedMessage());
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_my_icard_society;
    }
}
