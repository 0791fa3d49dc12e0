/*
 * A data holder for one patient record, with integer fields, four image URLs and a creation time
 * in milliseconds. The one behaviour is toAdapterBean, which reshapes the record into an
 * EffectAdapterBean for display. That bean pairs a formatted date with four labeled image entries.
 * Several fields are typed Object, so whatever value a deserializer or caller supplies is kept as
 * is, with no type checks. The int fields default to 0 until set, and the URL fields default to
 * null.
 */
package com.velrarix.feature_work.devices.base.proposes;

import com.example.common_tools.utils.ResourcesUtils;
import com.velrarix.core_common.utils.TimeUtils;
import com.velrarix.feature_work.R;
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean;
import com.velrarix.feature_work.devices.base.effect.EffectImgAdapterBean;

import java.util.ArrayList;
import java.util.List;

public class Patient {

    private int id;
    private Object startDate;
    private Object endDate;
    private int userId;
    private int patientId;
    private int hairOil;
    private int dandruff;
    private int rashPustule;
    private int alopeciaSpeed;
    private int hairLong;
    private int hairThick;
    private int useDrugs;
    private String topViewUrl;
    private String hairlineUrl;
    private String afterViewUrl;
    private String partialViewUrl;
    private int is_diagnosis;
    private int del;
    private Object delDtm;
    /**
     * Epoch-millisecond creation time; toAdapterBean formats it through TimeUtils.getDateToString
     * to build the date line of the display bean.
     */
    private long createDtm;
    private Object first;
    private Object hospitalCode;
    private Object hairColor;
    private Object sleepQualitys;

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

    /**
     * Builds the list in a fixed order of top, hairline, after and partial views, so any adapter
     * reading by position sees the same slot for the same view. Each URL is passed through
     * unchanged, which means a null URL still produces an entry with its label. A record with no
     * images set therefore still yields four entries.
     */
    public EffectAdapterBean toAdapterBean() {
        List<EffectImgAdapterBean> urls = new ArrayList<>();
        // Only this first label comes from a string resource, so it follows the device language;
        // the other three labels are fixed literals.
        urls.add(new EffectImgAdapterBean(ResourcesUtils.getString(R.string.effect_top), topViewUrl));
        urls.add(new EffectImgAdapterBean("发", hairlineUrl));
        urls.add(new EffectImgAdapterBean("后", afterViewUrl));
        urls.add(new EffectImgAdapterBean("局", partialViewUrl));
        // The date string is derived at call time rather than stored, so changing createDtm after
        // construction is reflected on the next call.
        String date = TimeUtils.getDateToString(createDtm);
        return new EffectAdapterBean(date, urls);
    }
}
