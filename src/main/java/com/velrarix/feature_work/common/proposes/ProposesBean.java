/*
 * Holds one advice record (doctor name, advice texts, hair-loss and white-hair codes) as plain
 * serializable fields with a getter and setter for each. Three label fields are derived on first
 * read: each getter passes the matching raw field through DataConverter and caches the result. The
 * raw field should therefore be set before its label is first read. A label can also be set
 * directly, which bypasses the conversion, and the public imageBean field carries an
 * EffectAdapterBean alongside the record.
 */
package com.velrarix.feature_work.common.proposes;

import com.velrarix.feature_work.common.DataConverter;
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean;

import java.io.Serializable;

public class ProposesBean implements Serializable {

        public static final int TYPE_FIRST = 1;

        /**
         * A fixed serialVersionUID keeps the class identity stable for Java serialization, so
         * instances serialized earlier still deserialize after compatible field changes.
         */
        private static final long serialVersionUID = 7382351359868556980L;
        private String docName;
        private int adminId;
        private long createDtm;
        private int del;
        private String drugAdvice;
        private String graphic;
        private String graphicText;
        private int hairLossDegree;
        private String hairLossDisease;
        private String hairLossSortUrl;
        private int hairLossType;
        private int id;
        private String ihelmetAdvice;
        private String lifeAdvice;
        private String othersAdvice;
        private int patientId;
        private int status;
        private int type;
        private int userId;
        private int whiteHairDegree;
        private int whiteHairType;


        /**
         * Cached labels. Null means not yet computed, so each label getter below fills its field
         * from the raw code on its first call.
         */
        private  String hairLossTypeStr;   //脱发类型
        private  String hairLossDegreeStr; //脱发分级
        private  String hairLossDiseaseStr;  //头皮状况
        /**
         * Public and mutable, so callers set it directly. If EffectAdapterBean is not
         * Serializable, serializing a bean with this field set throws NotSerializableException.
         */
        public  EffectAdapterBean  imageBean ;


        public ProposesBean() {
        }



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

        public String getGraphicText() {
            return graphicText;
        }

        public void setGraphicText(String graphicText) {
            this.graphicText = graphicText;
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

        public String getHairLossDisease() {
            return hairLossDisease;
        }

        public void setHairLossDisease(String hairLossDisease) {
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

        public int getWhiteHairDegree() {
            return whiteHairDegree;
        }

        public void setWhiteHairDegree(int whiteHairDegree) {
            this.whiteHairDegree = whiteHairDegree;
        }

        public int getWhiteHairType() {
            return whiteHairType;
        }

        public void setWhiteHairType(int whiteHairType) {
            this.whiteHairType = whiteHairType;
        }

        public String getHairLossTypeStr() {
            // A type outside 0 to 8 converts to null, so the cache stays empty and the lookup
            // repeats on every call.
            if (hairLossTypeStr==null){
                hairLossTypeStr =DataConverter.getType( getHairLossType());
            }
            return hairLossTypeStr;
        }

        public void setHairLossTypeStr(String hairLossTypeStr) {
            this.hairLossTypeStr = hairLossTypeStr;
        }

        public String getHairLossDegreeStr() {
            // The cache is filled only once, so a later setHairLossDegree does not refresh this
            // label unless setHairLossDegreeStr(null) is called first.
            if (hairLossDegreeStr==null){
                hairLossDegreeStr =DataConverter.getHairLossDegree( getHairLossDegree());
            }
            return hairLossDegreeStr;

        }

        public void setHairLossDegreeStr(String hairLossDegreeStr) {
            this.hairLossDegreeStr = hairLossDegreeStr;
        }

        public String getHairLossDiseaseStr() {
            // getDisease throws when hairLossDisease is null, empty, or holds no digit 0 to 6, so
            // read this only once that field holds codes. For example, "14" becomes two labels
            // joined by a comma.
            if (hairLossDiseaseStr==null){
                hairLossDiseaseStr =DataConverter.getDisease( getHairLossDisease());
            }
            return hairLossDiseaseStr;

        }

        public void setHairLossDiseaseStr(String hairLossDiseaseStr) {
            this.hairLossDiseaseStr = hairLossDiseaseStr;
        }

        public String getGraphic() {
            return graphic;
        }

        public void setGraphic(String graphic) {
            this.graphic = graphic;
        }


}
