package com.nomad.mars.l5_commoncallback;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click to the callback, ignoring a repeated click on the same view within
 * MIN_INTERVAL milliseconds of the last one it passed.
 */
public class SingleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 600;

    private final CommonCallback.SingleActionCallback mCallback;
    private long mLastClickTime = -MIN_INTERVAL;

    public SingleClickListener(CommonCallback.SingleActionCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime < MIN_INTERVAL) return;
        mLastClickTime = now;
        mCallback.onAction();
    }
}
