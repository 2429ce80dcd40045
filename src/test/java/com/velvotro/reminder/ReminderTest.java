package com.velvotro.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velvotro.R;
import com.velvotro.stub.backend.Backend;
import com.velvotro.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TestBackend.loginMember(context);
    }

    @Test
    public void addReminderSchedulesItsAlarmAndTheNotificationCompletesIt() {
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        TestBackend.idleUntil(() -> list.reminderAdapter != null);
        list.findViewById(R.id.reminderFabAdd).performClick();
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        add.edtReminderTitle.setText("Book gas cylinder");
        add.btnSaveReminder.performClick();
        TestBackend.idleUntil(add::isFinishing);

        Map<String, Object> row = Backend.get().store().find("reminders", "reminder_text", "Book gas cylinder");
        assertEquals("0", row.get("reminder_status"));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarm = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("Book gas cylinder", alarm.getStringExtra("reminderTitle"));

        // the alarm fires: the reminder's notification opens the reminder, where it is completed
        new ReminderNotificationBroadcastReceiver().onReceive(context, alarm);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        ReminderNotificationClick click = Robolectric.buildActivity(ReminderNotificationClick.class, open).setup().get();
        TestBackend.idleUntil(() -> click.reminder != null);
        assertEquals("Book gas cylinder", click.tvTitle.getText().toString());
        click.findViewById(R.id.reminderNotificationBtnComplete).performClick();
        TestBackend.idleUntil(click::isFinishing);
        assertEquals("1", row.get("reminder_status"));
    }

    @Test
    public void emptyTitleIsNotSent() {
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class).setup().get();
        int before = Backend.get().store().table("reminders").size();
        add.btnSaveReminder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, Backend.get().store().table("reminders").size());
        assertEquals(false, add.isFinishing());
    }
}
