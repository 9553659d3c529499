package com.melrorix.kumon.common.utils.constants

/** Event codes passed to a screen's retry hook. */
object Events {
    const val NAVIGATE_NEXT_FRAGMENT = 11
}
