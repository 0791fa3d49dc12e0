package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class OnlyRefundResponse implements Serializable {
}
