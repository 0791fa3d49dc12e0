/*
 * Holds a doctor's profile page as parsed: the profile text fields, the average score, the
 * patients' comments and the consultation types with their prices. Comments and types sit in two
 * nested Serializable classes, so the whole object can be written with Java serialization. Only a
 * comment's two like fields can change after parsing.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class DoctorDetailInfo implements Serializable {
    /**
     * Null when absent; both lists are returned as the same list objects held here.
     */
    private List<CommentsBean> comments;
    private List<ConsultingTypeBean> consultingType;
    private String goodAt;
    private String hospital;
    private String imgUrl;
    private String intro;
    private String jobTitle;
    private int orderNum;
    private String realName;
    /**
     * The average arrives as a String, unlike CommentsBean.score, which is an int, so comparing or
     * sorting by it needs the String parsed first.
     */
    private String scoreAvg;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public List<ConsultingTypeBean> getConsultingType() {
        return consultingType;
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

    public String getIntro() {
        return intro;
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

    public String getScoreAvg() {
        return scoreAvg;
    }

    public static class CommentsBean implements Serializable {
        private String context;
        private String createDtm;
        private String headImg;
        private int id;
        private List<RecordImage> imgs;
        /**
         * isThumb and thumb are the only fields with setters in this class, so these two can be
         * changed in place on a held comment while the rest keep what the backend sent.
         */
        private int isThumb;
        private String realName;
        private int score;
        private String thumb;
        private int type;

        public String getContext() {
            return context;
        }

        public String getCreateDtm() {
            return createDtm;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getId() {
            return id;
        }

        public List<RecordImage> getImgs() {
            return imgs;
        }

        public int getIsThumb() {
            return isThumb;
        }

        public void setIsThumb(int isThumb) {
            this.isThumb = isThumb;
        }

        public String getRealName() {
            return realName;
        }

        public int getScore() {
            return score;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public int getType() {
            return type;
        }
    }

    public static class ConsultingTypeBean implements Serializable {
        private int consultingServiceId;
        private String describes;
        private int isOpen;
        /**
         * The price is an int as sent, with no scaling done here; isOpen and type are ints too and
         * read 0 when absent.
         */
        private int price;
        private String serviceDetails;
        private int type;

        public int getConsultingServiceId() {
            return consultingServiceId;
        }

        public String getDescribes() {
            return describes;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public int getPrice() {
            return price;
        }

        public String getServiceDetails() {
            return serviceDetails;
        }

        public int getType() {
            return type;
        }
    }
}
