package com.jalvira.miniweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.jalvira.toofan.all.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.helper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The screen opens; its signature check then refuses this unsigned build and closes it. */
    @Test
    public void opensThenTheSignatureCheckClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, helper.mainActivity);
        assertNotNull(activity.findViewById(R.id.spinner1));
        assertSame(helper.connectSwitch, activity.findViewById(R.id.mySwitch));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
    }

    /**
     * Turning the switch on starts connect(), which logs to the screen's log line; without the
     * server list that the app copies after its signature check, it stops there.
     */
    @Test
    public void connectWithoutServerListTellsTheUser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch toggle = activity.findViewById(R.id.mySwitch);
        toggle.setChecked(true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView log = activity.findViewById(R.id.label3);
        assertTrue(log.getText().toString().startsWith("062169169169"));
    }

    /** The time-left button asks the ads stand-in for a rewarded ad; it has none, so no reward. */
    @Test
    public void timeLeftButtonGetsNoRewardedAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.rewardedAd = new RewardedInterstitialAd();
        activity.findViewById(R.id.timeleft_button).performClick();
        assertNull(activity.rewardedAd);
    }

    /**
     * The chat button asks for the location permission; once it is granted, the settings check
     * opens the request screen when location is on. Refused, it opens nothing.
     */
    @Test
    public void chatButtonOpensTheRequestScreenOnceLocationIsAllowedAndOn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        for (int answer : new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            for (boolean on : new boolean[] {false, true}) {
                Shadows.shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
                Shadows.shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
                activity.findViewById(R.id.chatbutton).performClick();
                ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
                assertEquals(111, asked.requestCode);
                if (answer == PackageManager.PERMISSION_GRANTED) {
                    Shadows.shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
                }
                activity.onRequestPermissionsResult(111, asked.requestedPermissions, new int[] {answer, answer});
                boolean opened = false;
                for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                    opened |= new ComponentName(activity, ScrollingActivity.class).equals(next.getComponent());
                }
                assertEquals(on && answer == PackageManager.PERMISSION_GRANTED, opened);
            }
        }
    }

    /** Without a SIM country the screen refuses to go on and tries its checks again later; no VPN starts. */
    @Test
    public void refusedCountryStartsNoService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(Shadows.shadowOf(activity.getApplication()).getNextStartedService());
    }

    /** The menu's theme item opens the picker: its buttons ask the gallery and copy the app's files again. */
    @Test
    public void themeMenuOpensThePicker() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.theme));
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        picker.findViewById(R.id.buttonpicker).performClick();
        assertEquals(Intent.ACTION_PICK, Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        File servers = new File(activity.getFilesDir(), helper.assetFileName);
        Files.write(servers.toPath(), "damaged".getBytes());
        picker.findViewById(R.id.btnDownload).performClick();
        for (int i = 0; i < 50 && servers.length() < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        try (InputStream asset = activity.getAssets().open(helper.assetFileName)) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(servers.toPath()));
        }
    }

    /** helper.postMessage shows a toast while the main screen is in front, and none once it is not. */
    @Test
    public void messagesShowWhileTheScreenIsInFront() {
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        helper.postMessage("front");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals("front", ShadowToast.getTextOfLatestToast());
        screen.pause();
        helper.postMessage("behind");
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals("front", ShadowToast.getTextOfLatestToast());
    }
}
