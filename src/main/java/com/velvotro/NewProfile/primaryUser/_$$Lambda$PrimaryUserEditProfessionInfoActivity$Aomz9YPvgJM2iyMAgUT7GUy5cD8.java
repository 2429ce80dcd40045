package com.velvotro.NewProfile.primaryUser;

import android.app.Dialog;
import android.view.View;

/**
 * Closes dialog f$0 on click and touches nothing else.
 */
public final class _$$Lambda$PrimaryUserEditProfessionInfoActivity$Aomz9YPvgJM2iyMAgUT7GUy5cD8 implements View.OnClickListener {
    public final Dialog f$0;

    public _$$Lambda$PrimaryUserEditProfessionInfoActivity$Aomz9YPvgJM2iyMAgUT7GUy5cD8(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.f$0.dismiss();
    }
}
