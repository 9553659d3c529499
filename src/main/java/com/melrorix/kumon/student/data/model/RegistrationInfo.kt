/*
 * Configuration for a registration form: the country and centre, settings for the personal,
 * guardian and address fields, the consent section, survey questions and an optional draft. Unlike
 * RegistrationData, these are plain data classes, not Serializable.
 */
package com.melrorix.kumon.student.data.model

import com.melrorix.kumon.common.model.GuardianFieldConfig
import com.melrorix.kumon.common.models.SurveyQuestion
import com.melrorix.kumon.common.models.SurveySection
import com.melrorix.kumon.data.model.ConsentDocument
import com.melrorix.kumon.data.model.ConsentItem
import com.melrorix.kumon.data.model.ConsentTemplate

data class RegistrationInfo(
    var country: String? = null,
    var countryName: String? = null,
    var centre: String? = null,
    var title: String? = null,
    var formConfig: PersonalFormConfig? = null,
    var guardianFieldConfig: GuardianFieldConfig? = null,
    var addressConfig: AddressConfig? = null,
    var consentSection: ConsentSection? = null,
    var nextButtonText: String? = null,
    var surveyQuestions: ArrayList<SurveySection<SurveyQuestion>>? = null,
    var fieldSettings: FieldSettings? = null,
    var draft: RegistrationData? = null
)

/**
 * label defaults to empty while value may be null. NamedCode below has the same shape with name
 * and code.
 */
data class Option(var label: String = "", var value: String? = null)

/**
 * Settings for one personal field. required is a string, not a boolean, and options lists its
 * choices when there are any.
 */
data class FormField(
    var label: String? = null,
    var required: String? = null,
    var maxLength: Int? = null,
    var layoutIndex: Int? = null,
    var options: List<Option>? = null
)

data class PersonalFormConfig(
    var firstName: FormField? = null,
    var lastName: FormField? = null,
    var additionalName: FormField? = null,
    var dateOfBirth: FormField? = null,
    var gender: FormField? = null,
    var schoolName: FormField? = null,
    var gradeLevel: FormField? = null,
    var gradeAdvanceMonth: FormField? = null,
    var schoolGrade: FormField? = null
)

data class NamedCode(var name: String = "", var code: String? = null)

/**
 * Cities grouped by state code, so a state's cities are found by matching stateCode.
 */
data class StateCities(var stateCode: String? = null, var cities: List<NamedCode>? = null)

/**
 * Settings for one address input. options holds plain choices, and stateCities supplies the cities
 * for each state.
 */
data class AddressField(
    var label: String? = null,
    var required: String? = null,
    var position: Int? = null,
    var options: List<NamedCode>? = null,
    var stateCities: List<StateCities>? = null
)

data class AddressConfig(
    var country: AddressField? = null,
    var zipCode: AddressField? = null,
    var state: AddressField? = null,
    var city: AddressField? = null,
    var address1: AddressField? = null,
    var address2: AddressField? = null,
    var address3: AddressField? = null,
    var cityName: AddressField? = null
)

/**
 * Consent items together with their documents and text templates; each list may be null.
 */
data class ConsentSection(
    var items: ArrayList<ConsentItem>? = null,
    var documents: ArrayList<ConsentDocument>? = null,
    var templates: ArrayList<ConsentTemplate>? = null
)
