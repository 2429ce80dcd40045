package com.velvotro.fireChat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.R;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

/**
 * The chat menu's item listener, moved out of FireChatViewActivity.showMenu under the name its
 * split-out FireChatBlockDialogListener{,2} use; its own code runs: block, unblock or close the
 * conversation after a confirm, when online.
 */
public class FireChatViewActivity$29 implements PopupMenu.OnMenuItemClickListener {
    public final FireChatViewActivity this$0;

    public FireChatViewActivity$29(FireChatViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_block:
                if (this$0.sentTo.equalsIgnoreCase(VariableBag.CHAT_WITH_SERVICE_PROVIDER)) {

                    FincasysDialog dialog = new FincasysDialog(this$0, 3);

                    dialog.setTitleText("Are you sure to " + this$0.strCloseConversation + " this service provider?");
                    dialog.setCancelText("Cancel");
                    dialog.setConfirmText("Ok");
                    dialog.setCancelable(false);

                    dialog.setCancelClickListener(AppCompatDialog::dismiss);

                    dialog.setConfirmClickListener(sweetAlertDialog -> {

                        if (Tools.isNetworkConnected(this$0)) {
                            if (this$0.strBlockUnBlock.equalsIgnoreCase("block")) {
                                this$0.upDateTypingAndBlock(this$0.preferenceManager.getChatUserId(), true);
                            } else {
                                this$0.upDateTypingAndBlock("", true);
                            }
                            sweetAlertDialog.dismiss();
                        } else {
                            Tools.toast(this$0, VariableBag.no_net, VariableBag.INTERNET);
                        }

                    });
                    dialog.show();
                } else {

                    FincasysDialog dialog = new FincasysDialog(this$0, 3);

                    dialog.setTitleText("Are you sure to " + this$0.strBlockUnBlock + " this user?");
                    dialog.setCancelText("Cancel");
                    dialog.setConfirmText(this$0.strBlockUnBlock);
                    dialog.setCancelable(false);

                    dialog.setCancelClickListener(AppCompatDialog::dismiss);

                    dialog.setConfirmClickListener(sweetAlertDialog -> {

                        if (Tools.isNetworkConnected(this$0)) {
                            if (this$0.strBlockUnBlock.equalsIgnoreCase("block")) {
                                this$0.upDateTypingAndBlock(this$0.preferenceManager.getChatUserId(), true);
                            } else {
                                this$0.upDateTypingAndBlock("", true);
                            }
                            sweetAlertDialog.dismiss();
                        } else {
                            Tools.toast(this$0, VariableBag.no_net, VariableBag.INTERNET);
                        }

                    });
                    dialog.show();
                }

                return true;
            default:
                return false;
        }
    }
}
