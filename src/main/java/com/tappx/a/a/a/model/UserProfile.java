/*
 * Stores optional user details. Names, contact and location strings are kept as given, while age
 * and birth year are range-checked and drop to -1 when out of range. Consent defaults to false.
 */
package com.tappx.a.a.a.model;

public class UserProfile {

    private static final int UNSET = -1;
    /**
     * Both markers are -1, so getAge and getBirthYear alike return -1 when unset.
     */
    private static final int NOT_SET = -1;

    private String firstName;
    private String lastName;
    private int birthYear = UNSET;
    private int age = NOT_SET;
    private String phone;
    private String address;
    private String postalCode;
    private String region;
    private String country;
    private String city;
    private boolean consentGiven;

    private static final int MIN_AGE = 0;
    private static final int MAX_AGE = 120;
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    /**
     * Bounds are inclusive: setAge(120) keeps 120, while setAge(121) or setAge(-5) stores -1, and
     * setBirthYear(1899) stores -1.
     */
    private int inRangeOrDefault(int value, int min, int max, int defaultValue) {
        if (value < min || value > max) {
            return defaultValue;
        }
        return value;
    }

    public String getCity() {
        return city;
    }

    public void setAge(int age) {
        // An out-of-range value also erases any age set before, since the default replaces it.
        this.age = inRangeOrDefault(age, MIN_AGE, MAX_AGE, NOT_SET);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }

    public String getLastName() {
        return lastName;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = inRangeOrDefault(birthYear, MIN_YEAR, MAX_YEAR, UNSET);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getAge() {
        return age;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    public int getBirthYear() {
        return birthYear;
    }
}
