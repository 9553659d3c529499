/*
 * Shared integer constants for session expiry and a document type id.
 */
package com.melrorix.kumon.common.utils.constants

object DocumentSettings {
    const val SESSION_EXPIRED: Int = 401

    const val documentTypeId: Int = 1
}
