/*
 * Declares callbacks that deliver ArticleList results as initial, refreshed or further-loaded
 * data, along with fetch-failure and deletion outcomes and progress hooks.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ArticleList;

public interface MyTalkTipView {

    void showProgress();

    void hideProgress();

    void initDataSuccess(ArticleList result);

    void RefreshSuccess(ArticleList result);

    void LoadMoreSuccess(ArticleList result);

    void getMyTalkTipDataFail(String message);

    /**
     * Deletion success reports an int position, while deletion failure reports only a message.
     */
    void delTalkTipSuccess(int position);

    void delTalkTipFail(String message);
}
