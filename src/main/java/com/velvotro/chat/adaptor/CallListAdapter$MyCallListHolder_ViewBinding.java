/*
 * Connects a call-list row's seven views to the matching fields of a
 * CallListAdapter.MyCallListHolder and later clears them. The constructor fills the fields when
 * the holder is created, and unbind releases them once; a second unbind throws.
 */
package com.velvotro.chat.adaptor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvotro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CallListAdapter$MyCallListHolder_ViewBinding implements Unbinder {
    private CallListAdapter.MyCallListHolder target;

    @UiThread
    public CallListAdapter$MyCallListHolder_ViewBinding(CallListAdapter.MyCallListHolder myCallListHolder, View view) {
        this.target = myCallListHolder;
        // Each lookup finds the id inside the row view and casts it to the field's type. A missing
        // view or a wrong type throws with the quoted field name in the message, so the row layout
        // must contain all seven ids.
        myCallListHolder.circleImageView = Utils.findRequiredViewAsType(view, R.id.cir_user_pic, "field 'circleImageView'", CircleImageView.class);
        myCallListHolder.tv_username = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tv_username'", TextView.class);
        myCallListHolder.tv_block_number = Utils.findRequiredViewAsType(view, R.id.tv_block_number, "field 'tv_block_number'", TextView.class);
        myCallListHolder.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        myCallListHolder.iv_call = Utils.findRequiredViewAsType(view, R.id.iv_call, "field 'iv_call'", ImageView.class);
        myCallListHolder.iv_vid_call = Utils.findRequiredViewAsType(view, R.id.iv_vid_call, "field 'iv_vid_call'", ImageView.class);
        myCallListHolder.tv_chat_count = Utils.findRequiredViewAsType(view, R.id.tv_chat_count, "field 'tv_chat_count'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a repeated call reaches the exception below
        // instead of clearing again.
        CallListAdapter.MyCallListHolder myCallListHolder = this.target;
        if (myCallListHolder != null) {
            this.target = null;
            myCallListHolder.circleImageView = null;
            myCallListHolder.tv_username = null;
            myCallListHolder.tv_block_number = null;
            myCallListHolder.tv_time = null;
            myCallListHolder.iv_call = null;
            myCallListHolder.iv_vid_call = null;
            myCallListHolder.tv_chat_count = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
