/*
 * Shows the main-screen modules, each with a title and an icon resource. The remote-consult module
 * is found by comparing its title with the R.string.remote_consult text. That row gets the iv_new
 * icon and an unread dot whenever the pending call count is above zero. The count comes from an
 * EventBus subscriber, which stores it and redraws every row, so the dot only changes after this
 * adapter is registered with EventBus and an event is posted.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.ConsultingStatusNumber;
import com.velrarix.ihairhelmet4.model.pojo.modules;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainAdapter extends BaseQuickAdapter<modules, BaseViewHolder> {
    private static final String TAG = "MainAdapter";


    /**
     * Last pending call count received. It starts at 0, so the unread dot stays hidden until a
     * ConsultingStatusNumber arrives.
     */
    private int mConsultNumber;

    public MainAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, modules item) {
        Log.e(TAG, "convert: " + helper.getPosition());

        ImageView newView = helper.getView(R.id.iv_new);
        // Matching is by the displayed title text, so a module whose title differs from that
        // string resource gets neither the icon nor the dot.
        if (getContext().getString(R.string.remote_consult).equals(item.getItem_title())){
            newView.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.view_unread,mConsultNumber>0);
        }
        else {
            // Other rows reset both views so a recycled consult row does not leave its badge
            // behind.
            helper.setVisible(R.id.view_unread, false);
            newView.setVisibility(View.GONE);
        }
            helper.setText(R.id.iv_main_item_context,item.getItem_title());
            helper.setImageResource(R.id.iv_main_item_icon, item.getImage());
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where notifyDataSetChanged has to run.
     * A null argument is ignored and keeps the old count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetConsultingNumber(ConsultingStatusNumber number) {
        if (number!=null){
            mConsultNumber = number.getPendingCallNumber();
            notifyDataSetChanged();
        }
    }
}
