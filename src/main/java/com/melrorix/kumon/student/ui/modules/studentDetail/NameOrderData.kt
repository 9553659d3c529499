/*
 * Turns a title into 1-based first and last name positions, where 0 means the word is absent.
 */
package com.melrorix.kumon.student.ui.modules.studentDetail

data class NameOrderData(val firstName: NameOrder, val lastName: NameOrder)

data class NameOrder(val order: Int)

fun getNameOrderData(title: String): NameOrderData {
    /**
     * Example: "Last_Name, First" splits into last, name, first, giving last order 1 and first
     * order 3.
     */
    val parts = title.lowercase().split("_", ",", " ").filter { it.isNotBlank() }
    return NameOrderData(NameOrder(parts.indexOf("first") + 1), NameOrder(parts.indexOf("last") + 1))
}
