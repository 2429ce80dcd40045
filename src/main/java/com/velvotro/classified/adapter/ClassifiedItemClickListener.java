/*
 * Forwards a click on a row to the adapter's click listener, passing the item at the stored
 * position in the adapter's search list together with that position.
 */
package com.velvotro.classified.adapter;

import android.view.View;

public final
class ClassifiedItemClickListener implements View.OnClickListener
{
    public final AllClassifiedItemAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view)
    {
        adapter.clickListener.OnCLickListener(adapter.listedItemsSearch.get(position), position);
    }

    public ClassifiedItemClickListener(AllClassifiedItemAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }
}
