/*
 * Shows one slider entry full screen, with its picture, title, a close button and a share button.
 * The slider arrives through the constructor and is also kept in the arguments. Sharing goes from
 * a loading indicator, through a download on its own thread, to onShareClick, which saves the
 * picture and opens a share chooser.
 */
package com.velvotro.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.networkResponce.SliderResponse;
import com.velvotro.utils.Tools;

/**
 * A slider page opened full screen: its picture and title, and a share button that downloads the picture
 * (AdvertismentBitmapLoader) and shares it.
 */
public class AdvertismentDialogFragment extends DialogFragment {
    public SliderResponse.Slider slider;
    public Bitmap bitmap;
    public Tools tools;

    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // slider back from the arguments.
    public AdvertismentDialogFragment() {
    }

    public AdvertismentDialogFragment(SliderResponse.Slider slider) {
        this.slider = slider;
        Bundle bundle = new Bundle();
        bundle.putSerializable("slider", slider);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the framework recreates the dialog, the empty constructor leaves slider null, so
        // it is read back from the arguments; a slider already set directly is kept.
        if (slider == null && getArguments() != null) {
            slider = (SliderResponse.Slider) getArguments().getSerializable("slider");
        }
        // setStyle must run before the dialog is built, which is why it is called in onCreate. The
        // theme gives a full-screen dialog without a title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // slider must be set by this point; a null slider throws on the title lookup below.
        View view = inflater.inflate(R.layout.fragment_advertisment_dialog, container, false);
        tools = new Tools(requireActivity());
        ((TextView) view.findViewById(R.id.tv_title)).setText(slider.getMsgTitle());
        Tools.displayImage(getActivity(), view.findViewById(R.id.iv_image), slider.getSliderImageName());
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_share).setOnClickListener(v -> {
            tools.showLoading();
            // The download runs on its own new thread, off the UI thread.
            new Thread(new AdvertismentBitmapLoader(this, slider.getSliderImageName())).start();
        });
        return view;
    }

    /**
     * Shares the downloaded picture with the title.
     */
    public void onShareClick(Bitmap bitmap) {
        // Switches to the UI thread because the caller may be the loader's background thread.
        // requireActivity throws if the dialog is no longer attached by then.
        requireActivity().runOnUiThread(() -> {
            // insertImage saves the bitmap to the shared image store and returns its URI as a
            // string, or null if saving fails. The title text is shared either way.
            String path = MediaStore.Images.Media.insertImage(requireActivity().getContentResolver(), bitmap, slider.getMsgTitle(), null);
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_TEXT, slider.getMsgTitle());
            if (path != null) {
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            }
            // A null title leaves the chooser's heading to the system.
            startActivity(Intent.createChooser(share, null));
        });
    }
}
