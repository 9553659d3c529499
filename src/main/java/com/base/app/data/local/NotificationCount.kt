/*
 * Process-wide mutable notification counter, starting at zero.
 */
package com.base.app.data.local

var notificationCount: Int = 0
