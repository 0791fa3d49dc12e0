/*
 * Drives the after-sale request screen for a single order item: the refund-only, return-and-refund
 * and exchange flows all share this one layout. init reads the intent extras and picks the title
 * from the after-sale type. initView fills in the product card, shows or hides the photo and
 * address rows for that type, and sets up a three-column photo grid. Picked photos pass through
 * Matisse, are compressed by Luban and are appended to files. The commit button checks the inputs
 * and then calls the presenter method that matches the type. The presenter reports back through
 * the RefundOfRefundsView callbacks, which show a confirmation dialog, a toast, or the chosen
 * address.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library_common.controller.ZipController;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.OnlyRefundResponse;
import com.velrarix.ihairhelmet4.model.pojo.OrderExchangeResponse;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.RefundsOrderResponse;
import com.velrarix.ihairhelmet4.ui.adapter.MallPhotoAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.RefundOfRefundsPresenter;
import com.velrarix.ihairhelmet4.ui.view.RefundOfRefundsView;
import com.velrarix.ihairhelmet4.ui.view.dialog.TipDialog;
import com.velrarix.ihairhelmet4.util.ClickFilterHook;
import com.velrarix.ihairhelmet4.util.StringUtils;
import com.velrarix.ihairhelmet4.util.T;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.velrarix.ihairhelmet4.widget.MyRadioGroup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 申请售后（退款、退货退款、换货）
 */
public class RefundOfRefundsActivity extends BaseActivity<RefundOfRefundsView, RefundOfRefundsPresenter> implements RefundOfRefundsView {

    @BindView(R.id.iv_product)
    ImageView ivProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_product_parse)
    TextView tvProductParse;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rbtn_1)
    RadioButton rbtn1;
    @BindView(R.id.rbtn_2)
    RadioButton rbtn2;
    @BindView(R.id.rbtn_3)
    RadioButton rbtn3;
    @BindView(R.id.rbtn_4)
    RadioButton rbtn4;
    @BindView(R.id.rbtn_5)
    RadioButton rbtn5;
    @BindView(R.id.radiogroup_1)
    MyRadioGroup radiogroup1;
    @BindView(R.id.edt_order_note_text)
    EditText edtOrderNoteText;
    @BindView(R.id.tv_input_size)
    TextView tvInputSize;
    @BindView(R.id.recy_photo)
    RecyclerView recyPhoto;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_address_context)
    TextView tvAddressContext;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Set in init from type; setToolBarTitle returns whatever this holds when it is called.
     */
    String title = "";
    /**
     * After-sale kind from the "afterSaleType" extra: 1 is refund only, 2 is return and refund, 3
     * is exchange. Any other value, including the default 0, falls into the default branches, and
     * those branches refuse to submit.
     */
    private int type;
    private String orderId;
    private ProductOrderBean.OrderItemBean orderItemBean;
    /**
     * Index 0 always holds null, which is the add-photo slot in the grid. Compressed photos are
     * appended after it, so the number of photos is files.size() - 1.
     */
    List<File> files = new ArrayList<>();
    private MallPhotoAdapter mallPhotoAdapter;

    /**
     * Return address for an exchange. It comes from the default entry of the loaded address list
     * or from the ManageAddressActivity result, and commitAfterSale requires it when type is 3.
     */
    private AddressInfo addressInfo;

    @Override
    protected RefundOfRefundsPresenter createPresenter() {
        return new RefundOfRefundsPresenter();
    }

    @Override
    protected String setToolBarTitle() {
        return title;
    }

    @Override
    public void init() {
        //申请退货退款；申请退款；申请换货
        type = getIntent().getIntExtra("afterSaleType", 0);
        // initView reads orderItemBean without checking it, so the launching screen must put the
        // "orderItemBean" extra.
        orderId = getIntent().getStringExtra("orderId");
        orderItemBean = (ProductOrderBean.OrderItemBean) getIntent().getSerializableExtra("orderItemBean");

        switch (type) {
            case 1:
                title = "申请退款";
                break;
            case 2:
                title = "申请退货退款";
                break;
            case 3:
                title = "申请换货";
                break;
            default:
                title = "申请售后";
                break;


        }
    }

    @Override
    public void initView() {
        //商品信息
        Glide.with(this)
                .load(orderItemBean.getThumbnail())
                .into(ivProduct);
        tvProductName.setText(orderItemBean.getName());
        // Each specification is joined with a leading space, so ["Red", "L"] becomes " Red L".
        String attributes = "";
        for (int i = 0; i < orderItemBean.getSpecifications().size(); i++) {
            attributes = attributes + " " + orderItemBean.getSpecifications().get(i);
        }
        tvProductType.setText(attributes);
        // A positive exchangePoint marks a points item: the market price is shown plus the points.
        // Otherwise the plain price is shown in yuan.
        if (orderItemBean.getExchangePoint() > 0) {
            tvProductParse.setText(UnitUtils.formatFloat(Float.valueOf(orderItemBean.getMarketPrice())) + "元+" + orderItemBean.getExchangePoint() + "积分");
        } else {
            tvProductParse.setText(UnitUtils.formatFloat(Float.valueOf(orderItemBean.getPrice())) + "元");
        }
        tvCount.setText("x" + String.valueOf(orderItemBean.getQuantity()));

        //照片和地址栏的显示
        switch (type) {
            // Refund-only needs neither photos nor an address, so both rows are hidden.
            case 1:
                llPhoto.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                break;
            case 2:
                llPhoto.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);

                break;
            // Only the exchange type shows the address row and asks the presenter for addresses.
            // The answer arrives in getAddressDataSuccess or getAddressDataFail.
            case 3:
                llPhoto.setVisibility(View.VISIBLE);
                rlAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                mPresenter.loadAddress();
                break;
            default:
                llPhoto.setVisibility(View.GONE);
                rlAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.GONE);
                break;
        }


        // This null entry becomes the add button at grid position 0, and it must be added before
        // the adapter is created from files.
        files.add(null);
        recyPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mallPhotoAdapter = new MallPhotoAdapter(R.layout.grid_mallview_item, files);
        mallPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the add slot. The check size < 4 allows at most 3 photos, and
                // maxSelectable asks only for the room left: with one photo, size is 2, so 2 more
                // can be picked. forResult(position) runs only when position is 0, so the request
                // code is 0, which onActivityResult treats as a photo result.
                if (position == 0) {
                    if (files.size() < 4) {
                        //选择图片
                        Matisse.from(RefundOfRefundsActivity.this)
                                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                                .countable(true)
                                .maxSelectable(4 - files.size())
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                                .forResult(position);
                    } else {
                        T.showShort(RefundOfRefundsActivity.this, "最多上传3张图片!");
                    }
                } else {
                    // Other positions remove a photo, but only when the click lands on the iv_del
                    // child. The position maps straight onto files because the placeholder also
                    // occupies index 0 there.
                    if (view.getId() == R.id.iv_del) {
                        files.remove(position);
                        mallPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyPhoto.setAdapter(mallPhotoAdapter);

    }

    @Override
    public void initListener() {
        //备注字数
        edtOrderNoteText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the characters as typed, so 12 characters show "12/300".
                tvInputSize.setText(s.toString().length() + "/300");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick({R.id.rl_address, R.id.btn_commit})
    public void onViewClicked(View view) {
        // A false result from ClickFilterHook drops the click entirely.
        if (!ClickFilterHook.clickFilterHook()) {
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_address:
                //选择地址
                intent = new Intent(this, ManageAddressActivity.class);
                intent.putExtra("isFromOrder", true);
                // Request code 1 routes the chosen address back through onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_commit:
                commitAfterSale();
                break;
        }
    }

    /**
     * 提交售后申请表
     */
    private void commitAfterSale() {
        // The chosen reason from the radio group is required. An empty result stops submission
        // with a toast before any type check runs.
        String note = StringUtils.getRadioGroupInfo(radiogroup1, 0);
        if (note.equals("")) {
            Toast.makeText(this, "请选择申请原因！", Toast.LENGTH_SHORT).show();
            return;
        }
        String remarks = edtOrderNoteText.getText().toString().trim();
        // Refund only sends no photos. Types 2 and 3 pass files as-is, placeholder included.
        switch (type) {
            case 1:
                //申请仅退款
                mPresenter.commitOnlyRefund(orderId, orderItemBean.getSkuId(), orderItemBean.getQuantity(), remarks, note);
                break;
            case 2:
                //申请退货退款
                mPresenter.commitRefund(files, orderId, orderItemBean.getSkuId(), orderItemBean.getQuantity(), remarks, note);
                break;
            case 3:
                //申请换货
                if (addressInfo == null) {
                    Toast.makeText(this, "请填写寄回地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPresenter.commitExchangeProduct(files, orderId, orderItemBean.getSkuId(), orderItemBean.getQuantity(), remarks, note, addressInfo);
                break;
            default:
                Toast.makeText(this, "数据异常！请退出APP重试！", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers return another result code and are ignored, which leaves files and
        // addressInfo unchanged.
        if (resultCode == RESULT_OK) {
            //保存选择的图片
            if (requestCode == 0) {
                List<Uri> uris = Matisse.obtainResult(data);
                List<String> strings = Matisse.obtainPathResult(data);
                // The file paths, not the URIs, go to compression; the URI list only serves as the
                // non-empty check.
                if (uris.size() > 0) {
                    saveImageFile(strings);
                }
            } else if (requestCode == 1) {
                //传地址
                addressInfo = (AddressInfo) data.getSerializableExtra("address");

                upDataAddress();

            }
        }
    }


    /**
     * 压缩图片
     *
     * @param mSelectPath
     */
    private void saveImageFile(List<String> mSelectPath) {
        // Compresses each selected path into the image directory; files under the 100 KB ignoreBy
        // threshold are left uncompressed. Each onSuccess appends one file and redraws the grid,
        // so several picks arrive one by one. A failed photo is only logged and never added.
        Luban.with(this)
                .load(mSelectPath)
                .ignoreBy(100)
                .setTargetDir(getPath())
                // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() {
                    //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.e(TAG, "onStart: ");

                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件

                        files.add(file);
                        Log.e(TAG, "onSuccess: " + files.size());
                        mallPhotoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.e(TAG, "onError: " + e.getMessage());
                    }
                }).launch();    //启动压缩
    }

    //存储地址
    private String getPath() {
        // Target directory for compressed images, shared through ZipController's singleton.
        return ZipController.INSTANCE.getImageDirPath();
    }

    private TipDialog tipDialog;

    @Override
    public void commitRefundSuccess(OnlyRefundResponse response) {
        // Touching outside cannot close the dialog. Confirming it opens MallHomeActivity and then
        // dismisses, and the other two success callbacks repeat this with their own message.
        tipDialog = new TipDialog(this, "您的退款申请已受理！申请结果会在1-3个工作日内短信通知，可在退货/售后 查看审核进度！\n\r", "确定");
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int state) {
                startActivity(new Intent(RefundOfRefundsActivity.this, MallHomeActivity.class));
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void commitExchangeProductSuccess(OrderExchangeResponse response) {
        tipDialog = new TipDialog(this, "您的换货申请已受理！申请结果会在1-3个工作日内短信通知，可在退货/售后 查看审核进度！\n\r", "确定");
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int state) {
                startActivity(new Intent(RefundOfRefundsActivity.this, MallHomeActivity.class));
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void commitOnlyRefundSuccess(RefundsOrderResponse response) {
        tipDialog = new TipDialog(this, "您的退货申请已受理！申请结果会在1-3个工作日内短信通知，可在退货/售后 查看审核进度！\n\r", "确定");
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
            @Override
            public void onItemCheck(int state) {
                startActivity(new Intent(RefundOfRefundsActivity.this, MallHomeActivity.class));
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void commitRefundFail(String reason) {
        // Every submit failure uses this toast, with the presenter's reason appended.
        Toast.makeText(this, "当前网络状况较差！" + reason, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAddressDataSuccess(List<AddressInfo> info) {
        // An empty or null list clears the address. Otherwise the last entry marked default wins;
        // if none is marked and no address was set before, the first entry is used. Example:
        // defaults at indices 1 and 3 select index 3.
        if (info == null || info.size() == 0) {
            addressInfo = null;
        } else {
            for (int i = 0; i < info.size(); i++) {
                if (info.get(i).isIsDefault()) {
                    addressInfo = info.get(i);
                }
            }
            if (addressInfo == null) {
                addressInfo = info.get(0);
            }

        }
        upDataAddress();
    }

    private void upDataAddress() {
        // With no address, the user is sent to ManageAddressActivity with request code 1. Its
        // result comes back through onActivityResult and calls this method again.
        if (addressInfo != null) {
            tvName.setText(addressInfo.getConsignee());
            tvPhone.setText(addressInfo.getPhone());
            tvAddressContext.setText(addressInfo.getAreaName() + addressInfo.getAddress());
        } else {
            Toast.makeText(this, "请创建一个地址，并点击选择一个！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, ManageAddressActivity.class);
            intent.putExtra("isFromOrder", true);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void getAddressDataFail(String resaon) {
        // The reason text is not shown, and the address row keeps whatever it showed before.
        Toast.makeText(this, "当前网络状况较差！", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_refund_of_refunds;
    }
}
