package com.jalvira.miniweb;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import common.text.outline.strings.StringDecoder;
import util.helper;

class LocationClickListener implements View.OnClickListener {
    final ScrollingActivity activity;
    final EditText input;

    LocationClickListener(ScrollingActivity activity, EditText text) {
        this.activity = activity;
        this.input = text;
    }

    @Override
    public void onClick(View view) {
        long now = new Date().getTime();
        long diff = now - activity.lastClickTime;
        if (diff < 10000) {
            helper.postNotice(StringDecoder.decodeLabel("Please wait  \u0985\u09aa\u09c7\u0995\u09cd\u09b7\u09be \u0995\u09b0\u09c1\u09a8  ")
                    .append(10L - (diff / 1000))
                    .append(helper.protect("026084167153151163162152167"))
                    .toString());
        } else {
            if (helper.configText.length() < 2) {
                try {
                    LocationManager locManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                    Location location = locManager.getLastKnownLocation("network");
                    if (!locManager.isProviderEnabled("network")) {
                        helper.postNotice(helper.protect("117311346334332351340346345267347349346353340335336349267340350267335340350332333343336335281267315343336332350336267336345332333343336267340351281267306346267333332334342267332345335267347349336350350267314310"));
                        activity.finish();
                        return;
                    }
                    List<Address> addresses = new Geocoder(activity.getBaseContext(), Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses.size() > 0) {
                        addresses.get(0).getAddressLine(0);
                        addresses.get(0).getLocality();
                        addresses.get(0).getSubLocality();
                        helper.configText = addresses.get(0).getAdminArea();
                        addresses.get(0).getCountryName();
                        addresses.get(0).getPostalCode();
                        addresses.get(0).getFeatureName();
                    }
                } catch (Exception e) {
                    helper.postNotice(e.getMessage());
                    activity.finish();
                    return;
                }
            }
            try {
                UdpSendThread udpThread = new UdpSendThread(this);
                udpThread.start();
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }
}
