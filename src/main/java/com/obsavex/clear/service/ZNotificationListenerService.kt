package com.obsavex.clear.service

import android.service.notification.NotificationListenerService

/** The app's notification listener (ServiceHolder starts it). */
class ZNotificationListenerService : NotificationListenerService()
