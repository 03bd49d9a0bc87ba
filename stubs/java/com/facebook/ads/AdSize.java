// Stand-in for Facebook Audience Network's AdSize (the ads SDK is not rebuilt here).
package com.facebook.ads;

public class AdSize {

    /**
     * Holds no dimensions here, unlike the real AdSize, which has a width and height.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
