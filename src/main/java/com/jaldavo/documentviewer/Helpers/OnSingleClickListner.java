/*
 * Drops repeated clicks: onClick forwards to the subclass's onSingleClick only when more than 500
 * ms of uptime have passed since the previous click on this listener. Subclasses implement
 * onSingleClick, since onClick is final.
 */
package com.jaldavo.documentviewer.Helpers;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListner implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL=500;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // Every click resets the timer, even a blocked one. With clicks at 1000 and 1400 ms, the
        // second sees 400 ms and is dropped, so steady taps every 400 ms stay blocked.
        mLastClickTime = currentClickTime;

        // if already clicked return
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }
}
