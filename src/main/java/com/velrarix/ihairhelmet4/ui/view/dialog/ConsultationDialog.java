/*
 * Shown centered at 85 percent of the screen width, which is 918 pixels on a 1080 pixel wide
 * display, with its layout's own height.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.DoctorDetailInfo;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

/** A doctor's image-and-text consultation offer: confirm goes on to the consultation form, the cross closes. */
public class ConsultationDialog extends BaseDialog {

    private final DoctorDetailInfo.ConsultingTypeBean consultingType;

    public ConsultationDialog(Context context, DoctorDetailInfo.ConsultingTypeBean consultingType) {
        super(context, R.style.quick_option_dialog);
        this.consultingType = consultingType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_consultation;
    }

    @Override
    public float getWidthMultiple() {
        return 0.85f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.iv_icon_close, R.id.btn_comfirm})
    public void onViewClicked(View view) {
        // Only the cross dismisses; the confirm tap goes to the listener with its view id and
        // leaves the dialog open, so closing it is up to the listener, and without a listener
        // confirm does nothing.
        if (view.getId() == R.id.iv_icon_close) {
            dismiss();
        } else if (onItemCheckListener != null) {
            onItemCheckListener.onItemCheck(view.getId());
        }
    }
}
