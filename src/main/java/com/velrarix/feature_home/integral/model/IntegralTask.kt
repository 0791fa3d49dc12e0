package com.velrarix.feature_home.integral.model

import kotlinx.serialization.Serializable

/**
 * 类描述 积分任务模型类
 */
@Serializable
data class IntegralTask(
  val describe: String,
  val icon: String,
  val id: String,
  val integraActivityType: String,
  val isSuccess: String,
  val name: String,
  val point: String,
)
