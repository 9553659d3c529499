/*
 * Integer event code for moving to the next fragment.
 */
package com.melrorix.kumon.common.utils.constants

object Events {
    const val NAVIGATE_NEXT_FRAGMENT = 11
}
