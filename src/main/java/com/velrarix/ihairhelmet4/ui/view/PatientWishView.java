/*
 * Declares one callback that receives a list of UserWish; no failure callback is declared.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.UserWish;

import java.util.List;

public interface PatientWishView {
    void onGetWishListSuccess(List<UserWish> wishes);

}
