package com.velvotro.compaint;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * Delete result. It stops the loader, shows the server message as a success or an error by status,
 * and reloads the list in both cases.
 */
public final class ComplainFragmentDeleteResultRunnable implements Runnable {
    public final ComplainFragment$3$1$1 owner;
    public final ComplainResponse response;

    @Override // java.lang.Runnable
    public final void run() {
        ComplainFragment$3$1$1 parent = this.owner;
        ComplainResponse res = this.response;

        parent.this$2.this$1.this$0.tools.stopLoading();

        // Compared with VariableBag.SUCCESS_CODE ignoring case, not with the literal "200" used by
        // the other handlers.
        if (res.getStatus().equalsIgnoreCase(VariableBag.SUCCESS_CODE)) {
            Tools.toast(parent.this$2.this$1.this$0.getActivity(), GeneratedOutlineSupport.outline70("").append(res.getMessage()).toString(), VariableBag.SUCCESS);
        } else {
            Tools.toast(parent.this$2.this$1.this$0.getActivity(), GeneratedOutlineSupport.outline70("").append(res.getMessage()).toString(), VariableBag.ERROR);
        }
        parent.this$2.this$1.this$0.initCode();
    }

    public ComplainFragmentDeleteResultRunnable(ComplainFragment$3$1$1 parent, ComplainResponse res) {
        this.owner = parent;
        this.response = res;
    }
}
