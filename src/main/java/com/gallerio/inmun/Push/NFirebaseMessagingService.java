/*
 * Receives Firebase Cloud Messaging events: a refreshed token is stored in the UserInfo shared
 * preferences, and a data message is turned into a system notification. onMessageReceived holds a
 * partial wake lock while it copies known keys out of the payload, then hands them to
 * sendNotification. sendNotification drops messages without a type, then asks LoginUserRepository
 * for the stored login users and builds the notification only inside that callback, and only when
 * the returned list is non-null and non-empty. A tap on the notification opens ActivityPush with
 * the type, key and decoded message as extras.
 */
package com.gallerio.inmun.Push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gallerio.inmun.ActivityPush;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUserRepository;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.R;

public class NFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Log tag used only by onNewToken.
     */
    private static final String TAG = "SC_";

    /**
     * Called by Firebase when the registration token changes; the new token is persisted at once
     * so other code can read it under the "token" key.
     */
    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
        saveToken(s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ErrorController.showMessage("onCreate NFirebaseMessagingService");
    }

    /**
     * Writes to the private "UserInfo" preferences file; apply() updates the in-memory copy at
     * once and writes to disk in the background without reporting failure.
     */
    public void saveToken(String token) {
        SharedPreferences userInfo = getSharedPreferences("UserInfo", MODE_PRIVATE);
        SharedPreferences.Editor userEdit = userInfo.edit();
        userEdit.putString("token", token);
        userEdit.apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Declared outside the try so the finally block can release it on every exit path,
        // including when parsing or sendNotification throws.
        PowerManager.WakeLock wakeLock = null;
        try {
            try {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // A partial wake lock keeps the CPU running while the payload is handled; if
                // getting it fails, the error is only reported and handling continues without a
                // lock.
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "INMUN");
                if(wakeLock!=null && !wakeLock.isHeld()){
                    wakeLock.acquire();
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            ErrorController.showMessage("From : " + remoteMessage.getFrom() + ", " + remoteMessage.getData().size());


            // Defaults used when a key is absent: message and type stay null, badge is "0" and the
            // rest are empty strings.
            String message = null;
            String badge = "0";
            String type = null;
            String position = "";
            String key = "";
            String opt1 = "";
            String opt2 = "";
            String from_type = "";
            String to_type = "";

            Map<String, String> data = remoteMessage.getData();
            Iterator<String> iter = data.keySet().iterator();
            // Only "msg" is matched case-sensitively; the other keys are compared ignoring case,
            // and unknown keys are logged and ignored. If a payload holds two keys differing only
            // by case, such as "Type" and "type", whichever the map yields last wins.
            while (iter.hasNext()) {
                String dataKey = iter.next();
                ErrorController.showMessage("[onMessageReceived Key] key : " + dataKey + ", value : " + data.get(dataKey));

                if (dataKey.equals("msg")) {
                    message = data.get(dataKey);
                } else if (dataKey.equalsIgnoreCase("badge")) {
                    badge = data.get(dataKey);
                } else if (dataKey.equalsIgnoreCase("type")) {
                    type = data.get(dataKey);
                } else if (dataKey.equalsIgnoreCase("position")) {
                    position = data.get(dataKey);
                } else if (dataKey.equalsIgnoreCase("key")) {
                    key = data.get(dataKey);
                } else if (dataKey.equalsIgnoreCase("opt1")) {
                    opt1 = data.get(dataKey);
                    // from_type and to_type are only copies of opt1 and opt2.
                    from_type = opt1;
                } else if (dataKey.equalsIgnoreCase("opt2")) {
                    opt2 = data.get(dataKey);
                    to_type = opt2;
                }
            }

            // Called inside the outer try, so an exception here is reported and the wake lock is
            // still released in finally.
            sendNotification(message, type, position, key, opt1, opt2, badge, from_type, to_type);

        } catch (Exception e) {
            ErrorController.showError(e);
        } finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * Returns at once when type fails StringChecker.isStringNotNull, so a payload without a "type"
     * key never produces a notification. The values read inside the anonymous callback are final
     * so the callback can capture them.
     */
    private void sendNotification(final String message, final String type, String position, final String key, String opt1, String opt2, String badge, String from_type, String to_type) {
        try {

            if (!StringChecker.isStringNotNull(type)) {
                return;
            }

            LoginUserRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<LoginUser>>() {
                @Override
                public void onSuccess(List<LoginUser> result) {
                    try {
                        if (result != null && result.size() > 0) {
                            String newMessage = "";
                            try {
                                if (StringChecker.isStringNotNull(message)) {
                                    // The message arrives URL-encoded; decoding turns, for
                                    // example, "hello%20world" or "hello+world" into "hello
                                    // world". A malformed escape is reported and leaves newMessage
                                    // as "", so the notification is still shown, with no text.
                                    newMessage = URLDecoder.decode(message, "utf-8");
                                }
                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }

                            // SINGLE_TOP makes an ActivityPush already at the top of the stack
                            // receive this intent through onNewIntent instead of a new instance
                            // being created.
                            Intent intent = new Intent(NFirebaseMessagingService.this, ActivityPush.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            intent.setAction("com.nomad.mars.push.received");

                            intent.putExtra("type", type);
                            intent.putExtra("key", key);
                            intent.putExtra("msg", newMessage);

                            // Request code 0 is shared by every push, and FLAG_UPDATE_CURRENT
                            // replaces the extras of an existing matching PendingIntent, so a tap
                            // carries the latest type, key and msg. FLAG_ONE_SHOT lets it fire
                            // only once, and a mutability flag such as FLAG_IMMUTABLE is required
                            // from Android 12.
                            PendingIntent pendingIntent = PendingIntent.getActivity(NFirebaseMessagingService.this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                            // This channel id must match the channel created below, or Android 8.0
                            // and later will not show the notification.
                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(NFirebaseMessagingService.this, "INMUN");

                            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));

                            notificationBuilder.setTicker("Brightfold");
                            notificationBuilder.setWhen(System.currentTimeMillis());
                            notificationBuilder.setContentTitle("Brightfold");
                            notificationBuilder.setContentText(newMessage);

                            notificationBuilder.setContentIntent(pendingIntent);
                            notificationBuilder.setAutoCancel(true);
                            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(newMessage));
                            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);

                            // Channels exist only from API 26. Creating a channel whose id already
                            // exists does not make a duplicate, so running this on every message
                            // is harmless.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String CHANNEL_ID = "INMUN";
                                int importance = NotificationManager.IMPORTANCE_HIGH;

                                // 알림 채널 생성
                                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "NS_INMUN", importance);

                                // 알림 채널을 알림 매니저에 적용
                                notificationManager.createNotificationChannel(mChannel);

                            }

                            // The fixed tag and id mean each push replaces the previous
                            // notification instead of adding another one.
                            notificationManager.notify("INMUN", 239, notificationBuilder.build());
                        }
                    } catch (Exception e2) {
                        ErrorController.showError(e2);
                    }
                }
            });


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
