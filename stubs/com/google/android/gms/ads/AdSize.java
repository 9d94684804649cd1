// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what this library calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public AdSize(int width, int height) {
    }
}
