/*
 * Shows a bottom popup where the user picks one entry per specification group of a product, sees
 * the matching SKU's stock, price and chosen values, sets a quantity, and then adds to cart or
 * buys. The constructor inflates the layout, binds the views and builds the PopupWindow, and when
 * the product has specification groups it also sets up the group list. Each tag click writes into
 * the shared selectType array, upProductTypeIndex turns it into arrayIndex, and getResult2Show
 * refreshes the labels from getSkuVos().get(arrayIndex). The quantity is held between 1 and the
 * SKU's stock by afterTextChanged and the plus and minus buttons. Once an action button proceeds,
 * it passes arrayIndex and the quantity to OnItemClickListener and closes the popup.
 */
package com.velrarix.ihairhelmet4.ui.view.popwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;
import com.velrarix.ihairhelmet4.model.pojo.SkuBean;
import com.velrarix.ihairhelmet4.ui.adapter.ProductTypeAdaptor;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :产品详情的选择尺寸弹出框
 */
public class CheckInchPopWindow implements PopupWindow.OnDismissListener, TextWatcher {

    /**
     * Used for inflation, toasts and string lookups.
     */
    private Context context;
    private PopupWindow popupWindow;
    @BindView(R.id.real_price_tv)
    TextView real_price_tv;
    @BindView(R.id.tv_buy)
    Button tvBuy;
    @BindView(R.id.inventory_tv)
    TextView inventory_tv;
    @BindView(R.id.pop_reduce)
    TextView pop_reduce;
    @BindView(R.id.pop_num)
    EditText pop_num;
    @BindView(R.id.pop_add)
    TextView pop_add;
    @BindView(R.id.ok_tv)
    Button okTv;
    @BindView(R.id.recy_product_type)
    RecyclerView recyProductType;
    @BindView(R.id.has_choose_tv)
    TextView has_choose_tv;
    //图片加载的配置参数
    private DisplayImageOptions mOptions;
    /**
     * Its specificationItems define the groups and its getSkuVos() is indexed by arrayIndex.
     */
    private ProductDetailData mInfo;
    private OnItemClickListener listener;
    /**
     * Holds the chosen entry index for each specification group. Java fills a new int array with
     * zeros, so the first entry of each group starts selected.
     */
    int[] selectType;
    /**
     * Index into getSkuVos() for the current selection, or -1 when a group has no entry chosen.
     */
    private int arrayIndex;
    private final int ADDORREDUCE = 1;
    /**
     * Entry count of each specification group, in group order; upProductTypeIndex uses these
     * counts as weights.
     */
    private List<Integer> typeSize = new ArrayList<>();
    @BindView(R.id.iv_adapter_grid_pic)
    ImageView iv_adapter_grid_pic;
    private OnSelectedCompleteLinstener onSelectedCompleteListener;

    public CheckInchPopWindow(Context context, ProductDetailData data) {
        this.context = context;
        mInfo = data;
        mOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_popwindow, null);
        // Binding must come first, because every annotated view field, pop_num included, is null
        // until it runs.
        ButterKnife.bind(this, view);
        //给edittext设置初始值
        pop_num.setSelection(1);
        // The watcher is attached before initView, so from this point text changes are clamped
        // against the SKU at arrayIndex.
        initListener();
        init(view);
        // initView runs last, after the PopupWindow exists. Its getResult2Show call happens before
        // any OnSelectedCompleteLinstener can be set, so that first report reaches no listener.
        initView(context, view);
    }

    /**
     * pop_num is listed but has no case, so a click on the field does nothing here. The buy and
     * cart branches call listener directly, so setOnItemClickListener must be called before either
     * button is pressed.
     */
    @OnClick({R.id.ok_tv, R.id.pop_add, R.id.pop_reduce, R.id.tv_buy, R.id.pop_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy://立即购买
                // With a group unselected, buy does nothing and shows no message.
                if(arrayIndex==-1){
                    return;
                }
                // An empty field is reset to 1 before parsing so that Integer.valueOf gets a
                // number. This setText also passes through afterTextChanged.
                if (pop_num.getText().toString().equals("")) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                }
                listener.onClickBuyNow(arrayIndex, Integer.valueOf(pop_num.getText().toString()));
                dissmiss();
                break;
            case R.id.pop_add://数量加一
                if (arrayIndex == -1) {
                    Toast.makeText(context, R.string.tip_1, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (pop_num.getText().toString().equals("")) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                }
                try {
                    // The count goes up only while it is below the SKU stock. With stock 5 and
                    // text "5", the tip_3 toast shows instead. Text that is not a number makes
                    // valueOf throw into the catch, and the field is left as it is.
                    if (Integer.valueOf(pop_num.getText().toString()) < mInfo.getSkuVos().get(arrayIndex).getStock()) {

                        String temp = (Integer.valueOf(pop_num.getText().toString()) + 1) + "";
                        pop_num.setText(temp);
                        if (!TextUtils.isEmpty(temp))
                            pop_num.setSelection(temp.length());
                    } else {
                        Toast.makeText(context, R.string.tip_3, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.pop_reduce:
                if (arrayIndex == -1) {
                    Toast.makeText(context, R.string.tip_1, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (pop_num.getText().toString().equals("")) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                }
                try {
                    // The count goes down only while it is above 1; at 1 the tap is ignored and no
                    // toast shows.
                    if (Integer.valueOf(pop_num.getText().toString()) > 1) {

                        String temp = (Integer.valueOf(pop_num.getText().toString()) - 1) + "";
                        pop_num.setText(temp);
                        if (!TextUtils.isEmpty(temp))
                            pop_num.setSelection(temp.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ok_tv:

                if (pop_num.getText().toString().equals("")) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                }

                listener.onClickAdd2Car(arrayIndex, Integer.valueOf(pop_num.getText().toString()));
                dissmiss();
        }
    }

    public void setOnSelectedCompleteListener(OnSelectedCompleteLinstener onSelectedCompleteListener) {
        this.onSelectedCompleteListener = onSelectedCompleteListener;
    }

    /**
     * 向外部提供点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    private void initView(Context context, View view) {

        // Without product data or groups, no list is built, selectType stays null and arrayIndex
        // keeps its default of 0.
        if (mInfo == null)
            return;
        if (mInfo.getSpecificationItems().size() <= 0)
            return;

        selectType = new int[mInfo.getSpecificationItems().size()];
        for (int i = 0; i < mInfo.getSpecificationItems().size(); i++) {
            typeSize.add(mInfo.getSpecificationItems().get(i).getEntries().size());
        }

        recyProductType.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the selectType array, the same array the tag callback below writes
        // into.
        ProductTypeAdaptor adaptor = new ProductTypeAdaptor(R.layout.item_product_type, mInfo.getSpecificationItems(), selectType);
        recyProductType.setAdapter(adaptor);
        adaptor.setOnTagClickListener(new ProductTypeAdaptor.OnTagClickListener() {

            @Override
            public void onTagClick(int posX, int posY) {
                selectType[posX] = posY;
                upProductTypeIndex();
                getResult2Show();
            }
        });


        // With every group still at 0, the first computed index is 0, and the labels are filled
        // for that SKU.
        upProductTypeIndex();
        getResult2Show();
    }


    /**
     * 添加布局文件到popwindow并设置属性
     *
     * @param view
     */
    private void init(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.popWindow_anim_style);
        //设置点击空白处需要关闭
        ColorDrawable dw = new ColorDrawable(0000000000);
        popupWindow.setBackgroundDrawable(dw);//添加这一句可以使返回键和外部点击生效
        // onDismiss is empty, so dismissing only hides the popup; the selection and quantity stay
        // for the next show.
        popupWindow.setOnDismissListener(this);
    }

    /**
     * 监听数量输入框
     */
    private void initListener() {
        pop_num.addTextChangedListener(this);
    }

    /**
     * 显示popwindow
     */
    public void showAsDropDown(View view) {
        // Despite the method name, the popup is placed at the bottom of the window that holds the
        // given view, at full width.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focus and outside-touch changes made after showing take effect only through update().
        // Focus is what lets pop_num receive keyboard input.
        popupWindow.update();
    }

    /**
     * 关闭popwindow
     */
    public void dissmiss() {
        // The guard turns repeated calls, and calls made before the popup is shown, into no-ops.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Clamps typed quantities to 1..stock of the selected SKU; with a stock of 0 only the upper
     * clamp, to 0, applies. The setText calls here re-enter this method, and the nested pass finds
     * the value in range and only moves the cursor. Empty or non-numeric text makes Integer.valueOf
     * throw, which is caught, so the field may stay empty while typing; a number beyond int range
     * is over the stock and is clamped to it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        try {
            if (arrayIndex == -1) {
                return;
            }
            // Assumes arrayIndex is a valid position in getSkuVos().
            SkuBean skuBean = mInfo.getSkuVos().get(arrayIndex);
            if (skuBean != null)
                if (Integer.valueOf(editable.toString()) <= 0 && skuBean.getStock() > 0) {
                    pop_num.setText("1");
                    pop_num.setSelection(1);
                    Toast.makeText(context, R.string.tip_7, Toast.LENGTH_SHORT).show();
                } else if (Integer.valueOf(editable.toString()) > skuBean.getStock()) {
                    pop_num.setText(skuBean.getStock() + "");
                    if (!TextUtils.isEmpty(skuBean.getStock() + ""))
                        pop_num.setSelection((skuBean.getStock() + "").length());
                    Toast.makeText(context, R.string.tip_8, Toast.LENGTH_SHORT).show();
                } else {
                    // An in-range value only moves the cursor to the end of the text.
                    pop_num.setSelection(editable.toString().length());
                }

        } catch (NumberFormatException e) {
            if (editable.toString().matches("\\+?\\d+"))
                pop_num.setText(mInfo.getSkuVos().get(arrayIndex).getStock() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss() {
    }


    /**
     * Maps the chosen entry of each specification group to one index into getSkuVos(). Group i is
     * weighted by the product of the entry counts of the groups after it, so the last group has
     * weight 1. Example: typeSize [2, 3] and selectType [1, 2] give 1*3 + 2*1 = 5. A group holding
     * -1 makes the index -1.
     */
    private void upProductTypeIndex() {
        arrayIndex = 0;
        for (int i = 0; i < selectType.length; i++) {
            if (selectType[i] == -1) {
                arrayIndex = -1;
                break;
            } else {
                int temp = 1;
                // The weight is recomputed for each group as the product of the later counts. With
                // typeSize [2, 3, 4], group 0 gets 12 and group 1 gets 4.
                for (int j = i + 1; j < typeSize.size(); j++) {
                    temp *= typeSize.get(j);
                }
                arrayIndex += selectType[i] * temp;
                Log.e("ContentValues", "ArrayIndex: " + arrayIndex);
            }
        }
    }

    /**
     * Pushes the current selection to the listener and, when a SKU is resolved, fills in stock,
     * price and chosen values. An empty pop_num is reported to the listener as 1.
     */
    private void getResult2Show() {
        String numText = pop_num.getText().toString();
        if (onSelectedCompleteListener != null)
            onSelectedCompleteListener.onComplete(arrayIndex, numText.equals("") ? 1 : Integer.valueOf(numText));

        // While no SKU is resolved, the labels keep their previous text.
        if (arrayIndex != -1) {


            inventory_tv.setText(context.getString(R.string.stock) + mInfo.getSkuVos().get(arrayIndex).getStock());
            // With a nonzero exchange point, the label shows the market price, the yuan string,
            // "+", the points, then the integral string. Otherwise it shows only the price and the
            // yuan string.
            if (mInfo.getSkuVos().get(arrayIndex).getExchangePoint() != 0) {
                real_price_tv.setText(mInfo.getSkuVos().get(arrayIndex).getMarketPrice() + context.getString(R.string.yuan) + "+" + mInfo.getSkuVos().get(arrayIndex).getExchangePoint()+context.getString(R.string.integral));
            } else {
                real_price_tv.setText(mInfo.getSkuVos().get(arrayIndex).getPrice() + context.getString(R.string.yuan));
            }
            StringBuilder builder = new StringBuilder();

            // Values are joined with two spaces and no trailing separator, so "S" and "Red" become
            // "S  Red".
            for (int i = 0; i < mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().size(); i++) {
                if (i == mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().size() - 1) {
                    builder.append(mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().get(i).getValue());
                } else {
                    builder.append(mInfo.getSkuVos().get(arrayIndex).getSpecificationValues().get(i).getValue());
                    builder.append("  ");
                }
            }

            has_choose_tv.setText(context.getString(R.string.selected_) + builder.toString());
            // The product image is used, so the picture does not change between SKUs.
            ImageLoader.getInstance().displayImage(mInfo.getImage(), iv_adapter_grid_pic, mOptions, null);
        }

    }

    /**
     * Receives the SKU index (-1 while a group is unselected) and the quantity, each time
     * getResult2Show runs.
     */
    public interface OnSelectedCompleteLinstener {
        void onComplete(int postion, int num);
    }

    public interface OnItemClickListener {
        /**
         * 加入购物车
         *
         * @param postion
         * @param num     数量
         */
        void onClickAdd2Car(int postion, int num);

        /**
         * 立即购买
         *
         * @param postion
         * @param num     数量
         */
        void onClickBuyNow(int postion, int num);

    }
}
