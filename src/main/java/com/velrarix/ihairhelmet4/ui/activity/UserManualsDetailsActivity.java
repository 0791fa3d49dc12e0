/*
 * Shows one section of the user manual as a list of rows, each with a title and an icon, and opens
 * PhotoViewActivity for the row that is tapped. The integer extra "show" picks the section. init
 * fills the shared partNames list and the toolbar title for that section. initView hands that same
 * list to PartsAdapter and installs a click handler that turns the section and row position into a
 * "pic" code for the next screen. show is kept as a field so the click handler, which runs later,
 * can read the section chosen at start-up.
 */
package com.velrarix.ihairhelmet4.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ProductItem;
import com.velrarix.ihairhelmet4.ui.base.BaseActivity;
import com.velrarix.ihairhelmet4.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户手册详细界面
 *
 */
public class UserManualsDetailsActivity extends BaseActivity {
    /**
     * The binding class assigns this from R.id.lv_parts and sets it back to null on unbind.
     */
    @BindView(R.id.lv_parts)                ListView lv_parts;
    /**
     * Rows for the chosen section. The adapter keeps a reference to this very list, not a copy, so
     * a change made after initView only shows once notifyDataSetChanged is called.
     */
    ArrayList<ProductItem> partNames = new ArrayList<>();
    /**
     * Section number read from the "show" extra. A value outside 1 to 6 leaves title empty and
     * partNames with no rows.
     */
    private int show;
    /**
     * Starts empty, so the toolbar title is blank for section 0 or an unknown section.
     */
    private String title = "";
    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_user_manuals_details;
    }

    @Override
    protected String setToolBarTitle() {
        return title;
    }

    @Override
    public void init() {
        // A missing extra defaults to 0, which matches case 0 and leaves the list empty.
        show = getIntent().getIntExtra("show",0);
        // Each case clears the list before adding, so a second call to init does not duplicate
        // rows. The number and order of rows in each case must match the position cases in
        // initView's click handler, because a row's index is what selects its picture.
        switch (show){
            case 0:
                break;
            case 1:
                title=getString(R.string.overview);
                partNames.clear();
                partNames.add(new ProductItem(getString(R.string.user_manuals_item1),R.drawable.summarize1));
                break;
            case 2:
                title=getString(R.string.user_manuals_item2);
                partNames.clear();
                partNames.add(new ProductItem(getString(R.string.packing_list), R.drawable.packing_list));
                partNames.add(new ProductItem(getString(R.string.product_structure), R.drawable.product_mix));
                partNames.add(new ProductItem(getString(R.string.specifications), R.drawable.parameter));
                break;
            // Section 3 has nine rows, at positions 0 to 8, the most of any section.
            case 3:
                title=getString(R.string.user_manuals_item3);
                partNames.clear();
                partNames.add(new ProductItem(getString(R.string.charging), R.drawable.recharge));
                partNames.add(new ProductItem(getString(R.string.download_registration), R.drawable.download));
                partNames.add(new ProductItem(getString(R.string.bind_service), R.drawable.binding));
                partNames.add(new ProductItem(getString(R.string.upload_medical_records), R.drawable.uodata));
                partNames.add(new ProductItem(getString(R.string.preparation_and_use), R.drawable.usinghelp));
                partNames.add(new ProductItem(getString(R.string.head_fit_and_cleaning_maintenance), R.drawable.maintain));
                partNames.add(new ProductItem(getString(R.string.light), R.drawable.light2));
                partNames.add(new ProductItem(getString(R.string.personal_center), R.drawable.record));
                partNames.add(new ProductItem(getString(R.string.customer_service_), R.drawable.my_customer_service));
                break;
            case 4:
                title=getString(R.string.light);
                partNames.clear();
                partNames.add(new ProductItem(getString(R.string.progress_stage), R.drawable.progress));
                partNames.add(new ProductItem(getString(R.string.number_of_uses_and_applicable_level), R.drawable.item_use));
                partNames.add(new ProductItem(getString(R.string.skin_color_table), R.drawable.form));
                break;
            case 5:
                title=getString(R.string.user_manuals_item5);
                partNames.clear();
                partNames.add(new ProductItem(getString(R.string.environmental_protection_and_warning_1), R.drawable.environmental_protection));
                partNames.add(new ProductItem(getString(R.string.environmental_protection_and_warning_2), R.drawable.warning));
                partNames.add(new ProductItem(getString(R.string.graphical_symbol_description), R.drawable.graph));
                break;
            case 6:
                title=getString(R.string.user_manuals_item6);
                partNames.clear();
                partNames.add(new ProductItem(getString(R.string.product_warranty), R.drawable.the_warranty));
                partNames.add(new ProductItem(getString(R.string.after_sales_service_contact), R.drawable.service1));
                break;
        }

    }

    @Override
    public void initView() {

        // Relies on init having set show and filled partNames. With section 0 the adapter reports
        // zero rows.
        lv_parts.setAdapter(new PartsAdapter(this, partNames));
        lv_parts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "pic" code is ten times the section plus the row position plus one: section
                // 3 at position 4 gives 35. Section 1 always gives 11, whatever row is tapped.
                Intent intent = new Intent(UserManualsDetailsActivity.this, PhotoViewActivity.class);
                // For section 0, or for a position past a section's listed cases, no "pic" extra
                // is added, but the activity is still started.
                switch (show) {
                    case 0:
                        break;
                    case 1:
                        intent.putExtra("pic", 11);
                        break;
                    case 2:
                        switch (position) {
                            case 0:
                                intent.putExtra("pic", 21);
                                break;
                            case 1:
                                intent.putExtra("pic", 22);
                                break;
                            case 2:
                                intent.putExtra("pic", 23);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 3:
                        switch (position) {
                            case 0:
                                intent.putExtra("pic", 31);
                                break;
                            case 1:
                                intent.putExtra("pic", 32);
                                break;
                            case 2:
                                intent.putExtra("pic", 33);
                                break;
                            case 3:
                                intent.putExtra("pic", 34);
                                break;
                            case 4:
                                intent.putExtra("pic", 35);
                                break;
                            case 5:
                                intent.putExtra("pic", 36);
                                break;
                            case 6:
                                intent.putExtra("pic", 37);
                                break;
                            case 7:
                                intent.putExtra("pic", 38);
                                break;
                            case 8:
                                intent.putExtra("pic", 39);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 4:
                        switch (position) {
                            case 0:
                                intent.putExtra("pic", 41);
                                break;
                            case 1:
                                intent.putExtra("pic", 42);
                                break;
                            case 2:
                                intent.putExtra("pic", 43);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 5:
                        switch (position) {
                            case 0:
                                intent.putExtra("pic", 51);
                                break;
                            case 1:
                                intent.putExtra("pic", 52);
                                break;
                            case 2:
                                intent.putExtra("pic", 53);
                                break;
                            default:
                                break;
                        }
                        break;
                    case 6:
                        switch (position) {
                            case 0:
                                intent.putExtra("pic", 61);
                                break;
                            case 1:
                                intent.putExtra("pic", 62);
                                break;
                            default:
                                break;
                        }
                        break;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Turns each ProductItem into a parts_item row showing its name and icon. It reads the list it
     * was given on every call, so it reflects later changes to that list.
     */
    public static class PartsAdapter extends BaseAdapter {
        private List<ProductItem> data;
        private Context context;

        public PartsAdapter(Context context, List<ProductItem> partsName) {
            this.context = context;
            this.data = partsName;
        }

        @Override
        public int getCount() {
            // The row count equals the list size, so the ListView shows exactly the items init
            // added.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id. The click handler uses position, not this id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The item is read first because both branches below bind it.
            ProductItem obj = data.get(position);
            ViewHolder viewHolder;
            // Only a fresh row inflates the layout and looks up its two views. The holder is
            // stored as the tag so that recycled rows skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.parts_item, null);
                viewHolder = new ViewHolder();
                viewHolder.contentView = (TextView) convertView
                        .findViewById(R.id.tv_list_item);
                viewHolder.contentIcon = (ImageView) convertView
                        .findViewById(R.id.iv_list_item);
                viewHolder.contentView.setText(obj.getProductName());
                viewHolder.contentIcon.setImageResource(obj.getProducetIcon());
                convertView.setTag(viewHolder);
            } else {
                // A recycled row still shows the data of its old position, so its text and icon
                // must be set again here.
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.contentView.setText(obj.getProductName());
                viewHolder.contentIcon.setImageResource(obj.getProducetIcon());
            }
            return convertView;
        }

        /**
         * Caches the row's text and image views for reuse.
         */
        static class ViewHolder {
            TextView contentView;
            ImageView contentIcon;
        }
    }

}
