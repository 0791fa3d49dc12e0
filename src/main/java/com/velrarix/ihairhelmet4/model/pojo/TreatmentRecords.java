/*
 * Holds one treatment reading: a phone, a grease value, a temperature and a creation timestamp,
 * all set through the constructor. Equality is decided by the timestamp alone, so two records with
 * different readings but the same creation time count as equal, which affects any list lookup or
 * removal that relies on equals.
 */
package com.velrarix.ihairhelmet4.model.pojo;

public class TreatmentRecords {
    private String phone;
    
    private String grease;
    private String temperature;
    private long createDtm;


    public TreatmentRecords(String phone, String grease, String temperature, long createDtm) {
        this.phone = phone;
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

    // Records are considered equal when they share the same creation time
    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false, while subclasses of this
        // type pass the check.
        if(!(o instanceof TreatmentRecords)){
            return false;
        }
        return ((TreatmentRecords) o).getCreateDtm() == getCreateDtm();
    }

    @Override
    public String toString() {
        // Includes all four fields; the three strings are wrapped in single quotes, and a null one
        // prints as null inside them.
        return "TreatmentRecords{" +
                "phone='" + phone + '\'' +
                ", grease='" + grease + '\'' +
                ", temperature='" + temperature + '\'' +
                ", createDtm=" + createDtm +
                '}';
    }
}
