/*
 * Serializable snapshot of a registration in progress. It holds centre and subject choices, the
 * address, student and guardian details, saved consents, survey questions and answers, field
 * layout settings, and step and status markers. Java serialization needs every nested type to be
 * Serializable as well, including the imported config, consent and survey classes. A type added to
 * this graph must implement Serializable too, or writing the object fails.
 */
package com.melrorix.kumon.student.data.model

import com.app.core.data.model.GuardianItem
import com.melrorix.kumon.common.model.CentreSelection
import com.melrorix.kumon.common.model.GuardianFieldConfig
import com.melrorix.kumon.common.model.PersonalFieldConfig
import com.melrorix.kumon.common.model.SurveyAnswerSubmission
import com.melrorix.kumon.common.models.SurveyQuestion
import com.melrorix.kumon.common.models.SurveySection
import com.melrorix.kumon.data.model.ConsentItem
import java.io.Serializable

data class RegistrationData(
    var items: ArrayList<EnrollmentItem>? = null,
    var registeredItems: ArrayList<EnrollmentItem>? = null,
    var address: AddressValues = AddressValues(),
    var existingStudent: Int = 0,
    var countryName: String? = null,
    var country: String? = null,
    var centre: String? = null,
    var centreSelections: ArrayList<CentreSelection>? = null,
    var centers: List<CentreName>? = null,
    var studentName: String? = null,
    var dateOfBirth: String? = null,
    var schoolName: String? = null,
    var grade: String? = null,
    var gender: String? = null,
    var studentDetails: PersonalData? = PersonalData(),
    var guardians: ArrayList<GuardianItem>? = ArrayList(),
    var savedConsents: ArrayList<ConsentItem>? = null,
    var survey: ArrayList<SurveySection<SurveyQuestion>>? = null,
    var surveyAnswers: ArrayList<SurveySection<SurveyQuestion>>? = null,
    var surveySections: ArrayList<SurveySection<SurveyAnswerSubmission>>? = null,
    var currentStep: Int = 0,
    var registrationType: Int? = null,
    var documentName: String = "",
    var title: String? = null,
    var fieldSettings: FieldSettings? = null,
    var status: Int = 0,
    var requestStatus: RequestStatus? = null
) : Serializable

/**
 * One centre and subject pair; both parts are optional.
 */
data class EnrollmentItem(var centre: String? = null, var subject: String? = null) : Serializable

data class CentreName(var ksn: String? = null, var name: String? = null) : Serializable

data class RequestStatus(var status: Int? = null, var label: String? = null) : Serializable

data class PersonalData(
    var firstName: String? = null,
    var lastName: String? = null,
    var additionalName: String? = null,
    var dateOfBirth: String? = null,
    var gender: String? = null,
    var schoolName: String? = null,
    var schoolGrade: String? = null,
    var gradeLevel: String? = null,
    var gradeAdvanceMonth: String? = null,
    var consentType: String? = null
) : Serializable

/**
 * Address values. The city is kept as a code, a name and two separate labels.
 */
data class AddressValues(
    var initialCountry: String? = null,
    var country: String? = null,
    var stateCode: String? = null,
    var cityCode: String? = null,
    var zipCode: String? = null,
    var address1: String? = null,
    var address2: String? = null,
    var address3: String? = null,
    var cityName: String? = null,
    var cityLabel: String? = null,
    var savedCityLabel: String? = null
) : Serializable

data class FieldSettings(
    var addressFields: AddressFieldPositions? = null,
    var personalFields: PersonalFieldConfig? = null,
    var guardianFields: GuardianFieldConfig? = null
) : Serializable

/**
 * A null position means no layout position was given for that field.
 */
data class FieldPosition(var position: Int? = null) : Serializable

data class AddressFieldPositions(
    var country: FieldPosition? = null,
    var zipCode: FieldPosition? = null,
    var state: FieldPosition? = null,
    var city: FieldPosition? = null,
    var address1: FieldPosition? = null,
    var address2: FieldPosition? = null,
    var address3: FieldPosition? = null
) : Serializable
