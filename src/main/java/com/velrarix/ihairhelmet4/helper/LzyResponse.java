/*
 * Generic serializable envelope for a server reply, holding a numeric code, a message and a typed
 * data payload.
 */
package com.velrarix.ihairhelmet4.helper;

import java.io.Serializable;

/**
 * <strong>描述：</strong>服务器返回的基础结构<br>
 * <br>
 */
public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;


    public int code;
    public String msg;
    public T data;

    /**
     * Prints each field on its own tab-indented line.
     */
    @Override
    public String toString() {
        return "LzyResponse{\n" +
                "\tcode=" + code +
                "\n\tmsg='" + msg + '\'' +
                "\n\tdata=" + data +
                "\n}";
    }
}
