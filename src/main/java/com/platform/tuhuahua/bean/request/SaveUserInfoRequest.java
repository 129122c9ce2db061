/*
 * Groups a type string, one block of personal details and a list of contacts into a mutable holder
 * with public fields and matching accessors. None of the three is initialised, so a new instance
 * has null contactList and personal. Code that iterates the contacts or reads personal details
 * must set or check them first. No validation or copying happens anywhere in the class.
 */
package com.platform.tuhuahua.bean.request;

import java.util.List;

public class SaveUserInfoRequest {
    /**
     * The setter keeps the caller's list reference, so adding to or clearing that list later
     * changes what this object holds.
     */
    public List<ContactInfo> contactList;
    public Personal personal;
    public String type;

    public List<ContactInfo> getContactList() {
        return contactList;
    }

    public Personal getPersonal() {
        return personal;
    }

    public String getType() {
        return type;
    }

    public void setContactList(List<ContactInfo> contactList) {
        this.contactList = contactList;
    }

    public void setPersonal(Personal personal) {
        this.personal = personal;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * address, addressCode and the status fields are independent Strings. Nothing keeps the code
     * in step with the address text.
     */
    public static class Personal {
        public String address;
        public String addressCode;
        public String careerStyle;
        public String highestEducation;
        public String industry;
        public String maritalStatus;

        public String getAddress() {
            return address;
        }

        public String getAddressCode() {
            return addressCode;
        }

        public String getCareerStyle() {
            return careerStyle;
        }

        public String getHighestEducation() {
            return highestEducation;
        }

        public String getIndustry() {
            return industry;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressCode(String addressCode) {
            this.addressCode = addressCode;
        }

        public void setCareerStyle(String careerStyle) {
            this.careerStyle = careerStyle;
        }

        public void setHighestEducation(String highestEducation) {
            this.highestEducation = highestEducation;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }
    }

    /**
     * One contact. contactNumber is a String, so leading zeros or symbols are kept and nothing
     * checks its format.
     */
    public static class ContactInfo {
        public String contactName;
        public String contactNumber;
        public String custRelationship;

        public String getContactName() {
            return contactName;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCustRelationship() {
            return custRelationship;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setCustRelationship(String custRelationship) {
            this.custRelationship = custRelationship;
        }
    }
}
