package com.velrarix.ihairhelmet4.model.pojoVO;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class TreatmentProgramsVO implements Serializable {
    private List<com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms> list;

    public List<com.velrarix.ihairhelmet4.model.pojo.TreatmentPrograms> getList() {
        return list;
    }
}
