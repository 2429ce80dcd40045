/*
 * Binds the five views of a CircularsHomeAdapter.MyCircularsHolder by id when constructed and
 * clears them in unbind, as the Unbinder that ButterKnife.bind returns for that holder.
 */
package com.velvotro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;

public class CircularsHomeAdapter$MyCircularsHolder_ViewBinding implements Unbinder {
    private CircularsHomeAdapter.MyCircularsHolder target;

    @UiThread
    public CircularsHomeAdapter$MyCircularsHolder_ViewBinding(CircularsHomeAdapter.MyCircularsHolder myCircularsHolder, View view) {
        this.target = myCircularsHolder;
        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        myCircularsHolder.tv_text_content = (FincasysTextView) Utils.findRequiredViewAsType(view, R.id.tv_text_content, "field 'tv_text_content'", FincasysTextView.class);
        myCircularsHolder.tv_text_title = (FincasysTextView) Utils.findRequiredViewAsType(view, R.id.tv_text_title, "field 'tv_text_title'", FincasysTextView.class);
        myCircularsHolder.tv_date = (FincasysTextView) Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tv_date'", FincasysTextView.class);
        myCircularsHolder.iv_next = (ImageView) Utils.findRequiredViewAsType(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
        myCircularsHolder.lin_view = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircularsHomeAdapter.MyCircularsHolder myCircularsHolder = this.target;
        // Unbinding works only once. target is nulled here, so a second call reaches the
        // IllegalStateException.
        if (myCircularsHolder != null) {
            this.target = null;
            myCircularsHolder.tv_text_content = null;
            myCircularsHolder.tv_text_title = null;
            myCircularsHolder.tv_date = null;
            myCircularsHolder.iv_next = null;
            myCircularsHolder.lin_view = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
