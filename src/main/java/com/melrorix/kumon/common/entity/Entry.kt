/*
 * Centre list entries and the named groups holding them; every field is optional and defaults to
 * null.
 */
package com.melrorix.kumon.common.entity

data class Entry(
    var ksn: String? = null,
    var name: String? = null,
    var address: String? = null,
    var address2: String? = null,
    var address3: String? = null
)

data class CentreGroup(var name: String? = null, var entries: List<Entry>? = null)
