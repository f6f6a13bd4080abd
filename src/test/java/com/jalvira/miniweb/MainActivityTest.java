package com.jalvira.miniweb;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.jalvira.toofan.all.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import util.helper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The screen opens; its signature check then refuses this unsigned build and closes it. */
    @Test
    public void opensThenTheSignatureCheckClosesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(activity, helper.mainActivity);
        assertNotNull(activity.findViewById(R.id.spinner1));
        assertSame(helper.toggleSwitch, activity.findViewById(R.id.mySwitch));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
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
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        TextView log = activity.findViewById(R.id.label3);
        assertTrue(log.getText().toString().startsWith("062169169169"));
    }
}
