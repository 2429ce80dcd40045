package com.velvotro.compaint;

import com.velvotro.networkResponce.CommonResponse;
import rx.Subscriber;

/**
 * A complaint action's subscriber, under the name its split-out ComplainFragmentCommonResultRunnable and
 * ComplainFragmentOfflineRunnable use (no request of the fragment answers to it).
 */
public abstract class ComplainFragment$4 extends Subscriber<CommonResponse> {
    public final ComplainFragment this$0;

    public ComplainFragment$4(ComplainFragment this$0) {
        this.this$0 = this$0;
    }
}
