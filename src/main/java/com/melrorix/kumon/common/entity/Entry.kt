package com.melrorix.kumon.common.entity

/** A centre that can be chosen in the centre step. */
data class Entry(
    var ksn: String? = null,
    var name: String? = null,
    var address: String? = null,
    var address2: String? = null,
    var address3: String? = null
)

/** Centres grouped (by region) as the server lists them. */
data class CentreGroup(var name: String? = null, var entries: List<Entry>? = null)
