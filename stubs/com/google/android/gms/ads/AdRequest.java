// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** As the SDK does, answers after the call returns, on the main looper: an ad unit id loads, an empty one fails. */
    public void load(String adUnitId, Runnable onLoaded, Callback<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                onFailed.call(new LoadAdError("No ad unit id was given"));
            } else {
                onLoaded.run();
            }
        });
    }

    public interface Callback<T> {
        void call(T value);
    }
}
