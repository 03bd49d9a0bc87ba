package com.evvavan.videossongs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.evvavan.videossongs.Classes.GetServices;
import com.evvavan.videossongs.Classes.SharedPrefernces;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

public class SplashTest extends RunningApp {

    private static SharedPrefernces prefs() {
        return new SharedPrefernces(RuntimeEnvironment.getApplication());
    }

    @Test
    public void startOpensTheMainListWithTheServedSettings() throws Exception {
        start(MainListView.class);
        assertEquals(Backend.BASE + "v1/api/video", prefs().getURL_API());
        assertEquals(Backend.BASE + "apps/more/164", prefs().getMore_Apps_URL());
        // These are static fields of splash, filled from the ads answer, so they keep their values
        // across tests run in one JVM.
        assertEquals("1", splash.ads_status);
        assertEquals("30", splash.timer);
        assertTrue(AppController.getInstance() != null);
    }

    @Test
    public void aCancelledDatabaseReadFallsBackOnTheBuiltInUrls() throws Exception {
        String key = GetServices.app_id_key;
        // No API_URL_0 entry is served unless the data's app_id is 0, so the backend answers 404
        // and the database stub reports onCancelled instead of a value.
        GetServices.app_id_key = "API_URL_0";
        try {
            start(MainListView.class);
        } finally {
            // Restored because the field is static and would otherwise point every later test at
            // the missing entry.
            GetServices.app_id_key = key;
        }
        assertEquals(GetServices.category, prefs().getTAB_cat());
        assertEquals(GetServices.video_play, prefs().getvideo_play());
    }

    @Test
    public void aBadAnswerOrAnUnreachableBackendShowsTryAgainAndStays() throws Exception {
        // Without timer the ads answer ends in the try-again toast; start() rereads the file, so
        // the edit lasts for this test only.
        Backend.data.getJSONObject("ads").remove("timer");
        splash badAnswer = Robolectric.buildActivity(splash.class).setup().get();
        idleUntil(() -> "Please Try again".equals(ShadowToast.getTextOfLatestToast()));
        // Clears the first toast, so the next wait needs a new one.
        ShadowToast.reset();
        Backend.stop();
        splash unreachable = Robolectric.buildActivity(splash.class).setup().get();
        idleUntil(() -> "Please Try again".equals(ShadowToast.getTextOfLatestToast()));
        // Another 3 s of looper time, so any delayed start would happen before the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(badAnswer).getNextStartedActivity());
        assertNull(shadowOf(unreachable).getNextStartedActivity());
        assertFalse(unreachable.isFinishing());
    }

    @Test
    public void aVpnOrNoConnectedNetworkShowsTheOffVpnDialogWhoseButtonClosesTheApp() throws Exception {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // A VPN listed before a connected Wi-Fi; then no VPN, a network gone and a Wi-Fi disconnected.
        NetworkInfo[][] cases = {
                {network(ConnectivityManager.TYPE_VPN, NetworkInfo.State.CONNECTED),
                        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED)},
                {null, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED)}};
        for (NetworkInfo[] networks : cases) {
            // Drops the networks the shadow starts with, so only this case's list is seen.
            connectivity.clearAllNetworks();
            for (int i = 0; i < networks.length; i++) {
                // Ids follow list order, so in the first case the VPN gets id 1 and the Wi-Fi id
                // 2.
                connectivity.addNetwork(ShadowNetwork.newInstance(i + 1), networks[i]);
            }
            // Without this, the dialog from the previous round would end the wait at once.
            ShadowDialog.reset();
            splash activity = Robolectric.buildActivity(splash.class).setup().get();
            idleUntil(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("Off VPN First......!", ((TextView) dialog.findViewById(R.id.input_mail)).getText().toString());
            dialog.findViewById(R.id.btn_rate).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        // Works only for states whose name DetailedState also has: CONNECTED maps to CONNECTED,
        // but UNKNOWN would throw IllegalArgumentException.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()), type, 0, true, state);
    }
}
