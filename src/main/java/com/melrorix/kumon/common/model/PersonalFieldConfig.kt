/*
 * Layout positions for the student personal-detail fields. Each entry is a nullable FieldPosition,
 * and null means no position was given for that field.
 */
package com.melrorix.kumon.common.model

import com.melrorix.kumon.student.data.model.FieldPosition
import java.io.Serializable

data class PersonalFieldConfig(
    var firstName: FieldPosition? = null,
    var lastName: FieldPosition? = null,
    var additionalName: FieldPosition? = null,
    var dateOfBirth: FieldPosition? = null,
    var gender: FieldPosition? = null,
    var schoolName: FieldPosition? = null,
    var gradeLevel: FieldPosition? = null,
    var advancedMonth: FieldPosition? = null,
    var grade: FieldPosition? = null
) : Serializable
