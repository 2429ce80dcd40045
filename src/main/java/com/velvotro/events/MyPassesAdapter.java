/*
 * Shows event passes in a RecyclerView and lets the user share a pass as an image with a text
 * message. onBindViewHolder fills each row from one PassResponse.Passes entry and attaches a share
 * listener. A tap captures the row's pass layout as a bitmap, and saveBitmap writes it and sets
 * imagePath. onShareClick then sends an ACTION_SEND chooser with that file and shareText.
 * imagePath and shareText are adapter-wide fields overwritten on each share, so both must be set
 * before onShareClick runs.
 */
package com.velvotro.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterImageView;
import com.velvotro.R;
import com.velvotro.networkResponce.PassResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class MyPassesAdapter extends RecyclerView.Adapter<MyPassesAdapter.MyPassesHolder>{
    private final List<PassResponse.Passes> list;
    private final Context context;
    private final String societyN;
    /**
     * File of the most recently saved pass image; written by saveBitmap, read by onShareClick, and
     * null until the first share.
     */
    private File imagePath;
    /**
     * Message for the next share; onClickApp assigns it just before sharing.
     */
    private String shareText = "";
    private final String eventLocation;
    public PreferenceManager preferenceManager;

    /**
     * societyName and eventLocation are the same for every row and go into the share text of any
     * pass.
     */
    public MyPassesAdapter(Context context, List<PassResponse.Passes> passes,String societyName,String eventLocation,Boolean passStatus) {
        this.context = context;
        this.list = passes;
        this.societyN = societyName;
        this.eventLocation = eventLocation;
        this.preferenceManager = new PreferenceManager(context);
    }

    @NonNull
    @Override
    public MyPassesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_event_pass, parent, false);
        return new MyPassesHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPassesHolder holder, int position) {
        setData(holder);

        Tools.displayImage(context, holder.iv_pass, list.get(position).getQrCode());
        Tools.displayImage(context, holder.imgEventImage, list.get(position).getEventImage());
        // tv_pass_count receives the event start date, which matches the dates caption set in
        // setData.
        holder.tv_pass_count.setText(list.get(position).getEventStartDate());
        holder.tv_pass_for.setText(list.get(position).getPassType());
        holder.tv_event_name.setText(list.get(position).getEventTitle());

        holder.tvTicketNo.setText(list.get(position).getPassNo());

        // getEntryStatus must not be null, since equalsIgnoreCase is called on it. "1" shows the
        // verified mark and hides sharing; any other value, such as "0", does the reverse. Both
        // branches set both views because recycled holders keep their old visibility.
        String entryStatus = list.get(position).getEntryStatus();
        if(entryStatus.equalsIgnoreCase("1")){
            holder.imgVerified.setVisibility(View.VISIBLE);
            holder.iv_share.setVisibility(View.GONE);
        }else {
            holder.imgVerified.setVisibility(View.GONE);
            holder.iv_share.setVisibility(View.VISIBLE);
        }

        holder.iv_share.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Sharing writes the image to storage first, so without write permission only the
                // storage_permission toast is shown.
                if(Tools.isWriteStoragePermissionGranted(context)){
                    holder.iv_pass.setDrawingCacheEnabled(true);
                    Bitmap bitmap = getBitmapFromView(holder.relLayPass);

                    // For title T, society S, date D and location L, the text reads T,
                    // organized-by phrase, S, on-phrase, D, a line break, at-phrase, L, a line
                    // break, then the QR-code reminder. The phrases are localized strings and
                    // carry their own spacing.
                    String txt = new StringBuilder()
                            .append("")
                            .append(list.get(position).getEventTitle())
                            .append(preferenceManager.getJSONKeyStringObject("event_organized_by"))
                            .append(societyN)
                            .append(preferenceManager.getJSONKeyStringObject("on"))
                            .append(list.get(position).getEventStartDate())
                            .append("\n")
                            .append(preferenceManager.getJSONKeyStringObject("at"))
                            .append(eventLocation)
                            .append("\n")
                            .append(preferenceManager.getJSONKeyStringObject("please_bring_QRCode_for_entry"))
                            .toString();

                    onClickApp(txt,bitmap);
                }else {
                    Tools.toast(context, preferenceManager.getJSONKeyStringObject("storage_permission"), VariableBag.ERROR);
                }
            }
        });
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A view not yet laid out has
     * width or height 0, which makes createBitmap throw, so the catch returns null. onClickApp's
     * compress call on that null then fails into its own catch and shows the app_not_installed
     * toast.
     */
    private Bitmap getBitmapFromView(View view) {
        try {
            Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            // The background, or white when there is none, is drawn under the content because the
            // bitmap is saved as JPEG, which keeps no alpha channel.
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            view.draw(canvas);
            return returnedBitmap;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order matters: saveBitmap sets imagePath, and shareText is assigned before onShareClick
     * reads both. Any exception on the way, including one from starting the chooser, is logged and
     * shown as the app_not_installed toast.
     */
    private void onClickApp(String text,Bitmap bitmap) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            // Save this bitmap to a file.
            saveBitmap(bitmap, context);
            shareText = text;
            onShareClick(context);
        } catch (Exception e) {
            Tools.log("$$$$$$$", e.getLocalizedMessage() + " ");
            Tools.toast(context, preferenceManager.getJSONKeyStringObject("app_not_installed"),
                    VariableBag.ERROR);
        }
    }

    private void setData(MyPassesHolder holder){
        holder.MyPassesAdapter_tvtitleDate.setText(preferenceManager.getJSONKeyStringObject("dates"));
        holder.MyPassesAdapter_tvtitleTicketNumber.setText(preferenceManager.getJSONKeyStringObject("pass_number"));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyPassesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.MyPassesAdapter_iv_pass)
        public ImageView iv_pass;

        @BindView(R.id.MyPassesAdapter_imgVerified)
        public ImageView imgVerified;

        @BindView(R.id.MyPassesAdapter_tv_pass_count)
        public TextView tv_pass_count;

        @BindView(R.id.MyPassesAdapter_tv_pass_for)
        public TextView tv_pass_for;

        @BindView(R.id.MyPassesAdapter_iv_share)
        public ImageView iv_share;

        @BindView(R.id.MyPassesAdapter_tv_event_name)
        public TextView tv_event_name;

        @BindView(R.id.MyPassesAdapter_tvTicketNo)
        public TextView tvTicketNo;

        @BindView(R.id.MyPassesAdapter_tvtitleDate)
        public TextView MyPassesAdapter_tvtitleDate;

        @BindView(R.id.MyPassesAdapter_tvtitleTicketNumber)
        public TextView MyPassesAdapter_tvtitleTicketNumber;

        @BindView(R.id.MyPassesAdapter_relLayPass)
        public RelativeLayout relLayPass;

        @BindView(R.id.MyPassesAdapter_eventImage)
        public PorterImageView imgEventImage;

        public MyPassesHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void onShareClick(Context context) {

        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM,

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                        FileProvider.getUriForFile(context, "com.app.velvotro.droidninja.filepicker.provider",imagePath) :
                        Uri.fromFile(imagePath));
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a new file from Tools.getOutputMediaFile and
     * stores that file in imagePath. Open and write failures are only logged, so the caller still
     * goes on with imagePath as set.
     */
    public void saveBitmap(Bitmap bitmap, Context context) {

        imagePath = Tools.getOutputMediaFile(context);

        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            Tools.log("GREC", e.getMessage());
        } catch (IOException e) {
            Tools.log("GREC", e.getMessage());
        }
    }
}
