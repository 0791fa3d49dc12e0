package com.velrarix.feature_work.devices.base.effect;

import java.io.Serializable;

/**
 * One page of the evaluation details: the day it was taken and its picture. Serializable, as the
 * fragment receives it through its arguments.
 */
public class EvaluationCardDate implements Serializable {
    private final String day;
    private final String picUrl;

    public EvaluationCardDate(String day, String picUrl) {
        this.day = day;
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
