package com.velrarix.ihairhelmet4.model;

/** The backend's answer: {code, msg, data}. */
public class ResponseData<T> {

    private int code;
    private String msg;
    private T data;
    /** beside the treatment records: the total completion and stay rates */
    private String finishData;
    private String totalStay;

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; }

    public String getFinishData() { return finishData; }

    public String getTotalStay() { return totalStay; }
}
