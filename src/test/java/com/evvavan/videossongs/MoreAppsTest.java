/*
 * Checks the more-apps screen against Backend's two entries. It covers listing, moving on to the
 * main list, and the launch-or-browse choice on a tap.
 */
package com.evvavan.videossongs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListView;

import com.evvavan.videossongs.More_Apps.MoreApp;
import com.evvavan.videossongs.More_Apps.More_apps;

import org.junit.Test;

import backend.Backend;

public class MoreAppsTest extends RunningApp {

    private static ListView moreApps() throws Exception {
        Backend.data.getJSONObject("ads").put("isMoreApp", "1");
        ListView list = (ListView) start(More_apps.class).findViewById(R.id.list_apps);
        idleUntil(() -> list.getAdapter().getCount() == 2);
        return list;
    }

    @Test
    public void startListsTheAppsThenGoesOnToTheMainList() throws Exception {
        ListView list = moreApps();
        assertEquals("Ringtones", ((MoreApp) list.getAdapter().getItem(1)).getAppName());
        // The list's context is the More_apps activity that owns it.
        More_apps more = (More_apps) list.getContext();
        more.findViewById(R.id.btn_next).performClick();
        next(more, MainListView.class);
    }

    @Test
    public void aTapOpensAnInstalledAppElseItsPage() throws Exception {
        ListView list = moreApps();
        More_apps more = (More_apps) list.getContext();
        // Registers a launcher activity for com.example.ringtones only. getLaunchIntentForPackage
        // finds that one, and the other app has no launcher.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.ringtones";
        launcher.activityInfo.name = "com.example.ringtones.Main";
        shadowOf(more.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.ringtones"), launcher);

        // Row 0 has no launcher, so its row click falls back to a VIEW intent on its app_url.
        View photoFrames = list.getAdapter().getView(0, null, list);
        photoFrames.findViewById(R.id.linmore).performClick();
        Intent page = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://apps.example.com/photoframes", page.getDataString());

        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_install).performClick();
        // Row 1 has a launcher, so btn_install starts the registered activity.
        assertEquals("com.example.ringtones.Main", shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }
}
