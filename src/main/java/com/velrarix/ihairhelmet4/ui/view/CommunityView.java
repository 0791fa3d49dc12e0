/*
 * Receives an ArticleList for the initial load, a refresh or a further page, and one failure
 * message shared by all three.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ArticleList;

public interface CommunityView {
    void initDataSuccess(ArticleList articleList);

    void RefreshSuccess(ArticleList articleList);

    void LoadMoreSuccess(ArticleList articleList);

    void getCommunityDataFail(String message);
}
