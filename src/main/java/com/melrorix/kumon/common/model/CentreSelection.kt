/*
 * Serializable centre choice with a ksn and three address lines, all defaulting to empty strings.
 */
package com.melrorix.kumon.common.model

import java.io.Serializable

data class CentreSelection(
    var ksn: String = "",
    var address: String = "",
    var address2: String = "",
    var address3: String = ""
) : Serializable
