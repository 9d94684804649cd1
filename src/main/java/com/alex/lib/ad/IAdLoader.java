/*
 * Loads an ad of an AppAdType value by unit id, optionally with a listener.
 */
package com.alex.lib.ad;

import com.google.android.gms.ads.AdListener;

public interface IAdLoader {
    void loadAd(int type, String id);

    void loadAd(int type, String id, AdListener adListener);
}
