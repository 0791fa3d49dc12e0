/*
 * Collects a user's name, birthday and sex on one screen and submits them through the shared
 * CommonViewModel. Picker dialogs fill the birthday and sex text views, and a birthday that fails
 * the 18-year check is rejected with a hint dialog. The next button validates the three fields,
 * maps the sex label to a parameter and calls commitSupplement. When the view model's finish
 * LiveData emits true, the supplement flag is cleared and the screen closes.
 */
package com.velrarix.feature_work.devices.base.question

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.view.View
import com.example.common_tools.utils.ResourcesUtils
import com.example.common_tools.utils.StringUtils
import com.example.common_tools.utils.ToastUtils
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.DialogManager
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.feature_work.R
import com.velrarix.feature_work.base.BaseStarryMvvmActivity
import com.velrarix.feature_work.databinding.ActivitySupplementBinding
import com.velrarix.feature_work.devices.base.common.CommonViewModel
import com.velrarix.feature_work.dialog.showSelectBirthdayDialog
import com.velrarix.feature_work.dialog.showSelectSexDialog
import com.dralerex.blur_shape.BlurShape
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SupplementActivity : BaseStarryMvvmActivity<ActivitySupplementBinding, CommonViewModel>() {

  override fun provideContentViewId(): Int = R.layout.activity_supplement

  override fun initView() {
    // The blur background needs the container's laid-out size, so it is built on the first layout
    // pass. The listener removes itself at once so the drawable is created only one time.
    mDataBinding.llContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener{
      override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
      ) {
        v.removeOnLayoutChangeListener(this)
        BlurShape(getContentView(), mDataBinding.llContent, Color.argb(20,255,255,255)).also {
          it.setRadius(DensityUtil.dp2px(10f))
          mDataBinding.llContent.background = ShapeDrawable(it)
        }
      }
    })
    mDataBinding.rlSex.setOnClickListener {
      showSelectSexDialog(this, agreeClick = { dialog, _, sex ->
        mDataBinding.tvSex.text = sex
        dialog.dismissDialog()
      })
    }
    mDataBinding.rlDay.setOnClickListener {
      showSelectBirthdayDialog(this, agreeClick = { dialog, _, dayString ->
        var dateONE: Date? = null
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val curL = System.currentTimeMillis()
        val min = TimeUtils.distanceMillis(curL, 1, -18)
        try {
          dateONE = dateFormat.parse(dayString)
          //是否小于18岁,大于为 true
          if(dateONE != null && min < dateONE.time){
            // Returning before dismissDialog leaves the birthday picker open and tvDay unchanged,
            // so the user has to pick again.
            DialogManager.showHintDarkDialog(this, R.string.hint_age_under_18, ResourcesUtils.getString(R.string.confirm)) { dialog,_ ->
              dialog.dismissDialog()
            }
            return@showSelectBirthdayDialog
          }

        } catch (e: ParseException) {
          // A date that fails to parse skips the age check and is still written to tvDay.
          e.printStackTrace()
        }
        mDataBinding.tvDay.text = dayString
        dialog.dismissDialog()
      })
    }

    mDataBinding.registerNext.setOnClickListener {
      // All spaces are removed, not only those at the ends, so "A B" is sent as "AB".
      val name = mDataBinding.editName.text.toString().trim().replace(" ", "")
      val day = mDataBinding.tvDay.text
      val sex = mDataBinding.tvSex.text
      // Only the first empty field is reported, checked in the order name, birthday, sex.
      when {
        StringUtils.isEmpty(name) -> ToastUtils.showShort("请输入姓名")
        StringUtils.isEmpty(day) -> ToastUtils.showShort("请选择生日")
        StringUtils.isEmpty(sex) -> ToastUtils.showShort("请选择性别")
        else -> {
          // Any label other than the two matched here leaves sexParams empty, and the request is
          // still sent.
          var sexParams = ""
          if(sex == "男") sexParams = "MALE" else if(sex == "女") sexParams = "FEMALE"
          // The displayed text is parsed with the yyyy-MM-dd pattern, so tvDay must keep the
          // format the birthday picker writes.
          val newRecoverTime = TimeUtils.getStringToDate(day.toString(), "yyyy-MM-dd")
          mViewModel.commitSupplement(name, newRecoverTime, sexParams)
        }
      }
    }

  }




  override fun initData() {
    mViewModel.finish.observe(this, {
      // Only a true emission acts; a false value leaves the screen open.
      if(it){
        UserCache.setSupplement(false)
        ToastUtils.showSuccessToast("提交成功")
        finish()
      }
    })
  }

  override fun initToolBarTitle(): String {
    return "信息补充"
  }

}
