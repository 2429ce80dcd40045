/*
 * Fills the eleven view fields of a MyPassesAdapter.MyPassesHolder from one inflated pass row and
 * releases them on unbind. The holder's constructor calls ButterKnife.bind(this, itemView), which
 * finds this class by the holder's binary name plus the _ViewBinding suffix and runs its
 * constructor. Each lookup goes through findRequiredViewAsType, which throws if the row layout
 * lacks the id or holds a view of another type. imgEventImage is cast to PorterImageView, so the
 * layout must use that view class for that id.
 */
package com.velvotro.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterImageView;
import com.velvotro.R;

public class MyPassesAdapter$MyPassesHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the holder; null after unbind.
     */
    private MyPassesAdapter.MyPassesHolder target;

    @UiThread
    public MyPassesAdapter$MyPassesHolder_ViewBinding(MyPassesAdapter.MyPassesHolder target, View source) {
        this.target = target;

        // These ids must match the @BindView ids on the holder's fields, because onBindViewHolder
        // reads the fields right after the holder is built.
        target.iv_pass = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_iv_pass, "field 'iv_pass'", ImageView.class);
        target.imgVerified = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_imgVerified, "field 'imgVerified'", ImageView.class);
        target.tv_pass_count = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_tv_pass_count, "field 'tv_pass_count'", TextView.class);
        target.tv_pass_for = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_tv_pass_for, "field 'tv_pass_for'", TextView.class);
        target.iv_share = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_iv_share, "field 'iv_share'", ImageView.class);
        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_tv_event_name, "field 'tv_event_name'", TextView.class);
        target.tvTicketNo = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_tvTicketNo, "field 'tvTicketNo'", TextView.class);
        target.MyPassesAdapter_tvtitleDate = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_tvtitleDate, "field 'MyPassesAdapter_tvtitleDate'", TextView.class);
        target.MyPassesAdapter_tvtitleTicketNumber = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_tvtitleTicketNumber, "field 'MyPassesAdapter_tvtitleTicketNumber'", TextView.class);
        target.relLayPass = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_relLayPass, "field 'relLayPass'", RelativeLayout.class);
        target.imgEventImage = Utils.findRequiredViewAsType(source, R.id.MyPassesAdapter_eventImage, "field 'imgEventImage'", PorterImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPassesAdapter.MyPassesHolder target = this.target;
        // Throws on a repeated unbind, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_pass = null;
        target.imgVerified = null;
        target.tv_pass_count = null;
        target.tv_pass_for = null;
        target.iv_share = null;
        target.tv_event_name = null;
        target.tvTicketNo = null;
        target.MyPassesAdapter_tvtitleDate = null;
        target.MyPassesAdapter_tvtitleTicketNumber = null;
        target.relLayPass = null;
        target.imgEventImage = null;
    }
}
