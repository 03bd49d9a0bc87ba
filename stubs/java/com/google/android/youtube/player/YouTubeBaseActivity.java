// Stand-in for the YouTube Android Player API, which is not served here: the activity that hosts
// a player fragment.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity here; the real one drives the lifecycle of its YouTubePlayerView
 * instances.
 */
public class YouTubeBaseActivity extends Activity {
}
