package com.melrorix.kumon.student.ui.modules.newStudentRegistration.centre

import com.melrorix.kumon.common.entity.CentreGroup

/** The centres a new student of the user's country can choose from. */
data class CentreList(
    var country: String? = null,
    var countryName: String? = null,
    var groups: List<CentreGroup>? = null
)
