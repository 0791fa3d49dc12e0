/*
 * Shows the user's shopping cart as a pull-to-refresh list and lets them change quantities, select
 * items, delete items and go on to checkout. Cart data comes from ShopCartPresenter:
 * getShopCartData runs on refresh, when the fragment is shown again and after a checkout that
 * returns success, and each load replaces the shared shopCartBeans list and rebuilds the adapter
 * around that same list. Item clicks send the change to the presenter, and the quantity in the
 * list is only updated in the success callback. Every change ends in notifyCartParse, which
 * recomputes the totals and the bottom button. isCanEdit switches that button between deleting and
 * settling the selected items.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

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
import com.velrarix.ihairhelmet4.ui.activity.CommitOrderActivity;
import com.velrarix.ihairhelmet4.ui.activity.MallHomeActivity;
import com.velrarix.ihairhelmet4.ui.activity.ProductDetailActivity;
import com.velrarix.ihairhelmet4.ui.adapter.ShopCartListAdaptor;
import com.velrarix.ihairhelmet4.ui.base.BaseDialog;
import com.velrarix.ihairhelmet4.ui.base.BaseFragment;
import com.velrarix.ihairhelmet4.ui.presenter.ShopCartPresenter;
import com.velrarix.ihairhelmet4.ui.view.ShopCartView;
import com.velrarix.ihairhelmet4.ui.view.dialog.ShopCarNumberDialog;
import com.velrarix.ihairhelmet4.ui.view.dialog.TwoButtonDialog;
import com.velrarix.ihairhelmet4.util.ClickFilterHook;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.UnitUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShopCartFragment extends BaseFragment<ShopCartView, ShopCartPresenter> implements ShopCartView, OnRefreshListener {
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Never assigned, so it keeps the int default 0; startActivityForResult and onActivityResult
     * both use this value as the request code, so they match.
     */
    int ToCommitOrder;


    /**
     * Edit mode: when true the bottom button deletes the selected items and the price panel is
     * hidden; when false it opens checkout.
     */
    boolean isCanEdit = false;

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_second_title)
    TextView tvBaseSecondTitle;
    @BindView(R.id.check)
    public CheckBox check;
    @BindView(R.id.btn_del_or_buy)
    Button btnDelOrBuy;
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

    private ShopCartListAdaptor shopCartListAdaptor;
    private List<ShopCartBean> shopCartBeans = new ArrayList<>();
    private TwoButtonDialog twoButtonDialog;
    private ShopCarNumberDialog shopCarNumberDialog;

    //全选还是需要选择，是不是默认所谓的商品都被选中,
    public boolean checkFoUser = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    public boolean isViewPagerFragment() {
        return true;
    }

    @Override
    public void initView(View view) {
        // The free-shipping threshold is stored as a string preference; "199" is used when nothing
        // is stored, and the value is inserted into the baoyou format string.
        String promotionPrice = PrefUtils.getString(getActivity(), "promotionPrice", "199");
        tvPromotionPrice.setText(String.format(getString(R.string.baoyou), promotionPrice));

        refreshFragmentOrder.setEnableLoadMore(false);
        // Load-more is off because the whole cart arrives in one request; autoRefresh triggers
        // onRefresh, which does the first load.
        refreshFragmentOrder.autoRefresh();

        //添加Android自带的分割线
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.omment_divider));
        recy.addItemDecoration(divider);
    }

    /**
     * 隐藏到前台的时候，就调用刷新相关数据的方法,一旦刷新，之前的数据就是全新的，不保存之前的操作
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mPresenter.getShopCartData();
        } else {
            // When the fragment is hidden, edit mode is turned off and the price panel is
            // restored, so the cart always reappears in checkout mode.
            if (isCanEdit) {
                isCanEdit = false;
                tvBaseSecondTitle.setText(R.string.edit);
                llOrderParse.setVisibility(View.VISIBLE);
                notifyCartParse();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs still open would otherwise outlive the fragment. The number dialog reference is
        // also cleared because changeSingleProductSuccess checks it for null.
        if (twoButtonDialog != null) {
            twoButtonDialog.dismiss();
        }

        if (shopCarNumberDialog != null) {
            shopCarNumberDialog.dismiss();
            shopCarNumberDialog = null;
        }
    }

    @Override
    public void initListener() {
        //控制购物车的全选还是全部去掉
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires for setChecked calls made in code. Example: unchecking
                // one item sets checkFoUser to false and then check.setChecked(false), so this
                // branch finds the flag already false and leaves the other items selected.
                if (isChecked) {//对于全选，只调用一次
                    if (!checkFoUser) {//一开始是false的，所以需要点击一次变true，进而变成全选效果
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
                // The adapter is only created after the first successful load, so it can still be
                // null here.
                if (shopCartListAdaptor != null) {
                    shopCartListAdaptor.notifyDataSetChanged();
                }
                notifyCartParse();
            }
        });

        refreshFragmentOrder.setOnRefreshListener(this);
    }

    //点击了新的商品后，就需要进行重新计算
    public void notifyCartParse() {
        float total_price = 0;
        int total_score = 0;
        int total_count = 0;
        for (int i = 0; i < shopCartBeans.size(); i++) {
            if (shopCartBeans.get(i).isDefault()) {
                total_price += shopCartBeans.get(i).getSku().getMarketPrice() * shopCartBeans.get(i).getQuantity();
                total_score += shopCartBeans.get(i).getSku().getExchangePoint() * shopCartBeans.get(i).getQuantity();
                total_count++;
            }
        }
        tvShopCartTotalParse.setText(UnitUtils.formatFloat(total_price) + getString(R.string.yuan) + "+" + total_score + getString(R.string.integral));
        if (isCanEdit) {
            btnDelOrBuy.setText(getString(R.string.delete));
        } else {
            if (total_count > 0) {
                btnDelOrBuy.setText(getString(R.string.settlement) + "(" + total_count + ")");
            } else {
                btnDelOrBuy.setText(getString(R.string.settlement));
            }
        }

        if (shopCartBeans.size() == 0) {
            rlBottomBar.setVisibility(View.GONE);
        } else {
            rlBottomBar.setVisibility(View.VISIBLE);
        }
    }

    //当个增加，当个减去，改变后更新单个的内容
    public void notifyCartCount(int position, int count) {
        shopCartBeans.get(position).setQuantity(count);
        shopCartListAdaptor.notifyDataSetChanged();
        notifyCartParse();
    }

    /**
     * 从网上获取购物者相关数据
     *
     * @param data
     */
    @Override
    public void getShopCartDataSuccess(List<ShopCartBean> data) {
        // The adapter is built on this same list object, so removing items from shopCartBeans
        // later also changes what the adapter shows. The adapter and its listeners are created
        // again on every load.
        shopCartBeans = data;
        //添加LayoutManger
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        recy.setLayoutManager(layout);

        //设置适配器
        shopCartListAdaptor = new ShopCartListAdaptor(R.layout.item_mall_shopcart, shopCartBeans);

        shopCartListAdaptor.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Clicks are acted on only when ClickFilterHook.clickFilterHook() returns true;
                // otherwise nothing happens, not even the totals update.
                if (ClickFilterHook.clickFilterHook()) {

                    switch (view.getId()) {
                        case R.id.ivbtn_minus:
                            //当输入为1的之后不能再进行操作了，防止负数的出现
                            if (shopCartBeans.get(position).getQuantity() > 1) {
                                // The request carries the new quantity and the position; the list
                                // entry is changed later in changeSingleProductSuccess, so a
                                // failed request leaves the quantity unchanged.
                                mPresenter.changeSingleProduct(shopCartBeans.get(position).getSku().getId(), (shopCartBeans.get(position).getQuantity() - 1), position);
                            }
                            break;
                        case R.id.ivbtn_plus:
                            //数量不能超过库存
                            if (shopCartBeans.get(position).getQuantity() < shopCartBeans.get(position).getSku().getStock()) {
                                mPresenter.changeSingleProduct(shopCartBeans.get(position).getSku().getId(), (shopCartBeans.get(position).getQuantity() + 1), position);
                            } else {
                                Toast.makeText(getActivity(), R.string.buy_count_tip, Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case R.id.btnDelete:
                            //通过的是ID从后台那里删除
                            removeSingleProduct(shopCartBeans.get(position).getSku().getId());
                            shopCartBeans.remove(position);
                            shopCartListAdaptor.notifyDataSetChanged();
                            break;
                        case R.id.checkbox:
                            // Toggles selection locally and sends the new state to the server;
                            // changeCheckedProductSuccess does nothing, so the local state is not
                            // rolled back on failure.
                            shopCartBeans.get(position).setDefault(!shopCartBeans.get(position).isDefault());
                            //取消单个选中后，全选需要设置为false
                            mPresenter.changeCheckedProduct(shopCartBeans.get(position).getSku().getId(), shopCartBeans.get(position).isDefault());

                            // The icon is set directly on the clicked view instead of rebinding
                            // the whole list.
                            if (shopCartBeans.get(position).isDefault()) {
                                ((ImageView) view).setImageResource(R.drawable.tick_red);
                            } else {
                                ((ImageView) view).setImageResource(R.drawable.tick_unred);
                                // Clearing the flag before setChecked(false) keeps the select-all
                                // listener from deselecting every other item.
                                checkFoUser = false;
                                check.setChecked(false);
                            }
                            break;
                        case R.id.ll_product:
                        case R.id.iv_product:
                            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                            // The product id comes from getProdyctId on the cart bean and is
                            // passed under the "productId" key.
                            intent.putExtra("productId", shopCartBeans.get(position).getProdyctId());
                            startActivity(intent);
                            break;
                        case R.id.tv_count:
                            // The dialog is limited by the current quantity and the stock. On
                            // confirm the count picked in the dialog is sent, and the dialog is
                            // dismissed and cleared in changeSingleProductSuccess.
                            shopCarNumberDialog = new ShopCarNumberDialog(getActivity(), shopCartBeans.get(position).getQuantity(), shopCartBeans.get(position).getSku().getStock());
                            shopCarNumberDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                                @Override
                                public void onItemCheck(int id) {
                                    mPresenter.changeSingleProduct(shopCartBeans.get(position).getSku().getId(), shopCarNumberDialog.count, position);
                                }
                            });

                            shopCarNumberDialog.show();
                            break;
                    }
                    //但我们对资料信息修改的时候，只能更新总的
                    notifyCartParse();
                }
            }
        });

        shopCartListAdaptor.setOnCheckedChangeListener(new ShopCartListAdaptor.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {

            }
        });
        //设置空布局
        shopCartListAdaptor.setEmptyView(LayoutInflater.from(recy.getContext()).inflate(R.layout.empty_shop_list, recy, false));
        recy.setAdapter(shopCartListAdaptor);
        notifyCartParse();

        ((MallHomeActivity) getActivity()).upDataShopCarCount();

        // Stops the refresh animation started by autoRefresh or by pulling the list.
        refreshFragmentOrder.finishRefresh();
    }

    @Override
    public void removeSingleProductFail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeSingleProductSuccess() {
        ((MallHomeActivity) getActivity()).upDataShopCarCount();
    }

    @Override
    public void getShopCartDataFail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Passing false marks the refresh as failed; the existing list stays in place.
        refreshFragmentOrder.finishRefresh(false);
    }

    @Override
    public void changeSingleProductSuccess(int position, int quantity) {
        if (shopCarNumberDialog != null) {
            shopCarNumberDialog.dismiss();
            shopCarNumberDialog = null;
        }

        notifyCartCount(position, quantity);
    }

    @Override
    public void changeSingleProductFail(String msg) {
        // Shows a fixed network error message; the server message in msg is not used.
        Toast.makeText(getActivity(), R.string.net_error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void changeCheckedProductSuccess() {

    }

    @Override
    public void changeCheckedProductFail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    private void removeSingleProduct(int id) {
        mPresenter.removeSingleProduct(id);
    }

    @OnClick({R.id.tv_base_second_title, R.id.btn_del_or_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title shows the action the next tap will take: "edit" in normal mode and
            // "complete" in edit mode. The flag flips after the texts are set, and notifyCartParse
            // then relabels the bottom button.
            case R.id.tv_base_second_title:
                if (isCanEdit) {
                    tvBaseSecondTitle.setText(getString(R.string.edit));
                    llOrderParse.setVisibility(View.VISIBLE);
                } else {
                    tvBaseSecondTitle.setText(getString(R.string.complete));
                    llOrderParse.setVisibility(View.GONE);
                }
                isCanEdit = !isCanEdit;
                notifyCartParse();
                break;
            case R.id.btn_del_or_buy:
                if (isCanEdit) {
                    twoButtonDialog = new TwoButtonDialog(getActivity(), getString(R.string.tips), getString(R.string.remove_product_tip), getString(R.string.close), getString(R.string.confirm));
                    twoButtonDialog.setOnItemCheckListener(new BaseDialog.OnItemCheckListener() {
                        @Override
                        public void onItemCheck(int id) {
                            switch (id) {
                                case R.id.btn_close:
                                    twoButtonDialog.dismiss();
                                    break;
                                case R.id.btn_confirm:
                                    //删除选中的商品，并把它们的ID交给后台
                                    int count = 0;
                                    Iterator<ShopCartBean> it = shopCartBeans.iterator();
                                    StringBuilder existingIds = new StringBuilder();
                                    while (it.hasNext()) {
                                        ShopCartBean orderBean = it.next();
                                        if (orderBean.isDefault()) {
                                            count++;
                                            it.remove();
                                            existingIds.append(orderBean.getSku().getId() + ",");
                                        }
                                    }

                                    // The trailing comma is cut off, so ids 5 and 9 build "5,9,"
                                    // and are sent as "5,9". When nothing is selected no request
                                    // is made, but the list and totals are still refreshed and the
                                    // dialog is closed.
                                    if (!existingIds.toString().isEmpty()) {
                                        String ids = existingIds.toString().substring(0, existingIds.toString().length() - 1);

                                        mPresenter.removeAllProduct(ids, count);
                                    }

                                    shopCartListAdaptor.notifyDataSetChanged();
                                    notifyCartParse();

                                    twoButtonDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    twoButtonDialog.show();
                } else {
                    List<ShopCartBean> checkedBeans = new ArrayList<>();
                    for (int i = 0; i < shopCartBeans.size(); i++) {
                        if (shopCartBeans.get(i).isDefault()) {
                            checkedBeans.add(shopCartBeans.get(i));
                        }
                    }
                    // An empty cart is checked before the no-selection case, so an empty cart
                    // shows the add-product message instead.
                    if (shopCartBeans.size() == 0) {
                        Toast.makeText(getActivity(), R.string.add_product_toast, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (checkedBeans.size() == 0) {
                        Toast.makeText(getActivity(), R.string.you_have_not_choose_product, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only the selected items go into the order; IsSoonBuy false is sent with it
                    // to CommitOrderActivity.
                    OrderBean orderBean = new OrderBean();
                    orderBean.setShopCartBeans(checkedBeans);

                    Intent intent = new Intent(getActivity(), CommitOrderActivity.class);
                    intent.putExtra("OrderBean", orderBean);
                    //购物车中获得的信息，传递到订单页面的数据里面
                    intent.putExtra("IsSoonBuy", false);
                    startActivityForResult(intent, ToCommitOrder);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The cart is reloaded only when the order page returns RESULT_OK for this request code;
        // other results leave the list as it is.
        if (requestCode == ToCommitOrder && resultCode == getActivity().RESULT_OK) {
            mPresenter.getShopCartData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getShopCartData();
    }


}
