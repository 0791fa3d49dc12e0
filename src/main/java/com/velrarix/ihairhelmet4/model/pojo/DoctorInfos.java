/*
 * Models one page of doctor records. The outer class holds the paging numbers and the list, and
 * the nested DoctorData holds each doctor's profile and withdrawal fields. Only DoctorData is
 * Serializable, so a single doctor can go into an Intent or Bundle as a Serializable but the page
 * wrapper cannot. Accessors store and return values as given, with no checks or conversion.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DoctorInfos {
    /**
     * limit, start and total are plain ints that read 0 until set. Nothing here checks that start
     * plus the list size stays within total.
     */
    private int limit;
    private int start;
    private int total;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it are
     * seen by every holder of this page.
     */
    private List<DoctorData> list;

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DoctorData> getList() {
        return list;
    }

    public void setList(List<DoctorData> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can exist apart from a DoctorInfos page. Every field is a primitive,
     * String or BigDecimal, so the whole record serializes without extra handling.
     */
    public static class DoctorData implements Serializable {
        /**
         * Java serialization checks this id on read. Changing it makes data serialized with the
         * old value fail with InvalidClassException.
         */
        private static final long serialVersionUID = 7382351359868556980L;

        /**
         * accountType, gender, baseInfoStatus, picsInfoStatus and withdrawStatus are int codes
         * with no constants or range checks here. An unset code reads 0, which cannot be told
         * apart from a real 0.
         */
        private int accountType;
        private int age;
        /**
         * baseInfoMsg and picsInfoMsg are free text kept next to baseInfoStatus and
         * picsInfoStatus; nothing here links or checks the pairs.
         */
        private String baseInfoMsg;
        private int baseInfoStatus;
        private String cerQualification;
        private String cerVocational;
        /**
         * createTime and updateTime are longs, so 13-digit values beyond the int limit of
         * 2147483647 fit. This class does not convert them.
         */
        private long createTime;
        private String departments;
        private String deviceAddr;
        private int gender;
        private String goodAt;
        private String hospital;
        /**
         * An int here, while CommunityNew stores its ids as text, so convert one side before
         * comparing ids across the two.
         */
        private int id;
        /**
         * Null until set; check it before loading it into an image view.
         */
        private String imgUrl;
        private String intro;
        private String jobTitle;
        private String loginDevice;
        /**
         * A plain count with no bounds; negative values are stored as given.
         */
        private int needDiagnoseNum;
        private String passwd;
        private String picsInfoMsg;
        private int picsInfoStatus;
        private String realName;
        private String rongyunId;
        private String rongyunToken;
        /**
         * Kept as a String, so leading zeros and a leading plus sign survive.
         */
        private String tel;
        private long updateTime;
        private String withdrawBank;
        private String withdrawBankSub;
        //提现相关
        private BigDecimal withdrawIntegral;
        /**
         * The four withdrawIntegral amounts use BigDecimal, which keeps decimal values exact.
         * Compare them with compareTo, because equals also checks scale and treats 1.0 and 1.00 as
         * different.
         */
        private BigDecimal withdrawIntegralAll;
        private BigDecimal withdrawIntegralCash;
        /**
         * BigDecimal is immutable, so returning the stored reference cannot let a caller change
         * the amount held here.
         */
        private BigDecimal withdrawIntegralUn;
        private String withdrawName;
        /**
         * withdrawNo is a String, so leading zeros in the number are kept as given.
         */
        private String withdrawNo;
        private int withdrawStatus;//提现状态

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getBaseInfoMsg() {
            return baseInfoMsg;
        }

        public void setBaseInfoMsg(String baseInfoMsg) {
            this.baseInfoMsg = baseInfoMsg;
        }

        public int getBaseInfoStatus() {
            return baseInfoStatus;
        }

        public void setBaseInfoStatus(int baseInfoStatus) {
            this.baseInfoStatus = baseInfoStatus;
        }

        public String getCerQualification() {
            return cerQualification;
        }

        public void setCerQualification(String cerQualification) {
            this.cerQualification = cerQualification;
        }

        public String getCerVocational() {
            return cerVocational;
        }

        public void setCerVocational(String cerVocational) {
            this.cerVocational = cerVocational;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDepartments() {
            return departments;
        }

        public void setDepartments(String departments) {
            this.departments = departments;
        }

        public String getDeviceAddr() {
            return deviceAddr;
        }

        public void setDeviceAddr(String deviceAddr) {
            this.deviceAddr = deviceAddr;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGoodAt() {
            return goodAt;
        }

        public void setGoodAt(String goodAt) {
            this.goodAt = goodAt;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getLoginDevice() {
            return loginDevice;
        }

        public void setLoginDevice(String loginDevice) {
            this.loginDevice = loginDevice;
        }

        public int getNeedDiagnoseNum() {
            return needDiagnoseNum;
        }

        public void setNeedDiagnoseNum(int needDiagnoseNum) {
            this.needDiagnoseNum = needDiagnoseNum;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        public String getPicsInfoMsg() {
            return picsInfoMsg;
        }

        public void setPicsInfoMsg(String picsInfoMsg) {
            this.picsInfoMsg = picsInfoMsg;
        }

        public int getPicsInfoStatus() {
            return picsInfoStatus;
        }

        public void setPicsInfoStatus(int picsInfoStatus) {
            this.picsInfoStatus = picsInfoStatus;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getRongyunId() {
            return rongyunId;
        }

        public void setRongyunId(String rongyunId) {
            this.rongyunId = rongyunId;
        }

        public String getRongyunToken() {
            return rongyunToken;
        }

        public void setRongyunToken(String rongyunToken) {
            this.rongyunToken = rongyunToken;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getWithdrawBank() {
            return withdrawBank;
        }

        public void setWithdrawBank(String withdrawBank) {
            this.withdrawBank = withdrawBank;
        }

        public String getWithdrawBankSub() {
            return withdrawBankSub;
        }

        public void setWithdrawBankSub(String withdrawBankSub) {
            this.withdrawBankSub = withdrawBankSub;
        }

        public BigDecimal getWithdrawIntegral() {
            return withdrawIntegral;
        }

        public void setWithdrawIntegral(BigDecimal withdrawIntegral) {
            this.withdrawIntegral = withdrawIntegral;
        }

        public BigDecimal getWithdrawIntegralAll() {
            return withdrawIntegralAll;
        }

        public void setWithdrawIntegralAll(BigDecimal withdrawIntegralAll) {
            this.withdrawIntegralAll = withdrawIntegralAll;
        }

        public BigDecimal getWithdrawIntegralCash() {
            return withdrawIntegralCash;
        }

        public void setWithdrawIntegralCash(BigDecimal withdrawIntegralCash) {
            this.withdrawIntegralCash = withdrawIntegralCash;
        }

        public BigDecimal getWithdrawIntegralUn() {
            return withdrawIntegralUn;
        }

        public void setWithdrawIntegralUn(BigDecimal withdrawIntegralUn) {
            this.withdrawIntegralUn = withdrawIntegralUn;
        }

        public String getWithdrawName() {
            return withdrawName;
        }

        public void setWithdrawName(String withdrawName) {
            this.withdrawName = withdrawName;
        }

        public String getWithdrawNo() {
            return withdrawNo;
        }

        public void setWithdrawNo(String withdrawNo) {
            this.withdrawNo = withdrawNo;
        }

        public int getWithdrawStatus() {
            return withdrawStatus;
        }

        public void setWithdrawStatus(int withdrawStatus) {
            this.withdrawStatus = withdrawStatus;
        }
    }
}
