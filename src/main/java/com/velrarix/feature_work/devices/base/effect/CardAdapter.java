/*
 * Contract that lets a card pager expose its base elevation, page count and per-page card views
 * for shadow effects.
 */
package com.velrarix.feature_work.devices.base.effect;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();
}
