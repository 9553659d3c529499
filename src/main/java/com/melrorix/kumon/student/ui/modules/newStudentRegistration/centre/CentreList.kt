/*
 * Centre list response: the country, its display name and the centre groups, all nullable.
 */
package com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre

import com.melrorix.kumon.common.entity.CentreGroup

data class CentreList(
    var country: String? = null,
    var countryName: String? = null,
    var groups: List<CentreGroup>? = null
)
