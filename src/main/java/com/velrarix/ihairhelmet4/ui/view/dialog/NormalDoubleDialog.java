/*
 * Shows a full-width, centered dialog with a title, a message and confirm and close buttons. Each
 * button has its own BaseDialog.OnClickListener, which receives the dialog and the clicked view,
 * instead of the shared item listener. Callers create it with texts and chain
 * setOnConfirmCheckListener and setOnCloseCheckListener; initView then copies the captions into
 * the bound views. A button with no listener does nothing on tap.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class NormalDoubleDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_context)
    TextView dialogContext;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private String Title, Substance, mClose, confirm;
    /**
     * Both start as null; onViewClicked skips a button whose listener is still null.
     */
    protected BaseDialog.OnClickListener onConfirmClickListener;
    protected BaseDialog.OnClickListener onCloseClickListener;

    public NormalDoubleDialog(Context context, String Title, String Substance) {
        // Uses "确定" for the confirm caption and "取消" for the close caption, passed in that order.
        this(context,Title,Substance,"确定","取消");
    }

    /**
     * The parameter order is confirm before close, so swapping the arguments swaps the two button
     * captions.
     */
    public NormalDoubleDialog(Context context, String Title, String Substance, String confirm, String mClose) {
        super(context);
        this.context = context;
        this.Title = Title;
        this.Substance = Substance;
        this.confirm = confirm;
        this.mClose = mClose;
    }

    public NormalDoubleDialog(Context context, int themeResId) {
        // Leaves every text null, so initView gives all four views empty text.
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_normal_double;
    }

    @Override
    public float getWidthMultiple() {
        return 1f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView() {
        dialogTitle.setText(Title);
        dialogContext.setText(Substance);
        dialogContext.setVisibility(View.VISIBLE);
        btnConfirm.setText(confirm);
        btnClose.setText(mClose);

    }


    @OnClick({R.id.btn_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // One method receives clicks from both buttons, so it branches on the clicked view's id.
        if (view.getId() == R.id.btn_close) {
            if (onCloseClickListener != null) {
                onCloseClickListener.onClick( this ,view);
            }
        } else if (view.getId() == R.id.btn_confirm) {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onClick( this ,view);
            }
        }
    }

    /**
     * A null argument keeps any listener already set rather than clearing it. It returns this for
     * chaining, e.g. new NormalDoubleDialog(ctx, t,
     * s).setOnConfirmCheckListener(a).setOnCloseCheckListener(b).
     */
    public NormalDoubleDialog setOnCloseCheckListener(BaseDialog.OnClickListener onCloseClickListener) {
        if (onCloseClickListener != null) {
            this.onCloseClickListener = onCloseClickListener;
        }
        return this;
    }

    /**
     * Same rule as the close setter: null is ignored and the dialog itself is returned.
     */
    public NormalDoubleDialog setOnConfirmCheckListener(BaseDialog.OnClickListener onConfirmClickListener) {
        if (onConfirmClickListener != null) {
            this.onConfirmClickListener = onConfirmClickListener;
        }
        return this;
    }
}
