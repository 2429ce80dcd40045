/*
 * Tests reminders end to end against the test backend, with a member logged in before each test.
 * The first test adds a reminder through the date and time dialogs and checks the stored row and
 * the rescheduled list. It fires the scheduled alarm's intent into the receiver, then opens the
 * notification's intent and completes the reminder there. The due-reminder tests insert rows
 * straight into the store with addReminder and start the dashboard. reminderShown waits for the
 * "Reminder Dialog" fragment and checks its title, so each step acts on the dialog then on screen.
 * The last test checks that an empty title neither stores a row nor closes the add screen.
 */
package com.velvotro.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.activity.DashBoardActivity;
import com.velvotro.activity.DashBoardActivityTest;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.DashboardMenu;
import com.velvotro.testing.FromDashboard;
import com.velvotro.testing.TestBackend;
import com.velvotro.testing.Touch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {
    /**
     * Application context, set before each test and used for login and the alarm and notification
     * services.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(context);
    }

    /** From the dashboard's Reminders tile, by touch on a phone: a reminder with the date and time picked in their dialogs. */
    @Test
    public void addReminderSchedulesItsAlarmAndTheNotificationCompletesIt() {
        DashBoardActivity dashboard = DashBoardActivityTest.start().get();
        DashBoardActivityTest.openMenu(dashboard, "reminder");
        // Builds the reminders list from the intent the dashboard's menu tap started; the
        // controller is kept to replay its lifecycle later.
        ActivityController<ReminderActivity> listScreen = Robolectric.buildActivity(ReminderActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        ReminderActivity list = listScreen.get();
        TestBackend.idleUntil(() -> list.reminderAdapter != null);
        Touch.tap(list, R.id.reminderFabAdd);
        AddReminderActivity add = FromDashboard.started(list, AddReminderActivity.class);
        Touch.tap(add.edtReminderTitle);
        add.edtReminderTitle.setText("Book gas cylinder");
        Touch.tap(add.llDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MARCH is zero-based, yet the stored date checked below reads month 03.
        date.updateDate(2030, Calendar.MARCH, 5);
        Touch.tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        Touch.tap(add.llTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 45);
        Touch.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        Touch.save(add, "add-reminder");
        Touch.tap(add.btnSaveReminder);
        TestBackend.idleUntil(add::isFinishing);

        Map<String, Object> row = Backend.get().store().find("reminders", "reminder_text", "Book gas cylinder");
        assertEquals("0", row.get("reminder_status"));
        // Stored as dd-MM-yyyy and HH:mm, the formats the picked date and time must reach the
        // backend in.
        assertEquals("05-03-2030", row.get("reminder_date"));
        assertEquals("18:45", row.get("reminder_time"));
        // the add screen covered the list; back on it, the list loads again and shows the time chosen
        listScreen.pause().stop().restart().resume();
        TestBackend.idleUntil(() -> DashboardMenu.shown(list.rvMyReminder, "05-03-2030 18:45") != null);
        Touch.save(list, "reminders-list");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Unwraps the scheduled alarm's pending intent to the intent it will deliver, so it can be
        // fed straight to the receiver.
        Intent alarm = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("Book gas cylinder", alarm.getStringExtra("reminderTitle"));

        // the alarm fires: its sound plays, and the reminder's notification opens the reminder, where it is completed
        List<DataSource> sounds = new ArrayList<>();
        // ArrayList.add always returns true, so every sound the media player opens is recorded and
        // given media info; one fired alarm gives one sound.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> sounds.add(sound) ? new ShadowMediaPlayer.MediaInfo() : null);
        new ReminderNotificationBroadcastReceiver().onReceive(context, alarm);
        assertEquals(1, sounds.size());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification is the reminder's; its content intent is what opens the
        // reminder.
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        ReminderNotificationClick click = Robolectric.buildActivity(ReminderNotificationClick.class, open).setup().get();
        TestBackend.idleUntil(() -> click.reminder != null);
        assertEquals("Book gas cylinder", click.tvTitle.getText().toString());
        Touch.tap(click, R.id.reminderNotificationBtnComplete);
        TestBackend.idleUntil(click::isFinishing);
        // The same row map fetched earlier is read again, so the completed status must show in
        // that map.
        assertEquals("1", row.get("reminder_status"));
    }

    /**
     * From the app's start, by touch on a phone: the member's reminders that came due show one after another on the
     * next dashboard start (Remind me later moves on, Complete stores it completed); one not yet due never shows.
     */
    @Test
    public void dueRemindersShowOnTheNextDashboardStart() {
        // Opens the app as a member first, so the reminders below belong to a logged-in user.
        FromDashboard.open();
        LocalDateTime now = LocalDateTime.now();
        // Due two hours ago, one minute ago, and an hour ahead: only the first two are due when
        // the dashboard starts.
        Map<String, Object> water = addReminder("Pay water bill", now.minusHours(2));
        Map<String, Object> gas = addReminder("Book gas cylinder", now.minusMinutes(1));
        addReminder("Call the plumber", now.plusHours(1));

        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The reminder due two hours ago shows first, then the one due a minute ago.
        ReminderDialog shown = reminderShown(dashboard, "Pay water bill");
        Touch.savePhoneDialog(shown.getDialog(), "reminder-dialog", R.id.reminderDialogBtnComplete, R.id.reminderDialogBtnRemindLater, R.id.reminderDialogBtnCancel);
        Touch.tap(shown.getDialog().findViewById(R.id.reminderDialogBtnRemindLater));
        Touch.tap(reminderShown(dashboard, "Book gas cylinder").getDialog().findViewById(R.id.reminderDialogBtnComplete));
        // Both dialogs are gone once the second is answered; the later-due reminder never appears.
        TestBackend.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("Reminder Dialog") == null);
        // Complete set the gas reminder's status to "1"; Remind me later left the water reminder
        // at "0".
        assertEquals("1", gas.get("reminder_status"));
        assertEquals("0", water.get("reminder_status"));

        // the next start shows only the reminder put off
        DashBoardActivity next = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        Touch.tap(reminderShown(next, "Pay water bill").getDialog().findViewById(R.id.reminderDialogBtnCancel));
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel on the only due reminder leaves no dialog behind.
        assertNull(next.getSupportFragmentManager().findFragmentByTag("Reminder Dialog"));
    }

    /** A due reminder's dialog turned with the phone still shows that reminder. */
    @Test
    public void theDueReminderKeepsItsReminderThroughARotation() {
        FromDashboard.open();
        addReminder("Pay water bill", LocalDateTime.now().minusHours(2));
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        reminderShown(controller.get(), "Pay water bill");
        // Recreates the dashboard as a rotation does.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog the phone's turn brought back comes first, before any the dashboard's reload opens
        ReminderDialog turned = (ReminderDialog) controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ReminderDialog).findFirst().get();
        assertEquals("Pay water bill", ((TextView) turned.getDialog().findViewById(R.id.reminderDialogTvTitle)).getText().toString());
    }

    /**
     * Inserts a reminder row for society 1 and user 1 with status "0", its date and time formatted
     * from the given moment. Map.of is immutable, so it is copied into a LinkedHashMap before the
     * extra column is added. A time of 18:45 gives reminder_time "18:45" and reminder_date_view
     * "<date> 18:45". Returns what the store's insert returns.
     */
    private static Map<String, Object> addReminder(String text, LocalDateTime at) {
        Map<String, Object> row = new java.util.LinkedHashMap<>(Map.of("society_id", "1", "user_id", "1", "reminder_text", text, "reminder_status", "0",
                "reminder_date", at.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "reminder_time", at.format(DateTimeFormatter.ofPattern("HH:mm"))));
        row.put("reminder_date_view", row.get("reminder_date") + " " + row.get("reminder_time"));
        return Backend.get().store().insert("reminders", "reminder_id", row);
    }

    /**
     * Waits for a ReminderDialog under the "Reminder Dialog" tag and checks that its title is this
     * text, so a test never acts on the wrong reminder's dialog.
     */
    private static ReminderDialog reminderShown(DashBoardActivity dashboard, String text) {
        TestBackend.idleUntil(() -> dashboard.getSupportFragmentManager().findFragmentByTag("Reminder Dialog") instanceof ReminderDialog);
        ReminderDialog shown = (ReminderDialog) dashboard.getSupportFragmentManager().findFragmentByTag("Reminder Dialog");
        assertEquals(text, ((TextView) shown.getDialog().findViewById(R.id.reminderDialogTvTitle)).getText().toString());
        return shown;
    }

    @Test
    public void emptyTitleIsNotSent() {
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class).setup().get();
        // Counts rows before the tap rather than expecting none, since the table may already hold
        // rows.
        int before = Backend.get().store().table("reminders").size();
        Touch.tap(add.btnSaveReminder);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, Backend.get().store().table("reminders").size());
        // The add screen stays open when nothing was sent.
        assertEquals(false, add.isFinishing());
    }
}
