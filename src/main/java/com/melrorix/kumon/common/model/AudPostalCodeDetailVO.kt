package com.melrorix.kumon.common.model

/** Postal-code lookup: the countries that have it, and the state and city a code belongs to. */
class AudPostalCodeDetailVO {
    var stateCode: String? = null
    var cityCode: String? = null
    var cityName: String? = null

    class AudPostalCodeList {
        data class PostalCodeData(var countryCode: String? = null, var length: Int? = null)
    }
}
