/*
 * Consent models: items with a key, label, value, type and checked state; documents with a name,
 * path and title; and text templates by type.
 */
package com.melrorix.kumon.data.model

import java.io.Serializable

data class ConsentItem(
    var key: String? = null,
    var label: String? = null,
    var value: String? = null,
    var type: String? = null,
    var checked: Boolean = false
) : Serializable

data class ConsentDocument(
    var documentName: String? = null,
    var type: String? = null,
    var path: String? = null,
    var title: String? = null
)

data class ConsentTemplate(var type: String? = null, var template: String? = null)
