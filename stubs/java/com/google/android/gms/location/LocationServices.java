/* Stand-in for Google Play services location (stubs/): the settings check answers from the device's own location providers. */
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient(activity);
    }
}
