/*
 * Downloads an image from a URL on the calling thread and hands the decoded bitmap to the
 * advertisement dialog fragment. The fragment's bitmap field is overwritten on every outcome. The
 * share action runs only for a decoded bitmap. The fragment's loading indicator is stopped on both
 * the success and the failure path.
 */
package com.velvotro.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

public final class AdvertismentBitmapLoader implements Runnable {
    public final AdvertismentDialogFragment fragment;
    public final String url;

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        HttpURLConnection connection = null;
        try {
            URL url2 = new URL(url);
            // The opened connection is wrapped by Firebase Performance instrumentation before use.
            // Any exception from here on, including a malformed URL, is handled by the catch block
            // below.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url2.openConnection());
            connection.setDoInput(true);
            connection.connect();
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so that case
                // reaches the else branch below rather than the catch. The stream is closed by
                // try-with-resources before the bitmap is used.
                bitmap = BitmapFactory.decodeStream(in);
            }
            fragment.bitmap = bitmap;
            if (bitmap != null) {
                fragment.onShareClick(bitmap);
            } else {
                Tools.toast(fragment.getActivity(), "Something went wrong try again later", VariableBag.ERROR);
            }
            fragment.tools.stopLoading();
        } catch (Exception e) {
            // The inner try keeps an exception thrown while reporting the error from leaving
            // run(); such an exception is only printed.
            try {
                e.printStackTrace();
                fragment.bitmap = null;
                Tools.toast(fragment.getActivity(), "Something went wrong try again later", VariableBag.ERROR);
                fragment.tools.stopLoading();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } finally {
            // connection stays null if building the URL or opening it failed, so disconnect is
            // called only once a connection exists.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public AdvertismentBitmapLoader(AdvertismentDialogFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }
}
