/*
 * Describes one doctor as parsed: identity, workplace, text fields, counts, and the list of
 * consultation types offered, each a ConsultType holding a single int.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ConsultDoctor implements Serializable {
    /**
     * The list key and the key inside each entry share one name, so the JSON nests as
     * "consultingManagerType":[{"consultingManagerType":2}], which yields one ConsultType whose
     * getter returns 2.
     */
    private List<ConsultType> consultingManagerType;
    private int docId;
    private String goodAt;
    private String hospital;
    private String imgUrl;
    private String jobTitle;
    private int orderNum;
    private String realName;
    /**
     * An int; when the key is absent it reads as 0.
     */
    private int score;

    public List<ConsultType> getConsultingManagerType() {
        return consultingManagerType;
    }

    public int getDocId() {
        return docId;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public String getHospital() {
        return hospital;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getRealName() {
        return realName;
    }

    public int getScore() {
        return score;
    }

    public static class ConsultType implements Serializable {
        private int consultingManagerType;

        public int getConsultingManagerType() {
            return consultingManagerType;
        }
    }
}
