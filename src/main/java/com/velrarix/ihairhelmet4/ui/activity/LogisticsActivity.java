/*
 * Shows the delivery tracking for one order. init reads the integer "orderId" extra and keeps it
 * as a string. initView then asks the presenter for the logistics record and for the order's
 * payment record. The presenter's callbacks fill in the courier name, the tracking number, the
 * list of delivery steps and the recipient's name, phone and address. The @BindView fields are
 * assigned by LogisticsActivity_ViewBinding, and they must be set before any of these callbacks
 * touch them.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.LogistcsInfo;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.ui.adapter.LogisticsAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.presenter.LogisticsPresenter;
import com.velrarix.ihairhelmet4.ui.view.LogisticsView;

import java.util.List;

/**
 * 物流页
 */
public class LogisticsActivity extends BaseActivity<LogisticsView, LogisticsPresenter> implements LogisticsView {

    @BindView(R.id.tv_logistics_name)
    TextView tvLogisticsName;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    @BindView(R.id.recy_logistics)
    RecyclerView recyLogistics;
    /**
     * Holds the last record passed to getLogisticsDataSuccess, which may be null.
     */
    private LogistcsInfo LogistcsInfos;
    private List<LogistcsInfo.DeliveryInfoBean> deliveryInfoBeans;
    private String orderId;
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

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected String setToolBarTitle() {
        return "物流详情";
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // A missing extra gives 0, so orderId becomes "0". An extra of 1234 gives "1234".
        orderId = intent.getIntExtra("orderId", 0) + "";
    }

    @Override
    public void initView() {
        // getLogisticsData takes the string form of the id.
        mPresenter.getLogisticsData(orderId);
        // isPaySuccess needs a long. orderId was built from an int in init, so parsing it back
        // succeeds as long as init ran first. If orderId is still null, parseLong throws
        // NumberFormatException.
        mPresenter.isPaySuccess(Long.parseLong(orderId));
    }

    @Override
    public void getLogisticsDataSuccess(LogistcsInfo data) {
        this.LogistcsInfos = data;
        // A null record leaves the courier, number and list views as they were.
        if (data != null) {
            deliveryInfoBeans = data.getDeliveryInfo();
            recyLogistics.setLayoutManager(new LinearLayoutManager(this));
            // The adapter gets both the step list and the record's overall state, so it can draw
            // each row against that state.
            LogisticsAdapter logisticsAdapter = new LogisticsAdapter(R.layout.item_logistcs, deliveryInfoBeans,
                    data.getState());
            recyLogistics.setAdapter(logisticsAdapter);
            // Concatenating with "" turns the value into text. A null courier or tracking number
            // shows as the word null.
            tvLogisticsName.setText(data.getDeliveryCorp() + "");
            tvLogisticsNumber.setText(data.getTrackingNo() + "");
        }

    }

    @Override
    public void getLogisticsDataFail(String s) {
        Log.e(TAG, "getLogisticsDataFail: " + s);
        // The failure text is both logged and shown to the user as a short toast.
        Toast.makeText(LogisticsActivity.this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void paySuccess(ProductOrderBean product) {
        tvName.setText(product.getConsignee());
        tvPhone.setText(product.getPhone());
        // The area name and street address are joined with no separator between them.
        tvAddressContext.setText(product.getAreaName() + product.getAddress());
    }

    @Override
    public void payFail(ProductOrderBean product) {

    }

    @Override
    public void getPayInfoFail(String msg) {
        // This failure is only logged, so the recipient views keep their layout text.
        Log.e(TAG, "payFail: " + msg);
    }

}
