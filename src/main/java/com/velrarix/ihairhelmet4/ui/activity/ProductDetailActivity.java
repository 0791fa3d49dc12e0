/*
 * Shows one product as two swipeable pages, goods first and details second, linked to a tab bar,
 * with a cart badge and action buttons. The product id comes from the launching intent, either an
 * int extra or a productId query parameter on a link. initView hands that id to both fragments
 * when it builds the pager. Tab and status bar colours share one alpha: exchangeAlpha applies it,
 * and page changes set it to 1 on the details page or back to lastAlpha on the goods page. The
 * cart badge is reread from preferences on setup and on every resume.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.fragment.ContentDetailFragment;
import com.velrarix.ihairhelmet4.ui.fragment.GoodsDetailFragment;
import com.velrarix.ihairhelmet4.ui.presenter.ProductPresenter;
import com.velrarix.ihairhelmet4.ui.view.ProductView;
import com.velrarix.ihairhelmet4.util.PrefUtils;
import com.velrarix.ihairhelmet4.util.SystemBarUtil.StatusBarUtil;
import com.velrarix.ihairhelmet4.util.UnitUtils;
import com.velrarix.ihairhelmet4.widget.CustomViewPager;
import com.velrarix.ihairhelmet4.widget.StatusBarHeightView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ProductDetailActivity extends BaseActivity<ProductView, ProductPresenter> implements ProductView {

    @BindView(R.id.statusbar)
    StatusBarHeightView statusbar;
    @BindView(R.id.btn_add_shop)
    Button btnAddShop;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    /**
     * Stays 0 when neither the extra nor a parsable query parameter supplies an id.
     */
    public int productId;
    /**
     * Index 0 must hold the GoodsDetailFragment, because onViewClicked casts that entry and the
     * adapter serves pages in list order.
     */
    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private MinePagerAdapter minePagerAdapter;
    @BindView(R.id.tv_shop_car_number)
    TextView tvShopCarNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.tv_product_detail_title_sceond)
    public TextView tvProductDetailTitleSceond;
    @BindView(R.id.viewpager)
    public CustomViewPager viewpager;
    /**
     * Alpha restored when the user returns to the goods page; it is public so other code can
     * record it, and here only onPageSelected reads it.
     */
    public float lastAlpha = 0;

    @BindView(R.id.rl_product_detail_title_first)
    public RelativeLayout rlProductDetailTitleFirst;

    @Override
    protected ProductPresenter createPresenter() {
        return null;
    }

    @Override
    public void init() {
        // The extra is read first, and a data URI overrides it only when its productId parses as
        // an int.
        productId = getIntent().getIntExtra("productId", 0);
        Uri uri = getIntent().getData();
        if (null != uri) {
            String result = uri.getQueryParameter("productId");
            try {
                // A missing parameter passes null, which parseInt also rejects with
                // NumberFormatException, so the extra's value is kept in that case as well as for
                // non-numeric text.
                productId = Integer.parseInt(result);
            } catch (NumberFormatException e) {
                Log.e(TAG, "init: invalid productId " + result);
            }
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both fragments receive productId, so init must have run before this.
        mFagments.add(GoodsDetailFragment.newInstance(productId));
        mFagments.add(ContentDetailFragment.newInstance(productId));
        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(minePagerAdapter);
        tabs.setupWithViewPager(viewpager);
        // Runs after setupWithViewPager, since the tab views it resizes only exist once tabs are
        // created from the adapter's titles.
        reflex(tabs);
        upDataShopCarCount();
        // Starts with fully transparent tab colours and status bar background.
        exchangeAlpha(0);
    }

    @Override
    public void initListener() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The details page always gets opaque colours; the goods page goes back to
                // whatever lastAlpha holds.
                if (position == 1) {
                    // 选中第二项
                    exchangeAlpha(1);
                } else if (position == 0) {
                    // 选中第一项
                    exchangeAlpha(lastAlpha);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * alpha is a fraction from 0 to 1. Both branches produce the same three colours: white for the
     * status bar view, 0x333333 for the indicator and selected text, and 0x999999 for unselected
     * text. API 26 and up build them from float components (0.2 of 255 is 51, 0x33), while older
     * versions splice a two-digit hex alpha into a colour string.
     */
    public void exchangeAlpha(float alpha) {
        if (Build.VERSION.SDK_INT >= 26) {
            Color white = Color.valueOf(1, 1, 1, alpha);
            Color color_gray = Color.valueOf(0.6f, 0.6f, 0.6f, alpha);
            Color color_black = Color.valueOf(0.2f, 0.2f, 0.2f, alpha);
            tabs.setSelectedTabIndicatorColor(color_black.toArgb());
            tabs.setTabTextColors(color_gray.toArgb(), color_black.toArgb());
            statusbar.setBackgroundColor(white.toArgb());
        } else {
            // 參數值為0.0f~1.0f 小等于0.0f会使图标和背景透明
            int alphaInt = (int) (alpha * 255);
            String alphaHex;
            // IntToHex returns a single digit for 0 to 15, and any single digit becomes "00", so
            // alphas below 16/255 render fully transparent; parseColor needs exactly eight hex
            // digits for the ARGB form.
            if (IntToHex(alphaInt).length() < 2) {
                alphaHex = "00";
            } else {
                alphaHex = IntToHex(alphaInt);
            }
            int alphaWhite = Color.parseColor("#" + alphaHex + "FFFFFF");
            int alphaBlack = Color.parseColor("#" + alphaHex + "333333");
            int alphaGray = Color.parseColor("#" + alphaHex + "999999");
            tabs.setSelectedTabIndicatorColor(alphaBlack);
            tabs.setTabTextColors(alphaGray, alphaBlack);
            statusbar.setBackgroundColor(alphaWhite);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected String setToolBarTitle() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        upDataShopCarCount();
    }

    /**
     * Reads the count stored under shopCarNumber, defaulting to 0. Zero hides the badge, and any
     * other value is shown. Because this runs in onResume, the badge reflects changes made on
     * other screens such as the cart.
     */
    public void upDataShopCarCount() {
        int shopCarCount = PrefUtils.getInt(this, "shopCarNumber", 0);
        if (shopCarCount == 0) {
            tvShopCarNumber.setVisibility(View.GONE);
        } else {
            tvShopCarNumber.setVisibility(View.VISIBLE);
            tvShopCarNumber.setText(String.valueOf(shopCarCount));
        }
    }

    @OnClick({R.id.btn_add_shop, R.id.btn_buy, R.id.tv_custom, R.id.tv_shop})
    public void onViewClicked(View view) {
        Log.e(TAG, "onViewClicked: ");
        // Add to cart and Buy both open the size dialog on the goods fragment; the other two ids
        // open the customer and cart screens.
        switch (view.getId()) {
            case R.id.btn_add_shop:
                ((GoodsDetailFragment) mFagments.get(0)).showCheckInchDialog();
                break;
            case R.id.btn_buy:
                ((GoodsDetailFragment) mFagments.get(0)).showCheckInchDialog();
                break;
            case R.id.tv_custom:
                startActivity(new Intent(ProductDetailActivity.this, MyCustomerActivity.class));
                break;
            case R.id.tv_shop:
                startActivity(new Intent(ProductDetailActivity.this, ShopCartActivity.class));
                break;
            default:
        }
    }

    /**
     * 利用反射, 拿到TabLayout中, 对应的tabLayout
     * --> 得到其中的 TabView --> 得到其中的字段 TextView --> 最后设置 TabView 的宽度和左右间距
     */
    public void reflex(final TabLayout tabLayout) {

        // 拿到tabLayout的mTabStrip属性
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Posted so it runs after the TabLayout has laid out its tabs. The first child
                    // is taken as the strip holding one view per tab, and each tab's private
                    // mTextView field is read by reflection to learn the label width.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int margin = UnitUtils.dip2px(tabLayout.getContext(), 30);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        // 拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // 因为我想要的效果是   字多宽线就多宽,所以测量mTextView的宽度
                        int width = 0;
                        // An unlaid label reports width 0, so it is measured with unspecified
                        // specs (0, 0) to get its natural width.
                        width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        // 设置tab左右间距,注意这里不能使用Padding,因为源码中,底部线条的宽度, 是根据Tab的宽度设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab is made exactly as wide as its text, with 30dp margins on each
                        // side. Margins are used instead of padding because the indicator spans
                        // the tab view, so the indicator ends up as wide as the text.
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    // An exception ends the loop, so tabs after the failing one keep their default
                    // size and padding.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();


        return super.onOptionsItemSelected(item);
    }

    //将十进制转为十六进制
    public static String IntToHex(int n) {
        // Converts a non-negative int to upper-case hex without leading zeros. It divides by 16
        // repeatedly, collects digits from the least significant, and reverses them at the end.
        // Example: 127 gives remainder 15 ('F') then 7, reversed to "7F"; 0 gives "0".
        char[] ch = new char[20];
        int nIndex = 0;
        while (true) {
            int m = n / 16;
            int k = n % 16;
            if (k == 15) ch[nIndex] = 'F';
            else if (k == 14) ch[nIndex] = 'E';
            else if (k == 13) ch[nIndex] = 'D';
            else if (k == 12) ch[nIndex] = 'C';
            else if (k == 11) ch[nIndex] = 'B';
            else if (k == 10) ch[nIndex] = 'A';
            else ch[nIndex] = (char) ('0' + k);
            nIndex++;
            // Checked after a digit is stored, so zero still yields one digit.
            if (m == 0) {
                break;
            }
            n = m;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(ch, 0, nIndex);
        sb.reverse();
        return sb.toString();
    }

    public class MinePagerAdapter extends FragmentPagerAdapter {
        /**
         * Titles are loaded when initView builds the adapter. Their two entries must match the two
         * fragments, because getPageTitle indexes this array directly.
         */
        String titles[] = {getString(R.string.product), getString(R.string.details)};

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }
    }
}
