/*
 * Reacts to a block being picked. It stores the block's data, id and name on the owning activity,
 * then starts PrimaryUserRegistrationActivity with those values plus the society, type, from,
 * baseUrl, apiKey and add-more settings. It then finishes the current screen so that back
 * navigation skips it.
 */
package com.velvotro.registration;

import android.content.Intent;

public final class SelectBlockBlockClickInterface implements SelectBlockAdapter.BlockInterface {
    public final BlockListSubscriber owner;

    public SelectBlockBlockClickInterface(BlockListSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public final void blockClick(String strData, String name, String id, int position) {
        BlockListSubscriber subscriber = this.owner;
        // The fields are written first because the extras below are read back from them, not from
        // the parameters.
        subscriber.owner.strData = strData;
        subscriber.owner.blockId1 = id;
        subscriber.owner.blockName1 = name;
        Intent intent = new Intent(subscriber.owner, PrimaryUserRegistrationActivity.class);
        intent.putExtra("BlockNo", subscriber.owner.strData);
        intent.putExtra("blockId", subscriber.owner.blockId1);
        intent.putExtra("blockName", subscriber.owner.blockName1);
        // Floor and unit are passed as "0" and isFamily as false; only the block is known at this
        // point.
        intent.putExtra("floorId", "0");
        intent.putExtra("unitId", "0");
        intent.putExtra("isFamily", false);
        intent.putExtra("societyId", subscriber.owner.societyId);
        intent.putExtra("type", subscriber.owner.type);
        intent.putExtra("from", subscriber.owner.from);
        intent.putExtra("baseUrl", subscriber.owner.baseUrl);
        intent.putExtra("apiKey", subscriber.owner.apiKey);
        intent.putExtra("isAddMore", subscriber.owner.isAddMore);
        intent.putExtra("isAddMoreUnit", subscriber.owner.isAddMoreUnit);
        intent.putExtra("isSociety", subscriber.owner.isSociety);
        intent.putExtra("societyAddress", subscriber.owner.societyAddress);
        subscriber.owner.startActivity(intent);
        subscriber.owner.finish();
    }
}
