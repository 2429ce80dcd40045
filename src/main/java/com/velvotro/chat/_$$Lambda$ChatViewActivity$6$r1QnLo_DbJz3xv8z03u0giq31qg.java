package com.velvotro.chat;

import com.android.tools.r8.GeneratedOutlineSupport;

public final class _$$Lambda$ChatViewActivity$6$r1QnLo_DbJz3xv8z03u0giq31qg implements Runnable {
    public final Throwable f$0;

    public _$$Lambda$ChatViewActivity$6$r1QnLo_DbJz3xv8z03u0giq31qg(Throwable th) {
        this.f$0 = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Throwable th = this.f$0;
        StringBuilder message = GeneratedOutlineSupport.outline70("onError: ");
        GeneratedOutlineSupport.outline121(th, message, "retrofitCall");
    }
}
