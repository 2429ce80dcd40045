/*
 * Attaches a ChatImagesFragment to its inflated layout. The constructor finds the pager, the count
 * label and the message field by id and stores them on the fragment. It also gives the back and
 * post views debounced click listeners that call the fragment's ivBack and tv_post. unbind
 * reverses this: it nulls the fragment's fields and detaches both listeners.
 */
package com.velvotro.chat.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvotro.R;

public class ChatImagesFragment_ViewBinding implements Unbinder {
    private ChatImagesFragment target;

    /**
     * Kept only so unbind can detach the listener from the back view; view7f0a0f32 does the same
     * for the post view.
     */
    private View view7f0a065a;
    private View view7f0a0f32;

    @UiThread
    public ChatImagesFragment_ViewBinding(final ChatImagesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view is of
        // another type, so the layout must contain every id looked up here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.et_msg_chat = Utils.findRequiredViewAsType(source, R.id.et_msg_chat, "field 'et_msg_chat'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBack'");
        view7f0a065a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_post, "method 'tv_post'");
        view7f0a0f32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_post();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatImagesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call fails with the exception above instead
        // of running again.
        this.target = null;

        target.viewPager = null;
        target.tv_count = null;
        target.et_msg_chat = null;

        view7f0a065a.setOnClickListener(null);
        view7f0a065a = null;
        view7f0a0f32.setOnClickListener(null);
        view7f0a0f32 = null;
    }
}
