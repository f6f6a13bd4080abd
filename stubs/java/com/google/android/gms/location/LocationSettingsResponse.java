/* Stand-in for Google Play services location (stubs/): the settings check answers from the device's own location providers. */
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
