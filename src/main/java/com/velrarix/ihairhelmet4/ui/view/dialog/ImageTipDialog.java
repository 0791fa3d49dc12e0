/*
 * Shows a centered, full-width dialog with an image, a message and a confirm button whose label
 * comes from the caller. The four-argument constructor stores the text and the image resource.
 * initView then copies them into the bound views, and a confirm tap reports the button's id to
 * onItemCheckListener.
 */
package com.velrarix.ihairhelmet4.ui.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;

public class ImageTipDialog extends BaseDialog {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @BindView(R.id.iv_treament_mode)
    ImageView ivTreamentMode;
    @BindView(R.id.dialog_context)
    TextView dialogContext;

    private String substance;
    private String confirm;
    private int imageResource;

    /**
     * Uses BaseDialog's default theme; substance, confirm and imageResource are only held here
     * until initView applies them.
     */
    public ImageTipDialog(Context context, String substance, String confirm, int imageResource) {
        super(context);
        this.context = context;
        this.substance = substance;
        this.confirm = confirm;
        this.imageResource = imageResource;
    }

    public ImageTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    protected void initView() {
        // substance becomes the message body and confirm becomes the button label.
        dialogContext.setText(substance);
        btnConfirm.setText(confirm);
        // imageResource has to be a drawable resource id for setImageResource to show it.
        ivTreamentMode.setImageResource(imageResource);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public float getWidthMultiple() {
        return 1F;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image_tip;
    }


    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {

        // view.getId() here is always R.id.btn_confirm, because that is the only id bound to this
        // handler.
        onItemCheckListener.onItemCheck(view.getId());

    }
}
