/*
 * Fetches the member's level from HomeRepository and turns its numeric level into a
 * color-and-badge theme. getMemberLevel runs on the base class's launch scope and posts the
 * purview array, then the chosen ColorData, then the level data itself. Levels 1 to 7 each map to
 * fixed colors and a matching drawable, and anything else falls back to the level-1 theme.
 * updateColorData can override the theme later through the same stream.
 */
package com.velrarix.feature_home.my

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData

import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.feature_home.R
import com.velrarix.feature_home.my.model.ColorData
import com.velrarix.feature_home.my.model.MemberShipLevelData
import com.velrarix.feature_home.my.model.PurViewData
import com.velrarix.feature_home.network.HomeRepository

class MemberLevelViewModel : BaseViewModel() {

    /**
     * Holds the raw repository result, null included.
     */
    val mMemberLevel = MutableLiveData<MemberShipLevelData>()
    /**
     * Set only when data is non-null, so a failed fetch leaves the previous array in place.
     */
    val mPurViewData = MutableLiveData<Array<PurViewData>>()
    /**
     * Written by both getMemberLevel and updateColorData; with postValue, whichever value is
     * posted last before the main thread dispatches is what observers see.
     */
    val mColorData = MutableLiveData<ColorData>()

    /**
     * Created on first use, with its own HomeRepository instance rather than an injected one.
     */
    private val repository: HomeRepository by lazy { HomeRepository() }

    fun getMemberLevel() {
        launch {
            val data = repository.getMemberLevel()
            // Guards only the purview and color posts; the mMemberLevel post below sits outside
            // this check.
            if (null != data) {
                mPurViewData.postValue(data.purview)

                // Example: currentLevel 5 posts ColorData(0xFF8C39CC, 0xFFDFD1FF, 0xFF8C39CC,
                // member_img_lv5). Levels 2, 4, 5, 6 and 7 reuse the first color as the third.
                when (data.currentLevel) {
                    1 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFFEEEEEE),
                                Color(0xFFD8DCDF),
                                Color(0xFF333333),
                                R.drawable.member_img_lv1
                            )
                        )
                    }

                    2 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFF23668B),
                                Color(0xFFD8F1FD),
                                Color(0xFF23668B),
                                R.drawable.member_img_lv2
                            )
                        )
                    }

                    3 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFFEEEEEE),
                                Color(0xFF615D73),
                                Color(0xFFF9ECEC),
                                R.drawable.member_img_lv3
                            )
                        )
                    }

                    4 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFF84DE50),
                                Color(0xFFEEFFD9),
                                Color(0xFF84DE50),
                                R.drawable.member_img_lv4
                            )
                        )
                    }

                    5 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFF8C39CC),
                                Color(0xFFDFD1FF),
                                Color(0xFF8C39CC),
                                R.drawable.member_img_lv5
                            )
                        )
                    }

                    6 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFFDE6F6F),
                                Color(0xFFFFE1DE),
                                Color(0xFFDE6F6F),
                                R.drawable.member_img_lv6
                            )
                        )
                    }

                    7 -> {
                        mColorData.postValue(
                            ColorData(
                                Color(0xFFDE966F),
                                Color(0xFFFFEED9),
                                Color(0xFFDE966F),
                                R.drawable.member_img_lv7
                            )
                        )
                    }

                    else -> {
                        // Any level outside 1 to 7, including 0 or negatives, gets the same theme
                        // as level 1.
                        mColorData.postValue(
                            ColorData(
                                Color(0xFFEEEEEE),
                                Color(0xFFD8DCDF),
                                Color(0xFF333333),
                                R.drawable.member_img_lv1
                            )
                        )
                    }


                }
            }
            // Observers receive null here when the fetch returned nothing, while purview and
            // colors keep their earlier values.
            mMemberLevel.postValue(data)
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, and a later getMemberLevel may
     * overwrite it.
     */
    fun updateColorData(data: ColorData) {
        mColorData.postValue(data)
    }

}
