/*
 * Shows the shopping cart as a refreshable list and keeps a local list of ShopCartBean items in
 * step with a presenter that talks to the server. Each pull-to-refresh, and each successful return
 * from the order screen, reloads data through getShopCartData; getShopCartDataSuccess then
 * rebuilds the adapter around the new list. Item clicks, the select-all box and the bottom button
 * all change that shared list, then call notifyCartParse to recompute the total price, points and
 * button label. An edit flag switches the bottom button between two actions: deleting the selected
 * items after a confirm dialog, or sending them to CommitOrderActivity for checkout.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.view.LayoutInflater;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.OrderBean;
import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;
import com.velrarix.ihairhelmet4.ui.adapter.ShopCartListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.presenter.ShopCartPresenter;
import com.velrarix.ihairhelmet4.ui.view.ShopCartView;
import com.velrarix.ihairhelmet4.ui.view.dialog.ShopCarNumberDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.ClickFilterHook;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * description：购物车
 */

public class ShopCartActivity extends BaseActivity<com.velrarix.ihairhelmet4.ui.view.ShopCartView, com.velrarix.ihairhelmet4.ui.presenter.ShopCartPresenter> implements ShopCartView, OnRefreshListener {
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_second_title)
    TextView tvBaseSecondTitle;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.btn_del_or_buy)
    Button btnDelOrBuy;
    private ShopCartListAdaptor shopCartListAdaptor;
    @BindView(R.id.tv_shop_cart_total_parse)
    TextView tvShopCartTotalParse;
    @BindView(R.id.base_toolbar)
    Toolbar baseToolbar;
    @BindView(R.id.ll_order_parse)
    LinearLayout llOrderParse;
    @BindView(R.id.ll_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.refresh_fragment_order)
    SmartRefreshLayout refreshFragmentOrder;
    @BindView(R.id.tv_promotion_price)
    TextView tvPromotionPrice;
    /**
     * True while the cart is in edit mode. It makes the bottom button delete instead of check out,
     * and the second title click flips it.
     */
    boolean isCanEdit = false;
    /**
     * Request code passed to startActivityForResult for the order screen and matched again in
     * onActivityResult. Both read this same field, so they agree whatever value it holds.
     */
    int ToCommitOrder;
    private TwoButtonDialog twoButtonDialog;
    private ShopCarNumberDialog shopCarNumberDialog;
    /**
     * Cart items currently shown. Each successful load replaces it, and it is shared with the
     * adapter, so removals and quantity changes made here appear after notifyDataSetChanged.
     */
    private List<ShopCartBean> shopCartBeans = new ArrayList<>();

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected com.velrarix.ihairhelmet4.ui.presenter.ShopCartPresenter  createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shopcart;
    }

    /**
     * Shows the free-shipping threshold stored under promotionPrice, or 199 when none is stored.
     * Load-more is turned off because the cart loads in one call, and the first refresh is
     * started.
     */
    @Override
    public void initView() {
        //包邮金额
        String promotionPrice = PrefUtils.getString(this, "promotionPrice", "199");
        tvPromotionPrice.setText("满" + promotionPrice + "元包邮");
        refreshFragmentOrder.setEnableLoadMore(false);

        // Starts a refresh, which is ended by finishRefresh in getShopCartDataSuccess or
        // getShopCartDataFail.
        refreshFragmentOrder.autoRefresh();


        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.omment_divider));

        recy.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Lays content under a translucent status bar; when dark status-bar icons cannot be set, a
     * semi-transparent black bar colour is used instead.
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }
    }

    /**
     * Dismisses any open dialog so none outlives the activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }

        if (this.shopCarNumberDialog != null) {
            this.shopCarNumberDialog.dismiss();
            this.shopCarNumberDialog = null;
        }
    }

    /**
     * Tracks whether select-all is in effect. When one item is unticked, the item handler clears
     * this before unticking the select-all box, so the resulting onCheckedChanged(false) skips the
     * loop and leaves the other items selected.
     */
    public boolean checkFoUser = false;

    @Override
    public void initListener() {
        //选择
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checkFoUser) {
                        for (int i = 0; i < shopCartBeans.size(); i++) {
                            shopCartBeans.get(i).setDefault(true);
                        }
                        checkFoUser = true;
                        mPresenter.changeAllCheckedProduct(true);
                    }
                } else {
                    if (checkFoUser) {
                        for (int i = 0; i < shopCartBeans.size(); i++) {
                            shopCartBeans.get(i).setDefault(false);
                        }
                        checkFoUser = false;
                        mPresenter.changeAllCheckedProduct(false);
                    }
                }

                if (shopCartListAdaptor != null) {
                    shopCartListAdaptor.notifyDataSetChanged();
                }

                notifyCartParse();
            }
        });
        refreshFragmentOrder.setOnRefreshListener(this);
    }

    /**
     * Sums over selected items only: market price times quantity, and exchange points times
     * quantity. Example: selected items at 10.5 × 2 and 30 × 1, with 5 and 0 points, give 51.0 and
     * 10 points, and the button reads 结算(2). The bottom bar is hidden only when the cart is empty.
     */
    public void notifyCartParse() {
        float price = 0;
        int splitAccount = 0;
        int selectSize= 0;
        for (int i = 0; i < shopCartBeans.size(); i++) {
            if (shopCartBeans.get(i).isDefault()) {
                price = price + shopCartBeans.get(i).getSku().getMarketPrice() * shopCartBeans.get(i).getQuantity();
                splitAccount = splitAccount + shopCartBeans.get(i).getSku().getExchangePoint() * shopCartBeans.get(i).getQuantity();
                selectSize++;
            }
        }

        tvShopCartTotalParse.setText(UnitUtils.formatFloat(price) + "元+" + splitAccount + "积分");
        // In edit mode the button reads 删除 whatever is selected.
        if (isCanEdit) {
            btnDelOrBuy.setText("删除");
        } else {
            if(selectSize>0){
                btnDelOrBuy.setText("结算(" + selectSize + ")");
            }else{
                btnDelOrBuy.setText("结算");
            }
        }

        if (shopCartBeans.size() == 0) {
            rlBottomBar.setVisibility(View.GONE);
        } else {
            rlBottomBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Applies a quantity confirmed by the presenter to the item at position, then redraws the list
     * and totals; position must still index the same item.
     */
    public void notifyCartCount(int position, int count) {
        shopCartBeans.get(position).setQuantity(count);
        shopCartListAdaptor.notifyDataSetChanged();
        notifyCartParse();
    }

    /**
     * Stores the loaded list and builds a fresh adapter on it each time, so earlier listeners and
     * adapter state are dropped. The click listener below reads the list passed in here, which is
     * the same object held in the field.
     */
    @Override
    public void getShopCartDataSuccess(List<ShopCartBean> shopCartBeans) {
        //设置数据
        this.shopCartBeans = shopCartBeans;
        //设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recy.setLayoutManager(manager);
        shopCartListAdaptor = new ShopCartListAdaptor(R.layout.item_mall_shopcart, shopCartBeans);
        shopCartListAdaptor.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks rejected by ClickFilterHook are dropped before any state changes.
                if (!ClickFilterHook.clickFilterHook()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btnDelete:
                        // The item is removed locally at once, before the presenter reports back;
                        // removeSingleProductFail only shows a toast.
                        removeSingleProduct(shopCartBeans.get(position).getSku().getId());
                        shopCartBeans.remove(position);
                        shopCartListAdaptor.notifyDataSetChanged();
                        break;
                    case R.id.iv_product:
                    case R.id.ll_product:
                        Intent intent = new Intent(ShopCartActivity.this, ProductDetailActivity.class);
                        intent.putExtra("productId", shopCartBeans.get(position).getProdyctId());
                        startActivity(intent);
                        break;
                    case R.id.checkbox:
                        // Toggles the item's selection locally, sends the new state to the
                        // presenter and swaps the tick icon. Unticking one item also unticks
                        // select-all.
                        shopCartBeans.get(position).setDefault(!shopCartBeans.get(position).isDefault());
                        mPresenter.changeCheckedProduct(shopCartBeans.get(position).getSku().getId(), shopCartBeans.get(position).isDefault());
                        ImageView iv = (ImageView) view;
                        if (shopCartBeans.get(position).isDefault()) {
                            iv.setImageResource(R.drawable.tick_red);
                        } else {
                            iv.setImageResource(R.drawable.tick_unred);
                            checkFoUser = false;
                            check.setChecked(false);
                        }
                        break;
                    case R.id.ivbtn_plus:
                        // Increases only while quantity is below stock; with quantity 5 and stock
                        // 5 the toast shows instead. The local count changes later, in
                        // changeSingleProductSuccess.
                        if (shopCartBeans.get(position).getQuantity() < shopCartBeans.get(position).getSku().getStock()) {
                            mPresenter.changeSingleProduct(shopCartBeans.get(position).getSku().getId(), shopCartBeans.get(position).getQuantity() + 1, position);
                        } else {
                            Toast.makeText(ShopCartActivity.this, "购买数量超过库存！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.ivbtn_minus:
                        // Never requests a quantity below 1; at 1 the click does nothing.
                        if (shopCartBeans.get(position).getQuantity() > 1) {
                            mPresenter.changeSingleProduct(shopCartBeans.get(position).getSku().getId(), shopCartBeans.get(position).getQuantity() - 1, position);
                        }
                        break;
                    case R.id.tv_count:
                        // Opens a number picker bounded by the item's stock. Its confirm sends the
                        // dialog's count, and changeSingleProductSuccess then closes and clears
                        // the dialog.
                        shopCarNumberDialog = new ShopCarNumberDialog(ShopCartActivity.this, shopCartBeans.get(position).getQuantity(), shopCartBeans.get(position).getSku().getStock());
                        shopCarNumberDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                            @Override
                            public void onItemCheck(int checkId) {
                                mPresenter.changeSingleProduct(shopCartBeans.get(position).getSku().getId(), shopCarNumberDialog.count, position);
                            }
                        });
                        shopCarNumberDialog.show();
                        break;
                }

                // Runs after every child click, including ones that only open a screen or a
                // dialog.
                notifyCartParse();

            }

        });
        // Shows the empty layout when the list has no items.
        shopCartListAdaptor.setEmptyView(LayoutInflater.from(recy.getContext()).inflate(R.layout.empty_shop_list, recy, false));
        recy.setAdapter(shopCartListAdaptor);
        notifyCartParse();

        // Ends the pull-to-refresh animation, whether autoRefresh or the user started it.
        refreshFragmentOrder.finishRefresh();
    }

    @Override
    public void removeSingleProductSuccess() {

    }

    @Override
    public void removeSingleProductFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Also ends the refresh, so the spinner does not stay on after a failed load.
     */
    @Override
    public void getShopCartDataFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        refreshFragmentOrder.finishRefresh();
    }

    /**
     * Closes the number dialog if it was open, then applies the confirmed count.
     */
    @Override
    public void changeSingleProductSuccess(int position, int count) {
        if (this.shopCarNumberDialog != null) {
            this.shopCarNumberDialog.dismiss();
            this.shopCarNumberDialog = null;
        }
        notifyCartCount(position, count);
    }

    @Override
    public void changeSingleProductFail(String msg) {
        // Shows a fixed network message; msg is not displayed.
        Toast.makeText(this, "当前网络状况不好！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void changeCheckedProductSuccess() {

    }

    @Override
    public void changeCheckedProductFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void removeSingleProduct(int shopCartId) {
        mPresenter.removeSingleProduct(shopCartId);
    }


    /**
     * Handles both the edit toggle in the title and the bottom delete-or-checkout button.
     */
    @OnClick({R.id.btn_del_or_buy, R.id.tv_base_second_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Entering edit mode labels the title 完成 and hides the price area; leaving it restores
            // 编辑 and shows the price area. The flag is flipped after the labels change, then the
            // button text is refreshed.
            case R.id.tv_base_second_title:
                if (isCanEdit) {
                    tvBaseSecondTitle.setText("编辑");
                    llOrderParse.setVisibility(View.VISIBLE);
                } else {
                    tvBaseSecondTitle.setText("完成");
                    llOrderParse.setVisibility(View.GONE);
                }
                isCanEdit = !isCanEdit;
                notifyCartParse();
                break;
            case R.id.btn_del_or_buy:
                if (isCanEdit) {
                    // Asks for confirmation before deleting every selected item.
                    twoButtonDialog = new TwoButtonDialog(this, getString(R.string.tips), "您是否确认从购物车中移除这些商品！", "取消", "确定");
                    twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int checkId) {
                            switch (checkId) {
                                case R.id.btn_confirm:
                                    // Iterator.remove lets selected items be dropped while walking
                                    // the list without a ConcurrentModificationException. Their
                                    // SKU ids are joined with commas and the trailing comma is
                                    // cut, so ids 12 and 34 give 12,34.
                                    Iterator<ShopCartBean> iterator = shopCartBeans.iterator();
                                    int removeSize = 0;
                                    StringBuilder stringBuilder = new StringBuilder();
                                    while (iterator.hasNext()) {
                                        //使用.next()可获取下一个对象
                                        ShopCartBean next = iterator.next();
                                        if (next.isDefault()) {
                                            //使用remove()删除元素
                                            iterator.remove();
                                            removeSize++;
                                            stringBuilder.append(next.getSku().getId() + ",");
                                        }
                                    }

                                    // When nothing was selected, no request is sent, but the list
                                    // and totals are still redrawn.
                                    if (!stringBuilder.toString().isEmpty()) {
                                        String strings = stringBuilder.toString();
                                        strings = strings.substring(0, strings.length() - 1);
                                        mPresenter.removeAllProduct(strings, removeSize);

                                    }

                                    shopCartListAdaptor.notifyDataSetChanged();
                                    notifyCartParse();


                                    twoButtonDialog.dismiss();
                                    break;
                                case R.id.btn_close:
                                    twoButtonDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    twoButtonDialog.show();
                } else {
                    // Collects the selected items. An empty cart is reported before an empty
                    // selection.
                    List<ShopCartBean> orderAdds = new ArrayList<>();
                    for (int i = 0; i < shopCartBeans.size(); i++) {
                        if (shopCartBeans.get(i).isDefault()) {
                            orderAdds.add(shopCartBeans.get(i));
                        }
                    }

                    if (shopCartBeans.size() == 0) {
                        Toast.makeText(this, "快去给购物车添加些商品吧！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (orderAdds.size() == 0) {
                        Toast.makeText(this, "您还没有选择商品哦！", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Passes only the selected items, wrapped in an OrderBean, with IsSoonBuy set
                    // to false.
                    OrderBean orderBean = new OrderBean();
                    orderBean.setShopCartBeans(orderAdds);
                    Intent intentPay = new Intent(this, CommitOrderActivity.class);
                    intentPay.putExtra("OrderBean", orderBean);
                    intentPay.putExtra("IsSoonBuy", false);
                    startActivityForResult(intentPay, ToCommitOrder);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cart is reloaded only after the order screen reports success.
        if (requestCode == ToCommitOrder && resultCode == RESULT_OK) {
            mPresenter.getShopCartData();
        }
    }

    /**
     * Pull-to-refresh reloads the whole cart through the presenter.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getShopCartData();
    }
}
