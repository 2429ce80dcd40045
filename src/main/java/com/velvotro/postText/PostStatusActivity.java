/*
 * Lets the user type text over a gradient background, change the font and the gradient by tapping,
 * and save the text area as a JPEG image. In onCreate the views are bound, the first gradient and
 * font are applied, and the send button is hidden until the text is not blank. The font label
 * cycles through the fonts and the round view cycles through the gradients, using
 * selectedFontPosition and selectedBackColorPosition as indexes into parallel arrays. Send hides
 * the cursor and asks for storage permissions, and only after they are granted is the text area
 * captured, written to a file, its path stored in VariableBag.POST_TEXT_STATUS_PATH, and the
 * screen finished.
 */
package com.velvotro.postText;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.utils.FincasysEditText;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("all")
public class PostStatusActivity extends AppCompatActivity {

    @BindView(R.id.fabButtonSend)
    public FloatingActionButton fabButtonSend;

    @BindView(R.id.tvTextStyle)
    public FincasysTextView tvTextStyle;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.edtText)
    public FincasysEditText edtText;

    @BindView(R.id.viewBackColors)
    public View viewBackColors;

    @BindView(R.id.linLayCaptureScreen)
    public LinearLayout linLayCaptureScreen;


    public int selectedTextColor;
    public String[] allColors;
    public int colorArraySize;
    public int fontSize;


    public Drawable defaultBackgroundColor;

    /**
     * Kept in step with selectedFontPosition, which indexes both allFontName and allFontStyle.
     */
    public String selectedFont = "modern";
    public int selectedFontPosition = 0;

    public int selectedBackColorPosition = 0;

    /**
     * Labels shown in tvTextStyle; its length sets fontSize, so allFontName must have at least as
     * many entries or the font cycle indexes past its end.
     */
    public String[] allFontStyle = {"T", "T", "T", "T"};

    public String[] allFontName = {"modern", "courier_bold", "sf_bold", "roboto_black"};

    /**
     * Parallel to backgroundsRound: entry i there is the circle preview of gradient i, and both
     * must be the same length because backgroundGradientArraySize comes from this array alone.
     */
    public int[] backgrounds = {R.drawable.gradient_one, R.drawable.gradient_two, R.drawable.gradient_three,
            R.drawable.gradient_four, R.drawable.gradient_five, R.drawable.gradient_six,
            R.drawable.gradient_seven};

    public int[] backgroundsRound = {R.drawable.gradient_one_circle
            , R.drawable.gradient_two_circle, R.drawable.gradient_three_circle, R.drawable.gradient_four_circle,
            R.drawable.gradient_five_circle, R.drawable.gradient_six_circle, R.drawable.gradient_seven_circle};

    public int backgroundGradientArraySize;

    /**
     * Holds the last captured image; null if the capture failed.
     */
    public Bitmap resultBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_status);
        // Fills the @BindView fields, so it must run before setClickListeners and every view
        // access below.
        ButterKnife.bind(this);
        selectedTextColor = ContextCompat.getColor(this, R.color.white);
        setClickListeners();
        allColors = getResources().getStringArray(R.array.colors);
        colorArraySize = allColors.length;
        // With four labels, fontSize is 4 and font positions run from 0 to 3.
        fontSize = allFontStyle.length;


        backgroundGradientArraySize = backgrounds.length;

        // The round button previews the gradient that comes next
        defaultBackgroundColor = ContextCompat.getDrawable(this, backgrounds[selectedBackColorPosition]);
        linLayCaptureScreen.setBackground(ContextCompat.getDrawable(this, backgrounds[selectedBackColorPosition]));
        // At position 0 the preview uses index 1, so at least two gradients are needed.
        viewBackColors.setBackground(ContextCompat.getDrawable(this, backgroundsRound[selectedBackColorPosition + 1]));

        edtText.SetFont(this, allFontName[0]);

        // Starts hidden because the text is empty when the screen opens.
        fabButtonSend.hide();

        edtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming keeps the button hidden for whitespace-only input such as "   ".
                if (s != null && s.toString().trim().length() > 0) {
                    fabButtonSend.show();
                } else {
                    fabButtonSend.hide();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Draws the view at its current laid-out size into a new bitmap; if the width or height is 0,
     * createBitmap throws and null is returned.
     */
    private Bitmap getBitmapFromView(View viewToCapture) {
        try {
            Bitmap capturedBitmap = Bitmap.createBitmap(viewToCapture.getWidth(), viewToCapture.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(capturedBitmap);
            Drawable backgroundImg = viewToCapture.getBackground();
            if (backgroundImg != null) {
                // Paints the background before the view, or white when there is none.
                backgroundImg.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            viewToCapture.draw(canvas);
            return capturedBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    private void setClickListeners() {


        // Cycles through the available fonts
        tvTextStyle.setOnClickListener(view -> {

            // Example with four fonts: positions 0 to 2 step forward, and at position 3 the else
            // branch wraps back to 0.
            if (selectedFontPosition < (fontSize - 1)) {
                selectedFontPosition++;
                selectedFont = allFontName[selectedFontPosition];
                tvTextStyle.setText(allFontStyle[selectedFontPosition]);
                tvTextStyle.SetFont(this, allFontName[selectedFontPosition]);
                edtText.SetFont(this, allFontName[selectedFontPosition]);

            } else if (selectedFontPosition == (fontSize - 1)) {

                selectedFontPosition = 0;
                selectedFont = allFontName[selectedFontPosition];
                tvTextStyle.setText(allFontStyle[0]);
                tvTextStyle.SetFont(this, allFontName[selectedFontPosition]);
                edtText.SetFont(this, allFontName[selectedFontPosition]);
            }


        });

        // Cycles through the gradients, wrapping around at the end
        viewBackColors.setOnClickListener(view -> {

            // Example with seven gradients: at position 5 the index moves to 6, last becomes 7,
            // equal to the size, so the preview wraps to backgroundsRound[0]; at position 6 the
            // else branch resets to 0 and the preview shows index 1.
            if (selectedBackColorPosition < (backgroundGradientArraySize - 1)) {

                selectedBackColorPosition++;
                defaultBackgroundColor = ContextCompat.getDrawable(this, backgrounds[selectedBackColorPosition]);
                linLayCaptureScreen.setBackground(defaultBackgroundColor);

                int last = selectedBackColorPosition + 1;
                if (last == backgroundGradientArraySize) {
                    viewBackColors.setBackground(ContextCompat.getDrawable(this, backgroundsRound[0]));
                } else {
                    viewBackColors.setBackground(ContextCompat.getDrawable(this, backgroundsRound[last]));

                }

            } else if (selectedBackColorPosition == (backgroundGradientArraySize - 1)) {
                selectedBackColorPosition = 0;

                defaultBackgroundColor = ContextCompat.getDrawable(this, backgrounds[selectedBackColorPosition]);
                linLayCaptureScreen.setBackground(defaultBackgroundColor);
                viewBackColors.setBackground(ContextCompat.getDrawable(this, backgroundsRound[selectedBackColorPosition + 1]));
            }
        });

        fabButtonSend.setOnClickListener(view -> {
            // Hides the cursor first so it is not drawn into the captured image.
            edtText.setCursorVisible(false);
            shareResult(linLayCaptureScreen);
        });


        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
    }


    private void shareResult(LinearLayout data) {
        String[] permissions1 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        String rational = getString(R.string.storege_per);
        // Only onGranted is handled, so the capture and save run only after both storage
        // permissions are granted.
        Permissions.check(this, permissions1, rational, null, new PermissionHandler() {
            @Override
            public void onGranted() {

                // A null result still reaches saveBitmap, where compress throws inside its try and
                // the error toast is shown.
                resultBitmap = getBitmapFromView(data);

                saveBitmap(resultBitmap);

                new Handler().postDelayed(() -> {


                }, 500);
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 to the file that Tools.getOutputMediaFile
     * returns. On success it publishes the absolute path through a static field and closes the
     * screen, so whatever opened this screen reads the path after it returns.
     */
    public void saveBitmap(Bitmap bitmap) {

        File myFile = Tools.getOutputMediaFile(PostStatusActivity.this);
        FileOutputStream fos = null;

        try {
            // Any failure from opening, compressing, flushing or closing lands in the catch, which
            // closes the stream if it is still open.
            fos = new FileOutputStream(myFile);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            Tools.log("GREC", e.getMessage());
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            // Nothing is handed on and the screen stays open, so the member can try again.
            Tools.toast(this, new PreferenceManager(this).getJSONKeyStringObject("something_went_wrong_please_try_again_later"), VariableBag.ERROR);
            return;
        }

        // Set only after the write succeeded, so a failed save leaves the previous path unchanged.
        VariableBag.POST_TEXT_STATUS_PATH = myFile.getAbsolutePath();
        finish();

    }


}
