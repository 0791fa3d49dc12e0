/*
 * Declares two success and failure callback pairs: one delivers an int version code and the other
 * a Communityinfo. Each failure passes a message string.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;

public interface MainView {
    void updataSuccess(int versionCode);

    void updataFail(String message);

    void upCommunityInfoSuccess(Communityinfo communityinfo);

    void upCommunityInfoFail(String message);
}
