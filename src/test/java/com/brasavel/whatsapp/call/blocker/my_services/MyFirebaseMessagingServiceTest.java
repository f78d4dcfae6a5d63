/*
 * Starts the messaging service through Robolectric with a push intent and checks what it logs
 * under one tag. The sender, the data payload and the notification body must appear in exactly
 * that order.
 */
package com.brasavel.whatsapp.call.blocker.my_services;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brasavel.whatsapp.call.blocker.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule public TestSupport support = new TestSupport();

    /** Job 7: a delivered push logs its sender, data payload and notification body. */
    @Test
    public void messageIsLogged() {
        // Only "type" should reach the payload line. "from" and "notification.body" are expected
        // to come out as their own lines, so the payload prints as {type=1}.
        Intent push = new Intent().putExtra("from", "/topics/ALL").putExtra("type", "1")
                .putExtra("notification.body", "Hello");
        Robolectric.buildService(MyFirebaseMessagingService.class, push).create().startCommand(0, 1);
        List<String> lines = new ArrayList<>();
        // Each message logged under the tag is collected in order, so the list assertion also
        // fixes the order of the three lines.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MMMMMMM")) lines.add(item.msg);
        assertEquals(List.of("From: /topics/ALL", "Message data payload: {type=1}",
                "Message Notification Body: Hello"), lines);
    }
}
