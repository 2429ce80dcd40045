package com.velvotro.registration;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvotro.networkResponce.BlockResponse;

import rx.Subscriber;

/**
 * The block list's subscriber, under the name its split-out handlers (SelectBlockBlocks*Runnable) use. Callbacks
 * arrive on a background thread, so the views change on the UI thread.
 */
public class BlockListSubscriber extends Subscriber<Object> {
    public final SelectBlockRegistrationActivity owner;

    public BlockListSubscriber(SelectBlockRegistrationActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {

      // On failure the spinner and the list hide, and the no-data text and the no-connection
      // message show.
      owner.runOnUiThread(new SelectBlockBlocksErrorRunnable(this));
    }

    @Override
    public void onNext(final Object blockResponce) {

      // The response object is cast to BlockResponse. Any other type throws
      // ClassCastException on the background thread.
      BlockResponse blockResponce1 = (BlockResponse) blockResponce;
      owner.runOnUiThread(() -> {
        owner.selectBlockActivityPs_bar.setVisibility(View.GONE);
        owner.selectBlockActivitySelectblockrecycler.setVisibility(View.VISIBLE);
        owner.selectBlockActivitySelectblockrecycler.setHasFixedSize(true);
        owner.selectBlockAdapter = new SelectBlockAdapter(owner, blockResponce1);

        /**
         * it handles the block click event
         */
        owner.selectBlockAdapter.setUpInterFace((blockId, blockNam, blockId2, pos) -> {
          owner.blockId1 = blockId;
          owner.blockName1 = blockNam;
          // Each tap builds a new dialog with the current flags and server details.
          RegistrationFilterFloorUnitFragment dFragment = new RegistrationFilterFloorUnitFragment(blockId, owner.societyId, blockNam,owner.baseUrl,owner.apiKey,owner.isSociety, owner.isAddMore, owner.isAddMoreUnit,owner.type);
          // Show DialogFragment
          FragmentManager fm = owner.getSupportFragmentManager();
          // The arguments bundle stays empty because every value goes through the
          // constructor.
          dFragment.setArguments(new Bundle());
          FragmentTransaction ft = fm.beginTransaction();
          // Any dialog already shown under the "dialog" tag is removed in the same
          // transaction, so only one floor/unit dialog is open at a time.
          Fragment prev = owner.getSupportFragmentManager().findFragmentByTag("dialog");

          if (prev != null) {
            ft.remove(prev);
          }
          // The dialog is added to the back stack, so Back closes the dialog first and
          // leaves this screen only on the next press.
          ft.addToBackStack(null);
          dFragment.show(ft, "dialog");
        });
        owner.selectBlockActivitySelectblockrecycler.setLayoutManager(new LinearLayoutManager(owner));
        owner.selectBlockActivitySelectblockrecycler.setAdapter(owner.selectBlockAdapter);
      });

    }
}
