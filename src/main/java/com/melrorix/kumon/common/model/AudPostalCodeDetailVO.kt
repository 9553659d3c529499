/*
 * Holds a postal code's state code, city code and city name, plus a nested country code and length
 * pair.
 */
package com.melrorix.kumon.common.model

class AudPostalCodeDetailVO {
    var stateCode: String? = null
    var cityCode: String? = null
    var cityName: String? = null

    class AudPostalCodeList {
        data class PostalCodeData(var countryCode: String? = null, var length: Int? = null)
    }
}
