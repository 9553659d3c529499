/*
 * Describes how each guardian form field is set up: its label, required flag, maximum length and
 * position, plus selectable options. Values are read through plain accessor methods; there are no
 * setters, so nothing in these classes assigns them. Any field or value may be null.
 */
package com.melrorix.kumon.common.model;

import java.io.Serializable;
import java.util.List;

public class GuardianFieldConfig implements Serializable {
    /**
     * Each can be null. The guardian adapter treats a null field as having a blank label and skips
     * the type lookup when guardianType is null.
     */
    private Field firstName, lastName, additionalName, guardianType, email, businessPhone, homePhone, phoneNo;

    public Field firstName() { return firstName; }
    public Field lastName() { return lastName; }
    public Field additionalName() { return additionalName; }
    public Field guardianType() { return guardianType; }
    public Field email() { return email; }
    public Field businessPhone() { return businessPhone; }
    public Field homePhone() { return homePhone; }
    public Field phoneNo() { return phoneNo; }

    /**
     * Settings for one form field. maxLength and position are boxed Integers and may be null.
     */
    public static class Field implements Serializable {
        private String label;
        private String requiredFlag;
        private Integer maxLength;
        private Integer position;
        /**
         * Choice list. The guardian adapter reads it only from the guardianType field and matches
         * each option's code.
         */
        private List<TypeOption> options;

        public String label() { return label; }
        public String requiredFlag() { return requiredFlag; }
        public Integer maxLength() { return maxLength; }
        public Integer position() { return position; }
        public List<TypeOption> options() { return options; }
    }

    /**
     * One choice: code is compared with the value stored on a guardian record, and displayName is
     * the text shown for it.
     */
    public static class TypeOption implements Serializable {
        private String displayName;
        private String code;

        public String displayName() { return displayName; }
        public String code() { return code; }
    }
}
