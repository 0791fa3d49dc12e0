/*
 * Feeds UnPicPass rows into a multi-type list that picks the view provider registered for each
 * row's item type, with separate providers for normal and part rows, both given the activity's
 * root view. The three photo buttons are registered as child-click views, so the activity's
 * setOnItemChildClickListener receives taps on them.
 */
package com.velrarix.feature_work.common.proposes;

import android.view.View;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.velrarix.feature_work.R;

import java.util.List;

public class ProposesImgUnPassAdapter extends BaseProviderMultiAdapter<UnPicPass> {

        public static final int ITEM_TYPE_NORMAL = 1;
        public static final int ITEM_TYPE_PART = 2;

        public ProposesImgUnPassAdapter(List<UnPicPass> unPicPasses, View rootView) {
            super(unPicPasses);
            addItemProvider(new UnPicPassItemNormalProvider(rootView));
            addItemProvider(new UnPicPassItemPartProvider(rootView));
            addChildClickViewIds(R.id.btn_unPicPass, R.id.btn_unPicPass2, R.id.btn_unPicPass3);
        }

        @Override
        protected int getItemType(List<? extends UnPicPass> data, int position) {
            // Rows built by initWhiteData carry ITEM_TYPE_NORMAL or ITEM_TYPE_PART, so the row's
            // own type selects its provider.
            return data.get(position).getItemType();
        }
}
