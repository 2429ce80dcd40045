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
 * Plays a chat video full screen.
 */
public class FullScreenVideoViewFragment extends DialogFragment {
    ExoPlayerView exoPlayerView;
    private final String videoUrl;

    public FullScreenVideoViewFragment(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_video_view, container, false);
        ButterKnife.bind(this, view);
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
