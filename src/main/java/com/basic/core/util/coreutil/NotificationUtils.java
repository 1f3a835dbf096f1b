/*
 * Builds notifications through a caller-supplied Consumer that fills a NotificationCompat.Builder,
 * then posts or cancels them by id via the application context. ChannelConfig carries the channel
 * id, name and importance; getNotification registers that channel first on Android 8 and later.
 */
package com.basic.core.util.coreutil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.basic.core.app.AppContext;

/**
 * Builds and posts notifications of a channel (created on Android 8 and later).
 */
public final class NotificationUtils {

    public static void notify(int id, ChannelConfig channelConfig, Utils.Consumer<NotificationCompat.Builder> consumer) {
        // Posting again with the same id replaces the notification already shown.
        NotificationManagerCompat.from(AppContext.getAppContext()).notify(id, getNotification(channelConfig, consumer));
    }

    public static Notification getNotification(ChannelConfig channelConfig, Utils.Consumer<NotificationCompat.Builder> consumer) {
        Context context = AppContext.getAppContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Runs on every call so the channel exists before anything is posted on it; importance
            // is used only here.
            nm.createNotificationChannel(new NotificationChannel(channelConfig.id, channelConfig.name, channelConfig.importance));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelConfig.id);
        // The consumer sets all content; before this call the builder holds only the channel id.
        consumer.accept(builder);
        return builder.build();
    }

    public static void cancel(int id) {
        NotificationManagerCompat.from(AppContext.getAppContext()).cancel(id);
    }

    public static class ChannelConfig {

        /**
         * Built when ChannelConfig is first used, so AppContext.init must already have run; the
         * package name serves as both channel id and name.
         */
        public static final ChannelConfig DEFAULT_CHANNEL_CONFIG = new ChannelConfig(
                AppContext.getAppContext().getPackageName(), AppContext.getAppContext().getPackageName(),
                NotificationManager.IMPORTANCE_DEFAULT);

        private final String id;
        private final CharSequence name;
        private int importance;

        private ChannelConfig(String id, CharSequence name, int importance) {
            this.id = id;
            this.name = name;
            this.importance = importance;
        }

        /**
         * Mutates in place: calling it on DEFAULT_CHANNEL_CONFIG changes the importance for every
         * later user of that shared instance.
         */
        public ChannelConfig setImportance(int importance) {
            this.importance = importance;
            return this;
        }
    }
}
