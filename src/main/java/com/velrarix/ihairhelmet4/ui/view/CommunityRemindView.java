/*
 * Callbacks for a reminder list of CommunityNew items, either a first page or an appended page,
 * plus the result of a send action.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.CommunityNew;

import java.util.List;

public interface CommunityRemindView {
    void getMyCommentRemindSuccess(List<CommunityNew> commentRemindInfo);

    void getMyCommentRemindFail(String message);

    void getMyCommentRemindMoreSuccess(List<CommunityNew> commentRemindInfo);

    void sendCommunityFail(String message);

    void sendCommunitySucess();
}
