package com.welroro.greendroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsWithoutServerAndOpensEmptyProfileDatabase() {
        GreenDroidApp app = (GreenDroidApp) RuntimeEnvironment.getApplication();
        assertEquals(app, GreenDroidApp.getInstance());
        assertNotNull(app.profileManager);
        assertNull(app.profileManager.getProfile(1));
        assertNull(app.profileManager.getActivedProfile());
    }
}
