/*
 * Each tap on a feed row's more icon builds a new edit/delete PowerMenu and shows it under that
 * icon. The menu is stored in the adaptor's shared powerMenu field, replacing any earlier one. Its
 * item clicks go to NewsFeedAdaptorMenuItemClickListener, together with this listener and the row
 * position.
 */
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
 * The row's "more" button (the adapter's anonymous listener, moved out; its split-out menu listener takes it):
 * shows the edit/delete menu; NewsFeedAdaptorMenuItemClickListener answers the choice.
 */
public class NewsFeedAdaptorMoreClickListener extends OnSingleClickListener {
    public final NewsFeedAdaptor adaptor;
    final NewsFeedAdaptor.ViewHolder holder;
    /**
     * The position is fixed when the listener is created, so it is the row's place at bind time,
     * not at tap time.
     */
    final int position;

    public NewsFeedAdaptorMoreClickListener(NewsFeedAdaptor adaptor, NewsFeedAdaptor.ViewHolder holder, int position) {
        this.adaptor = adaptor;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onSingleClick(View view) {
        // Edit is added first and delete second, so they are at positions 0 and 1 in the menu. A
        // lifecycle owner is passed only when the context is one, such as an activity, so the menu
        // can follow the host's lifecycle; otherwise null is given.
        adaptor.powerMenu = new PowerMenu.Builder(adaptor.context)
                .addItem(new PowerMenuItem(adaptor.preferenceManager.getJSONKeyStringObject("edit"), false)) // add an item.
                .addItem(new PowerMenuItem(adaptor.preferenceManager.getJSONKeyStringObject("delete"), false))
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(ContextCompat.getColor(adaptor.context, R.color.black))
                .setTextGravity(Gravity.CENTER_VERTICAL)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setMenuColor(Color.WHITE)
                .setAutoDismiss(true)
                .setLifecycleOwner(adaptor.context instanceof LifecycleOwner ? (LifecycleOwner) adaptor.context : null)
                .setSelectedMenuColor(ContextCompat.getColor(adaptor.context, R.color.colorPrimary))
                .setOnMenuItemClickListener(new NewsFeedAdaptorMenuItemClickListener(this, position))
                .build();
        // Anchored to the row's more icon, so the menu drops down from that icon.
        adaptor.powerMenu.showAsDropDown(holder.iv_more);
    }
}
