package com.velvotro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvotro.R;
import com.velvotro.utils.Tools;

/**
 * The festival / advertisement popup the home menu answer asks for (DashBoardHomeMenuRunnable): its picture in a
 * bottom sheet opened at full height (PopUpPeekHeightRunnable), and a close button. Nothing in the tree shows more of
 * it, so the festival number, link and video are only kept.
 */
public class PopUpFragment extends BottomSheetDialogFragment {
    public String advertisementUrl;
    public String festivalNumber;
    public String festivalUrl;
    public String festivalVideo;

    public PopUpFragment(String advertisementUrl, String festivalNumber, String festivalUrl, String festivalVideo) {
        this.advertisementUrl = advertisementUrl;
        this.festivalNumber = festivalNumber;
        this.festivalUrl = festivalUrl;
        this.festivalVideo = festivalVideo;
        Bundle bundle = new Bundle();
        bundle.putString("advertisementUrl", advertisementUrl);
        bundle.putString("festivalNumber", festivalNumber);
        bundle.putString("festivalUrl", festivalUrl);
        bundle.putString("festivalVideo", festivalVideo);
        setArguments(bundle);
    }

    // The framework uses this constructor when it recreates the dialog; onCreateView then reads the
    // values back from the arguments.
    public PopUpFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertisment_dialog, container, false);
        if (advertisementUrl == null && getArguments() != null) {
            advertisementUrl = getArguments().getString("advertisementUrl");
            festivalNumber = getArguments().getString("festivalNumber");
            festivalUrl = getArguments().getString("festivalUrl");
            festivalVideo = getArguments().getString("festivalVideo");
        }
        view.findViewById(R.id.tv_title).setVisibility(View.GONE);
        view.findViewById(R.id.tv_share).setVisibility(View.GONE);
        // The sheet only wraps its content and the picture takes the height left over, so with no height of its
        // own the picture gets none and is never loaded; the sheet is made as tall as the screen.
        view.setMinimumHeight(getResources().getDisplayMetrics().heightPixels);
        Tools.displayImage(getActivity(), view.findViewById(R.id.iv_image), advertisementUrl);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        view.post(new PopUpPeekHeightRunnable(view, view));
        return view;
    }
}
