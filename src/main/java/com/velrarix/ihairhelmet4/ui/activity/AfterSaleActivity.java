/*
 * Shows the user's after-sale requests in a pull-to-refresh, load-more list and handles the
 * per-row actions. The presenter is asked for a page number. A full result arrives in
 * getAfterSaleDataSuccess, which rebuilds the adapter and its click handlers, and an appended page
 * arrives in getMoreAfterSaleDataSuccess. The page counter, afterSaleBeans and the adapter are
 * shared between these callbacks and the refresh listeners. Each row's two buttons act according
 * to the row's status string, opening dialogs whose confirmations call back into the presenter,
 * whose results are then reported through the other view callbacks.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.SalesInfoList;
import com.velrarix.ihairhelmet4.ui.adapter.AfterSaleListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.AfterSalePresenter;
import com.velrarix.ihairhelmet4.ui.view.AfterSaleView;
import com.velrarix.ihairhelmet4.ui.view.dialog.CommitLogisticsDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleActivity extends BaseActivity<AfterSaleView, AfterSalePresenter> implements AfterSaleView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recy_after_sale)
    RecyclerView recyAfterSale;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds the list object handed to the adapter by the last full load, so pages appended here
     * show up after notifyDataSetChanged.
     */
    List<SalesInfoList> afterSaleBeans = new ArrayList<>();
    /**
     * One-based page number sent to the presenter: reset to 1 on refresh and increased by one
     * before each load-more request.
     */
    private int page = 1;

    /**
     * Created lazily by showProgress and reused; hideProgress only hides it, so onDestroy must
     * dismiss it.
     */
    private LoadingDialog loadingDialog;
    private TwoButtonDialog twoButtonDialog;
    private CommitLogisticsDialog commitLogisticsDialog;
    private AfterSaleListAdaptor afterSaleListAdaptor;

    @Override
    protected AfterSalePresenter createPresenter() {
        return new AfterSalePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initView() {
        // First load when the screen opens; the same call is repeated by onRefresh and onLoadMore
        // with the current page.
        mPresenter.getAfterSaleData(page);
    }

    @Override
    public void initListener() {
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected String setToolBarTitle() {
        return getResources().getString(R.string.return_and_after_sale);
    }

    /**
     * Replaces the whole list: the layout manager, adapter and both click listeners are built
     * again on every full load. The listeners capture this call's salesInfoLists, so positions
     * they receive index into that list.
     */
    @Override
    public void getAfterSaleDataSuccess(final List<SalesInfoList> salesInfoLists) {
        this.afterSaleBeans = salesInfoLists;
        recyAfterSale.setLayoutManager(new LinearLayoutManager(this));
        afterSaleListAdaptor = new AfterSaleListAdaptor(R.layout.item_after_sale, salesInfoLists);
        afterSaleListAdaptor.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                // The type code is computed on every child click, even though only the courier and
                // cancel actions send it.
                final int refundsType = getRefundsType(position, salesInfoLists);
                final SalesInfoList salesInfoList = salesInfoLists.get(position);
                switch (view.getId()) {
                    case R.id.btn_order_left:
                        // Left button: for "delivery" it copies the merchant's tracking number,
                        // for "waiting" it asks for the user's courier details unless a tracking
                        // number is already set, and in every other status it opens the
                        // customer-service screen.
                        switch (salesInfoList.getStatus()) {
                            case "delivery":
                                copy(salesInfoList.getMerchantsTrackingNo());
                                break;
                            case "waiting":
                                // A null or empty tracking number both count as not yet submitted;
                                // otherwise the user is sent to customer service instead.
                                if(salesInfoList.getTrackingNo() == null || salesInfoList.getTrackingNo().equals("")) {
                                    commitLogisticsDialog = new CommitLogisticsDialog(AfterSaleActivity.this);
                                    commitLogisticsDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                        @Override
                                        public void onItemCheck(int buttionID) {
                                            // The dialog's company and logisticsNumber fields are
                                            // read when the button fires, so they hold what the
                                            // user entered; the dialog stays open until
                                            // commitCourierSuccess dismisses it.
                                            mPresenter.commitCourier(salesInfoList.getSn(), refundsType, commitLogisticsDialog.company, commitLogisticsDialog.logisticsNumber);
                                        }
                                    });
                                    commitLogisticsDialog.show();
                                }else{
                                    AfterSaleActivity.this.startActivity(new Intent(AfterSaleActivity.this, MyCustomerActivity.class));
                                }
                                break;
                            default:
                                startActivity(new Intent(AfterSaleActivity.this, MyCustomerActivity.class));
                                break;
                        }
                        break;
                    case R.id.btn_order_right:
                        // Right button: "delivery" asks to confirm receipt, and any other status
                        // asks to cancel the request. In both cases only btn_confirm triggers the
                        // presenter call, and btn_close just dismisses.
                        switch (salesInfoList.getStatus()) {
                            case "delivery":
                                twoButtonDialog = new TwoButtonDialog(AfterSaleActivity.this, getString(R.string.tips), getString(R.string.confirm_receive_product), getString(R.string.close), getString(R.string.confirm));
                                twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                    @Override
                                    public void onItemCheck(int buttionID) {
                                        switch (buttionID){
                                            case R.id.btn_close:
                                                twoButtonDialog.dismiss();
                                                break;
                                            case R.id.btn_confirm:
                                                twoButtonDialog.dismiss();
                                                mPresenter.confirmGoods(salesInfoList.getSn());
                                                break;
                                        }
                                    }
                                });
                                twoButtonDialog.show();
                                break;
                            default:
                                twoButtonDialog = new TwoButtonDialog(AfterSaleActivity.this, getString(R.string.tips), getString(R.string.confirm_cancle_this_after_sale), getString(R.string.close), getString(R.string.confirm));
                                twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                    @Override
                                    public void onItemCheck(int buttionID) {
                                        switch (buttionID){
                                            case R.id.btn_close:
                                                twoButtonDialog.dismiss();
                                                break;
                                            case R.id.btn_confirm:
                                                twoButtonDialog.dismiss();
                                                // The row position is passed through so
                                                // cancalAfterSaleSuccess can remove that row once
                                                // the server agrees.
                                                mPresenter.cancalAfterSale(salesInfoList.getSn(), refundsType, position);
                                                break;
                                        }
                                    }
                                });
                                twoButtonDialog.show();
                                break;
                        }
                        break;
                }
            }
        });
        afterSaleListAdaptor.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row body opens the result screen, keyed by the request's sn and its
                // numeric type.
                final int refundsType = getRefundsType(position, salesInfoLists);
                Intent intent = new Intent(AfterSaleActivity.this, VerifyResultActivity.class);
                intent.putExtra("RefundsSn", salesInfoLists.get(position).getSn());
                intent.putExtra("refundsType", refundsType);
                startActivity(intent);
            }
        });
        // Shown by the adapter whenever the list is empty.
        afterSaleListAdaptor.setEmptyView(LayoutInflater.from(recyAfterSale.getContext()).inflate(R.layout.empty_after_sale_list, recyAfterSale, false));
        recyAfterSale.setAdapter(afterSaleListAdaptor);
        // Ends the pull-to-refresh animation; this is also the end of the first load, which is
        // harmless when no refresh is running.
        refresh.finishRefresh();
    }

    /*
        获取售后类型
     */
    private int getRefundsType(int position, List<SalesInfoList> salesInfoLists) {
        int refundsType = 0;
        // Maps the type string to the numeric code sent to the presenter and the result screen:
        // "refunds" gives 0, "returns" gives 1, "exchange" gives 2, and any other value falls
        // through with the default 0.
        switch (salesInfoLists.get(position).getType()) {
            case "refunds":
                refundsType = 0;
                break;
            case "returns":
                refundsType = 1;
                break;
            case "exchange":
                refundsType = 2;
                break;
        }
        return refundsType;
    }

    @Override
    public void getMoreAfterSaleDataSuccess(List<SalesInfoList> salesInfoLists) {
        // A null or empty page means the end has been reached, so the footer switches to its
        // no-more-data state instead of appending.
        if (salesInfoLists != null && salesInfoLists.size() > 0) {
            afterSaleBeans.addAll(salesInfoLists);
            afterSaleListAdaptor.notifyDataSetChanged();
            refresh.finishLoadMore();
        } else {
            refresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void cancalAfterSaleSuccess(int position) {
        // Drops the row at the position captured when the cancel dialog was confirmed.
        afterSaleListAdaptor.remove(position);
        afterSaleListAdaptor.notifyDataSetChanged();
        Toast.makeText(this, "该申请已成功取消！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void cancalAfterSaleFail() {
        Toast.makeText(this, "取消申请失败，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.NobackDialog);
        }
        loadingDialog.show();
    }

    @Override
    public void hideProgress() {
        if(loadingDialog != null){
            loadingDialog.hide();
        }
    }

    @Override
    public void confirmGoodsSuccess() {
        Toast.makeText(this, "确认收货成功！", Toast.LENGTH_SHORT).show();
        // After a receipt is confirmed, the user is taken to the mall home screen rather than the
        // list being refreshed.
        startActivity(new Intent(this, MallHomeActivity.class));
    }

    @Override
    public void confirmGoodsFail(String message) {
        Toast.makeText(this, "确认收货失败！" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void commitCourierSuccess() {
        // Closes the courier dialog only on success, so a failed upload leaves the input in place
        // for another try. autoRefresh then runs onRefresh, reloading from page 1 to show the new
        // status.
        commitLogisticsDialog.dismiss();
        refresh.autoRefresh();
    }

    @Override
    public void commitCourierFail(String message) {
        Toast.makeText(this, "上传物流信息失败！" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getAfterSaleDataFail(String msg) {
        Toast.makeText(this, "网络状况较差，获取售后信息失败！", Toast.LENGTH_SHORT).show();
        // Both indicators are stopped as failed, because this callback serves full loads and
        // load-more alike.
        refresh.finishRefresh(false);
        refresh.finishLoadMore(false);
    }

    /*
        上拉加载更多
    */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request. For example, after a refresh (page 1), two
        // load-mores ask for pages 2 and 3.
        page += 1;
        mPresenter.getAfterSaleData(page);
    }

    /*
        下拉刷新
    */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        mPresenter.getAfterSaleData(page);
    }

    public void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Places the tracking number on the clipboard as plain text with the label "text".
        ClipData data = ClipData.newPlainText("text", content);
        cmb.setPrimaryClip(data);
        Toast.makeText(this, "物流单号已复制到粘贴板！", Toast.LENGTH_SHORT).show();
    }
}
