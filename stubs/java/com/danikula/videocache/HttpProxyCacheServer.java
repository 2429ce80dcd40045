package com.danikula.videocache;

import android.content.Context;

/**
 * Stands in for AndroidVideoCache (not served by Maven Central), a local proxy that caches streamed video. Video is
 * streamed by the device's player here, so the proxy address of a video is its own address.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
