package com.jalvira.miniweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.webkit.WebView;

import com.jalvira.miniweb.reseller.Main2Activity;
import com.jalvira.toofan.all.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The reseller screen keeps its page closed until the SIM's country is one that it serves. */
@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    @Test
    public void pageStaysClosedWithoutAServedCountryAndRetries() {
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        WebView page = activity.findViewById(R.id.webView1);
        assertSame(activity, ResellerPage.activity);
        assertNull(Shadows.shadowOf(page).getLastLoadedUrl());
        // It asks once for the storage permission that its downloads need.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // No SIM country here: the refusal's toast, then the retry three seconds later refuses again.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("132345"));
        int shown = ShadowToast.shownToastCount();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertNull(Shadows.shadowOf(page).getLastLoadedUrl());
        assertSame(asked, Shadows.shadowOf(activity).getLastRequestedPermission());
    }
}
