/*
 * Callbacks for a post detail screen. They deliver the Article, the first, appended and refreshed
 * pages of comments as ListCommentData, and the results of sending a comment and filing a report.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ArticleList;
import com.velrarix.ihairhelmet4.model.pojo.ListCommentData;

public interface CommunityDetailView {
    void getSingleTalkSuccess(ArticleList.Article article);

    void getSingleTalkFail(String msg);

    void getCommentDataSuccess(ListCommentData listCommentData);

    void getCommentMoreDataSuccess(ListCommentData listCommentData);

    void refreshCommentData(ListCommentData listCommentData);

    void sendCommunitySucess();

    void setReportSuccess();

    void setReportFail(String message);
}
