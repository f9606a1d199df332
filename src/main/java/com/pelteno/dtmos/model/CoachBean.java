/*
 * Carries one record of string fields in a Serializable, mutable bean with no constructor logic.
 * Each getter returns its field unchanged and each setter overwrites it without checks, so every
 * field stays null until set. No method derives one field from another, so the caller alone is
 * responsible for values that belong together.
 */
package com.pelteno.dtmos.model;

import java.io.Serializable;

public class CoachBean implements Serializable {
    /**
     * Java serialization compares this value when it reads a stream. While it stays 1L, a field
     * added later loads as null from older streams. Changing it makes older streams fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every field is a String and starts null. Nothing here parses or checks them, so ciAge or
     * ciMobile may hold any text, including an empty string.
     */
    private String id;
    private String type;
    private String ciAddress;
    private String ciAge;
    /**
     * ciCityId and ciCityName are set independently, as are the country and school ID and name
     * fields. Changing an ID never updates its name, so the caller must keep each pair in step.
     */
    private String ciCityId;
    private String ciCityName;
    private String ciCode;
    private String ciCountryId;
    private String ciCountryName;
    private String ciDegree;
    private String ciIdentifyNum;
    private String ciMobile;
    private String ciName;
    private String ciPhoto;
    private String ciProvinceId;
    private String ciPy;
    private String ciSchool;
    private String ciSchoolName;
    private String ciSchoolShortName;
    private String ciSex;
    private String ciTeachCarType;
    private String ciTechLevel;
    private String ciTelephone;

    /**
     * Accessors come in getter and setter pairs in field order. Each getter returns the stored
     * reference and each setter replaces it, with no check for null or empty input.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCiAddress() {
        return ciAddress;
    }

    public void setCiAddress(String ciAddress) {
        this.ciAddress = ciAddress;
    }

    public String getCiAge() {
        return ciAge;
    }

    public void setCiAge(String ciAge) {
        this.ciAge = ciAge;
    }

    public String getCiCityId() {
        return ciCityId;
    }

    public void setCiCityId(String ciCityId) {
        this.ciCityId = ciCityId;
    }

    public String getCiCityName() {
        return ciCityName;
    }

    public void setCiCityName(String ciCityName) {
        this.ciCityName = ciCityName;
    }

    public String getCiCode() {
        return ciCode;
    }

    public void setCiCode(String ciCode) {
        this.ciCode = ciCode;
    }

    public String getCiCountryId() {
        return ciCountryId;
    }

    public void setCiCountryId(String ciCountryId) {
        this.ciCountryId = ciCountryId;
    }

    public String getCiCountryName() {
        return ciCountryName;
    }

    public void setCiCountryName(String ciCountryName) {
        this.ciCountryName = ciCountryName;
    }

    public String getCiDegree() {
        return ciDegree;
    }

    public void setCiDegree(String ciDegree) {
        this.ciDegree = ciDegree;
    }

    public String getCiIdentifyNum() {
        return ciIdentifyNum;
    }

    public void setCiIdentifyNum(String ciIdentifyNum) {
        this.ciIdentifyNum = ciIdentifyNum;
    }

    public String getCiMobile() {
        return ciMobile;
    }

    public void setCiMobile(String ciMobile) {
        this.ciMobile = ciMobile;
    }

    public String getCiName() {
        return ciName;
    }

    public void setCiName(String ciName) {
        this.ciName = ciName;
    }

    public String getCiPhoto() {
        return ciPhoto;
    }

    public void setCiPhoto(String ciPhoto) {
        this.ciPhoto = ciPhoto;
    }

    public String getCiProvinceId() {
        return ciProvinceId;
    }

    public void setCiProvinceId(String ciProvinceId) {
        this.ciProvinceId = ciProvinceId;
    }

    public String getCiPy() {
        return ciPy;
    }

    public void setCiPy(String ciPy) {
        this.ciPy = ciPy;
    }

    public String getCiSchool() {
        return ciSchool;
    }

    public void setCiSchool(String ciSchool) {
        this.ciSchool = ciSchool;
    }

    public String getCiSchoolName() {
        return ciSchoolName;
    }

    public void setCiSchoolName(String ciSchoolName) {
        this.ciSchoolName = ciSchoolName;
    }

    public String getCiSchoolShortName() {
        return ciSchoolShortName;
    }

    public void setCiSchoolShortName(String ciSchoolShortName) {
        this.ciSchoolShortName = ciSchoolShortName;
    }

    public String getCiSex() {
        return ciSex;
    }

    public void setCiSex(String ciSex) {
        this.ciSex = ciSex;
    }

    public String getCiTeachCarType() {
        return ciTeachCarType;
    }

    public void setCiTeachCarType(String ciTeachCarType) {
        this.ciTeachCarType = ciTeachCarType;
    }

    public String getCiTechLevel() {
        return ciTechLevel;
    }

    public void setCiTechLevel(String ciTechLevel) {
        this.ciTechLevel = ciTechLevel;
    }

    public String getCiTelephone() {
        return ciTelephone;
    }

    public void setCiTelephone(String ciTelephone) {
        this.ciTelephone = ciTelephone;
    }
}
