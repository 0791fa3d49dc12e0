package com.velrarix.ihairhelmet4.model.model;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ProductParameterData implements Serializable {
    private String name;
    private String value;

    public ProductParameterData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
