package com.melrorix.kumon.student.ui.modules.studentDetail

/** Where first and last name stand (1-based) in the student's display name. */
data class NameOrderData(val firstName: NameOrder, val lastName: NameOrder)

data class NameOrder(val order: Int)

/**
 * Reads a name-order key such as "first_last" or "last_first_additional": each part's place in
 * the key is its order; a part the key does not name gets 0.
 */
fun getNameOrderData(title: String): NameOrderData {
    val parts = title.lowercase().split("_", ",", " ").filter { it.isNotBlank() }
    return NameOrderData(NameOrder(parts.indexOf("first") + 1), NameOrder(parts.indexOf("last") + 1))
}
