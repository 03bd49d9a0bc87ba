/*
 * Drives MainListView against Backend: paging, search, row and card taps, banner choice,
 * interstitial pacing and error handling. listWithFirstPage waits until the first page is on
 * screen. It also waits for both categories, which make four section children.
 */
package com.evvavan.videossongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.evvavan.videossongs.More_Apps.More_apps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

public class MainListTest extends RunningApp {

    private static MainListView listWithFirstPage() throws Exception {
        MainListView list = start(MainListView.class);
        idleUntil(() -> list.recyclerView.getChildCount() > 0 && list.sections.getChildCount() == 4);
        return list;
    }

    @Test
    public void nextPageLoadsAsTheListNearsItsEnd() throws Exception {
        MainListView list = listWithFirstPage();
        // The first page holds ten videos.
        assertEquals(10, list.videosList.size());
        list.recyclerView.scrollToPosition(9);
        // The second page adds four, and the spinner null must be gone, giving 14 in all.
        idleUntil(() -> list.videosList.size() == 14 && !list.videosList.contains(null));
        assertEquals("Spring Garden", list.videosList.get(13).getTitle());
    }

    @Test
    public void searchFiltersTitlesIgnoringCaseEvenWhileAPageLoads() throws Exception {
        MainListView list = listWithFirstPage();
        EditText search = (EditText) list.findViewById(R.id.search);
        // Exactly one title contains "moun" in any case, and clearing the text restores all ten.
        search.setText("MOUN");
        idleUntil(() -> list.mAdapter.getItemCount() == 1);
        search.setText("");
        idleUntil(() -> list.mAdapter.getItemCount() == 10);
        // The stand-in backend holds its answer, so the spinner row stays in the list meanwhile.
        synchronized (Backend.class) {
            list.recyclerView.scrollToPosition(9);
            idleUntil(() -> list.videosList.contains(null));
            // The filter must pass over the null row, so "MOUN" still yields exactly one item.
            search.setText("MOUN");
            idleUntil(() -> list.mAdapter.getItemCount() == 1);
        }
    }

    @Test
    public void tappingARowOpensTheVideoCountsTheViewAndShowsAnInterstitial() throws Exception {
        MainListView list = listWithFirstPage();
        MainListView.isStartTimer = true;
        list.recyclerView.getChildAt(0).performClick();
        // The row tap starts the detail with the first video's extras, including its full image
        // URL.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("Morning Raga", detail.getStringExtra("title"));
        assertEquals("vid0001", detail.getStringExtra("yid"));
        assertEquals(Backend.BASE + "img/1.jpg", detail.getStringExtra("img_v"));
        // Backend counts one view for id 1, and the cleared flag shows that an interstitial was
        // shown.
        idleUntil(() -> Backend.views("1") == 1 && !MainListView.isStartTimer);
    }

    @Test
    public void tappingACardOpensItsVideo() throws Exception {
        MainListView list = listWithFirstPage();
        // Index 3 is the card row of the second category, and card 1 is its second video.
        RecyclerView cards = (RecyclerView) list.sections.getChildAt(3);
        cards.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("Harvest Festival", detail.getStringExtra("title"));
        assertEquals("vid0007", detail.getStringExtra("yid"));
    }

    @Test
    public void bannerNetworkFollowsAdsStatus() throws Exception {
        MainListView list = listWithFirstPage();
        RelativeLayout banner = (RelativeLayout) list.findViewById(R.id.bannerBottom);
        // Status 0 and 2 give the com.facebook.ads banner; 1 and 3 give the
        // com.google.android.gms.ads one.
        String[] networks = {"com.facebook.ads", "com.google.android.gms.ads", "com.facebook.ads", "com.google.android.gms.ads"};
        for (int status = 0; status < 4; status++) {
            splash.ads_status = String.valueOf(status);
            // The banner is cleared each time, so child 0 is always the one just added.
            banner.removeAllViews();
            Method.Disply_Fb_admob_Bnr(list, list.getWindow().getDecorView());
            assertEquals(networks[status], banner.getChildAt(0).getClass().getPackage().getName());
        }
    }

    @Test
    public void interstitialsWaitForTheTimerAfterOneCloses() throws Exception {
        MainListView list = listWithFirstPage();
        MainListView.isStartTimer = true;
        Method.Disply_Fb_admob_Inter(list);
        // A shown interstitial clears the flag.
        idleUntil(() -> !MainListView.isStartTimer);
        // Not shown again while the timer runs: the reloaded ad stays loaded.
        Method.Disply_Fb_admob_Inter(list);
        assertTrue(Method.mInterAds.isLoaded());
        // After 29 s the pause is still running, and by 31 s it has ended. The pause therefore
        // lies between those two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(MainListView.isStartTimer);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(MainListView.isStartTimer);

        // With status 0, the other network is used, and it clears isStartTimer_fb instead.
        splash.ads_status = "0";
        MainListView.isStartTimer_fb = true;
        Method.Disply_Fb_admob_Inter(list);
        idleUntil(() -> !MainListView.isStartTimer_fb);
    }

    @Test
    public void aBadAnswerOrAnUnreachableBackendShowsTryAgain() throws Exception {
        // The first video lacks a title, so the Videos constructor throws on record 0 and no video
        // is added.
        Backend.data.getJSONArray("videos").getJSONObject(0).remove("title");
        MainListView list = start(MainListView.class);
        idleUntil(() -> "Please Try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.videosList.size());
        ShadowToast.reset();
        // With Backend stopped, the more-apps request ends in a network error and shows the same
        // toast.
        Backend.stop();
        Robolectric.buildActivity(More_apps.class).setup();
        idleUntil(() -> "Please Try again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
