/*
 * Plays one YouTube video full screen, taking its id from the yid extra of the launching intent.
 * onCreate stores the id and starts initializing the player fragment. The success callback
 * attaches the listeners, sets the fullscreen flags and either loads the video or resumes it.
 * Leaving with back finishes the activity and then shows an interstitial.
 */
package com.evvavan.videossongs;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public class youtube_play extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Static, so the id is shared across instances and the latest onCreate wins.
     */
    private static String yid;

    private YouTubePlayerFragment playerFragment;
    private YouTubePlayer mPlayer;

    private static Intent myIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_play);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        myIntent = getIntent();
        // A missing extra leaves yid null, and that value is what loadVideo later receives.
        yid = myIntent.getStringExtra("yid");

        playerFragment = (YouTubePlayerFragment)getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
        playerFragment.initialize(API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        player.setPlayerStateChangeListener(playerStateChangeListener);
        player.setPlaybackEventListener(playbackEventListener);
        mPlayer = player;
        // setFullscreenControlFlags replaces any existing flags with the given value, and each
        // addFullscreenControlFlag call ORs one more bit into it, so all three values end up set.
        mPlayer.setFullscreenControlFlags(1);
        mPlayer.addFullscreenControlFlag(4);
        mPlayer.addFullscreenControlFlag(2);
        // On a fresh start the video is loaded and begins playing; when the player was restored
        // after a configuration change, it resumes the video it already holds.
        if (!wasRestored) {
            mPlayer.loadVideo(yid);
        } else {
            mPlayer.play();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the player reference before the interstitial helper runs with this activity as
        // its context.
        mPlayer = null;
        finish();
        Method.Disply_Fb_admob_Inter(this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult result) {
        // Every initialization failure ends here whatever the result code, with the same message;
        // the screen stays open without a player.
        mPlayer = null;
        Toast.makeText(getApplicationContext(), "Youtube Player not installed..", Toast.LENGTH_LONG).show();
    }

    private YouTubePlayer.PlaybackEventListener playbackEventListener = new PlaybackListener();
    private YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new PlayerStateListener();

    class PlaybackListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onPlaying() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onBuffering(boolean b) {

        }

        @Override
        public void onSeekTo(int i) {

        }
    }

    class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoading() {

        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }

        @Override
        public void onVideoStarted() {

        }

        @Override
        public void onVideoEnded() {

        }
    }
}
