/*
 * Tests the member's bank accounts, covering the list screen, the add/edit form and the detail
 * screen, against the stub backend's bank_accounts table. Each test logs a member in, drives the
 * screens by clicks and checks them against rows read straight from the store. Changes made by the
 * form or by deletion are checked in the store as well. firstRow forces a layout of the list so
 * that its first row view exists to be clicked.
 */
package com.velvotro.myBankAcc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velvotro.NewProfile.NewProfileFragment;
import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest {

    @Before
    public void login() {
        // RxAndroid's main-thread scheduler is reset so that none cached by an earlier test in the
        // same process carries over.
        AndroidSchedulers.reset();
        TestBackend.loginMember(RuntimeEnvironment.getApplication());
    }

    /** The member's first account as the server keeps it (the list shows the server's order). */
    private Map<String, Object> firstAccount() {
        // Throws if the member has no accounts.
        return Backend.get().store().where("bank_accounts", "user_id", "1").get(0);
    }

    private View firstRow(ViewBankAccountActivity activity) {
        TestBackend.idleUntil(() -> activity.myNotesActivityRcyvMyNotes.getVisibility() == View.VISIBLE);
        // A measure with unspecified specs and a fixed 1000x2000 px layout makes the RecyclerView
        // create its rows; without it getChildAt(0) would return null.
        activity.myNotesActivityRcyvMyNotes.measure(0, 0);
        activity.myNotesActivityRcyvMyNotes.layout(0, 0, 1000, 2000);
        return activity.myNotesActivityRcyvMyNotes.getChildAt(0);
    }

    @Test
    public void listsViewsAndSharesAnAccount() {
        // the dashboard's Profile entry, then its "my bank" menu
        DashBoardActivity dashboard = DashboardMenu.open("ProfileFragment");
        ((NewProfileFragment) dashboard.getSupportFragmentManager().findFragmentByTag("MY_FRAGMENT")).newProfileFragMenuMyBank.performClick();
        // follow takes the screen that the profile's bank menu started.
        ViewBankAccountActivity list = DashboardMenu.follow(dashboard, ViewBankAccountActivity.class);
        View row = firstRow(list);
        Map<String, Object> account = firstAccount();
        assertEquals(account.get("bank_name"), ((TextView) row.findViewById(R.id.tv_bank_name)).getText().toString());

        // Sharing opens a chooser, and the text it wraps must include the account number line.
        row.findViewById(R.id.iv_bank_share).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(true, shared.contains("Account Number : " + account.get("account_number")));

        row.performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        // The detail screen is built from the intent the row click started, so it gets the same
        // extras.
        ViewBankDataActivity data = Robolectric.buildActivity(ViewBankDataActivity.class, view).setup().get();
        assertEquals(account.get("ifsc_code"), data.tvHolderBIFSC.getText().toString());
    }

    @Test
    public void addsAnAccountOnceTheFormIsValid() {
        // Built without extras, the form is in add mode; an empty submit stops at the first check,
        // the holder name.
        AddEditBankAccountActivity add = Robolectric.buildActivity(AddEditBankAccountActivity.class).setup().get();
        add.tvSubmit.performClick();
        assertEquals("Enter a valid account holder name", ShadowToast.getTextOfLatestToast());

        add.etHolderName.setText("Meera Shah");
        add.etHolderNumber.setText("5550001111");
        // Position 2 of the type spinner is Current, as the stored row shows below; idling lets
        // the selection listener run.
        add.spiAccType.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        add.etIfcCode.setText("SBIN0001234");
        add.etBankName.setText("State Bank");
        // Runs anything the form posted with a delay of up to two seconds before submitting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        add.tvSubmit.performClick();
        TestBackend.idleUntil(add::isFinishing);
        Map<String, Object> row = Backend.get().store().find("bank_accounts", "account_number", "5550001111");
        assertEquals("Current", row.get("account_type"));
        assertEquals("State Bank", row.get("bank_name"));
    }

    @Test
    public void editsThenDeletesAnAccount() {
        ViewBankAccountActivity list = Robolectric.buildActivity(ViewBankAccountActivity.class).setup().get();
        Map<String, Object> account = firstAccount();
        firstRow(list).findViewById(R.id.iv_bank_edit).performClick();
        // The edit form is built from the intent the edit icon started and comes pre-filled from
        // it.
        AddEditBankAccountActivity edit = Robolectric.buildActivity(AddEditBankAccountActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(account.get("account_holder"), edit.etHolderName.getText().toString());
        edit.etBranch.setText("Satellite");
        edit.tvSubmit.performClick();
        TestBackend.idleUntil(edit::isFinishing);
        // Only the branch was changed before submitting, and the check reads it back through the
        // account map.
        assertEquals("Satellite", account.get("bank_branch"));

        // firstRow is called again to lay out the reloaded list before the delete icon is tapped.
        firstRow(list).findViewById(R.id.iv_bank_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogConfirm).performClick();
        // Done once the row with this bank_id is gone from the store.
        TestBackend.idleUntil(() -> Backend.get().store().find("bank_accounts", "bank_id", account.get("bank_id")) == null);
    }

    @Test
    public void deletingAnAccountTakesTheLoadingAway() {
        ViewBankAccountActivity list = Robolectric.buildActivity(ViewBankAccountActivity.class).setup().get();
        firstRow(list).findViewById(R.id.iv_bank_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnDialogConfirm).performClick();
        // The newest dialog after confirming is the loading dialog that the delete shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        // the member's only account: the reloaded list is empty
        TestBackend.idleUntil(() -> list.myNotesActivityLinLayNoData.getVisibility() == View.VISIBLE);
        // Both dialogs must be dismissed once the emptied list is shown.
        assertFalse(loading.isShowing());
        assertFalse(confirm.isShowing());
    }
}
