package com.velvotro.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.exoplayer.ExoPlayerView;

import butterknife.ButterKnife;

/**
 * Plays a chat video full screen. The constructor keeps the video's address in the arguments too,
 * so a recreated dialog plays the same video.
 */
public class FullScreenVideoViewFragment extends DialogFragment {
    ExoPlayerView exoPlayerView;
    private String videoUrl;

    public FullScreenVideoViewFragment(String videoUrl) {
        this.videoUrl = videoUrl;
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        setArguments(bundle);
    }

    // The framework uses this constructor when it recreates the dialog; onCreateView then reads the
    // address back from the arguments.
    public FullScreenVideoViewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_video_view, container, false);
        ButterKnife.bind(this, view);
        if (videoUrl == null && getArguments() != null) {
            videoUrl = getArguments().getString("videoUrl");
        }
        exoPlayerView.exoPlayerInit(videoUrl, R.drawable.ic_mic_black_24dp, view, null);
        return view;
    }

    @Override
    public void onDestroyView() {
        exoPlayerView.exoPlayerRealse(null);
        super.onDestroyView();
    }

    void ivBack() {
        dismiss();
    }
}
