/*
 * Gson models for the profile payload: personal and address fields, nested contact details, the
 * social media type list and the student list. The profile is Parcelable by writing itself into
 * the parcel as one JSON string and rebuilding itself from that string. Parceling therefore
 * follows the @SerializedName keys, and there is no field-by-field parcel code to keep in step
 * with the properties.
 */
package com.melrorix.kumon.common.data_classes

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.melrorix.kumon.core.model.Student

class MyProfileResponse(
    @SerializedName("first_name") var firstName: String?,
    @SerializedName("last_name") var lastName: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("mobile_number") var mobileNumber: String?,
    @SerializedName("address_line1") var addressLine1: String?,
    @SerializedName("address_line2") var addressLine2: String?,
    @SerializedName("city") var city: String?,
    @SerializedName("zip") var zip: String?,
    @SerializedName("contact_details") var contactDetails: ContactDetails?,
    @SerializedName("social_media_types") var socialMediaTypes: MutableList<SocialMediaType>,
    @SerializedName("students") var students: List<Student>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each call builds a new Gson instance and writes the whole object, nested lists included,
        // as a single string.
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyProfileResponse> {
        override fun createFromParcel(parcel: Parcel): MyProfileResponse =
            Gson().fromJson(parcel.readString(), MyProfileResponse::class.java)

        /**
         * Only allocates the array; its slots stay null until filled.
         */
        override fun newArray(size: Int): Array<MyProfileResponse?> = arrayOfNulls(size)
    }
}

/**
 * Nested under contact_details. Its mobile number and email are separate properties from the
 * top-level ones.
 */
class ContactDetails(
    @SerializedName("mobile_number") var mobileNumber: String?,
    @SerializedName("country_code") var countryCode: String?,
    @SerializedName("social_media_account") var socialMediaAccount: String?,
    @SerializedName("social_media_type") var socialMediaType: SocialMediaType?,
    @SerializedName("email") var email: String?,
    @SerializedName("phone") var phone: String?,
    @SerializedName("contact_name") var contactName: String?
)
