/*
 * Holds one record of a patient's hair and scalp details along with identifiers and four image
 * URLs. Fields come in three kinds: int scores and flags, which default to 0; strings for the
 * URLs; and Object-typed fields such as start date, end date, sleep quality, first, hospital code
 * and hair color, which accept a value of any type and must be type-checked before casting. There
 * is no constructor, so instances start empty and are filled field by field through plain setters.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class Patient {

    /**
     * id, userId and patientId are three separate integers; nothing here links them, so a caller
     * must pass the right one wherever an id is expected.
     */
    private int id;
    private Object startDate;
    private Object endDate;
    private int userId;
    private int patientId;
    /**
     * These seven attributes are plain ints with no range check in their setters, so any value,
     * negatives included, is stored exactly as given.
     */
    private int hairOil;
    private int dandruff;
    private int rashPustule;
    private int alopeciaSpeed;
    private int hairLong;
    private int hairThick;
    private int useDrugs;
    /**
     * Typed as Object, unlike the neighbouring int attributes, so reading it needs an instanceof
     * check or a cast that can fail at runtime.
     */
    private Object sleepQualitys;
    /**
     * Four image URL strings, each null until its setter runs.
     */
    private String topViewUrl;
    private String hairlineUrl;
    private String afterViewUrl;
    private String partialViewUrl;
    /**
     * The field and its accessors keep the underscore, unlike the camel-case names elsewhere;
     * renaming one without the others breaks the pairing between field, getter and setter.
     */
    private int is_diagnosis;
    /**
     * del is an int while delDtm is an Object, and createDtm below is a long, so code comparing
     * deletion and creation times cannot assume the same representation.
     */
    private int del;
    private Object delDtm;
    /**
     * A long, so it reads 0 rather than null when never set.
     */
    private long createDtm;
    private Object first;
    private Object hospitalCode;
    private Object hairColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getHairOil() {
        return hairOil;
    }

    public void setHairOil(int hairOil) {
        this.hairOil = hairOil;
    }

    public int getDandruff() {
        return dandruff;
    }

    public void setDandruff(int dandruff) {
        this.dandruff = dandruff;
    }

    public int getRashPustule() {
        return rashPustule;
    }

    public void setRashPustule(int rashPustule) {
        this.rashPustule = rashPustule;
    }

    public int getAlopeciaSpeed() {
        return alopeciaSpeed;
    }

    public void setAlopeciaSpeed(int alopeciaSpeed) {
        this.alopeciaSpeed = alopeciaSpeed;
    }

    public int getHairLong() {
        return hairLong;
    }

    public void setHairLong(int hairLong) {
        this.hairLong = hairLong;
    }

    public int getHairThick() {
        return hairThick;
    }

    public void setHairThick(int hairThick) {
        this.hairThick = hairThick;
    }

    public int getUseDrugs() {
        return useDrugs;
    }

    public void setUseDrugs(int useDrugs) {
        this.useDrugs = useDrugs;
    }

    public String getTopViewUrl() {
        return topViewUrl;
    }

    public void setTopViewUrl(String topViewUrl) {
        this.topViewUrl = topViewUrl;
    }

    public String getHairlineUrl() {
        return hairlineUrl;
    }

    public void setHairlineUrl(String hairlineUrl) {
        this.hairlineUrl = hairlineUrl;
    }

    public String getAfterViewUrl() {
        return afterViewUrl;
    }

    public void setAfterViewUrl(String afterViewUrl) {
        this.afterViewUrl = afterViewUrl;
    }

    public String getPartialViewUrl() {
        return partialViewUrl;
    }

    public void setPartialViewUrl(String partialViewUrl) {
        this.partialViewUrl = partialViewUrl;
    }

    public int getIs_diagnosis() {
        return is_diagnosis;
    }

    public void setIs_diagnosis(int is_diagnosis) {
        this.is_diagnosis = is_diagnosis;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public Object getDelDtm() {
        return delDtm;
    }

    public void setDelDtm(Object delDtm) {
        this.delDtm = delDtm;
    }

    public long getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(long createDtm) {
        this.createDtm = createDtm;
    }

    public Object getFirst() {
        return first;
    }

    public void setFirst(Object first) {
        this.first = first;
    }

    public Object getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(Object hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public Object getHairColor() {
        return hairColor;
    }

    public void setHairColor(Object hairColor) {
        this.hairColor = hairColor;
    }

    public Object getSleepQualitys() {
        return sleepQualitys;
    }

    public void setSleepQualitys(Object sleepQualitys) {
        this.sleepQualitys = sleepQualitys;
    }
}
