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
public class SelectBlockRegistrationActivity$1 extends Subscriber<Object> {
    public final SelectBlockRegistrationActivity this$0;

    public SelectBlockRegistrationActivity$1(SelectBlockRegistrationActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {

      // On failure the spinner and the list hide, and the no-data text and the no-connection
      // message show.
      this$0.runOnUiThread(new SelectBlockBlocksErrorRunnable(this));
    }

    @Override
    public void onNext(final Object blockResponce) {

      // The response object is cast to BlockResponse. Any other type throws
      // ClassCastException on the background thread.
      BlockResponse blockResponce1 = (BlockResponse) blockResponce;
      this$0.runOnUiThread(() -> {
        this$0.selectBlockActivityPs_bar.setVisibility(View.GONE);
        this$0.selectBlockActivitySelectblockrecycler.setVisibility(View.VISIBLE);
        this$0.selectBlockActivitySelectblockrecycler.setHasFixedSize(true);
        this$0.selectBlockAdapter = new SelectBlockAdapter(this$0, blockResponce1);

        /**
         * it handles the block click event
         */
        this$0.selectBlockAdapter.setUpInterFace((blockId, blockNam, blockId2, pos) -> {
          this$0.blockId1 = blockId;
          this$0.blockName1 = blockNam;
          // Each tap builds a new dialog with the current flags and server details.
          RegistrationFilterFloorUnitFragment dFragment = new RegistrationFilterFloorUnitFragment(blockId, this$0.societyId, blockNam,this$0.baseUrl,this$0.apiKey,this$0.isSociety, this$0.isAddMore, this$0.isAddMoreUnit,this$0.type);
          // Show DialogFragment
          FragmentManager fm = this$0.getSupportFragmentManager();
          // The arguments bundle stays empty because every value goes through the
          // constructor.
          dFragment.setArguments(new Bundle());
          FragmentTransaction ft = fm.beginTransaction();
          // Any dialog already shown under the "dialog" tag is removed in the same
          // transaction, so only one floor/unit dialog is open at a time.
          Fragment prev = this$0.getSupportFragmentManager().findFragmentByTag("dialog");

          if (prev != null) {
            ft.remove(prev);
          }
          // The dialog is added to the back stack, so Back closes the dialog first and
          // leaves this screen only on the next press.
          ft.addToBackStack(null);
          dFragment.show(ft, "dialog");
        });
        this$0.selectBlockActivitySelectblockrecycler.setLayoutManager(new LinearLayoutManager(this$0));
        this$0.selectBlockActivitySelectblockrecycler.setAdapter(this$0.selectBlockAdapter);
      });

    }
}
