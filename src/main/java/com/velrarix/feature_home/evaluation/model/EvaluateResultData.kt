package com.velrarix.feature_home.evaluation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 用于回传评分服务结果的数据
 */
@Parcelize
data class EvaluateResultData(
    val list: List<OrderList>?,
    val reviewId: Int,
): Parcelable
