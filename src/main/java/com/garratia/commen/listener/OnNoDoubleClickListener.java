/*
 * Throttles clicks: onClick forwards to the abstract onNoDoubleClick only when the gap since the
 * last forwarded click exceeds the threshold, which defaults to 100 ms.
 */
package com.garratia.commen.listener;

import android.view.View;

public abstract class OnNoDoubleClickListener implements View.OnClickListener {
    private int mThrottleFirstTime = 100;

    public OnNoDoubleClickListener(int throttleFirstTime) {
        mThrottleFirstTime = throttleFirstTime;
    }

    public OnNoDoubleClickListener() {

    }

    public abstract void onNoDoubleClick(View view);

    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // Dropped clicks leave mLastClickTime unchanged, so the window always counts from the last
        // forwarded click.
        if ((currentClickTime - mLastClickTime) > mThrottleFirstTime) {
            mLastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
    }
}
