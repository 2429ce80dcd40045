package com.velvotro.compaint;

import com.velvotro.networkResponce.CommonResponse;
import rx.Subscriber;

/**
 * A complaint action's subscriber, under the name its split-out ComplainFragmentCommonResultRunnable and
 * ComplainFragmentOfflineRunnable use (no request of the fragment answers to it).
 */
public abstract class ComplainActionSubscriber extends Subscriber<CommonResponse> {
    public final ComplainFragment fragment;

    public ComplainActionSubscriber(ComplainFragment fragment) {
        this.fragment = fragment;
    }
}
