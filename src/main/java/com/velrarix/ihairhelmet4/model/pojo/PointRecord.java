package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** issue 18: the fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class PointRecord implements Serializable {
    private List<TreatmentPrograms> list;

    public List<TreatmentPrograms> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
    }
}
