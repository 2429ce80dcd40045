package com.velvotro.timeline;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.velvotro.R;
import com.velvotro.utils.OnSingleClickListener;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

/**
 * The row's "more" button (javac's name for the adapter's anonymous listener, which its split-out menu listener takes):
 * shows the edit/delete menu; NewsFeedAdaptor6MenuItemClickListener answers the choice.
 */
public class NewsFeedAdaptor$6 extends OnSingleClickListener {
    public final NewsFeedAdaptor this$0;
    final NewsFeedAdaptor.ViewHolder holder;
    final int position;

    public NewsFeedAdaptor$6(NewsFeedAdaptor adaptor, NewsFeedAdaptor.ViewHolder holder, int position) {
        this.this$0 = adaptor;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSingleClick(View view) {
        // Menu item order defines the indexes checked in onItemClick: 0 is edit, 1 is
        // delete. Reordering items requires changing those checks.
        this$0.powerMenu = new PowerMenu.Builder(this$0.context)
                .addItem(new PowerMenuItem(this$0.preferenceManager.getJSONKeyStringObject("edit"), false)) // add an item.
                .addItem(new PowerMenuItem(this$0.preferenceManager.getJSONKeyStringObject("delete"), false))
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(ContextCompat.getColor(this$0.context, R.color.black))
                .setTextGravity(Gravity.CENTER_VERTICAL)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setAutoDismiss(true)
                .setLifecycleOwner(this$0.context instanceof LifecycleOwner ? (LifecycleOwner) this$0.context : null)
                .setSelectedMenuColor(ContextCompat.getColor(this$0.context, R.color.colorPrimary))
                .setOnMenuItemClickListener(new NewsFeedAdaptor6MenuItemClickListener(this, position))
                .build();
        this$0.powerMenu.showAsDropDown(holder.iv_more);
    }
}
