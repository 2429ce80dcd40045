package com.velvotro.registration;

import android.content.Intent;

/**
 * Opens primary user registration for the tapped block and closes the block screen. floorId and
 * unitId are sent as "0" and isFamily as false. The floor is then picked on the registration
 * screen.
 */
public final class SelectBlockBlockClickInterface implements SelectBlockAdapter.BlockInterface {
    public final SelectBlockRegistrationActivity$1 owner;

    public SelectBlockBlockClickInterface(SelectBlockRegistrationActivity$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void blockClick(String strData, String name, String id, int position) {
        SelectBlockRegistrationActivity$1 subscriber = this.owner;
        subscriber.this$0.strData = strData;
        subscriber.this$0.blockId1 = id;
        subscriber.this$0.blockName1 = name;
        Intent intent = new Intent(subscriber.this$0, PrimaryUserRegistrationActivity.class);
        // The remaining extras are copied from the activity, so the next screen keeps the same
        // society, base URL, key and flow flags.
        intent.putExtra("BlockNo", subscriber.this$0.strData);
        intent.putExtra("blockId", subscriber.this$0.blockId1);
        intent.putExtra("blockName", subscriber.this$0.blockName1);
        intent.putExtra("floorId", "0");
        intent.putExtra("unitId", "0");
        intent.putExtra("isFamily", false);
        intent.putExtra("societyId", subscriber.this$0.societyId);
        intent.putExtra("type", subscriber.this$0.type);
        intent.putExtra("from", subscriber.this$0.from);
        intent.putExtra("baseUrl", subscriber.this$0.baseUrl);
        intent.putExtra("apiKey", subscriber.this$0.apiKey);
        intent.putExtra("isAddMore", subscriber.this$0.isAddMore);
        intent.putExtra("isAddMoreUnit", subscriber.this$0.isAddMoreUnit);
        intent.putExtra("isSociety", subscriber.this$0.isSociety);
        intent.putExtra("societyAddress", subscriber.this$0.societyAddress);
        subscriber.this$0.startActivity(intent);
        subscriber.this$0.finish();
    }
}
