/*
 * A treatment record carrying a phone number or user id, plus oil and temperature readings kept as
 * strings and a treatment time. Its identity is the treatment time alone: equals and hashCode
 * compare only createDtm. Records from different users taken at the same millisecond therefore
 * count as equal and collapse in a set or map.
 */
package com.velrarix.feature_work.devices.base.record;

public class TreatRecordsDto {
    // 手机号
    private String phone;
    // 用户id
    private long userId;
    // 油脂含量
    private String grease;
    // 头皮温度
    private String temperature;
    // 治疗时间
    private long createDtm;

    /**
     * Leaves userId at 0, so records built this way are told apart from user-id records only by
     * the phone field.
     */
    public TreatRecordsDto(String phone, String grease, String temperature, long createDtm) {
        this.phone = phone;
        this.grease = grease;
        this.temperature = temperature;
        this.createDtm = createDtm;
    }

    /**
     * Leaves phone null; toString will print the text null for it.
     */
    public TreatRecordsDto(long userId, String grease, String temperature, long createDtm) {
        this.userId = userId;
        this.grease = grease;
        this.temperature = temperature;
        this.createDtm = createDtm;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getGrease() {
        return grease;
    }

    public void setGrease(String grease) {
        this.grease = grease;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public long getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(long createDtm) {
        this.createDtm = createDtm;
    }

    /**
     * Any non-TreatRecordsDto argument, null included, returns false before the cast.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TreatRecordsDto)) {
            return false;
        }

        TreatRecordsDto records = (TreatRecordsDto) o;
        return records.getCreateDtm() == getCreateDtm();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into 32 bits by XOR of high and low halves, matching equals; for
        // example, 1 gives 1, and 1L << 32 also gives 1.
        return (int) (createDtm ^ (createDtm >>> 32));
    }

    @Override
    public String toString() {
        // Prints phone, grease, temperature and time but not userId, so two records differing only
        // in user id print the same.
        return "TreatmentRecords{" +
                "phone='" + phone + '\'' +
                ", grease='" + grease + '\'' +
                ", temperature='" + temperature + '\'' +
                ", createDtm=" + createDtm +
                '}';
    }
}
