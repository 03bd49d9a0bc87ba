// Stand-in for the YouTube Android Player API's initialization results (the API is not served here).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * Only two of the real API's many results.
     */
    SUCCESS, SERVICE_MISSING
}
