package com.velvotro.chat;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDialog;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.velvotro.R;
import com.velvotro.utils.FincasysDialog;

import java.util.Objects;

public final class _$$Lambda$ChatViewActivity$_ZM2nSCIVDbZ4nLhheV8mQn3ikE implements PopupMenu.OnMenuItemClickListener {
    public final ChatViewActivity f$0;

    public _$$Lambda$ChatViewActivity$_ZM2nSCIVDbZ4nLhheV8mQn3ikE(ChatViewActivity chatViewActivity) {
        this.f$0 = chatViewActivity;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ChatViewActivity chatViewActivity = this.f$0;
        Objects.requireNonNull(chatViewActivity);
        // Only the block item is handled here. Returning false leaves other items to default
        // handling.
        if (menuItem.getItemId() != R.id.action_block) {
            return false;
        }
        // strBlockUnBlock sets both the question and the confirm label, e.g. "Are you sure to
        // Unblock this user?" with an "Unblock" button.
        FincasysDialog fincasysDialog = new FincasysDialog(chatViewActivity, 3);
        StringBuilder title = GeneratedOutlineSupport.outline70("Are you sure to ");
        title.append(chatViewActivity.strBlockUnBlock);
        title.append(" this user?");
        fincasysDialog.setTitleText(title.toString());
        fincasysDialog.setCancelText("Cancel");
        fincasysDialog.setConfirmText(chatViewActivity.strBlockUnBlock);
        // The dialog is not cancelable, so it closes only through Cancel or confirm.
        fincasysDialog.setCancelable(false);
        fincasysDialog.setCancelClickListener(AppCompatDialog::dismiss);
        fincasysDialog.setConfirmClickListener(dialog -> chatViewActivity._lambda$showMenu$32$ChatViewActivity(dialog));
        fincasysDialog.show();
        return true;
    }
}
