package com.bumptech.glide.manager;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Callers are expected on the main thread: the pending set below is not synchronized, and the
 * posted step asserts the main thread.
 */
@RequiresApi(Build.VERSION_CODES.O)
final class FirstFrameWaiter implements FrameWaiter {
    public final Set<Activity> pendingActivities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    public volatile boolean isFirstFrameSet;

    public FirstFrameWaiter() {
    }

    @Override
    public void registerSelf(Activity activity) {
        if (isFirstFrameSet) {
            return;
        }

        // A second call for an already pending activity returns here, so its decor view never gets
        // two draw listeners.
        if (!pendingActivities.add(activity)) {
            return;
        }

        final View view = activity.getWindow().getDecorView();
        final ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
            @Override
            public void onDraw() {
                final ViewTreeObserver.OnDrawListener listener = this;
                // Posting moves the listener's removal out of the draw pass that is calling it.
                Util.postOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hardware bitmaps become allowed once the first frame has been drawn.
                        HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();
                        Util.assertMainThread();
                        hardwareConfigState.isHardwareConfigAllowedByAppState.set(true);
                        // Once set, every later registerSelf returns at the first check.
                        isFirstFrameSet = true;
                        view.getViewTreeObserver().removeOnDrawListener(listener);
                        // Listeners on other pending activities stay attached and repeat these
                        // steps when they draw.
                        pendingActivities.clear();
                    }
                });
            }
        };

        view.getViewTreeObserver().addOnDrawListener(listener);
    }
}
