/*
 * Checks favourites from three sides. The screen test adds a video from its detail, lists it,
 * reopens it and removes it. A second test covers the play button and the back press. A third
 * calls AddtoFavourit directly. Screen tests build activities with Robolectric and wait with
 * idleUntil for asynchronous work.
 */
package com.evvavan.videossongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evvavan.videossongs.Classes.AddtoFavourit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FavouritesTest extends RunningApp {

    private static Video_detail detail(Intent intent) {
        // Video_detail requests no interstitial itself, so one is requested here with ads_status
        // "1". The back-press check in the play test depends on it.
        splash.ads_status = "1";
        Method.SendRequestInterAds(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(Video_detail.class, intent).setup().get();
    }

    private static Favourit_acti favourites() throws Exception {
        Favourit_acti favourites = Robolectric.buildActivity(Favourit_acti.class).setup().get();
        // The list becomes visible only once the favourites have loaded.
        idleUntil(() -> favourites.lv.getVisibility() == View.VISIBLE);
        return favourites;
    }

    @Test
    public void aVideoAddedFromItsDetailIsListedOpenedAndRemoved() throws Exception {
        Intent intent = new Intent().putExtra("title", "River Song").putExtra("duration", "3:28")
                .putExtra("desc", "River Song, a video song.").putExtra("yid", "vid0004");
        Button fav = (Button) detail(intent).findViewById(R.id.btn_fav);
        fav.performClick();
        assertEquals("Remove from Favourites", fav.getText().toString());

        Favourit_acti favourites = favourites();
        ListView list = favourites.lv;
        // One saved video means exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        Video_detail opened = next(favourites, Video_detail.class);
        assertEquals("River Song", ((TextView) opened.findViewById(R.id.video_title)).getText().toString());
        assertEquals("3:28", ((TextView) opened.findViewById(R.id.video_duration)).getText().toString());
        assertEquals("River Song, a video song.", ((TextView) opened.findViewById(R.id.video_description)).getText().toString());

        // The removal, made from the reopened detail, shows in a freshly built favourites screen
        // as the empty view.
        opened.findViewById(R.id.btn_fav).performClick();
        assertEquals(View.VISIBLE, favourites().empty.getVisibility());
    }

    @Test
    public void playLoadsTheVideoIdAndBackAsksForAnInterstitial() throws Exception {
        Video_detail detail = detail(new Intent().putExtra("yid", "vid0009"));
        detail.findViewById(R.id.btn_play).performClick();
        youtube_play play = next(detail, youtube_play.class);
        // In this test setup the player fragment's view is a TextView that names the id it plays.
        TextView player = (TextView) play.getFragmentManager().findFragmentById(R.id.youtube_player_fragment).getView();
        idleUntil(() -> "Playing vid0009".equals(player.getText().toString()));

        // Opens the flag and sets a 30 s pause. The back press must finish the screen and then
        // show an interstitial, which clears the flag.
        MainListView.isStartTimer = true;
        MainListView.COUNTER_TIME = 30000;
        play.onBackPressed();
        assertTrue(play.isFinishing());
        idleUntil(() -> !MainListView.isStartTimer);
    }

    @Test
    public void favouritesMatchOnTheVideoIdAndRemoveEveryCopy() {
        AddtoFavourit db = new AddtoFavourit(RuntimeEnvironment.getApplication());
        assertTrue(db.addToFav("River Song", "vid0004", "3:28", "a"));
        // Adding the same video twice succeeds both times because nothing removes duplicates, so
        // the count reaches 3.
        assertTrue(db.addToFav("River Song", "vid0004", "3:28", "a"));
        db.addToFav("City Lights", "vid0008", "4:56", "b");
        assertEquals(3, db.getRecordCount());
        // Lookup is by video id, so the title finds nothing.
        assertFalse(db.isFavourite("River Song"));
        // Both copies of vid0004 go, leaving only vid0008.
        db.removeToFav("vid0004");
        assertFalse(db.isFavourite("vid0004"));
        assertTrue(db.isFavourite("vid0008"));
        assertEquals(1, db.getRecordCount());
    }
}
