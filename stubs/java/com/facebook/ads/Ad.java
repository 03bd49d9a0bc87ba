// Stand-in for Facebook Audience Network's Ad (the ads SDK is not rebuilt here).
package com.facebook.ads;

public interface Ad {
}
