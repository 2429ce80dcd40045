/*
 * Static helpers for the business card screen that act on the activity instance held in
 * Delegate.businessCardActivity and on static view fields of BusinessCardActivity, so that
 * activity must be set before most calls. initCards shows the template choices in a vertical list.
 * initializeCardLayout inflates one of fifteen template layouts into the activity's browse
 * container, rebinds the static text views to it, loads the logo and empty card background with
 * Glide, and prefills the inputs from preferences and the professional details response.
 * getLayoutScreenShot turns the shown card into a bitmap, which saveImage writes as a PNG and then
 * offers in a share chooser once the media scanner returns its Uri.
 */
package com.velvotro.NewProfile.businessCard.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.velvotro.AppLevel;
import com.velvotro.R;
import com.velvotro.NewProfile.businessCard.BusinessCardActivity;
import com.velvotro.NewProfile.businessCard.CardsAdapter;
import com.velvotro.NewProfile.businessCard.ChooseCardFragment;
import com.velvotro.networkResponce.CardResponse;
import com.velvotro.networkResponce.ProfessionalDetailResponse;
import com.velvotro.utils.Delegate;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BusinessCardHelper {

    /**
     * Turns editing on for all seven card input fields; throws NullPointerException if
     * Delegate.businessCardActivity has not been set.
     */
    public static void enableInputCard(Context context){
        Delegate.businessCardActivity.activityBusinessCardEtFullName.setEnabled(true);
        Delegate.businessCardActivity.activityBusinessCardEtJobTitle.setEnabled(true);
        Delegate.businessCardActivity.activityBusinessCardEtPhone.setEnabled(true);
        Delegate.businessCardActivity.activityBusinessCardEtEmail.setEnabled(true);
        Delegate.businessCardActivity.activityBusinessCardEtCompanyAddress.setEnabled(true);
        Delegate.businessCardActivity.activityBusinessCardEtCompanyName.setEnabled(true);
        Delegate.businessCardActivity.activityBusinessCardEtCompanyWebsite.setEnabled(true);
    }

    /**
     * Decodes each regular file in <external files dir>/<package name> into a Bitmap, in whatever
     * order listFiles returns, skipping subdirectories. A file BitmapFactory cannot decode adds a
     * null entry, so callers may get nulls in the list. An absent or unreadable directory yields
     * an empty list.
     */
    public static ArrayList<Bitmap> getCardBitmaps(Context context){
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        String pkg = context.getPackageName();
        File dir = new File(context.getExternalFilesDir(null), pkg);
        File[] fileNames = dir.listFiles();
        // Directory missing or unreadable
        if (fileNames == null) {
            return bitmaps;
        }
        for(File f : fileNames){
            // A null entry ends the scan early and returns only the bitmaps collected so far.
            if(f == null){
                return bitmaps;
            }else {
                if (f.isFile()){
                    Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                    bitmaps.add(myBitmap);
                }
            }
        }
        return bitmaps;
    }

    /**
     * To get card layout as bitmap for saving or sharing
     */
    public static Bitmap getLayoutScreenShot(LinearLayout businessCardParentLayout){
        // The bitmap comes from the view's drawing cache, so the layout must already be measured
        // with a non-zero size or getDrawingCache can return null.
        businessCardParentLayout.setDrawingCacheEnabled(true);
        businessCardParentLayout.buildDrawingCache();
        return businessCardParentLayout.getDrawingCache();
    }

    /**
     * Sets up rvCards as a vertical, non-reversed list backed by a new CardsAdapter over
     * cardResponseNew; setHasFixedSize lets the RecyclerView skip re-measuring itself when adapter
     * content changes.
     */
    public static void initCards(Context context, RecyclerView rvCards, ChooseCardFragment chooseCardFragment, CardResponse cardResponseNew){
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvCards.setHasFixedSize(true);
        rvCards.setLayoutManager(linearLayoutManager);
        CardsAdapter adapter = new CardsAdapter(context, chooseCardFragment, cardResponseNew);
        rvCards.setAdapter(adapter);
    }


    /**
     * @param type layout type of card 1 to 15
     */
    public static void initializeCardLayout(Context context, int type, boolean isLogoEnable, CardResponse.VisitCard card){
        // Stays 0 when type is outside 1 to 15, and inflating resource id 0 throws
        // Resources.NotFoundException, so callers must pass a valid type.
        int template = 0;
        PreferenceManager preferenceManager = new PreferenceManager(context);
        // Maps the type number to its layout, e.g. 3 selects card_template_three and 15 selects
        // card_template_fifteen.
        switch (type){
            case 1:
                template = R.layout.card_template_one;
                break;
            case 2:
                template = R.layout.card_template_two;
                break;
            case 3:
                template = R.layout.card_template_three;
                break;
            case 4:
                template = R.layout.card_template_four;
                break;
            case 5:
                template = R.layout.card_template_five;
                break;
            case 6:
                template = R.layout.card_template_six;
                break;
            case 7:
                template = R.layout.card_template_seven;
                break;
            case 8:
                template = R.layout.card_template_eight;
                break;
            case 9:
                template = R.layout.card_template_nine;
                break;
            case 10:
                template = R.layout.card_template_ten;
                break;
            case 11:
                template = R.layout.card_template_eleven;
                break;
            case 12:
                template = R.layout.card_template_twelve;
                break;
            case 13:
                template = R.layout.card_template_thirteen;
                break;
            case 14:
                template = R.layout.card_template_fourteen;
                break;
            case 15:
                template = R.layout.card_template_fifteen;
                break;
        }
        ProfessionalDetailResponse response = Delegate.businessCardActivity.professionalDetailResponse;
        // Inflating with no parent and then adding with the container's own layout width and
        // height sizes the card like the container; removeAllViews first keeps only the newest
        // template inside it.
        View view = LayoutInflater.from(context).inflate(template,null,false);
        Delegate.businessCardActivity.activityBusinessCardBrowseCard.removeAllViews();
        Delegate.businessCardActivity.activityBusinessCardBrowseCard.addView(view,
                Delegate.businessCardActivity.activityBusinessCardBrowseCard.getLayoutParams().width,
                Delegate.businessCardActivity.activityBusinessCardBrowseCard.getLayoutParams().height);

        // Stored in a static field of the activity class, so the value is shared across all
        // instances.
        BusinessCardActivity.currentLayoutType = type;

        // On each call the static view fields are rebound to the newly inflated template, dropping
        // references to the previous template's views.
        BusinessCardActivity.logo = view.findViewById(R.id.logo);
        // The logo URL comes from the stored companyLogo preference, with logo_trans shown while
        // loading and on failure; any exception while starting the request is printed and ignored
        // so the rest of the card still builds.
        try {
            Glide.with(AppLevel.getInstance()).load(
                    preferenceManager.getKeyValueString("companyLogo"))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.logo_trans).error(R.drawable.logo_trans))
                    .into(BusinessCardActivity.logo);
        }catch (Exception ex){ex.printStackTrace();}
        BusinessCardActivity.fullName = view.findViewById(R.id.textView1);
        BusinessCardActivity.jobTitle = view.findViewById(R.id.textView2);
        BusinessCardActivity.phone = view.findViewById(R.id.textView3);
        BusinessCardActivity.email = view.findViewById(R.id.textView4);
        BusinessCardActivity.address = view.findViewById(R.id.textView5);
        BusinessCardActivity.company = view.findViewById(R.id.textView6);
        BusinessCardActivity.website = view.findViewById(R.id.textView7);
        BusinessCardActivity.iv_website = view.findViewById(R.id.iv_website_icon);

        ImageView img = (ImageView)view.findViewById(R.id.ivCard);
        // The screen is put into its hidden state before the background loads; the listener below
        // reverses this only when the image is ready.
        Delegate.businessCardActivity.hideView(true);

        // Loads the empty card background from card.getCardEmpty() as a still frame with GIF
        // animation disabled, bypassing the memory cache so each call fetches it again.
        Glide.with(AppLevel.getInstance())
                .load(card.getCardEmpty())
                .apply(new RequestOptions().placeholder(R.drawable.grediant_filter_bg)
                        .set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)
                        .skipMemoryCache(true))
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        Drawable rs = (Drawable)resource;
                        return onResourceReady();
                    }

                    public boolean onResourceReady() {
                        Delegate.businessCardActivity.hideView(false);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(img);

        // Compares the website view's text, as the freshly inflated template holds it, with the
        // website string resource ignoring case; on a match the website line and its icon are
        // hidden, otherwise both are shown.
        if (!BusinessCardActivity.website.getText().toString().equalsIgnoreCase(context.getString(R.string.website))) {
            BusinessCardActivity.iv_website.setVisibility(View.VISIBLE);
            BusinessCardActivity.website.setVisibility(View.VISIBLE);
        } else {
            BusinessCardActivity.iv_website.setVisibility(View.GONE);
            BusinessCardActivity.website.setVisibility(View.GONE);
        }

        //If PROFESSIONAL already created
        if (response != null) {
            Delegate.businessCardActivity.activityBusinessCardEtFullName.setText(preferenceManager.getKeyValueString("fullName"));
            Delegate.businessCardActivity.setLogo(response.getCompanyLogo());
            Delegate.businessCardActivity.activityBusinessCardEtJobTitle.setText(response.getDesignation());
            Delegate.businessCardActivity.activityBusinessCardEtPhone.setText(response.getCompanyContactNumber());
            Delegate.businessCardActivity.activityBusinessCardEtEmail.setText(preferenceManager.getKeyValueString(VariableBag.Company_Email));
            Delegate.businessCardActivity.activityBusinessCardEtCompanyName.setText(response.getCompanyName());
            Delegate.businessCardActivity.activityBusinessCardEtCompanyAddress.setText(response.getCompanyAddress());
            if(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().startsWith("https")){
                Delegate.businessCardActivity.activityBusinessCardEtCompanyWebsite.setText(
                        preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().replace("https://", ""));
            } else if(preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().startsWith("http")){
                Delegate.businessCardActivity.activityBusinessCardEtCompanyWebsite.setText(
                        preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase().replace("http://", ""));
            } else {
                Delegate.businessCardActivity.activityBusinessCardEtCompanyWebsite.setText(
                        preferenceManager.getKeyValueString(VariableBag.Company_Website).trim().toLowerCase());
            }
            // Sharing is enabled in both branches, whether or not professional details exist.
            Delegate.businessCardActivity.isShareEnable = true;
        } else {
            // Without professional details only the full name is filled in; the other inputs keep
            // their current text.
            Delegate.businessCardActivity.activityBusinessCardEtFullName.setText(preferenceManager.getKeyValueString("fullName"));
            Delegate.businessCardActivity.isShareEnable = true;
        }

        // Inputs are enabled only after they have been filled.
        enableInputCard(context);
    }

    /**
     * Saves the card as PNG and opens a share chooser once it is scanned.
     * @param fromTimeLine true for time line
     */
    public static void saveImage(Context context, Bitmap finalBitmap, String shotName, boolean fromTimeLine) {
        // An IOException while creating, writing or closing the file is shown as a toast and
        // logged, and no share chooser opens.
        try {
            PreferenceManager preferenceManager = new PreferenceManager(context);
            String APPLICATION_PACKAGE_NAME = context.getPackageName();
            // Saves under <external files dir>/SampleApp/Business Cards/; mkdirs creates any
            // missing parents, and if it fails, opening the stream below throws
            // FileNotFoundException, which is an IOException.
            File myDir = (new File(context.getExternalFilesDir(null) + "/SampleApp/Business Cards/"));
            if (!myDir.exists()) {
                myDir.mkdirs();
            }

            // A file that already has the same shotName is overwritten.
            File destination = new File(myDir, shotName + ".png");
            FileOutputStream out = new FileOutputStream(destination);
            BufferedOutputStream bos = new BufferedOutputStream(out);
            try {
                // PNG is lossless, so the encoder ignores the quality value of 100.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                // Closing the buffered stream in finally also closes the underlying
                // FileOutputStream, even if compressing throws.
                bos.close();
            }
            // The saved path is stored in preferences before the scan starts, so it is recorded
            // even if sharing never happens.
            preferenceManager.setBusinessCardName(destination.getAbsolutePath());
            PackageManager m = context.getPackageManager();
            try {
                m.getPackageInfo(APPLICATION_PACKAGE_NAME, PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Scanning runs asynchronously, and sharing waits for its callback so that
            // EXTRA_STREAM holds the Uri the scanner assigned.
            MediaScannerConnection.scanFile(context, new String[]{destination.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String s, Uri uri) {
                    if (fromTimeLine) {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.setPackage(APPLICATION_PACKAGE_NAME);
                        i.setType("image/*");
                        i.putExtra(Intent.EXTRA_STREAM, uri);
                        context.startActivity(Intent.createChooser(i, "Share with"));
                    } else {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.setType("image/*");
                        i.putExtra(Intent.EXTRA_STREAM, uri);
                        context.startActivity(Intent.createChooser(i, "Share with"));
                    }
                }
            });
        } catch (IOException e) {
            Tools.toast(context, "Error saving image file", VariableBag.ERROR);
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }
    }
}
