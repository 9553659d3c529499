package com.melrorix.kumon.data.model

import java.io.Serializable

/** One consent of the registration: value "yes"/"no"; checked marks it as in error. */
data class ConsentItem(
    var key: String? = null,
    var label: String? = null,
    var value: String? = null,
    var type: String? = null,
    var checked: Boolean = false
) : Serializable

/** A consent document (PDF) served under the documents base URL. */
data class ConsentDocument(
    var documentName: String? = null,
    var type: String? = null,
    var path: String? = null,
    var title: String? = null
)

data class ConsentTemplate(var type: String? = null, var template: String? = null)
