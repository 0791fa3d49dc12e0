/*
 * payWay is public so the caller can read the choice when the listener fires; it stays 0 until the
 * radio group changes.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

/**
 * Choose how to pay: WeChat (payWay 0, the default) or Alipay (1); confirm and the close icon go
 * to the listener by their ids.
 */
public class PayWaylDialog extends BaseDialog {

    public int payWay = 0;

    public PayWaylDialog(Context context) {
        super(context, R.style.quick_option_dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pay_way;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Runs from the base class's init after setContentView, so view already holds the layout; any
     * checked id other than the Alipay button maps back to 0.
     */
    @Override
    protected void initListener() {
        ((RadioGroup) view.findViewById(R.id.rg_pay_way)).setOnCheckedChangeListener((group, checkedId) ->
                payWay = checkedId == R.id.rb_alipay ? 1 : 0);
        // Neither tap dismisses the dialog; both only report their id, and nothing happens without
        // a listener.
        View.OnClickListener tell = v -> {
            if (onItemCheckListener != null) onItemCheckListener.onItemCheck(v.getId());
        };
        view.findViewById(R.id.iv_close_icon).setOnClickListener(tell);
        view.findViewById(R.id.btn_confirm).setOnClickListener(tell);
    }
}
