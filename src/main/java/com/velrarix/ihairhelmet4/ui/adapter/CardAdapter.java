/*
 * Contract for a pager of cards: base elevation, card lookup by position, and page count.
 */
package com.velrarix.ihairhelmet4.ui.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
