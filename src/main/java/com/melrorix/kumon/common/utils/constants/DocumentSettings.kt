package com.melrorix.kumon.common.utils.constants

/** Document and status constants shared by the screens. */
object DocumentSettings {
    /** Status of a request whose session has expired. */
    const val SESSION_EXPIRED: Int = 401

    /** Type id of the terms document in the session's document list. */
    const val documentTypeId: Int = 1
}
