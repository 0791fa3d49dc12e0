/*
 * Drives the account tab by filling in the user's name and avatar, showing a count badge for each
 * order state, and turning taps on its rows into screen launches. Data requests go through
 * MinePresenter, and the results come back through this class's MineView callbacks, which update
 * the bound views or start an activity. The invoice row is the one tap that waits on the
 * presenter: the screen to open is chosen only after getInvoicesSuccess or getInvoicesFail reports
 * whether an invoice exists. Order counts are requested in initView and again on every resume, so
 * the badges catch up after the user returns from an order screen.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.app.App;
import com.velrarix.ihairhelmet4.app.AppConst;
import com.velrarix.ihairhelmet4.model.pojo.Communityinfo;
import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;
import com.velrarix.ihairhelmet4.model.pojo.OrderSalesCount;
import com.velrarix.ihairhelmet4.ui.activity.AfterSaleActivity;
import com.velrarix.ihairhelmet4.ui.activity.CreateInvoicesActivity;
import com.velrarix.ihairhelmet4.ui.activity.InvoicesMangerActivity;
import com.velrarix.ihairhelmet4.ui.activity.MallCreditActivity;
import com.velrarix.ihairhelmet4.ui.activity.MyCustomerActivity;
import com.velrarix.ihairhelmet4.ui.activity.ManageAddressActivity;
import com.velrarix.ihairhelmet4.ui.activity.MyOrderActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.MinePresenter;
import com.velrarix.ihairhelmet4.ui.view.MineView;
import com.velrarix.ihairhelmet4.ui.view.RoundImageView;
import com.velrarix.ihairhelmet4.util.PrefUtils;

/**
 * 我的 Fragment
 */
public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {

    /**
     * Filled by Glide from the head image that upCommunityInfoSuccess receives.
     */
    @BindView(R.id.iv_head_portrait)
    RoundImageView ivHeadPortrait;
    /**
     * This badge and the three below it (awaiting shipment, awaiting receipt, after-sale) are
     * either shown with a number or hidden by getOrderCountSuccess.
     */
    @BindView(R.id.tv_obligation_point)
    TextView tvObligationPoint;
    @BindView(R.id.tv_waitforshipments_point)
    TextView tvWaitforshipmentsPoint;
    @BindView(R.id.tv_waitforreceiving_point)
    TextView tvWaitforreceivingPoint;
    /**
     * Bound to the tv_doctor_name id but holds the user's real name, which initView sets.
     */
    @BindView(R.id.tv_doctor_name)
    TextView tvName;
    @BindView(R.id.tv_aftersale_point)
    TextView tvAftersalePoint;

    /**
     * The presenter created here is the mPresenter that initView, onResume and the invoice tap
     * call.
     */
    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public boolean isViewPagerFragment() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the order counts are refreshed on each resume. The profile info is fetched once, in
        // initView.
        mPresenter.getOrderinfo();
    }

    @Override
    public void initView(View view) {
        mPresenter.getCommunityinfo();
        mPresenter.getOrderinfo();
        // When the in-memory name is null or empty, the name saved under "user_realname" is used
        // instead. It is written back into AppConst.USER_USERNAME so later reads skip the
        // preference lookup. If nothing was saved, the default "" leaves the name view blank.
        if (AppConst.USER_USERNAME == null || AppConst.USER_USERNAME.equals("")) {
            AppConst.USER_USERNAME = PrefUtils.getString(App.getmContext(), "user_realname", "");
        }
        tvName.setText(AppConst.USER_USERNAME);
    }

    @OnClick({R.id.tv_all_order, R.id.rl_obligation, R.id.rl_waitforshipments, R.id.rl_waitforreceiving, R.id.rl_credit,
            R.id.rl_aftersale, R.id.rl_mine ,R.id.rl_customer,R.id.rl_invoices})
    public void onViewClicked(View view) {
        Intent intent;
        // Each row id maps to one destination. The four order rows share MyOrderActivity and
        // differ only in the "position" extra: 0 for all orders, 1 pending payment, 2 awaiting
        // shipment, 3 awaiting receipt.
        switch (view.getId()) {
            //全部订单
            case R.id.tv_all_order:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            //待付款
            case R.id.rl_obligation:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            //待发货
            case R.id.rl_waitforshipments:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            //待收货
            case R.id.rl_waitforreceiving:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            //退换货
            case R.id.rl_aftersale:
                intent = new Intent(getActivity(), AfterSaleActivity.class);
                startActivity(intent);
                break;
            //积分
            case R.id.rl_credit:
                intent = new Intent(getActivity(), MallCreditActivity.class);
                startActivity(intent);
                break;
            //地址管理
            case R.id.rl_mine:
                intent = new Intent(getActivity(), ManageAddressActivity.class);
                startActivity(intent);
                break;
            //客服
            case R.id.rl_customer:
                intent = new Intent(getActivity(), MyCustomerActivity.class);
                startActivity(intent);
                break;
            //发票
            case R.id.rl_invoices:
                // No activity starts here. The presenter's invoice lookup decides between the
                // create screen and the manage screen in the callbacks below.
                mPresenter.getInvoices();
                break;
            default:
                break;
        }
    }

    @Override
    public void upCommunityInfoSuccess(Communityinfo info) {
        Glide.with(getActivity()).load(info.getHeadImg()).into(ivHeadPortrait);
    }

    /**
     * A failed profile load is ignored, so the avatar keeps whatever the layout shows.
     */
    @Override
    public void upCommunityInfoFail(String msg) {

    }

    @Override
    public void getInvoicesSuccess(InvoicesInfo invoicesInfo) {
        // A null result, or one with no id, means no invoice is on record, so the create screen
        // opens with isExchangeInvoices set to false. Otherwise the existing invoice object is
        // handed to the manager screen as an extra, which putExtra accepts only for Serializable
        // or Parcelable types.
        if (invoicesInfo == null || invoicesInfo.getId() == null) {
            Intent intent = new Intent(getActivity(), CreateInvoicesActivity.class);
            intent.putExtra("isExchangeInvoices",false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), InvoicesMangerActivity.class);
            intent.putExtra("invoicesInfo", invoicesInfo);
            startActivity(intent);
        }

    }

    @Override
    public void getInvoicesFail(String msg) {
        // The exact text "The item is null" is treated like an empty success and also opens the
        // create screen. Any other failure message is only shown as a short toast.
        if(msg.equals("The item is null")){
            Intent intent = new Intent(getActivity(), CreateInvoicesActivity.class);
            intent.putExtra("isExchangeInvoices",false);
            startActivity(intent);
        }else{
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getOrderCountSuccess(OrderSalesCount orderSalesCount) {
        // Every badge follows the same rule. A count above zero shows the badge with that number;
        // for example, 3 pending payments displays "3". A count of zero or less sets GONE, so the
        // badge takes no space at all.
        if (orderSalesCount.getPendingPaymentCount() > 0) {
            tvObligationPoint.setVisibility(View.VISIBLE);
            tvObligationPoint.setText(String.valueOf(orderSalesCount.getPendingPaymentCount()));
        } else {
            tvObligationPoint.setVisibility(View.GONE);
        }
        if (orderSalesCount.getPendingShipmentCount() > 0) {
            tvWaitforshipmentsPoint.setVisibility(View.VISIBLE);
            tvWaitforshipmentsPoint.setText(String.valueOf(orderSalesCount.getPendingShipmentCount()));
        } else {
            tvWaitforshipmentsPoint.setVisibility(View.GONE);
        }
        if (orderSalesCount.getShippedCount() > 0) {
            tvWaitforreceivingPoint.setVisibility(View.VISIBLE);
            tvWaitforreceivingPoint.setText(String.valueOf(orderSalesCount.getShippedCount()));
        } else {
            tvWaitforreceivingPoint.setVisibility(View.GONE);
        }
        if (orderSalesCount.getSalesCount() > 0) {
            tvAftersalePoint.setVisibility(View.VISIBLE);
            tvAftersalePoint.setText(String.valueOf(orderSalesCount.getSalesCount()));
        } else {
            tvAftersalePoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id that MineFragment_ViewBinding looks up, because those
        // lookups are required and fail at bind time when an id is missing.
        return R.layout.fragment_mine;
    }

    /** the order counts load without a spinner, as the mall's other tabs do */
    @Override
    public void showProgress() {
    }

    /**
     * Left empty like showProgress, so progress calls from the presenter have no visible effect on
     * this screen.
     */
    @Override
    public void hideProgress() {
    }
}
