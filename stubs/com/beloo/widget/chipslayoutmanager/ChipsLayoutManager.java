/*
 * Stand-in for ChipsLayoutManager (beloo-widget), which no registry here serves. Only the builder
 * calls the app makes; the layout itself is handed on to flexbox's FlexboxLayoutManager: chips
 * flow in rows (orientation HORIZONTAL = 1) or columns (VERTICAL = 2) and wrap, aligned to the
 * start as the default row strategy (1) does.
 */
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipsLayoutManager extends FlexboxLayoutManager {

    private ChipsLayoutManager(Context context, int flexDirection) {
        super(context, flexDirection, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private int mOrientation = 1;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setOrientation(int orientation) {
            mOrientation = orientation;
            return this;
        }

        /** Only the default strategy (start-aligned rows) is laid out. */
        public Builder setRowStrategy(int rowStrategy) {
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(mContext, mOrientation == 2 ? FlexDirection.COLUMN : FlexDirection.ROW);
        }
    }
}
