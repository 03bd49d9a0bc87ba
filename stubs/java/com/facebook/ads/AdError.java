// Stand-in for Facebook Audience Network's AdError (the ads SDK is not rebuilt here).
package com.facebook.ads;

public class AdError {

    private final String message;

    /**
     * Takes only a message; Audience Network's AdError also carries a code from getErrorCode().
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
