/*
 * Serializable profile of one service worker, covering contact, identity, job and provider fields,
 * plus a firstSpell string that drives ordering. compareTo compares only firstSpell values, so
 * sorting a list of these orders entries by whatever firstSpell each caller set, and ignores every
 * other field. All fields are Strings stored as given, except createTime, which is a Date. Because
 * firstSpell starts as an empty string, an entry that was never given one sorts before any entry
 * that has one.
 */
package com.dortatra.yanglao.mvp.model.serviceprovider;

import java.io.Serializable;
import java.util.Date;

/**
 * Comparable is used as a raw type, so compareTo receives an Object and casts it itself, and the
 * compiler cannot stop comparisons against other types.
 */
public class ServicePersonnel implements Serializable,Comparable{

    private String address;
    /**
     * Age and birthday are independent Strings; nothing here derives one from the other or keeps
     * them consistent.
     */
    private String age;
    private String birthday;
    /**
     * java.util.Date is Serializable, so this field does not stop the class from being serialized.
     */
    private Date createTime;
    private String education;
    private String email;
    private String entryDate;
    private String gender;
    private String gid;
    private String idCard;
    private String job;
    private String jobLevel;
    private String marriage;
    private String name;
    private String nation;
    private String nativePlace;
    private String officePhone;
    private String phone;
    private String picture;
    private String providentFund;
    /**
     * providerGid and providerName are set separately, and changing one never updates the other.
     */
    private String providerGid;
    private String providerName;
    private String socialSecurity;
    private String type;
    /**
     * Initialised to an empty string rather than null, so compareTo can call firstSpell.compareTo
     * on a fresh object without throwing.
     */
    private  String firstSpell = "";

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getEducation() {
        return education;
    }

    public String getEmail() {
        return email;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getGender() {
        return gender;
    }

    public String getGid() {
        return gid;
    }

    public String getFirstSpell() {
        return firstSpell;
    }

    /**
     * firstSpell is the only value compareTo reads, so it must be set on every entry before
     * sorting. Passing null here makes later comparisons throw internally and return 0.
     */
    public void setFirstSpell(String firstSpell) {
        this.firstSpell = firstSpell;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getJob() {
        return job;
    }

    public String getJobLevel() {
        return jobLevel;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getProvidentFund() {
        return providentFund;
    }

    public String getProviderGid() {
        return providerGid;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getSocialSecurity() {
        return socialSecurity;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setJobLevel(String jobLevel) {
        this.jobLevel = jobLevel;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProvidentFund(String providentFund) {
        this.providentFund = providentFund;
    }

    public void setProviderGid(String providerGid) {
        this.providerGid = providerGid;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setSocialSecurity(String socialSecurity) {
        this.socialSecurity = socialSecurity;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(Object o) {
        try {
            // Uses String.compareTo, which orders by UTF-16 code units: "li" against "wang" is
            // negative, so "li" sorts first, and "Z" sorts before "a" because uppercase letters
            // come before lowercase.
            return firstSpell.compareTo(((ServicePersonnel) o).getFirstSpell());
        } catch (Exception e) {
            // A null argument, another type, or a null firstSpell on either side ends up here; the
            // exception is printed and the method returns 0, treating the pair as equal.
            e.printStackTrace();
        }
        return 0;
    }
}
