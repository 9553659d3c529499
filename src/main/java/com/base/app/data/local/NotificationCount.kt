package com.base.app.data.local

/** Pushes received and not yet dismissed (FCMListenerService counts them). */
var notificationCount: Int = 0
