/*
 * Shows one picture, loaded from url, in a full-screen black dialog with no title and a close icon
 * that dismisses it.
 */
package com.velvotro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.utils.Tools;

/**
 * Shows one picture (a URL, or a local uri when isUri) full screen, with a close button.
 */
public class ImageViewFragment extends DialogFragment {
    public String url;
    public boolean isUri;
    public boolean isAttachment;

    public ImageViewFragment(String url, boolean isUri) {
        this.url = url;
        this.isUri = isUri;
    }

    public ImageViewFragment(String url, boolean isUri, boolean isAttachment) {
        this(url, isUri);
        this.isAttachment = isAttachment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        // The image view is found by id and passed straight to Tools.displayImage with url, so
        // loading starts whenever the view is created.
        Tools.displayImage(getActivity(), view.findViewById(R.id.iv_image), url);
        // Closing only dismisses the dialog; it reports nothing back to the caller.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
