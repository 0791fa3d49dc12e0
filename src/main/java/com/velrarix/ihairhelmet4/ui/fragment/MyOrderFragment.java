/*
 * Shows one tab of the user's product orders in a pull-to-refresh list and runs the order actions
 * offered on each order's buttons. The tab index given to newInstance is mapped in init to a
 * status filter, which initView sends to MyOrderPresenter. The presenter's MyOrderView callbacks
 * then turn each ProductOrderBean into a head row, one row per order item and a footer row, all
 * kept in the shared multipleItems list behind OrderDetailAdapter. Footer buttons cancel, pay
 * again through WeChat or Alipay, confirm receipt, track shipping or delete, and after a local
 * removal the other tabs are asked to reload through the FunctionManager set by
 * setmFunctionManager. Payment results, from the Alipay listener or from a broadcast the
 * pending-payment tab registers for WeChat, are checked with the presenter by order id before a
 * result screen replaces the host activity.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.MultipleContextItem;
import com.velrarix.ihairhelmet4.model.pojo.MultipleFooterItem;
import com.velrarix.ihairhelmet4.model.pojo.MultipleHeadItem;
import com.velrarix.ihairhelmet4.model.pojo.MultipleItem;
import com.velrarix.ihairhelmet4.model.pojo.ProductOrderBean;
import com.velrarix.ihairhelmet4.model.pojo.WxResponse;
import com.velrarix.ihairhelmet4.ui.activity.ConfirmReceiptActivity;
import com.velrarix.ihairhelmet4.ui.activity.LogisticsActivity;
import com.velrarix.ihairhelmet4.ui.activity.MyCustomerActivity;
import com.velrarix.ihairhelmet4.ui.activity.MyOrderActivity;
import com.velrarix.ihairhelmet4.ui.activity.OrderDetailActivity;
import com.velrarix.ihairhelmet4.ui.activity.PayResponseActivity;
import com.velrarix.ihairhelmet4.ui.adapter.OrderDetailAdapter;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.MyOrderPresenter;
import com.velrarix.ihairhelmet4.ui.view.MyOrderView;
import com.velrarix.ihairhelmet4.ui.view.dialog.LoadingDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.PayWaylDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.AliPayUtils;
import com.velrarix.ihairhelmet4.util.ClickFilterHook;
import com.velrarix.ihairhelmet4.util.WXPayUtils;
import com.velrarix.ihairhelmet4.util.function.FunctionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：订单信息
 */
public class MyOrderFragment extends BaseFragment<MyOrderView, MyOrderPresenter> implements MyOrderView, OnRefreshListener, OnLoadMoreListener {

    /**
     * 刷新其他fragment的功能名
     */
    public static final String REFRESH ="fragmentRefresh";
    /**
     * 到订单详情的请求码
     */
    private final static int TO_ORDERDETAIL = 0X000001;

    /**
     * Bound by ButterKnife from fragment_order_detail; it displays the flattened head, item and
     * footer rows held in multipleItems.
     */
    @BindView(R.id.recy_order_detail)
    RecyclerView recyOrderDetail;
    /**
     * Wraps the list; its pull and load-more gestures reach onRefresh and onLoadMore on this
     * fragment, and the finishRefresh and finishLoadMore calls further down stop the matching
     * spinners.
     */
    @BindView(R.id.refresh_fragment_order)
    SmartRefreshLayout refreshFragmentOrder;

    /**
     * 订单的状态
     */
    private String status;
    /**
     * 订单数据的填充- adapter
     */
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Shared by the cancel, confirm-receipt and delete prompts; each button click builds a new
     * dialog into this field, and the listener dismisses whichever instance the field holds at
     * that moment.
     */
    private TwoButtonDialog twoButtonDialog;
    /**
     * 支付方式选择弹框
     */
    private PayWaylDialog payWaylDialog;
    /**
     * 来自于Activity传递的功能模块
     */
    protected FunctionManager mFunctionManager;
    /**
     * 订单列表的位置
     */
    private int orderPostion;
    /**
     * Flat list the adapter shows: for each order a type 1 head, then one type 2 row per order
     * item, then a type 3 footer. An order with 2 items gives head, item, item, footer, so its
     * footer sits 3 places after its head. The click handlers index this list by adapter position,
     * so it has to stay in step with what the adapter displays.
     */
    List<MultipleItem> multipleItems = new ArrayList<>();
    /**
     * Scratch list for one order's item rows; it is cleared at the start of each order and its
     * rows are copied into multipleItems with addAll before the next clear.
     */
    List<MultipleItem> multipleItemContexts = new ArrayList<>();

    /**
     * 页数的初始化
     */
    private int page = 1;

    /**
     * 创建fragment并传入订单列表的位置
     *
     * @param position
     * @return
     */
    public static MyOrderFragment newInstance(int position) {
        // The position goes into the arguments Bundle under "OrderPostion" so that init can read
        // it back, including after the framework recreates the fragment from its arguments.
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("OrderPostion", position);
        myOrderFragment.setArguments(bundle);
        return myOrderFragment;
    }

    @Override
    public void init() {
        // Maps the tab index to the status filter sent with each request: 0 gives an empty string,
        // used for all orders, and 1 to 4 give pending payment, pending shipment, shipped and
        // received. Any other index leaves status unassigned.
        int truePosition = getArguments().getInt("OrderPostion");
        orderPostion = truePosition;
        switch (truePosition) {
            case 0:
                status = "";
                break;
            case 1:
                status = "pendingPayment";
                break;
            case 2:
                status = "pendingShipment";
                break;
            case 3:
                status = "shipped";
                break;
            case 4:
                status = "received";
                break;
            default:
                break;
        }
    }

    private IntentFilter intentFilter;
    private WXPayResultReceiver wxPayResultReceiver;

    @Override
    public void initView(View view) {
        // Only the pending-payment tab can start a WeChat payment, so only it listens for the
        // result broadcast; onDestroy tests the same condition, which keeps register and
        // unregister paired per tab.
        if (status.equals("pendingPayment")) { //待支付
            //微信支付情况 广播
            intentFilter = new IntentFilter();
            //步骤1：实例化BroadcastReceiver子类 &  IntentFilter
            intentFilter.addAction("com.sample.WXPAY_RESPOSE");
            wxPayResultReceiver = new WXPayResultReceiver();
            //步骤3：注册Receiver
            getActivity().registerReceiver(wxPayResultReceiver, intentFilter);
        }

        // Emptied before the first request because getOrderInfoSuccess appends to this list rather
        // than replacing it.
        multipleItems.clear();
        //请求网络数据-进行订单的获取
        mPresenter.getOrderInfo(status);
    }

    @Override
    public void initListener() {
        //上拉加载，下拉刷新
        refreshFragmentOrder.setOnLoadMoreListener(this);
        // The fragment itself is both listener types, so the page bookkeeping lives in onLoadMore
        // and onRefresh.
        refreshFragmentOrder.setOnRefreshListener(this);
    }

    @Override
    public void onDestroy() {
        // Open dialogs are dismissed here so their windows are closed before the fragment and its
        // activity go away.
        if (payWaylDialog != null) {
            payWaylDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Same test as in initView, so the receiver is unregistered only on the tab that
        // registered it.
        if (status.equals("pendingPayment")) { //待支付
            getActivity().unregisterReceiver(wxPayResultReceiver);
        }
    }


    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //请求网络数据
        //页数的叠加
        page++;
        // page is advanced before the request is sent; getOrderInfoFail steps it back on failure.
        // From page 2, a load-more asks for page 3; if it fails page returns to 2, so the next
        // load-more asks for page 3 again.
        mPresenter.getOrderInfo(status,page);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //请求网络数据 ,添加
        page = 1;
        // Refresh restarts at page 1, so a later load-more continues from page 2.
        mPresenter.getOrderInfo(status,page);
    }

    /**
     * 创建presenter
     *
     * @return
     */
    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    /**
     * 订单列表的布局
     *
     * @return
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Set in onAttach only when the host is a MyOrderActivity; confirmGoodsFail uses it as the
     * Toast context.
     */
    private MyOrderActivity mBaseActivity;


    /**
     * 填充整体的布局
     */
    @Override
    public void getOrderInfoSuccess(List<ProductOrderBean> orderDetailBean) {
        // Appends every order as head, item rows and footer, then installs a fresh layout manager,
        // adapter and both click listeners over the shared list. Two orders with 1 and 3 items add
        // 3 + 5 = 8 rows.
        Log.e(TAG, "getOrderInfoSuccess: " + status + orderDetailBean.size());
        for (int i = 0; i < orderDetailBean.size(); i++) {
            MultipleItem multipleItHead = new MultipleItem();
            multipleItHead.setType(1);
            multipleItHead.setMultipleHeadItem(new MultipleHeadItem(orderDetailBean.get(i)));
            // Reset for each order so the previous order's item rows are not added a second time.
            multipleItemContexts.clear();
            for (int j = 0; j < orderDetailBean.get(i).getOrderItem().size(); j++) {
                MultipleItem multipleItContext = new MultipleItem();
                multipleItContext.setType(2);
                multipleItContext.setMultipleContextItem(new MultipleContextItem(orderDetailBean.get(i), orderDetailBean.get(i).getOrderItem().get(j)));
                multipleItemContexts.add(multipleItContext);
            }

            MultipleItem multipleItFooter = new MultipleItem();
            multipleItFooter.setType(3);
            multipleItFooter.setMultipleFooterItem(new MultipleFooterItem(orderDetailBean.get(i)));

            // Head, items, footer are added in that order; the delete handlers below rely on this
            // layout when they compute indices back from a footer.
            multipleItems.add(multipleItHead);
            multipleItems.addAll(multipleItemContexts);
            multipleItems.add(multipleItFooter);
        }

        // Each call installs a new LinearLayoutManager and OrderDetailAdapter, replacing any
        // adapter from an earlier call.
        recyOrderDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderDetailAdapter = new OrderDetailAdapter(multipleItems);

        //按钮的点击监听事件的实现
        orderDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickFilterHook decides whether this click goes through; when it returns false
                // the click is dropped with no action.
                if (!ClickFilterHook.clickFilterHook()) {
                    return;
                }

                //通过position 获取点击项的订单
                final ProductOrderBean productOrderBean = multipleItems.get(position).getMultipleFooterItem().getOrderItemBean();
                // The buttons are read as belonging to the footer row at this position. This local
                // status is the order's own status and shadows the tab's filter field, so on the
                // all-orders tab each order still gets the actions that fit its state.
                String status = productOrderBean.getStatus();
                switch (view.getId()) {
                    //商品订单列表 - 左边按钮的点击事件
                    case R.id.btn_order_left:
                        // Left button by order status: cancel an unpaid order, open details, open
                        // logistics, or open MyCustomerActivity for a failed order.
                        switch (status) {
                            //待支付的订单
                            case "pendingPayment":
                                // Cancelling an unpaid order asks for confirmation first; nothing
                                // is sent until the confirm button is pressed.
                                twoButtonDialog = new TwoButtonDialog(getActivity(), getString(R.string.tips), "您是否确认取消付款！", "取消", "确定");
                                twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                    @Override
                                    public void onItemCheck(int id) {
                                        switch (id) {
                                            case R.id.btn_close:
                                                twoButtonDialog.dismiss();
                                                break;
                                            // position is the footer row of an order with n items,
                                            // so its item rows are at position-1 down to
                                            // position-n and its head at position-n-1. Removing
                                            // the footer first and then going downward keeps every
                                            // later index valid, since only rows after a removed
                                            // one shift. For n = 2 and a footer at 7: remove 7,
                                            // then 6 and 5, then the head at 4. The rows are
                                            // removed as soon as the request is sent, without
                                            // waiting for removeOrderSuccess.
                                            case R.id.btn_confirm:
                                                //需要传递订单的id - 请求网络数据删除后- 本地数据删除
                                                mPresenter.removeOrder(productOrderBean.getId());

                                                //删除订单
                                                //foot删除
                                                multipleItems.remove(position);
                                                //item删除
                                                for (int i = 1; i <= productOrderBean.getOrderItem().size(); i++) {
                                                    multipleItems.remove(position - i);
                                                }
                                                //head删除
                                                multipleItems.remove(position - productOrderBean.getOrderItem().size() - 1);

                                                // The whole list is redrawn since several rows went
                                                // at once; then tabs 0 and 1, all orders and pending
                                                // payment in init's numbering, are told to reload.
                                                orderDetailAdapter.notifyDataSetChanged();
                                                //orderNum 0.全部 1.待付款 2.待发货 3.待收货 4.已收货
                                                onOtherFragmentRefresh("0,1");
                                                twoButtonDialog.dismiss();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                twoButtonDialog.show();
                                break;
                            //待发货
                            case "pendingShipment":
                                //订单详情
                                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                                // Started without a request code, so returning from details here
                                // does not reach onActivityResult, unlike the row clicks below.
                                // The bean travels as an Intent extra and so must be Parcelable or
                                // Serializable.
                                intent.putExtra("productOrderBean", multipleItems.get(position).getMultipleFooterItem().getOrderItemBean());
                                startActivity(intent);
                                break;
                            //待收货
                            case "shipped":
                                //物流信息
                                Intent intent1 = new Intent(getActivity(), LogisticsActivity.class);
                                // LogisticsActivity receives only the order id, under "orderId".
                                intent1.putExtra("orderId", productOrderBean.getId());
                                startActivity(intent1);
                                break;
                            //已收货
                            case "received": //已收货
                            // Completed, expired, cancelled and closed orders fall through to the
                            // same details action as received ones.
                            case "completed": //交易完成"
                            case "expired": //已过期

                            case "canceled": //"已取消"
                            case "close": //"关闭"
                                //订单详情
                                Intent intent2 = new Intent(getActivity(), OrderDetailActivity.class);
                                intent2.putExtra("productOrderBean", multipleItems.get(position).getMultipleFooterItem().getOrderItemBean());
                                startActivity(intent2);
                                break;
                            //交易失败
                            case "failed":
                                // Failed orders open MyCustomerActivity with no extras.
                                startActivity(new Intent(getActivity(), MyCustomerActivity.class));
                                break;
                            default:
                                break;
                        }
                        break;
                    //商品订单列表 - 右边按钮
                    case R.id.btn_order_right:
                        // Right button by order status: pay again, confirm receipt, or delete a
                        // finished order.
                        switch (status) {
                            //待支付
                            case "pendingPayment":
                                // A new PayWaylDialog is built for each click. The footer position
                                // is sent along with the payment request so that the success
                                // callback can locate the same order row again.
                                payWaylDialog = new PayWaylDialog(getActivity());
                                payWaylDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                    @Override
                                    public void onItemCheck(int id) {
                                        switch (id) {
                                            case R.id.btn_confirm:
                                                // payWay 0 selects WeChat; any other value selects
                                                // Alipay.
                                                if (payWaylDialog.payWay == 0) { //微信
                                                    //支付请求
                                                    mPresenter.WXPayAgainOrder(productOrderBean.getId(), position);
                                                    payWaylDialog.dismiss();

                                                } else { //支付宝
                                                    //支付请求
                                                    mPresenter.aliPayAgainOrder(productOrderBean.getId(), position);
                                                    payWaylDialog.dismiss();

                                                }
                                                break;

                                        }
                                    }
                                });

                                payWaylDialog.show();
                                break;
                            //待发货
                            //待收货
                            case "pendingShipment":
                            // Orders awaiting shipment and shipped orders both offer confirm
                            // receipt after a prompt.
                            case "shipped":
                                //确认收货
                                twoButtonDialog = new TwoButtonDialog(getActivity(), getString(R.string.tips), "您是否确认商品已收到！", "取消", "确定");
                                twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                    @Override
                                    public void onItemCheck(int id) {
                                        switch (id) {
                                            case R.id.btn_close:
                                                twoButtonDialog.dismiss();
                                                break;
                                            case R.id.btn_confirm:
                                                // The dialog is closed before the request; the
                                                // outcome is handled in confirmGoodsSuccess or
                                                // confirmGoodsFail.
                                                twoButtonDialog.dismiss();
                                                //确认收货 -请求数据
                                                mPresenter.confirmGoods(productOrderBean);
                                                break;
                                        }
                                    }
                                });
                                twoButtonDialog.show();


                                break;
                            //已收货
                            case "received": //已收货
                            case "completed": //"交易完成"
                            case "expired": //已过期

                            case "canceled": //"已取消"
                            // Finished, expired, cancelled and closed orders all offer deletion
                            // after a confirmation prompt.
                            case "close": //"关闭"
                                //删除订单
                                twoButtonDialog = new TwoButtonDialog(getActivity(), getString(R.string.tips), "您是否确认删除该订单！", "取消", "确定");
                                twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                    @Override
                                    public void onItemCheck(int id) {
                                        switch (id) {
                                            case R.id.btn_close:
                                                twoButtonDialog.dismiss();
                                                break;
                                            // Same footer-anchored removal as the cancel flow,
                                            // traced with numbers there; afterwards tabs 0 and 4,
                                            // all orders and received, are told to reload.
                                            case R.id.btn_confirm:
                                                twoButtonDialog.dismiss();
                                                //需要传递订单的id
                                                mPresenter.delOrder(productOrderBean.getId());

                                                //foot删除
                                                multipleItems.remove(position);
                                                //item删除
                                                for (int i = 1; i <= productOrderBean.getOrderItem().size(); i++) {
                                                    multipleItems.remove(position - i);
                                                }
                                                //head删除
                                                multipleItems.remove(position - productOrderBean.getOrderItem().size() - 1);

                                                orderDetailAdapter.notifyDataSetChanged();
                                                //orderNum 0.全部 1.待付款 2.待发货 3.待收货 4.已收货
                                                onOtherFragmentRefresh("0,4");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                                twoButtonDialog.show();
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //整条排的点击监听事件的实现
        orderDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any row type opens the details of its own order, read from the head, item or
                // footer wrapper. The activity is started for a result so that onActivityResult
                // can refresh other tabs when details report a change.
                final int itemType = multipleItems.get(position).getType();

                Intent intent = null;
                switch (itemType) {
                    case 1: //head
                        intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("productOrderBean", multipleItems.get(position).getMultipleHeadItem().getOrderItemBean());
                        break;
                    case 2: //item
                        intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("productOrderBean", multipleItems.get(position).getMultipleContextItem().getProductOrderBean());
                        break;
                    case 3: //foot
                        intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("productOrderBean", multipleItems.get(position).getMultipleFooterItem().getOrderItemBean());
                        break;
                    default:
                        break;
                }
                startActivityForResult(intent, TO_ORDERDETAIL);
            }
        });

        // The empty view is inflated against the RecyclerView with attachToRoot false, so it takes
        // the parent's layout params and is attached by the adapter, which shows it while
        // multipleItems is empty.
        orderDetailAdapter.setEmptyView(LayoutInflater.from(recyOrderDetail.getContext()).inflate(R.layout.empty_my_order_list, recyOrderDetail, false));
        recyOrderDetail.setAdapter(orderDetailAdapter);
    }

    /**
     * 下拉刷新-删除本地加载重新进行数据请求，重新加载
     *
     * @param orderDetailBean
     */
    @Override
    public void getRefreshOrderInfoSuccess(List<ProductOrderBean> orderDetailBean) {
        //下拉刷新，清空集合, orderAdapter删除所有数据 ，重新添加数据 更新
        multipleItems.clear();
        // Rebuilds the whole list from the page 1 response in the same head, items, footer order
        // used by getOrderInfoSuccess.
        for (int i = 0; i < orderDetailBean.size(); i++) {
            //在这边的处理只是为了在recyclerview中的中的排序
            MultipleItem multipleItHead = new MultipleItem();
            multipleItHead.setType(1);
            multipleItHead.setMultipleHeadItem(new MultipleHeadItem(orderDetailBean.get(i)));
            //清空化
            multipleItemContexts.clear();
            //Item需要通过订单的个数将相同数量的item布局添加进来
            for (int j = 0; j < orderDetailBean.get(i).getOrderItem().size(); j++) {
                MultipleItem multipleItContext = new MultipleItem();
                multipleItContext.setType(2);
                multipleItContext.setMultipleContextItem(new MultipleContextItem(orderDetailBean.get(i), orderDetailBean.get(i).getOrderItem().get(j)));
                multipleItemContexts.add(multipleItContext);
            }

            MultipleItem multipleItFooter = new MultipleItem();
            multipleItFooter.setType(3);
            multipleItFooter.setMultipleFooterItem(new MultipleFooterItem(orderDetailBean.get(i)));

            //添加到最终的集合中
            multipleItems.add(multipleItHead);
            multipleItems.addAll(multipleItemContexts);
            multipleItems.add(multipleItFooter);

        }
        //notify刷新
        if(orderDetailAdapter != null){
            // With an adapter already in place, the existing instance just redraws the rebuilt
            // list.
            orderDetailAdapter.notifyDataSetChanged();
        } else {
            //adapter未创建时，重新创建并填充
            multipleItems.clear();
            // With no adapter yet, the rows built above are thrown away and getOrderInfoSuccess
            // rebuilds them and creates the adapter; clearing first stops every order from
            // appearing twice.
            getOrderInfoSuccess(orderDetailBean);
        }
        //结束刷新
        refreshFragmentOrder.finishRefresh();
    }


    @Override
    public void confirmGoodsFail(String error) {
        // Uses mBaseActivity, set in onAttach, as the Toast context.
        Toast.makeText(mBaseActivity, "确认收货失败！当前网络状况较差，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 确认收货 - 成功后操作
     *
     * @param productOrderBean
     */
    @Override
    public void confirmGoodsSuccess(ProductOrderBean productOrderBean) {
        //确认收货页
        Intent intent = new Intent(getActivity(), ConfirmReceiptActivity.class);
        // The confirmed order is handed to ConfirmReceiptActivity, and the host activity is
        // finished so Back does not return to this order list.
        intent.putExtra("productOrderBean", productOrderBean);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 上拉加载更多成功
     *
     * @param orderDetailBean
     */
    @Override
    public void getMoreOrderInfoSuccess(List<ProductOrderBean> orderDetailBean) {
        //adapter未创建时忽略
        if (orderDetailAdapter == null) {
            // Load-more results that arrive before the first load has built the adapter are
            // dropped.
            return;
        }
        // Appends the new page with the same head, items, footer layout, so positions of rows
        // already shown do not change.
        for (int i = 0; i < orderDetailBean.size(); i++) {
            //在这边的处理只是为了在recyclerview中的中的排序
            MultipleItem multipleItHead = new MultipleItem();
            multipleItHead.setType(1);
            multipleItHead.setMultipleHeadItem(new MultipleHeadItem(orderDetailBean.get(i)));

            multipleItemContexts.clear();
            //Item需要通过订单的个数将相同数量的item布局添加进来
            for (int j = 0; j < orderDetailBean.get(i).getOrderItem().size(); j++) {
                MultipleItem multipleItContext = new MultipleItem();
                multipleItContext.setType(2);
                multipleItContext.setMultipleContextItem(new MultipleContextItem(orderDetailBean.get(i), orderDetailBean.get(i).getOrderItem().get(j)));
                multipleItemContexts.add(multipleItContext);
            }

            MultipleItem multipleItFooter = new MultipleItem();
            multipleItFooter.setType(3);
            multipleItFooter.setMultipleFooterItem(new MultipleFooterItem(orderDetailBean.get(i)));

            //添加到最终的集合中
            multipleItems.add(multipleItHead);
            multipleItems.addAll(multipleItemContexts);
            multipleItems.add(multipleItFooter);
        }

        // Redraws with the appended rows, then stops the load-more spinner.
        orderDetailAdapter.notifyDataSetChanged();
        refreshFragmentOrder.finishLoadMore();
    }

    @Override
    public void getOrderInfoFail(String error) {
        //提示获取失败
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        // A failed load-more is undone so the next attempt asks for the same page; page does not
        // drop below 1. Both spinners are stopped, whichever request failed.
        if (page > 1) {
            page--;
        }
        refreshFragmentOrder.finishRefresh();
        refreshFragmentOrder.finishLoadMore();
    }

    /**
     * 再次进行支付信息的获取 - 支付宝支付
     *
     * @param aliPayInfo
     * @param position
     */
    @Override
    public void aliPayAgainOrderSuccess(String aliPayInfo, int position) {
        // The position sent with the request finds the footer row and its order. Both the Alipay
        // success and failure callbacks ask the presenter's isPaySuccess with that order id; an id
        // of 0 shows an error toast instead.
        final ProductOrderBean productOrderBean = multipleItems.get(position).getMultipleFooterItem().getOrderItemBean();
        AliPayUtils mAliPayUtils = new AliPayUtils.ALiPayBuilder().build();
        mAliPayUtils.setOnPayResultListener(new AliPayUtils.PayResultListener() {
            @Override
            public void paySuccess(String result) {
                //支付成功的回调
                if (productOrderBean.getId() != 0) {
                    //支付成功进行状态的判断
                    mPresenter.isPaySuccess(productOrderBean.getId());
                } else {
                    Toast.makeText(getActivity(), "订单状态异常3！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void payFail(String result) {
                //支付失败的回调
                if (productOrderBean.getId() != 0) {
                    //支付失败进行状态的判断
                    mPresenter.isPaySuccess(productOrderBean.getId());
                } else {
                    Toast.makeText(getActivity(), "订单状态异常2！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //调起支付
        mAliPayUtils.toALiPay(getActivity(), aliPayInfo);
    }

    /**
     * 支付宝异常情况下
     *
     * @param error
     * @param position
     */
    @Override
    public void aliPayAgainOrderFail(String error, int position) {
        Toast.makeText(getActivity(), "获取支付宝支付信息失败：" + error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Id of the order whose WeChat payment was last launched; set in WXPayAgainOrderSuccess from
     * the footer row at the given position and read by WXPayResultReceiver. The WeChat result
     * comes in as a broadcast, not a callback, so the id is kept in a field between launching the
     * payment and receiving the result; 0 means no payment has been launched from this fragment.
     */
    private long orderId = 0;

    /**
     * 再次进行商品的支付-微信支付
     *
     * @param weChatInfo
     * @param position
     */
    @Override
    public void WXPayAgainOrderSuccess(WxResponse weChatInfo, int position) {
        //保存该订单的id，用于支付结果返回后查询订单状态
        orderId = multipleItems.get(position).getMultipleFooterItem().getOrderItemBean().getId();
        //调起微信支付
        new WXPayUtils.WXPayBuilder()
                .setAppId(weChatInfo.getAppid())
                .setPartnerId(weChatInfo.getPartnerid())
                .setPrepayId(weChatInfo.getPrepayid())
                .setPackageValue(weChatInfo.getPackageValue())
                .setNonceStr(weChatInfo.getNoncestr())
                .setTimeStamp(String.valueOf(weChatInfo.getTimestamp()))
                .setSign(weChatInfo.getSign())
                .build().toWXPayNotSign(getActivity());
    }

    @Override
    public void WXPayAgainOrderFail(String error, int position) {
        // Only a toast; no payment is launched and orderId keeps its earlier value.
        Toast.makeText(getActivity(), "获取微信支付信息失败：" + error, Toast.LENGTH_SHORT).show();
    }


    /**
     * 支付成功后信息
     *
     * @param orderItemBean
     */
    @Override
    public void paySuccess(ProductOrderBean orderItemBean) {
        // Both payment outcomes open PayResponseActivity with the order and an isPaySuccess flag,
        // then finish the host activity so the order list is not resumed afterward.
        Intent intent = new Intent(getActivity(), PayResponseActivity.class);
        intent.putExtra("productOrderBean", orderItemBean);
        intent.putExtra("isPaySuccess", true);
        startActivity(intent);
        Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * 支付失败后信息
     *
     * @param orderItemBean
     */
    @Override
    public void payFail(ProductOrderBean orderItemBean) {
        // Same flow as paySuccess, with isPaySuccess false.
        Intent intent = new Intent(getActivity(), PayResponseActivity.class);
        intent.putExtra("productOrderBean", orderItemBean);
        intent.putExtra("isPaySuccess", false);
        startActivity(intent);
        Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * 查询订单支付状态失败
     *
     * @param error
     */
    @Override
    public void getPayInfoFail(String error) {
        // The host activity is closed even though the payment state is unknown; the toast tells
        // the user to check the order later.
        Toast.makeText(getActivity(), "当前网络环境较差！请稍后查看当订单状态", Toast.LENGTH_SHORT).show();
        //关闭界面
        getActivity().finish();
    }

    /**
     * 订单请求的加载框
     */
    private LoadingDialog loadingDialog;

    @Override
    public void showProgress() {
        // Created once on first use and reused; hideProgress only hides it, and onDestroy
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.NobackDialog);
        }
        loadingDialog.show();// 显示

    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.hide(); //隐藏
        }
    }

    @Override
    public void removeOrderSuccess() {
        // Only a toast: the order's rows were already removed when the cancel was confirmed.
        Toast.makeText(getActivity(), "取消订单成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the same refresh as a pull gesture, so onRefresh runs and page resets to 1; nothing
     * happens while the layout is not bound yet.
     */
    public void autoRefresh() {
        //开始进行自动刷新
        if(refreshFragmentOrder!=null){
            refreshFragmentOrder.autoRefresh();
        }
    }

    @Override
    public void removeOrderFail(String error) {
        //提示获取失败
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delOrderSuccess() {
        // As with cancel, the order's rows were removed locally before this reply.
        Toast.makeText(getActivity(), "删除订单成功！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void delOrderFail(String error) {
        //提示获取失败
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setmFunctionManager(FunctionManager mFunctionManager) {
        // Has to be set before any cancel, delete or details result, because
        // onOtherFragmentRefresh calls invokeFunc on this field.
        this.mFunctionManager = mFunctionManager;
    }

    /**
     * 将从act传递过来的数据做相应的方法添加操作
     *
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MyOrderActivity host is kept and given this fragment's tag through
        // setFuctionsForFragment.
        if (context instanceof MyOrderActivity) {
            mBaseActivity = (MyOrderActivity) context;
            ((MyOrderActivity) context).setFuctionsForFragment(getTag());
        }
    }

    /**
     * 订单详情页返回后，刷新对应的fragment
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the row clicks, which use TO_ORDERDETAIL, are handled; the "refresh"
        // extra holds tab indices in the comma-separated form that onOtherFragmentRefresh parses.
        if (requestCode == TO_ORDERDETAIL && resultCode == Activity.RESULT_OK) {
            String orderNum = data.getStringExtra("refresh");
            onOtherFragmentRefresh(orderNum);
        }
    }

    /**
     * 通过父类的activity，对其他fragment进行刷新操作
     *
     * @param orderNum
     */
    private void onOtherFragmentRefresh(String orderNum) {
        // Parses a comma-separated list of tab indices, so "0,4" becomes [0, 4], and passes it to
        // the function registered under the same name as REFRESH. Integer.valueOf throws
        // NumberFormatException on any non-numeric part, including a space as in "0, 4".
        List<Integer> list = new ArrayList<>();
        String[] split = orderNum.split(",");
        for (int i = 0; i < split.length; i++) {
            list.add(Integer.valueOf(split[i]));
        }
        mFunctionManager.invokeFunc("fragmentRefresh", list);
    }

    /**
     * 微信支付结果的广播
     */
    class WXPayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does not read the broadcast intent; any matching broadcast makes the presenter check
            // the order kept in orderId, while 0 there shows an error toast.
            if (orderId != 0) {
                //请求网络数据判断订单支付是否成功
                mPresenter.isPaySuccess(orderId);
            } else {
                Toast.makeText(getActivity(), "订单状态异常1！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
