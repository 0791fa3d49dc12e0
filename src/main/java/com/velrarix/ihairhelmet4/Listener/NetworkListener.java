package com.velrarix.ihairhelmet4.Listener;

import com.velrarix.ihairhelmet4.rxjava.FailedBean;

/** A request's answer or its failure. */
public interface NetworkListener<T> {
    void onSuccess(T data);

    void onFailed(FailedBean failedBean);
}
