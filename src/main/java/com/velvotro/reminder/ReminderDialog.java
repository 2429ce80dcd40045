/*
 * Builds the dialog from one reminder and its position. The two-argument constructor sets the
 * fields and also stores them in the arguments; on recreation through the empty constructor,
 * onCreateView restores them from there. Remind later and Cancel dismiss the dialog and then call
 * the host listener if one is set. Complete builds a client from the stored login and sends the
 * complete request, and the answer reaches a runnable through the host activity.
 */
package com.velvotro.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvotro.R;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.ReminderResponse;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A due reminder shown on the dashboard: complete it (its alarm is cancelled), be reminded later, or close it. The
 * host is told which, with the reminder's position. A dialog recreated by the framework reads its reminder and position
 * back from the arguments but has no host listener, so its buttons then close it without opening the next reminder
 * (Complete still stores it completed).
 */
public class ReminderDialog extends DialogFragment {
    /**
     * Index the host supplied; it is returned unchanged in each callback.
     */
    public int currentReminderDialogPosition;
    public ReminderResponse.Reminder reminder;
    /**
     * Stays null until setOnClickListener is called, and on recreation nothing restores it, so the
     * callbacks below check it.
     */
    public ReminderDialogInterface reminderDialogInterface;
    public Tools tools;
    public TextView tvDate;

    /**
     * The cast-free putSerializable call compiles only because Reminder is Serializable, which
     * lets the reminder survive recreation inside the arguments.
     */
    public ReminderDialog(int currentReminderDialogPosition, ReminderResponse.Reminder reminder) {
        this.currentReminderDialogPosition = currentReminderDialogPosition;
        this.reminder = reminder;
        Bundle bundle = new Bundle();
        bundle.putInt("currentReminderDialogPosition", currentReminderDialogPosition);
        bundle.putSerializable("reminder", reminder);
        setArguments(bundle);
    }

    // The framework uses this constructor when it recreates the dialog; onCreateView then reads the
    // values back from the arguments.
    public ReminderDialog() {
    }

    public void setOnClickListener(ReminderDialogInterface reminderDialogInterface) {
        this.reminderDialogInterface = reminderDialogInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reminder, container, false);
        // Reminder is null here after recreation, so only then are the arguments read; getInt
        // returns 0 if the position key is missing.
        if (reminder == null && getArguments() != null) {
            currentReminderDialogPosition = getArguments().getInt("currentReminderDialogPosition");
            reminder = (ReminderResponse.Reminder) getArguments().getSerializable("reminder");
        }
        PreferenceManager preferenceManager = new PreferenceManager(requireActivity());
        tools = new Tools(requireActivity());
        tvDate = view.findViewById(R.id.reminderDialogTvDate);
        ((TextView) view.findViewById(R.id.reminderDialogTvTitle)).setText(reminder.getReminderText());
        tvDate.setText(reminder.getReminderDateView());
        Button btnComplete = view.findViewById(R.id.reminderDialogBtnComplete);
        Button btnRemindLater = view.findViewById(R.id.reminderDialogBtnRemindLater);
        Button btnCancel = view.findViewById(R.id.reminderDialogBtnCancel);
        btnComplete.setText(preferenceManager.getJSONKeyStringObject("complete"));
        btnRemindLater.setText(preferenceManager.getJSONKeyStringObject("remind_me_later"));
        btnCancel.setText(preferenceManager.getJSONKeyStringObject("cancel"));
        btnComplete.setOnClickListener(v -> {
            tools.showLoading();
            // The client is built on each tap from the stored login values, unlike the activities,
            // which build theirs once in onCreate.
            RestCall call = RestClient.createService(RestCall.class, preferenceManager.getBaseUrl(), preferenceManager.getApiKey(), preferenceManager.getRegisteredUserId(), Tools.getCurrentPassword(preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), preferenceManager.getKeyValueString(VariableBag.USER_Mobile)));
            call.completeReminder("completeReminder", preferenceManager.getSocietyId(), preferenceManager.getRegisteredUserId(), reminder.getReminderId(), preferenceManager.getLanguageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DialogCompleteSubscriber(this));
        });
        btnRemindLater.setOnClickListener(v -> {
            // Dismissal comes before the callback; without a listener the button only closes the
            // dialog.
            dismiss();
            if (reminderDialogInterface != null) {
                reminderDialogInterface.onRemindMeLaterClick(currentReminderDialogPosition);
            }
        });
        btnCancel.setOnClickListener(v -> {
            dismiss();
            if (reminderDialogInterface != null) {
                reminderDialogInterface.onCancelClick(currentReminderDialogPosition);
            }
        });
        return view;
    }

    public interface ReminderDialogInterface {
        void onCancelClick(int position);

        void onCompleteClick(int position);

        void onRemindMeLaterClick(int position);
    }

    /**
     * Completing the reminder.
     */
    public static class DialogCompleteSubscriber extends Subscriber<CommonResponse> {
        /**
         * Public so DialogCompleteErrorRunnable and DialogCompleteResponseRunnable can reach the
         * dialog's tools and state.
         */
        public final ReminderDialog dialog;

        DialogCompleteSubscriber(ReminderDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // getActivity returns null once the dialog is detached, for example when the member
            // leaves while the request is running; the result is then dropped.
            if (dialog.getActivity() != null) {
                dialog.getActivity().runOnUiThread(new DialogCompleteErrorRunnable(this, e));
            }
        }

        @Override
        public void onNext(CommonResponse commonResponse) {
            if (dialog.getActivity() != null) {
                dialog.getActivity().runOnUiThread(new DialogCompleteResponseRunnable(this, commonResponse));
            }
        }
    }
}
