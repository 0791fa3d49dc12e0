/*
 * Hooks itself into the pager as a page change listener in the constructor and styles cards only
 * from onPageScrolled: the card at position gets weight 1 - offset and the next card weight
 * offset. raise turns a weight w into elevation base * (1 + 7w) and, when scaling is on, a scale
 * of 1 + 0.1w. transformPage and onPageScrollStateChanged do nothing.
 */
package com.velrarix.feature_work.devices.base.effect;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * The effect detail pager's card look: the card in front is raised (elevation up to 8x the base) and, with
 * scaling on, a little larger than its neighbours; page changes are handed to the listener.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    }

    private final CardAdapter adapter;
    private boolean scaling;
    private OnPageChangeListener listener;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Scaling is off until enabled; when off, scale is never touched.
     */
    public void enableScaling(boolean enable) {
        scaling = enable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // At position 2 with offset 0.25, card 2 gets weight 0.75, elevation 6.25 times the base,
        // and card 3 weight 0.25, elevation 2.75 times.
        raise(adapter.getCardViewAt(position), 1 - positionOffset);
        // No next card on the last page.
        if (position + 1 < adapter.getCount()) raise(adapter.getCardViewAt(position + 1), positionOffset);
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    private void raise(CardView card, float weight) {
        // A null card is skipped.
        if (card == null) return;
        float base = adapter.getBaseElevation();
        card.setCardElevation(base + base * 7 * weight);
        if (scaling) {
            card.setScaleX(1 + 0.1f * weight);
            card.setScaleY(1 + 0.1f * weight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(android.view.View page, float position) {
    }
}
