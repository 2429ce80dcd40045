package com.velvotro.classified.adapter;

import android.view.View;

public final /* synthetic */
class _$$Lambda$AllClassifiedItemAdapter$_gzksHHxVc2wRrXyC6BGzHP5_I0 implements View.OnClickListener
{
    public final AllClassifiedItemAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view)
    {
        AllClassifiedItemAdapter adapter = this.adapter;
        int position = this.position;
        // clickListener is called without a null check, so it must be set before a click arrives.
        adapter.clickListener.OnCLickListener(adapter.listedItemsSearch.get(position), position);
    }

    /**
     * The position is fixed when this listener is created.
     */
    public _$$Lambda$AllClassifiedItemAdapter$_gzksHHxVc2wRrXyC6BGzHP5_I0(AllClassifiedItemAdapter adapter, int i)
    {
        this.adapter = adapter;
        this.position = i;
    }
}
