package com.velvotro.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task: onPreExecute on the calling thread, doInBackground on a worker thread, then onPostExecute with
 * its result on the main thread.
 */
public abstract class AsyncTaskCoroutine {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public void onPreExecute() {
    }

    public abstract Object doInBackground(Object[] params);

    public void onPostExecute(Object result) {
    }

    public void execute(Object... params) {
        onPreExecute();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Object result = doInBackground(params);
            main.post(() -> onPostExecute(result));
        });
    }
}
