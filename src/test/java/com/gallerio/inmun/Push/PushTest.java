/*
 * Drives the messaging service directly with hand-built data messages and checks the one
 * notification slot the tests read. Each test resets or signs in through AppHarness, so the stored
 * login decides whether anything is posted. Results are read back through the notification
 * manager's shadow. Tapping a posted notification fires its content intent, which AppHarness.next
 * then picks up as the started ActivityPush screen.
 */
package com.gallerio.inmun.Push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import com.gallerio.inmun.ActivityPush;
import com.gallerio.inmun.AppHarness;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push: the token, the notification a data message posts, and the push screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Delivers a data message as the platform would. */
    private static void deliver(String type, String msg) {
        // A null type leaves the key out of the bundle instead of storing a null, so the service
        // sees a message with no type at all.
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        if (type != null) {
            bundle.putString("type", type);
        }
        bundle.putString("msg", msg);
        // Each delivery goes to a newly created and set-up service instance.
        Robolectric.setupService(NFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
    }

    private Notification posted() {
        // Looks up the notification by tag and id, and returns null while nothing has been posted
        // under that pair; the checks that nothing was posted rely on this.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification("INMUN", 239);
    }

    /** Lets the service's stored-login lookup answer. */
    private static void settle() {
        // Nothing signals that a message was dropped, so a check that nothing was posted first
        // lets half a second of wall time pass, idling the main looper every round.
        long until = System.currentTimeMillis() + 500;
        AppHarness.waitUntil(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void aNewTokenIsStoredWhereLoginReadsIt() {
        Robolectric.setupService(NFirebaseMessagingService.class).onNewToken("token-1");
        assertEquals("token-1", app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString("token", ""));
    }

    @Test
    public void aMessageWithATypePostsOneNotificationOnceLoggedIn() {
        AppHarness.start();
        deliver("1", "%EC%83%88+%EA%B0%95%EC%9D%98");
        settle();
        // start() wiped the stored login, so a typed message is ignored while logged out.
        assertNull(posted());

        AppHarness.login("student", "student1!");
        deliver(null, "no type");
        settle();
        assertNull(posted());

        deliver("1", "%EC%83%88+%EA%B0%95%EC%9D%98");
        AppHarness.waitUntil(() -> posted() != null);
        assertEquals("INMUN", posted().getChannelId());
        assertEquals("새 강의", shadowOf(posted()).getContentText().toString());
        // Only one notification exists, so neither earlier message was posted late.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void tappingTheNotificationShowsTheMessageOnThePushScreen() throws Exception {
        AppHarness.login("student", "student1!");
        deliver("2", "%EB%AA%A8%EB%84%A4%EC%9D%98+%EC%88%98%EB%A0%A8+%EC%83%88+%EB%8C%93%EA%B8%80");
        AppHarness.waitUntil(() -> posted() != null);

        PendingIntent tap = posted().contentIntent;
        tap.send();
        ActivityPush push = AppHarness.next(ActivityPush.class);
        assertEquals("모네의 수련 새 댓글", AppHarness.alert());
        AppHarness.alertOk();
        assertTrue(push.isFinishing());
    }

    @Test
    public void tappingTheNotificationOfASecondPushShowsTheSecondMessage() throws Exception {
        AppHarness.login("student", "student1!");
        deliver("2", "%EC%B2%AB+%EB%8C%93%EA%B8%80");
        AppHarness.waitUntil(() -> posted() != null);
        deliver("2", "%EB%91%98%EC%A7%B8+%EB%8C%93%EA%B8%80");
        AppHarness.waitUntil(() -> "둘째 댓글".equals(shadowOf(posted()).getContentText().toString()));

        posted().contentIntent.send();
        AppHarness.next(ActivityPush.class);
        assertEquals("둘째 댓글", AppHarness.alert());
    }
}
