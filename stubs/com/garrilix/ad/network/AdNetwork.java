/*
 * Stand-in for the ad network SDK that the app's ad presenters (com.garrilix.ad.msdk.presenter) show
 * ads from, which cannot be had here. It has no ads to play: each request is recorded, reported as
 * shown, then as closed, on the main thread. Nothing is ever paid or rewarded by it.
 */
package com.garrilix.ad.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class AdNetwork {
    public interface Listener {
        void onShow();

        void onClose();

        void onFail(String msg);
    }

    /** The code ids of the ads requested, in order. */
    public static final List<Integer> shown = new ArrayList<>();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private AdNetwork() {
    }

    /** Shows the ad of [codeId] over [activity]; a missing or closing activity fails. */
    public static void show(Activity activity, int codeId, Listener listener) {
        handler.post(() -> {
            if (activity == null || activity.isFinishing()) {
                if (listener != null) listener.onFail("no activity");
                return;
            }
            shown.add(codeId);
            if (listener != null) {
                listener.onShow();
                listener.onClose();
            }
        });
    }
}
