package com.velvotro.feedvideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The standard feed player: JCVideoPlayer with the top bar's title row, battery/time row and the small-window back
 * button, which the feed hides.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    public LinearLayout layout_top;
    public LinearLayout batteryTimeLayout;
    public ImageView tinyBackImageView;

    public JCVideoPlayerStandard(Context context) {
        super(context);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        layout_top = new LinearLayout(context);
        topContainer.addView(layout_top);
        batteryTimeLayout = new LinearLayout(context);
        topContainer.addView(batteryTimeLayout);
        tinyBackImageView = new ImageView(context);
        addView(tinyBackImageView);
    }
}
