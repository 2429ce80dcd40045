package com.velvotro.scalablevideoview;

/**
 * How a video is fitted into its view.
 */
public enum ScalableType {
    NONE, FIT_XY, FIT_START, FIT_CENTER, FIT_END, CENTER_CROP
}
