package com.evvavan.videossongs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvavan.videossongs.Classes.SharedPrefernces;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

public class SplashTest extends RunningApp {

    @Test
    public void startOpensTheMainListWithTheServedSettings() throws Exception {
        start(MainListView.class);
        SharedPrefernces sp = new SharedPrefernces(RuntimeEnvironment.getApplication());
        assertEquals(Backend.BASE + "v1/api/video", sp.getURL_API());
        assertEquals(Backend.BASE + "apps/more/164", sp.getMore_Apps_URL());
        assertEquals("1", splash.ads_status);
        assertEquals("30", splash.timer);
        assertTrue(AppController.getInstance() != null);
    }
}
