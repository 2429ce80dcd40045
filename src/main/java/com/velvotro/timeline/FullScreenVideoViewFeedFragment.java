package com.velvotro.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.scalablevideoview.ScalableVideoView;

/**
 * Plays a feed video full screen; it starts once prepared (FullScreenVideoViewFeedFragmentPreparedListener) and the
 * back button closes it.
 */
public class FullScreenVideoViewFeedFragment extends DialogFragment {
    public String videoUrl;
    public ScalableVideoView scale_vi;

    // The framework uses this constructor when it recreates the dialog; onCreate then reads the
    // video's address back from the arguments.
    public FullScreenVideoViewFeedFragment() {
    }

    public FullScreenVideoViewFeedFragment(String videoUrl) {
        this.videoUrl = videoUrl;
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (videoUrl == null && getArguments() != null) {
            videoUrl = getArguments().getString("videoUrl");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_video_feed, container, false);
        scale_vi = view.findViewById(R.id.scale_vi);
        view.findViewById(R.id.ivBack).setOnClickListener(v -> dismiss());
        scale_vi.setDataSource(videoUrl);
        scale_vi.prepareAsync(new FullScreenVideoViewFeedFragmentPreparedListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        scale_vi.stop();
        super.onDestroyView();
    }
}
