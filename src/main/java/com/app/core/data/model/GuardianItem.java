/*
 * Mutable Serializable record of one guardian's names, contact details, emergency flag and
 * address. Getters use the bare field name and setters the set prefix; every field is a nullable
 * reference, so an unset emergencyFlag is null rather than 0.
 */
package com.app.core.data.model;

import com.melrorix.kumon.student.data.model.AddressValues;
import java.io.Serializable;

/**
 * With no serialVersionUID the JVM derives one from the class shape, so adding or changing fields
 * makes older serialized copies fail to load; serializing also fails unless the address is null or
 * itself Serializable.
 */
public class GuardianItem implements Serializable {
    private String guardianType, firstName, lastName, additionalName, email, homePhone, businessPhone, phoneNo;
    private Integer emergencyFlag;
    private AddressValues address;

    public String guardianType() { return guardianType; }
    public String firstName() { return firstName; }
    public String lastName() { return lastName; }
    public String additionalName() { return additionalName; }
    public String email() { return email; }
    public String homePhone() { return homePhone; }
    public String businessPhone() { return businessPhone; }
    public String phoneNo() { return phoneNo; }
    public Integer emergencyFlag() { return emergencyFlag; }
    public AddressValues address() { return address; }

    public void setGuardianType(String value) { guardianType = value; }
    public void setFirstName(String value) { firstName = value; }
    public void setLastName(String value) { lastName = value; }
    public void setAdditionalName(String value) { additionalName = value; }
    public void setEmail(String value) { email = value; }
    public void setHomePhone(String value) { homePhone = value; }
    public void setBusinessPhone(String value) { businessPhone = value; }
    public void setPhoneNo(String value) { phoneNo = value; }
    public void setEmergencyFlag(Integer value) { emergencyFlag = value; }
    public void setAddress(AddressValues value) { address = value; }
}
