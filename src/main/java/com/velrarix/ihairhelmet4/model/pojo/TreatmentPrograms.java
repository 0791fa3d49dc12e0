/*
 * Holds one treatment program record: ids for the record, user, patient and admin, a type, status
 * and deletion flag, a creation time, hair-loss degree, disease and type codes with a sort URL,
 * several advice texts and a doctor name. It is Serializable with a fixed serial version, so
 * instances can be written out and read back as long as the field layout stays compatible. Two
 * graphic fields sit side by side, the deprecated graphic and graphicText, each read and written
 * on its own.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;

public class TreatmentPrograms implements Serializable {

    /**
     * Fixed serial version; changing it, or changing field types incompatibly, makes previously
     * serialized instances fail to read back.
     */
    private static final long serialVersionUID = 7382351359868556980L;
    private int id;
    private int type;
    private int userId;
    private int patientId;
    /**
     * Marked deprecated yet still served by a getter and setter, and setGraphic never touches
     * graphicText, so code moving off graphic must write graphicText itself.
     */
    @Deprecated
    private String graphic;
    private String ihelmetAdvice;
    private int status;
    private int del;
    /**
     * A long timestamp that reads 0 when unset; the int fields here likewise default to 0 and the
     * string fields to null.
     */
    private long createDtm;
    private int adminId;
    private int hairLossDegree;
    private int hairLossDisease;
    private String hairLossSortUrl;
    private int hairLossType;
    private String drugAdvice;
    private String lifeAdvice;
    private String othersAdvice;

    private String docName;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public int getAdminId() {
        return adminId;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public long getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(long createDtm) {
        this.createDtm = createDtm;
    }

    public int getDel() {
        return del;
    }

    public void setDel(int del) {
        this.del = del;
    }


    public String getGraphic() {
        return graphic;
    }

    public String getGraphicText() {
        return graphicText;
    }

    public void setGraphicText(String graphicText) {
        this.graphicText = graphicText;
    }



    /**
     * Declared among the methods rather than with the other fields, but it is an ordinary instance
     * field and is serialized like the rest.
     */
    private String graphicText;

    public void setGraphic(String graphic) {
        this.graphic = graphic;
    }

    public String getIhelmetAdvice() {
        return ihelmetAdvice;
    }

    public void setIhelmetAdvice(String ihelmetAdvice) {
        this.ihelmetAdvice = ihelmetAdvice;
    }

    public String getDrugAdvice() {
        return drugAdvice;
    }

    public void setDrugAdvice(String drugAdvice) {
        this.drugAdvice = drugAdvice;
    }

    public String getLifeAdvice() {
        return lifeAdvice;
    }

    public void setLifeAdvice(String lifeAdvice) {
        this.lifeAdvice = lifeAdvice;
    }

    public String getOthersAdvice() {
        return othersAdvice;
    }

    public void setOthersAdvice(String othersAdvice) {
        this.othersAdvice = othersAdvice;
    }

    public int getHairLossDegree() {
        return hairLossDegree;
    }

    public void setHairLossDegree(int hairLossDegree) {
        this.hairLossDegree = hairLossDegree;
    }

    public int getHairLossDisease() {
        return hairLossDisease;
    }

    public void setHairLossDisease(int hairLossDisease) {
        this.hairLossDisease = hairLossDisease;
    }

    public String getHairLossSortUrl() {
        return hairLossSortUrl;
    }

    public void setHairLossSortUrl(String hairLossSortUrl) {
        this.hairLossSortUrl = hairLossSortUrl;
    }

    public int getHairLossType() {
        return hairLossType;
    }

    public void setHairLossType(int hairLossType) {
        this.hairLossType = hairLossType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
