package com.jalvira.miniweb;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.jalvira.miniweb.reseller.Main2Activity;
import com.jalvira.toofan.all.R;

import app.util.text.codec.StringDecoder;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import util.helper;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private static boolean connected;
    static boolean adEnabled = true;
    public static Switch toggleSwitch;

    public static TextView secondLabel;
    public static TextView thirdLabel;
    public static TextView firstLabel;
    LocationRequest locationRequest;
    private Button timeLeftButton;
    RewardedInterstitialAd rewardedAd;
    public boolean adShown;
    RadioButton radioOne;
    RadioButton radioTwo;
    CheckBox proxyCheckBox;
    private TextView balanceText;
    TextView emailView;
    EditText passwordField;
    private Button unlockButton = null;

    int pickFileRequest = 1;
    int configRequest = 2;
    int errorRequest = 3;
    int defaultRequest = 4;

    String ipPattern = StringDecoder.decode("072185195198236193190198238269195236193190197238236193190202238269236193194238208236193190202238236193190202238208186181",
            StringDecoder.decodeToBuilder("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."));

    private Spinner tweakSpinner;

    @Override
    protected void onStart() {
        super.onStart();
        try {
            IntentFilter filter = new IntentFilter(helper.protect("021155148153150148"));
            filter.addAction(helper.protect("021155148153150148"));

            registerReceiver(getReceiver(), filter);

            helper.logMessage(helper.protect(
                    "054189214219216214141141207223220206209208206224225141223210212214224225210223210209"));
        } catch (Exception e) {

        }

        if (helper.appContext == null) {
            helper.appContext = getApplicationContext();
        }

        helper.messagesEnabled = true;
        synchronized (helper.logLock) {
            updateBalance();
        }

        synchronized (helper.stateLock) {
            if (helper.stateConnected || helper.stateConnecting) {
                connected = true;
            } else {
                connected = false;
            }
        }

        if (connected && helper.isSpecialCarrier()) {
            try {
                adEnabled = true;

                final Object obj = new Object();

                final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
                interstitialAd.setAdUnitId(helper.protect("071241239187239254254187254259240187192191190191193197192198197194191193191190193199189194198199196196199199199196199"));
                AdRequest adRequest = new AdRequest.Builder().build();

                if (helper.messagesEnabled) {
                    interstitialAd.loadAd(adRequest);

                    helper.logMessage(helper.protect("033172177183182183177099099164167167167167"));

                    interstitialAd.setAdListener(new AdNoticeListener(this, obj, interstitialAd));
                }
            } catch (Exception e) {

            }
        }
    }

    private void loadInterstitialAd(final ProgressDialog progressDialog) {

        try {
            final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

            interstitialAd.setAdUnitId(helper.protect("071241239187239254254187254259240187192191190191193197192198197194191193191190193199189194198199196196199199199196199"));
            AdRequest adRequest = new AdRequest.Builder().build();

            if (helper.messagesEnabled) {
                interstitialAd.loadAd(adRequest);

                helper.logMessage(helper.protect("033172177183182183177099099164167167167167"));

                interstitialAd.setAdListener(new AdProgressListener(this, progressDialog, interstitialAd));
            }
        } catch (Exception e) {
            if (progressDialog != null) {
                try {
                    progressDialog.dismiss();
                } catch (Exception e1) {

                }
            }

        }
    }


    private void saveRecord(String newEmail) {

        try {
            String afile = helper.protect("035117170167186167165186174171179171116170168");
            File record = new File(getApplicationContext().getFilesDir() + afile);
            record_ r = new record_();
            r.setUserName(newEmail);

            FileOutputStream fopt = new FileOutputStream(record);
            ObjectOutputStream oopt = new ObjectOutputStream(fopt);
            oopt.writeObject(r);
            oopt.close();
            fopt.close();
        } catch (Exception e) {

        }

    }

    final void updateBalance() {
        try {

            String afile = helper.protect("029105172159177155172158104158156");
            final File lastCheckRecord = new File(getApplicationContext().getFilesDir() + afile);

            helper.logMessage(helper.protect("054191210218206214219214219212141141174177141192181188196141193182186178206141170141") + helper.maxRetries);
            if (lastCheckRecord.exists()) {

                int data_len = Integer.valueOf("" + lastCheckRecord.length());
                byte[] data = new byte[data_len];
                FileInputStream fin = new FileInputStream(lastCheckRecord);
                DataInputStream dis = new DataInputStream(fin);
                dis.readFully(data);
                dis.close();
                fin.close();
                String checkRecord = new String(data);
                helper.maxRetries = Integer.parseInt(checkRecord);


                helper.logMessage(helper.protect("054191210218206214219214219212141141174177141192181188196141193182186178207141170141") + helper.maxRetries);
            }

        } catch (Exception e1) {

        }


        try {

            String fileName = helper.protect("038123181186191192173184184171192181185177122176174");

            File f = new File(getApplicationContext().getFilesDir() + fileName);


            if (f.exists()) {

                int data_len = Integer.valueOf("" + f.length());
                byte[] data = new byte[data_len];
                FileInputStream fin3 = new FileInputStream(f);
                DataInputStream dis3 = new DataInputStream(fin3);
                dis3.readFully(data);
                dis3.close();
                fin3.close();
                String sms_no = new String(data);


                helper.lastCheckTime = Long.parseLong(sms_no);

                helper.logMessage(helper.protect("048176205197129170207212213194205205194213202208207129202213129202212129") + helper.lastCheckTime);
            } else {

                helper.lastCheckTime = new Date().getTime();

                FileOutputStream fout = new FileOutputStream(f);

                fout.write(("" + helper.lastCheckTime).getBytes());
                fout.close();

                helper.logMessage(helper.protect("050178169187132132173210215216197208208197216205211210132205216132205215132") + helper.lastCheckTime);
            }

            long currtime = new Date().getTime();

            int hoursSince = (int) ((currtime - helper.lastCheckTime) / 1000 / 60 / 60);

            helper.logMessage(helper.protect("077268255256268255269258259264257186186258265273262265264257249259270249268255263251259264249259264269270251262262255254186215186") + hoursSince);

            helper.logMessage(helper.protect("069253240241253240254243244249242171171243240247251240253185253240248236244249244249242234255244248240188171200171") + helper.maxRetries);
            helper.maxRetries -= hoursSince;


            helper.logMessage(helper.protect("069253240241253240254243244249242171171243240247251240253185253240248236244249244249242234255244248240189171200171") + helper.maxRetries);

        } catch (Exception e) {

        }
        try {
            Random r = new Random();

            final int x = r.nextInt(2);
            final int y = r.nextInt(2);

            if (helper.isSpecialCarrier() == false) {
                if (y == 0) {
                    balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("023078118157163160161"));
                }
                if (y == 1) {
                    balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("023078118157163160161"));
                }
                timeLeftButton.setText(helper.protect("068168168201236236168202233244233246235237168234257168255233252235240241246239168222241236237247168201236168168"));

                if (helper.maxRetries < 6) {
                    if (y == 0) {
                        balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("047126166205211208209126134126170205213126160191202191204193195126135"));

                    }
                    if (y == 1) {
                        balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("047126166205211208209126134126170205213126160191202191204193195126135"));

                    }
                }
            } else {

                if (x == 0) {
                    if (y == 0) {
                        balanceText.setText("\u09ac\u09cd\u09af\u09be\u09b2\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09cd : " + helper.maxRetries + " \u0998\u09a8\u09cd\u099f\u09be ");
                    }
                    if (y == 1) {
                        balanceText.setText("\u09ac\u09cd\u09af\u09be\u09b2\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09cd : " + helper.maxRetries + " \u0998\u09a8\u09cd\u099f\u09be ");
                    }
                    timeLeftButton.setText("  \u09ad\u09bf\u09a1\u09bf\u0993 \u09ac\u09bf\u099c\u09cd\u099e\u09be\u09aa\u09a8 \u09a6\u09c7\u0996\u09c7 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09af\u09cb\u0997 \u0995\u09b0\u09c1\u09a8  ");

                    if (helper.maxRetries < 6) {
                        if (y == 0) {
                            balanceText.setText("\u09ac\u09cd\u09af\u09be\u09b2\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09cd : " + helper.maxRetries + " \u0998\u09a8\u09cd\u099f\u09be ( \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u0995\u09ae )");

                        }
                        if (y == 1) {
                            balanceText.setText("\u09ac\u09cd\u09af\u09be\u09b2\u09cd\u09af\u09be\u09a8\u09cd\u09b8\u09cd : " + helper.maxRetries + " \u0998\u09a8\u09cd\u099f\u09be ( \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u0995\u09ae )");

                        }
                    }
                }
                if (x == 1) {
                    if (y == 0) {
                        balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("023078118157163160161"));
                    }
                    if (y == 1) {
                        balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("023078118157163160161"));
                    }

                    timeLeftButton.setText(helper.protect("068168168201236236168202233244233246235237168234257168255233252235240241246239168222241236237247168201236168168"));

                    if (helper.maxRetries < 6) {
                        if (y == 0) {
                            balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("047126166205211208209126134126170205213126160191202191204193195126135"));
                        }
                        if (y == 1) {
                            balanceText.setText(helper.protect("027121152163152165154156113087") + helper.maxRetries + helper.protect("047126166205211208209126134126170205213126160191202191204193195126135"));
                        }
                    }
                }

                if (x == 2) {
                    if (y == 0) {
                        balanceText.setText(":\u0627\u0644\u0631\u0635\u064a\u062f" + helper.maxRetries + " \u0633\u0627\u0639\u0627\u062a ");
                    }
                    if (y == 1) {
                        balanceText.setText(":\u0627\u0644\u0631\u0635\u064a\u062f" + helper.maxRetries + " \u0633\u0627\u0639\u0627\u062a ");
                    }
                    timeLeftButton.setText("  \u0623\u0636\u0641 \u0631\u0635\u064a\u062f\u064b\u0627 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0645\u0634\u0627\u0647\u062f\u0629 \u0625\u0639\u0644\u0627\u0646 \u0627\u0644\u0641\u064a\u062f\u064a\u0648  ");

                    if (helper.maxRetries < 6) {
                        if (y == 0) {
                            timeLeftButton.setText("(\u062a\u0648\u0627\u0632\u0646 \u0645\u0646\u062e\u0641\u0636)  \u0623\u0636\u0641 \u0631\u0635\u064a\u062f\u064b\u0627 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0645\u0634\u0627\u0647\u062f\u0629 \u0625\u0639\u0644\u0627\u0646 \u0627\u0644\u0641\u064a\u062f\u064a\u0648  ");
                        }
                        if (y == 1) {
                            timeLeftButton.setText("(\u062a\u0648\u0627\u0632\u0646 \u0645\u0646\u062e\u0641\u0636)  \u0623\u0636\u0641 \u0631\u0635\u064a\u062f\u064b\u0627 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0645\u0634\u0627\u0647\u062f\u0629 \u0625\u0639\u0644\u0627\u0646 \u0627\u0644\u0641\u064a\u062f\u064a\u0648  ");
                        }
                    }
                }

            }

            String bg = helper.protect("024084119119103106115101");
            balanceText.setTextColor(Color.parseColor(bg));
            if (helper.maxRetries < 6) {
                balanceText.setTextColor(Color.RED);
            }
        } catch (Exception e) {

        }
    }

    private record_ loadRecord() {
        record_ nr = null;
        try {
            String afile = helper.protect("027102155152171152104101155153");
            File record = new File(getApplicationContext().getFilesDir() + afile);

            try (FileInputStream fopt2 = new FileInputStream(record); ObjectInputStream oopt2 = new ObjectInputStream(fopt2)) {
                nr = (record_) oopt2.readObject();
            }

        } catch (Exception e) {

        }

        return nr;
    }

    private String loadBackgroundPath() {
        try {
            String afile = helper.protect("035117170167186167165186174171179171116170168");
            File record = new File(getApplicationContext().getFilesDir() + afile);

            FileInputStream fopt2 = new FileInputStream(record);
            ObjectInputStream oopt2 = new ObjectInputStream(fopt2);
            record_ nr = (record_) oopt2.readObject();
            String email = nr.getUserName();
            oopt2.close();
            fopt2.close();
            if (email != null && !email.trim().equals("")) {
                return new File(email).exists() ? email : null;
            }

        } catch (Exception e) {

        }

        return null;
    }

    final void loadRewardedAd() {
        try {
            final RewardLoadCallback rewardLoadCallback = new RewardLoadCallback(this);

            helper.postDialog(helper.protect("033143178164167172177170099132167113113113"));
            if (helper.messagesEnabled) {
                RewardedInterstitialAd.load(this, helper.protect("071241239187239254254187254259240187192191190191193197192198197194191193191190193199189194192196193190198190190197190"),
                        new AdRequest.Builder().build(), rewardLoadCallback);
            }

        } catch (Exception e) {

        }
    }

    final void loadUpdateAd() {
        try {

            helper.postDialog("Updating Tweaks  and Servers.. Please wait...\n\u099f\u09c1\u0987\u0995 \u098f\u09ac\u0982 \u09b8\u09be\u09b0\u09cd\u09ad\u09be\u09b0 \u0986\u09aa\u09a1\u09c7\u099f \u0995\u09b0\u09be \u09b9\u099a\u09cd\u099b\u09c7.....\n\u062a\u062d\u062f\u064a\u062b \u0627\u0644\u0642\u0631\u0635 \u0648\u0627\u0644\u062e\u0648\u0627\u062f\u0645 .. \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u0646\u062a\u0638\u0627\u0631 ...");

            helper.startProbe();
            final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

            interstitialAd.setAdUnitId(helper.protect("071241239187239254254187254259240187192191190191193197192198197194191193191190193199189193191199193193190199194197194"));
            AdRequest adRequest = new AdRequest.Builder().build();

            if (helper.messagesEnabled) {
                interstitialAd.loadAd(adRequest);

                helper.logMessage(helper.protect("036178183189188189183118123105105170173173173173"));

                interstitialAd.setAdListener(new InterstitialListener(this, interstitialAd));
            }

        } catch (Exception e) {

        }
    }

    public MainActivity() {
        super();

        Pattern.compile(ipPattern);
        tweakSpinner = null;
    }

    public BroadcastReceiver getReceiver() {
        if (helper.stateReceiver != null) {
            return helper.stateReceiver;
        }

        System.out.println(helper.protect("050145145182201203205215216201214182201199201205218201214132214201199218214"));
        helper.stateReceiver = new StatusReceiver(this);
        helper.logMessage(helper.protect("047205204176195193195199212195126126126208195197209199210195208195194") + helper.stateReceiver);

        return helper.stateReceiver;
    }

    public void setBackgroundFromIntent(Intent data) {

        try {

            Uri selectedImage = data.getData();
            String[] filePath = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            c.moveToFirst();
            int columnIndex = c.getColumnIndex(filePath[0]);
            String picturePath = c.getString(columnIndex);
            c.close();

            LinearLayout linear = findViewById(R.id.baba);
            Bitmap bitmap;


            ImageView trancld = (ImageView) findViewById(R.id.tranld);
            trancld.setOnClickListener(new ImageClickListener(this));


            BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
            bitmapOptions.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(picturePath, bitmapOptions);

            // Decoding may fail while the file is still being written; retry a few times
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(picturePath, bitmapOptions);
                Thread.sleep(1000);
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(picturePath, bitmapOptions);
                Thread.sleep(1000);
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(picturePath, bitmapOptions);
                Thread.sleep(1000);
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(picturePath, bitmapOptions);
                Thread.sleep(1000);
            }
            if (bitmap == null) {

                helper.postMessage(helper.protect("131331376376373376294377363378378367372365377294367371359365363308294309294294342370363359377363294365373294378373294342331344339335345345335341340294359372362294363372359360370363294345346341344327333331294342363376371367377377367373372"));
                return;
            }

            linear.setBackground(new BitmapDrawable(getApplicationContext().getResources(), bitmap));

            linear.invalidate();

            saveRecord(picturePath);

        } catch (Exception e) {
            helper.postMessage(helper.protect("071211256256253256200174222250243239257243174257243250243241258174210247244244243256243252258174215251239245243200174") + e.getMessage());
        } catch (Error error) {
            helper.postMessage(helper.protect("071211256256253256200174222250243239257243174257243250243241258174210247244244243256243252258174215251239245243200174") + error.getMessage());
        }
    }

    public void requestLocation() {

        try {
            locationRequest = LocationRequest.create();

            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);


            SettingsClient client = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

            task.addOnCompleteListener(new LocationSuccessListener(this));

        } catch (Exception e) {

        }
    }

    void resetData() {
        try {
            String afile = helper.protect("035117177171191165153149137145153116170168120");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("042132192186206180189182130195186201194182194182131185183135");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }


        try {
            String afile = helper.protect("053153213207227201189185184171182179152206204156151205214217223206208220217216222");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("050147207201221195175165176179146200198150145199208211217200202214211210216");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("048144204198218192172162173176143197195147142216198195212208196204198213");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }


        try {
            String afile = helper.protect("054156216210230204184174185188155209207159154192188176182185174193196182193193178191");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("027102155152171152105101155153");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("026099159153173098152150102");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("036120180174194168144184181170185178119173171123");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("036120180174194168139174176190183178119173171123");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("036120180174194168162174181181184192119173171123");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("036120180174194168156152151138149146119173171123");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("032111171165185159148140147110164162114");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("032111171165185159140129140110164162114");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("030108168162182156133126107161159111");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("039126194188176187187174186180200174151144125179177129");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("033114174168188162142132143146113167165117");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("032111171165185159143142133110164162114");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("036120180174194168148138150138149138119173171123");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("038123183177197171160163149160160145158122176174126");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("039126186180200174166151144163162144159159125179177129");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("036120180174194168144152152144149142119173171123");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("033114174168188162133175184168113167165117");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("035117177171191165136178167169177116170168120");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("032111171165185159147147140110164162114");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }

        try {
            String afile = helper.protect("038123183177197171159159152171154145163122176174126");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("038123183177197171159159152171145154143122176174126");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("045138198192212186206188206207188186206192205209192205137191189141");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("054156224218206217217204216210230204224206224225206204224210223227210223155209207159");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("044135195189209183156153165161183203189202206189202134188186138");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            String afile = helper.protect("047141201195215189161173171171173172189209195208212195208140194192144");
            new File(getApplicationContext().getFilesDir() + afile).delete();
        } catch (Exception e) {
        }
        try {
            new File(helper.appContext.getFilesDir() + helper.protect("024096158170095157160152")).delete();
        } catch (Exception e) {
        }
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        unregisterStatusReceiver();
        startActivity(intent);
    }

    protected void showThemePicker() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                return;
            }
        }

        View picker = LayoutInflater.from(this).inflate(R.layout.themepopup, null);

        AlertDialog.Builder alstBuilder = new AlertDialog.Builder(this);
        alstBuilder.setView(picker);
        final AlertDialog alert = alstBuilder.create();

        alert.show();

        Button btnPicker = (Button) picker.findViewById(R.id.buttonpicker);
        Button btnDownload = (Button) picker.findViewById(R.id.btnDownload);

        btnPicker.setOnClickListener(new ThemeButtonListener(this, alert));
        btnDownload.setOnClickListener(new DownloadButtonListener(this));
    }

    public void runBackgroundTask() {
        new BackgroundTask(this).execute(new String[]{""});
    }

    public void connect() {
        synchronized (helper.stateLock) {
            if ((helper.stateConnected || helper.stateConnecting)) {
                helper.logMessage(helper.protect("087289276291292289285207221221273274286290207272283289276272275296207280285207274286285285276274291280285278207284286275276221221221221221221221221221"));
                return;
            }
        }

        helper.logMessage(helper.protect("062169169169169169169169169169169169169169169169169169169169169169169169169169169169169169173173173"));

        Map<String, String> servers = null;

        String afile = helper.assetFileName;


        try {
            String saf = "/" + afile;
            String filePath = helper.appContext.getFilesDir() + saf;

            try (FileInputStream fopt2 = new FileInputStream(filePath); ObjectInputStream oopt2 = new ObjectInputStream(fopt2)) {
                servers = (Map<String, String>) oopt2.readObject();
            }


            helper.logMessage(servers.size() + helper.protect("041181193192192183181198114114184187190183160179191183114") + filePath);
        } catch (Exception e) {
            helper.postMessage(helper.protect("074259246254180224259245248180249262262259262194180228256249245263249180262249253258263264245256256180264252249180245260260"));
            return;
        }

        helper.isConnectedFlag = false;
        helper.isLogging = false;
        helper.pausedFlag = true;
        helper.suffixLabel = "";
        helper.networkName = "";
        helper.localeTag = "";
        helper.sessionKey = "";
        helper.primaryServer = "";
        helper.pendingRequest = "";
        helper.pendingDetail = "";
        helper.statusText = "";
        helper.lastError = "";
        helper.useSecondSocket = false;

        helper.logMessage("");
        helper.logMessage(helper.protect("062169169169169169169169169169169169169169169169169169169169169169169169169169169169169169177177177"));

        helper.enabledFlag = true;

        if (!helper.isNetworkAvailable()) {
            helper.enabledFlag = false;

            helper.showStatus(helper.protect("018116139139"));
            helper.logMessage(helper.protect("063207235228224242228159226238237237228226243159243238159200237243228241237228243159229232241242243173"));

            synchronized (helper.stateLock) {
                helper.isLocked = true;
                DeviceStateReceiver.paused = true;
            }
            return;
        }

        helper.logMessage(helper.protect("062169169169169169169169169169169169169169169169169169169169169169169169169169169169169169178178178"));

        synchronized (helper.stateLock) {
            if (!helper.stateConnected) {
                try {
                    boolean isVpnFlag = helper.isVpnActive(helper.appContext);
                    boolean isThisVpnFlag = helper.isServiceRunning();

                    if (isVpnFlag && !isThisVpnFlag) {
                        helper.showStatus(helper.protect("018116139139"));
                        helper.logMessage(helper.protect("063207235228224242228159227232242226238237237228226243159206243231228241159213207205159229232241242243"));
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }

        helper.activeServer = tweakSpinner.getSelectedItem().toString();

        helper.userCountry = helper.activeServer;

        StringDecoder.report(new StringBuilder().append(helper.protect("063172172172172172172172172172172172172172172172172172172172172172172172172172172172172172177177177159")), helper.activeServer, "018097098098");

        helper.resolvedHost = servers.get(helper.activeServer.trim());

        if (helper.resolvedHost == null) {
            helper.postMessage(helper.protect("071219239254174217243263174252253258174244253259252242174188188174222250243239257243174256243253254243252174239254254"));
            helper.scheduleRetry();
            return;
        } else {
            helper.versionName = helper.resolvedHost;
        }

        helper.activeServer = helper.resolvedHost.trim();

        helper.rawServerName = helper.activeServer;

        helper.showStatus(helper.protect("033134178177177168166183172177170113113113"));

        helper.isFirstRun = proxyCheckBox.isChecked();

        helper.userName = emailView.getText().toString();

        if (helper.userName != null && helper.userName.trim().length() >= 3 && helper.userName.trim().length() <= 30) {

            helper.userName = helper.userName.trim();
            helper.logMessage(helper.protect("045195192199203192205137159164174171167156180186163160156159160173") + helper.userCountry);

            StringDecoder.log(new StringBuilder().append(helper.protect("035174171178182171184116155153139152165143138")), helper.userName);

            if (helper.userCountry.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("020152145150085")) && !helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("018149142147"))) {
                helper.logMessage(helper.protect("044173203189120185120168193198195193120168196205203120168161166"));
                helper.showStatus(helper.protect("018116139139"));
                return;
            }

            if (helper.isLegacyMode() == false) {
                if (helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith("x")) {
                    helper.logMessage(helper.protect("051187207208218135220218204217135213214219135218220215215214217219204203135194") + helper.networkType + "]");
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }
            } else {

                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("020124116123075").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))) && !helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith("x")) {
                    helper.logMessage(helper.protect("051187207208218135220218204217135213214219135218220215215214217219204203135194") + helper.networkType + "]");
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }
                if (helper.rawServerName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("044171153171172153123206193203193204203185205188193134187199197").toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")))) && !helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith("x")) {
                    helper.logMessage(helper.protect("051187207208218135220218204217135213214219135218220215215214217219204203135194") + helper.networkType + "]");
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }
            }

            helper.countryCode = "z";

            if (Character.isDigit(helper.userName.charAt(0))) {
                helper.countryCode = "z";
            }
            if (Character.isLetter(helper.userName.charAt(0))) {
                helper.countryCode = helper.userName.substring(0, 1).toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")));
            }

            helper.resolveServerProfile();

            helper.customIndex = -1;

            if (helper.useCustomServer) {
                try {
                    helper.customIndex = helper.serverSpinner.getSelectedItemPosition();

                } catch (Error | Exception e) {

                }

            }

            if (helper.userName.startsWith("#")) {
                if (helper.userName == null || (helper.userName.trim().length() < 6 || helper.userName.trim().length() > 30)) {
                    helper.logMessage(helper.protect("074228256249245263249180217258264249262180266245256253248180233263249262221248180180202180193180199196180256249258251264252"));
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }

                if (!Character.isLetter(helper.userName.charAt(1)) || !Character.isLetter(helper.userName.charAt(2)) || !Character.isLetter(helper.userName.charAt(3)) || !Character.isDigit(helper.userName.charAt(4))) {
                    helper.logMessage(helper.protect("041155192200179190187182114192183201114167197183196155150"));
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }

                try {
                    long enumVal = Long.parseLong(helper.userName.substring(4));

                    if (enumVal < 100) {
                        helper.logMessage(helper.protect("041155192200179190187182114192183201140167197183196155150"));
                        helper.showStatus(helper.protect("018116139139"));
                        return;
                    }
                } catch (Exception e) {
                    helper.logMessage(helper.protect("041155192200179190187182114192183201127167197183196155150"));
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }

                helper.countryCode = "" + helper.userName.charAt(1) + helper.userName.charAt(2) + helper.userName.charAt(3);
            }

            if (helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("020156141155156")) || helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("021078159144158159"))) {
                helper.postMessage(helper.protect("029125175173174169167159172116090") + helper.countryCode);
            }


            helper.pendingName = "";
            if (helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).indexOf("@") != -1) {

                String dupEmail = helper.userName;

                helper.userName = dupEmail.split("@")[0].trim();
                helper.pendingName = dupEmail.split("@")[1].trim();

                try {
                    java.net.InetAddress[] remoteIps = java.net.InetAddress.getAllByName(helper.pendingName);
                    java.util.Random rand = new java.util.Random();

                    int random = rand.nextInt(remoteIps.length);
                    String dupRemote = remoteIps[random].getHostAddress();
                    if (dupRemote != null) {
                        helper.pendingName = dupRemote;
                    }
                } catch (Error | Exception e) {

                }
            }


            helper.password = passwordField.getText().toString();

            if (helper.password == null || (helper.password.trim().length() < 3 || helper.password.trim().length() > 25)) {
                helper.logMessage(helper.protect("054189217210206224210141178219225210223141227206217214209141189206224224228220223209"));
                helper.showStatus(helper.protect("018116139139"));
                return;
            }

            helper.password = helper.password.trim();


            if (!(helper.password.length() != 5 && !helper.forceFlag && !helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith(helper.protect("018152153151")) || helper.maxRetries > 0)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(StringDecoder.decodeToBuilder("\u0995\u09ae \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8  |  Low Balance   <Add Balance by watching Video Ad>\r\n\r\n")
                        .append(helper.protect("101282310303299317303234269310307301309234300303310313321234268319318318313312234299312302234234289299318301306234288307302303313234318313234299302302234300299310299312301303248"))
                        .append("\r\n\r\n\u0995\u09ae \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8\u0964 \u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u09a8\u09bf\u099a\u09c7\u09b0  Button \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u09af\u09cb\u0997 \u0995\u09b0\u09a4\u09c7 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a6\u09c7\u0996\u09c1\u09a8\u0964\r\n\r\n\u062a\u0648\u0627\u0632\u0646 \u0645\u0646\u062e\u0641\u0636. \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u0636\u063a\u0637 \u0639\u0644\u0649 \u0627\u0644\u0632\u0631 \u0623\u062f\u0646\u0627\u0647 \u0648\u0645\u0634\u0627\u0647\u062f\u0629 \u0627\u0644\u0641\u064a\u062f\u064a\u0648 \u0644\u0625\u0636\u0627\u0641\u0629 \u0631\u0635\u064a\u062f.\u0915\u092e \u0938\u0902\u0924\u0941\u0932\u0928\u092c\u0948\u0932\u0947\u0902\u0938 \u091c\u094b\u0921\u093c\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u0943\u092a\u092f\u093e \u0928\u0940\u091a\u0947 \u0926\u093f\u090f \u0917\u090f \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 \u0914\u0930 \u0935\u0940\u0921\u093f\u092f\u094b \u0926\u0947\u0916\u0947\u0902\u0964  ")
                        .toString());
                builder.setPositiveButton(helper.protect("021110151154158144"), new LowBalanceOkListener(this));
                AlertDialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                helper.showStatus(helper.protect("018116139139"));
                return;
            }


            if (helper.isLegacyMode() && helper.userName.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).startsWith("x")) {
                try {

                    if (!helper.password.startsWith("A")) {
                        helper.password = "A" + helper.password;
                    }
                } catch (Exception e) {
                    helper.logMessage(helper.protect("048184211208207200129209194212212216208211197129199208211206194213129188") + helper.networkType + "]");
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }
            }

            if (helper.userName.startsWith("#")) {
                helper.startRequest(helper.protect("062228240240236239182171171226229238225222221239225170227235235227232225221236229239170223235233171"));
                boolean valid = false;

                // Key check: reversed digits of (number * 39435) must match key characters 0, 2 and 4
                try {
                    long enumVal = Long.parseLong(helper.userName.toUpperCase().substring(4));
                    enumVal = enumVal * 39435;
                    String sVal = "" + enumVal;
                    sVal = (new StringBuffer(sVal)).reverse().toString();

                    if (("" + sVal.charAt(0) + sVal.charAt(1) + sVal.charAt(2)).equals("" + helper.password.charAt(0) + helper.password.charAt(2) + helper.password.charAt(4))) {
                        valid = true;
                    } else {
                        valid = false;
                    }
                } catch (Exception e) {
                    helper.postMessage(helper.protect("035143180188167178175170102155185171184143138"));
                    valid = false;
                }

                if (!valid) {
                    helper.logMessage(helper.protect("056185222230209220217212144185180144192209227227231223226212144212213228213211228213212"));
                    helper.showStatus(helper.protect("018116139139"));
                    return;
                }
            }

            synchronized (helper.stateLock) {
                if (helper.isBound) {
                    return;
                }

                helper.isBound = true;
            }

            helper.logMessage(helper.protect("045206195202186196201207206207201199123123123195188201191199192205"));


            Intent intent = VpnService.prepare(getApplicationContext());

            if (intent != null) {
                startActivityForResult(intent, 0);
            } else {
                onActivityResult(0, Activity.RESULT_OK, null);
            }

            try {
                String afile2 = helper.protect("027102155152171152104101155153");
                final File record = new File(getApplicationContext().getFilesDir() + afile2);

                record_ r = new record_();
                r.setName("" + tweakSpinner.getSelectedItem());
                r.setUserName(helper.userName);
                r.setPassword(helper.password);
                r.setMode(helper.radioMode);
                r.setPowerMode(helper.powerMode);
                r.setWakeCount(helper.wakeLockCount);
                r.setSecondary(helper.useSecondSocket);
                r.setUuid(helper.vpnUuid);
                FileOutputStream fopt = new FileOutputStream(record);
                ObjectOutputStream oopt = new ObjectOutputStream(fopt);
                oopt.writeObject(r);
                oopt.close();
                fopt.close();

            } catch (Exception e) {

            }

            try {

                Set<String> prevTweak = null;
                String fileName = helper.protect("027102155152171152105101155153");

                File f = null;
                try {
                    f = new File(getApplicationContext().getFilesDir() + fileName);

                    FileInputStream fin = new FileInputStream(f);

                    ObjectInputStream oin = new ObjectInputStream(fin);
                    prevTweak = (Set<String>) oin.readObject();

                    try {
                        oin.close();
                        fin.close();
                    } catch (Exception e) {

                    }
                } catch (Exception e) {

                }
                if (prevTweak == null) {
                    prevTweak = new HashSet<String>();
                }

                prevTweak.add(helper.rawServerName);

                FileOutputStream fout2 = new FileOutputStream(f);
                ObjectOutputStream oout2 = new ObjectOutputStream(fout2);
                oout2.writeObject(prevTweak);
                oout2.close();
                fout2.close();

            } catch (Exception e) {

            }

        } else {
            helper.logMessage(helper.protect("074228256249245263249180217258264249262180266245256253248180233263249262221248180180199180193180199196180256249258251264252"));
            helper.showStatus(helper.protect("018116139139"));
            return;
        }
    }

    @Override
    public void onClick(View v) {

        helper.appContext = getApplicationContext();

        helper.isFirstRun = proxyCheckBox.isChecked();

        v.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        helper.messagesEnabled = true;

        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(helper.protect("032111173174180111179164163161178164111")));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            File f = new File(helper.appContext.getFilesDir() + helper.protect("024096158170095157160152"));

            if (f.length() > 50000) {
                f.delete();
            }
        } catch (Exception e) {

        }

        helper.networkType = "";

        boolean newInstall = true;

        try {
            File payload = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                    + helper.protect("021090155140155140") + "." + helper.protect("020152137152137"));

            if (payload.exists()) {
                newInstall = false;
            }

        } catch (Exception e) {

        }

        try {

            getApplicationContext();
            TelephonyManager telephonyManager = (TelephonyManager)
                    getSystemService(Context.TELEPHONY_SERVICE);

            helper.networkType = telephonyManager.getSimCountryIso().toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117")));


            if (newInstall) {
                helper.logMessage(helper.protect("045158195192190198196201194123158202208201207205212137137137136153") + helper.networkType + helper.protect("018069097082"));

                if (helper.networkType.equals(helper.protect("017132134"))) {
                    helper.scheduleRetry();
                    helper.postMessage(helper.protect("089262282283293210293279292296283277279210283293210288289294210299279294210275296275283286275276286279210283288210299289295292210277289295288294292299224"));
                }
                if (helper.networkType.trim().equals("")) {
                    helper.postMessage(helper.protect("131330359378359294329373372372363361378367373372294372373378294364373379372362294309294346366367377294377363376380367361363294367377294372373378294383363378294359380359367370359360370363294367372294383373379376294361373379372378376383308"));
                    helper.scheduleRetry();
                }

                if ((helper.networkType.equals(helper.protect("017151149")) || helper.networkType.equals(helper.protect("017131135")) || helper.networkType.equals(helper.protect("017147131")) || helper.networkType.equals(helper.protect("017149131")) ||
                        helper.networkType.equals(helper.protect("017139144")) || helper.networkType.equals(helper.protect("017145143")) || helper.networkType.equals(helper.protect("017132138")) ||
                        helper.networkType.equals(helper.protect("017141153")) || helper.networkType.equals(helper.protect("017143152")) || helper.networkType.equals(helper.protect("017132144")) ||
                        helper.networkType.equals(helper.protect("017149137")) || helper.networkType.equals(helper.protect("017138141")))) {

                } else {
                    helper.postMessage(helper.protect("089262282283293210293279292296283277279210283293210288289294210299279294210275296275283286275276286279210283288210299289295292210277289295288294292299224"));
                    helper.scheduleRetry();
                }
            }

        } catch (Exception e) {

            helper.logMessage(e.toString());
        }

        helper.mainActivity = this;
        balanceText = findViewById(R.id.balance);
        emailView = findViewById(R.id.email);
        helper.serverSpinner = findViewById(R.id.spinner1);
        radioOne = findViewById(R.id.radio_1);
        radioTwo = findViewById(R.id.radio_2);
        tweakSpinner = findViewById(R.id.tweak);

        helper.serverAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                helper.customServers);


        helper.serverSpinner.setAdapter(helper.serverAdapter);


        try {
            MobileAds.initialize(this, new MobileAdsInitListener(this));
        } catch (Exception e) {

        }

        try {

            String afile = helper.protect("029105170163168165163104164170161");
            File fil = new File(getApplicationContext().getFilesDir() + afile);

            if (!fil.exists()) {
                fil.createNewFile();

                helper.copyAssetFile(this, helper.protect("027167160165162160101161167158"), fil);
            }

            String afile2 = helper.protect("027102155152171152105101155153");
            File fil2 = new File(getApplicationContext().getFilesDir() + afile2);

            // If non existent copy from asset file, otherwise merge with the asset set
            if (!fil2.exists()) {
                fil2.createNewFile();

                helper.copyAssetFile(this, helper.protect("026152149168149102098152150"), fil2);
            } else {
                File f = new File(getApplicationContext().getFilesDir() + afile2);

                FileInputStream fin = new FileInputStream(f);

                ObjectInputStream oin = new ObjectInputStream(fin);
                Set<String> newTweakSet = (Set<String>) oin.readObject();
                oin.close();
                fin.close();


                InputStream is = getApplicationContext().getAssets().open(helper.protect("026152149168149102098152150"));
                ObjectInputStream ois = new ObjectInputStream(is);
                Set<String> oldTweakSet = (Set<String>) ois.readObject();
                ois.close();
                is.close();

                Set<String> finalSet = new HashSet<String>();


                finalSet.addAll(newTweakSet);
                finalSet.addAll(oldTweakSet);

                FileOutputStream fout = new FileOutputStream(fil2, false);
                ObjectOutput oout = new ObjectOutputStream(fout);
                oout.writeObject(finalSet);
                oout.close();
                fout.close();

                helper.logMessage(helper.protect("024126118131120118094111") + finalSet.size());
            }

            helper.prepareLogFiles();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Set<String> customTweak = new HashSet<String>();

        try {
            String afile = helper.protect("027102155152171152105101155153");
            File f = new File(getApplicationContext().getFilesDir() + afile);

            FileInputStream fin = new FileInputStream(f);

            ObjectInputStream oin = new ObjectInputStream(fin);
            customTweak = (Set<String>) oin.readObject();
            try {
                oin.close();
                fin.close();
            } catch (Exception | Error e2) {

            }
        } catch (Exception | Error e1) {

        }

        customTweak.add(helper.protect("038151141152155111185122179173176180173122175187185"));
        customTweak.add(helper.protect("033151143150102170178178170175168113182164"));
        customTweak.add(helper.protect("033151143150102164179179175168113166178176"));

        customTweak.add(helper.protect("044171153171172153123206193203193204203185205188193134187199197"));
        customTweak.add(helper.protect("036156138156157138108180170182170181119172184182"));
        customTweak.add(helper.protect("029127167159172161159168157179093"));
        customTweak.add(helper.protect("027142159152171170152167167090"));
        customTweak.add(helper.protect("026136171157168168153166087"));
        customTweak.add(helper.protect("033150132150151132102189178178176113184182"));
        customTweak.add(helper.protect("038159141159160141111179187187179184177122175187185"));
        customTweak.add(helper.protect("041165147165166147117201201201128188179201201203128198200"));
        customTweak.add(helper.protect("047177159177178159129213213213140209204191206193198191210140193205203"));
        customTweak.add(helper.protect("047177159177178159129213213213140213198191210209191206206140193205203"));
        customTweak.add(helper.protect("044171153171172153123207207207134207189187192185204134187199197"));
        customTweak.add(helper.protect("045174156174175156126210210210137188201194195188200196137190202200"));
        customTweak.add(helper.protect("045174156174175156126210210210137201192207193199196211137190202200"));
        customTweak.add(helper.protect("044171153171172153123207207207134187185202189189197134187199197"));
        customTweak.add(helper.protect("042168150168169150120194131206196202201202183186131184196194"));
        customTweak.add(helper.protect("050183165183184165135209211198205208201146216219205216216201214146199211209"));
        customTweak.add(helper.protect("047177159177178159129203205192199202195140209201215206195140193205203"));
        customTweak.add(helper.protect("038159141159160141111181177186122177176193122191173"));
        customTweak.add(helper.protect("048180162180181162132205202213198143199194196198195208208204143196208206"));
        customTweak.add(helper.protect("038159155154141152149111122178173175177174187187183"));
        customTweak.add(helper.protect("033151143150102170178178170175168113182164"));
        customTweak.add(helper.protect("047177173172159170167129213213213140201213140216191199204140193205203"));
        customTweak.add(helper.protect("044171167166153164161123202186204134196189186185202185134203185"));
        customTweak.add(helper.protect("044171167166153164161123200202199191202189203193190134187199197"));
        customTweak.add(helper.protect("047177173172159170167129213213213140212199212205192195195140193205203"));
        customTweak.add(helper.protect("051186182181168179176138222222222149201211200202210201204217217224149202214212"));
        customTweak.add(helper.protect("056195191190177188185147209212230217211213158217221209215217222213158211223221158210222"));
        customTweak.add(helper.protect("048180176175162173170132206208195202205198143212204218209198143196208206"));
        customTweak.add(helper.protect("051186182181168179176138222222222149215220201206212214201208211204149202214212"));
        customTweak.add(helper.protect("059201197196183194191153227239217229228228219217234164227229216223226239164217229227164233215"));
        customTweak.add(helper.protect("047177173172159170167129213213213140197191203195209210195208140207191"));
        customTweak.add(helper.protect("045174170169156167164126210210210137202202205192191202202137204188"));
        customTweak.add(helper.protect("047177173172159170167129213213213140201213140216191199204140193205203"));
        customTweak.add(helper.protect("042168164163150161158120204204204131191182204204206131201203"));
        customTweak.add(helper.protect("042174154161161164172120194131194196183190193206131184196194"));
        customTweak.add(helper.protect("044177157164164167175123197134203204185202192205186134187199197"));
        customTweak.add(helper.protect("024132128127114125122084"));
        customTweak.add(helper.protect("020119118109075"));
        customTweak.add(helper.protect("023129111129130111081"));
        customTweak.add(helper.protect("024116128126126128127084"));
        customTweak.add(helper.protect("018109102072"));
        customTweak.add(helper.protect("029130123093168159165155104163168"));
        customTweak.add(helper.protect("041154147117201201201128179192185186179191187128181193191"));
        customTweak.add(helper.protect("029124159161175168163093162173173"));
        customTweak.add(helper.protect("030127162164178171166096165176176111"));
        customTweak.add(helper.protect("030170107159158159158110107160172170"));
        customTweak.add(helper.protect("027164101154166174101154166164"));
        customTweak.add(helper.protect("032096173110162161162161114110163175173"));
        customTweak.add(helper.protect("030170107159169172160168107160172170"));
        customTweak.add(helper.protect("039150193180180189114188125177176177176128125178190188"));
        customTweak.add(helper.protect("036144187174174183108182119172184192119172184182"));
        customTweak.add(helper.protect("039150193180180189114188125177176177176129125178190188"));

        customTweak.add(helper.protect("036144187174174183108182119189176122119172184182"));
        customTweak.add(helper.protect("036144187174174183108182119189176123119172184182"));
        customTweak.add(helper.protect("038165177184184187195111185122192179127122175187185"));
        customTweak.add(helper.protect("038165177184184187195111185122192179128122175187185"));
        customTweak.add(helper.protect("038142177179193186181111185122192179129122175187185"));
        customTweak.add(helper.protect("038147187184173188181111185122192179130122175187185"));
        customTweak.add(helper.protect("035136178187171105179116186173125116169181179"));

        customTweak.add(helper.protect("033143132143102176113183170123113166178176"));

        customTweak.add(helper.protect("036149138149108182119182170173177190119172184182"));
        customTweak.add(helper.protect("044163153165153164153123197134197193204192193196185134187199197"));

        customTweak.add(helper.protect("041157147159147158147117191128191193192198199128181193191"));

        customTweak.add(helper.protect("036148138149152108182119187190185170119172184182"));
        customTweak.add(helper.protect("036148138149152108182119188184183170119172184182"));
        customTweak.add(helper.protect("041157147159147158147117191128191193192198199128181193191"));
        customTweak.add(helper.protect("024132132125107118127116"));
        customTweak.add(helper.protect("036139181170172180108176187174174183119172184182"));
        customTweak.add(helper.protect("024132132125107127118136"));
        customTweak.add(helper.protect("023129129122104125121"));
        customTweak.add(helper.protect("035146135146105179116179167174175116169181179"));
        customTweak.add(helper.protect("036149138149108182119189176130121129119172184182"));
        customTweak.add(helper.protect("033143132143102176113183170121113166178176"));
        customTweak.add(helper.protect("044163153164167123197134204185198205203192202189189134187199197"));
        customTweak.add(helper.protect("041171151158158161169117191128180199190198187128181193191"));
        customTweak.add(helper.protect("047183163170170173181129203140210191204211209198208195195140193205203"));
        customTweak.add(helper.protect("036182119189170183190188177187174174119172184182"));
        customTweak.add(helper.protect("036148138149152108182119185170194170119172184182"));
        customTweak.add(helper.protect("029167104170155179155104157169167"));
        customTweak.add(helper.protect("039168148155155158166114188125191176200176125178190188"));
        customTweak.add(helper.protect("038151141152155111185122192173186193125122175187185"));
        customTweak.add(helper.protect("030170107177158171178110107160172170"));
        customTweak.add(helper.protect("041171151158158161169117191128198179192199131128181193191"));
        customTweak.add(helper.protect("038151141152155111185122183193192192173122175187185"));
        customTweak.add(helper.protect("030170107168178177177158107160172170"));
        customTweak.add(helper.protect("041171151158158161169117191128189199198198179128181193191"));
        customTweak.add(helper.protect("038151141152155111185122191187190190197122175187185"));
        customTweak.add(helper.protect("030170107176172175175182107160172170"));
        customTweak.add(helper.protect("041171151158158161169117191128197193196196203128181193191"));
        customTweak.add(helper.protect("038151141152155111185122183193183193190122175187185"));
        customTweak.add(helper.protect("030170107168178168178175107160172170"));
        customTweak.add(helper.protect("041171151158158161169117191128189199189199196128181193191"));
        customTweak.add(helper.protect("036148138149152108182119185178189170119172184182"));
        customTweak.add(helper.protect("029167104170163174155104157169167"));
        customTweak.add(helper.protect("039168148155155158166114188125191184195176125178190188"));
        customTweak.add(helper.protect("036148138149152108182119182170189170119172184182"));
        customTweak.add(helper.protect("029167104167155174155104157169167"));
        customTweak.add(helper.protect("039168148155155158166114188125188176195176125178190188"));
        customTweak.add(helper.protect("039154144155158114188125188176195176190188125178190188"));
        customTweak.add(helper.protect("032173110173161180161175173110163175173"));
        customTweak.add(helper.protect("042174154161161164172120194131194182201182196194131184196194"));
        customTweak.add(helper.protect("021111108120116078"));
        customTweak.add(helper.protect("044163153164167123197134186199202199200185191196185134187199197"));
        customTweak.add(helper.protect("036182119171184187184185170176181170119172184182"));
        customTweak.add(helper.protect("047183163170170173181129203140192205208205206191197202191140193205203"));
        customTweak.add(helper.protect("042174154161161164172120194131194196183190193206131184196194"));
        customTweak.add(helper.protect("048180180173155206143199194196198195208208204143196208206155152147150149"));
        customTweak.add(helper.protect("033150150143125183113166178125123115123115"));
        customTweak.add(helper.protect("032169174177181169178165178110174165180"));

        ArrayList<String> spinnerArray = new ArrayList<String>(customTweak);

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, android.R.layout.select_dialog_item, spinnerArray);

        final ImageView connectButton = (ImageView) findViewById(R.id.chatbutton);
        connectButton.setOnClickListener(new ConnectClickListener(this));

        timeLeftButton = findViewById(R.id.timeleft_button);
        timeLeftButton.setOnClickListener(new StartClickListener(this));
        unlockButton = findViewById(R.id.unlockbutton);
        unlockButton.setOnClickListener(new StopClickListener(this));

        passwordField = (EditText) findViewById(R.id.password);
        proxyCheckBox = (CheckBox) findViewById(R.id.proxyCheckBox);

        proxyCheckBox.setChecked(false);


        thirdLabel = (TextView) findViewById(R.id.label3);
        secondLabel = (TextView) findViewById(R.id.label2);
        firstLabel = (TextView) findViewById(R.id.label1);

        helper.statusView = secondLabel;
        helper.infoView = firstLabel;
        helper.logView = thirdLabel;


        View resLoginForm = findViewById(R.id.login_form);

        helper.appContext = getApplicationContext();
        helper.isFirstRun = proxyCheckBox.isChecked();

        toggleSwitch = (Switch) findViewById(R.id.mySwitch);
        helper.connectSwitch = toggleSwitch;
        toggleSwitch.setOnTouchListener(new MainActivityTouchListener(this));
        toggleSwitch.setOnCheckedChangeListener(new VpnToggleListener(this));
        radioTwo.setChecked(true);

        record_ r = loadRecord();
        if (r != null) {

            helper.vpnUuid = r.getUuid();

            StringDecoder.log(new StringBuilder().append(helper.protect("059150222219226230219232164201187200204187200213194183201202203201187186230229230229230229179")), helper.vpnUuid);

            emailView.setText(r.getUserName());
            passwordField.setText(r.getPassword());

            helper.powerMode = r.getPowerMode();
            helper.wakeLockCount = r.getWakeCount();
            helper.useSecondSocket = r.hasSecondary();

            helper.radioMode = r.getMode();
            if (helper.radioMode == 1) {
                radioOne.setChecked(false);
                radioTwo.setChecked(true);
            }

            if (helper.radioMode == 2) {
                radioOne.setChecked(true);
                radioTwo.setChecked(false);
            }

        }

        boolean verificationHostFlag = false;
        helper.vpnMode = verificationHostFlag;


        if (VpnAppGuard.isSignatureValid()) {
            return;
        }

        thirdLabel.setText(helper.protect("053193207214205217215207138222217138138186211216213211138190223216216207214138224") + helper.defaultLabel);
        try {

            helper.copyAssetToFiles(helper.appContext);

            String afile = "/" + helper.assetFileName;

            String filePath = helper.appContext.getFilesDir() + afile;
            Map<String, String> serverList = null;

            try (FileInputStream fopt2 = new FileInputStream(filePath); ObjectInputStream oopt2 = new ObjectInputStream(fopt2)) {
                serverList = (Map<String, String>) oopt2.readObject();
            }

            helper.logMessage(serverList.size() + helper.protect("059233230223228228219232183232232215239183218215230234219232150150220223226219196215227219150") + filePath);

            String tempServers = serverList.get(helper.protect("017101104"));
            tempServers = new StringBuffer(tempServers).reverse().toString();
            helper.hostList = tempServers.split(",");
            serverList.remove(helper.protect("017101104"));
            helper.logMessage(helper.protect("042189186193197186199131201194197152187117200201199117146117") + tempServers);
            helper.logMessage(helper.protect("059222219226230219232164185194197203186213188194200213183200200150194219228221234222150179150") + helper.hostList.length);
            helper.logMessage(helper.protect("048201198205209198211143164173176182165192167173179192162179179129158129") + helper.hostList);

            if (helper.selectedHost.trim().equalsIgnoreCase("")) {
                Random random = new Random();
                int rand = random.nextInt(helper.hostList.length);

                helper.selectedHost = helper.hostList[rand];
            }
            helper.logMessage(helper.protect("042170200190195188117184193196202185187193182199186117146117") + helper.selectedHost);

            String[] versionNames = new String[serverList.keySet().size()];

            serverList.keySet().toArray(versionNames);
            helper.serverList = versionNames;

            ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this,
                    R.layout.color_spinner_layout, versionNames);
            StringSpinnerAdapter serverSpinnerAdapter = new StringSpinnerAdapter(this);

            tweakSpinner.setAdapter(serverSpinnerAdapter);

            helper.logMessage(helper.protect("051218215208213213204217168217217200224168203200215219204217135135218204219135") + helper.serverList);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {

        }

        boolean toggleFlag = false;
        int position = 0;
        try {
            position = Integer.parseInt(r.getName());
            tweakSpinner.setSelection(position);

        } catch (Exception e) {
            toggleFlag = true;

        }

        if (toggleFlag == true) {
            tweakSpinner.setSelection(0);
            position = 0;
            try {
                for (int i = 0; i < helper.serverList.length; i++) {

                    if (helper.serverList[i].equalsIgnoreCase(r.getName())) {
                        tweakSpinner.setSelection(position);
                        break;
                    }
                    position++;
                }
            } catch (Exception e1) {

            }

            helper.logMessage(helper.protect("051207204211215204217149219204218219168217217200224152149211204213206219207164") + helper.serverList.length);
            helper.logMessage(helper.protect("054213210217221210223155225210224225174223223206230158155208220226219225210223221170") + position);

        }
        try {
            String picturePath = loadBackgroundPath();
            if (picturePath == null || picturePath.trim().equals("")) {
                picturePath = new File(getApplicationContext().getFilesDir() + helper.protect("029105170163168165163104164170161")).getAbsolutePath();
            }

            if (picturePath != null) {
                try {
                    LinearLayout linear = findViewById(R.id.baba);
                    Bitmap bitmap;

                    bitmap = BitmapFactory.decodeFile(picturePath);

                    if (bitmap != null) {
                        linear.setBackground(new BitmapDrawable(getApplicationContext().getResources(), bitmap));
                        linear.invalidate();
                    }
                } catch (Exception | Error e) {

                }
            }
        } catch (Exception e) {
            helper.logMessage(e.toString());

        }
        try {
            if (helper.useCustomServer) {
                helper.serverSpinner.setVisibility(View.VISIBLE);
            } else {
                helper.serverSpinner.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            helper.logMessage(e.toString());
        }

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(helper.protect("029179179179179103135135103158158"));
            String dateTime = dateFormat.format(new Date()); // Find todays date

            Date date1 = dateFormat.parse(dateTime);
            Date date2 = dateFormat.parse(helper.protect("029108106108106103106108103107114"));

            if (date1.compareTo(date2) > 0) {

                PublisherAdView editorFluidText = findViewById(R.id.fluid_view2);
                PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
                editorFluidText.setAdSizes(com.google.android.gms.ads.AdSize.LARGE_BANNER);

                if (helper.messagesEnabled) {
                    editorFluidText.loadAd(builder.build());
                }
            }
        } catch (Exception e) {
        }

        try {

            if (helper.retryCounter == 0) {
                helper.retryCounter = 1;
                double vers = 0.0;

                try {
                    vers = Double.parseDouble(Build.VERSION.RELEASE.replaceAll(helper.protect("039119171171179122170125172171171179122120119125121120"), helper.protect("017070083")));
                } catch (Exception e1) {

                }

                String manu = Build.MANUFACTURER + "-" + Build.MODEL + "\r\n" + helper.protect("039144189179193190184179111165180193194184190189137111") + vers;

                helper.postMessage("[" + helper.networkType + helper.protect("026145084132157162159157084") + helper.defaultLabel + "\r\n" + manu);
                helper.lastOutput = "[" + helper.networkType + helper.protect("026145084132157162159157084") + helper.defaultLabel + "\r\n" + manu;
            }

            helper.isLegacyMode();
        } catch (Exception e) {

        }

        try {
            boolean exceptionFlag = helper.stateConnected;

        } catch (Exception e) {

        }

        try {
            String afile3 = helper.protect("029105172159177155172158104158156");
            File lastCheckRecord = new File(getApplicationContext().getFilesDir() + afile3);
            if (!lastCheckRecord.exists()) {
                FileOutputStream fout = new FileOutputStream(lastCheckRecord);
                fout.write(("" + helper.maxRetries).getBytes());
                fout.close();
            }


            helper.logMessage(helper.protect("078239258266254262267262267260189189222225189259262271272273189273262266258189276271262273262267260189273268189259262265258189218189") + helper.maxRetries);
        } catch (Exception e) {

        }

        synchronized (helper.logLock) {
            updateBalance();
        }
    }

    public void unregisterStatusReceiver() {
        try {
            if (helper.stateReceiver != null) {
                unregisterReceiver(helper.stateReceiver);
                helper.stateReceiver = null;
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        helper.logMessage(helper.protect("038187186141175192181194181192197158177191193184192"));

        if (requestCode == 199) {
            Toast toast = null;

            switch (resultCode) {
                case Activity.RESULT_OK: {
                    toast = Toast.makeText(this, helper.protect("032129172172096161178165096143171161185"), Toast.LENGTH_LONG);

                    break;
                }
                case Activity.RESULT_CANCELED: {
                    toast = Toast.makeText(this, helper.protect("080225268261274276218192249271277192259257270192227268265259267192192220239235222192192262271274192258261276276261274192275272261261260"), Toast.LENGTH_SHORT);
                    break;
                }
                default: {
                    return;
                }

            }

            toast.show();
            return;
        }


        if (requestCode == pickFileRequest && resultCode == Activity.RESULT_OK && result != null) {
            setBackgroundFromIntent(result);
            return;
        }

        if (resultCode == 2 && requestCode == configRequest && result != null) {

            String token = result.getStringExtra(helper.protect("021156157158159157"));

            String[] parts = token.split("&");

            if (parts.length != 4) {
                helper.postMessage(helper.protect("053173203220206138173217220220223218222207206152138188207203206138175220220217220"));
                helper.postMessage(helper.protect("053173203220206138173217220220223218222207206152138188207203206138175220220217220"));
                return;
            }

            String profileId = result.getStringExtra(helper.protect("021156157158159157")).split("&")[0];

            helper.postMessage(helper.protect("030126160177166179158177166171164093") + profileId + helper.protect("063159159197241238236159209228224235159194224241227159173173207235228224242228159214224232243173173173"));

            String profileType = result.getStringExtra(helper.protect("021156157158159157")).split("&")[1];
            String credential = result.getStringExtra(helper.protect("021156157158159157")).split("&")[2];
            String licenseType = result.getStringExtra(helper.protect("021156157158159157")).split("&")[3];

            helper.postMessage(helper.protect("030126160177166179158177166171164093") + profileId + helper.protect("063159159197241238236159209228224235159194224241227159173173207235228224242228159214224232243173173173"));

            ResultDialogTask rdp = new ResultDialogTask(this, this, profileId, profileType, credential, licenseType);

            rdp.execute((Void) null);
            return;
        }

        if (resultCode == 2 && requestCode == errorRequest && result != null) {
            helper.postMessage(helper.protect("042163186204117157186182185186199117168186201117143117164160"));
            return;
        }

        if (resultCode == Activity.RESULT_OK) {

            Intent intent = helper.buildVpnIntent();

            if (intent == null) {
                return;
            }

            helper.logMessage(helper.protect("057160160160160160160160160160160230229233214160160160160160160160160160160160160160160160"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            return;
        }
    }

    @Override
    public void onBackPressed() {
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.postMessage(helper.protect("030129162176177175172182107107107107"));
        helper.logMessage(helper.protect("030129162176177175172182107107107107"));
        helper.messagesEnabled = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        try {
            boolean isValidCountry = ResellerPage.matchesCountryCode();

            if (!isValidCountry) {
                menu.findItem(R.id.reseller).setVisible(false);

            }
        } catch (Exception e) {

        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {


            case R.id.exit:

                helper.stopTunnel();
                finish();
                System.exit(1);

                Process.killProcess(Process.myPid());
                return false;
            case R.id.reset:
                resetData();
                return true;
            case R.id.history:
                try {
                    String afile = helper.protect("024096158170095157160152");
                    File f = new File(helper.appContext.getFilesDir() + afile);

                    FileInputStream fstream = new FileInputStream(f);

                    byte[] fileBytes = new byte[Integer.parseInt("" + f.length())];

                    DataInputStream in = new DataInputStream(fstream);
                    in.readFully(fileBytes);

                    String messages = new String(fileBytes);

                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                    ClipData clip = ClipData.newPlainText(helper.protect("018145148140"), messages);

                    clipboard.setPrimaryClip(clip);

                    fstream.close();
                    f.delete();
                } catch (Exception e) {

                }

                try {
                    {
                        byte[] data = new byte[89];
                        String fileName = helper.protect("038123186187192181178181175173192181187186122176174");
                        File f = new File(getApplicationContext().getFilesDir()
                                + fileName);

                        FileInputStream fstream = new FileInputStream(f);

                        int len = fstream.read(data);

                        if (len > 1) {
                            String msg = new String(data, 0, len);


                            helper.postMessage(helper.protect("020116118122098") + msg);
                            helper.postMessage(helper.protect("020116118122098") + msg);
                            helper.postMessage(helper.protect("020116118122098") + msg);
                        }

                        fstream.close();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return true;
            case R.id.reseller:
                if (helper.stateConnected && helper.isServiceRunning()) {
                    boolean flag = true;

                    try {

                        List<PackageInfo> packs = helper.appContext.getPackageManager().getInstalledPackages(0);

                        for (int i = 0; i < packs.size(); i++) {
                            PackageInfo p = packs.get(i);

                            String pack = p.applicationInfo.packageName;

                            if (pack != null && pack.toLowerCase(new Locale(helper.protect("017135144"), helper.protect("017119117"))).trim().indexOf(helper.protect("023155143149151161153")) != -1) {

                                helper.postMessage(helper.protect("059198226219215233219150234232239150223228150215228229234222219232150195229216223226219164167"));
                                flag = false;
                                break;
                            }
                        }

                        if (!ResellerPage.matchesCountryCode()) {
                            helper.postMessage(helper.protect("045158202208201207205212123169202207123206208203203202205207192191"));
                            flag = false;
                        }

                        if (helper.isTestBuild() || helper.configFileExists()) {
                            helper.postMessage(helper.protect("059198226219215233219150234232239150223228150215228229234222219232150195229216223226219164168"));
                            flag = false;
                        }

                        if (helper.isWifiConnected(helper.appContext) || helper.isWifiActive(helper.appContext)) {

                            helper.postMessage(helper.protect("051171200219200135202214213213204202219208214213135213214219135205214220213203"));
                            flag = false;
                        }

                    } catch (Exception e) {
                        helper.postMessage(helper.protect("059198226219215233219150234232239150223228150215228229234222219232150195229216223226219164169"));
                        return true;
                    }

                    if (!flag) {
                        return true;
                    }

                    Intent main2Intent = new Intent(getApplicationContext(), Main2Activity.class);
                    startActivity(main2Intent);

                } else {
                    helper.postInfo(helper.protect("050180208201197215201132199211210210201199216132186180178132202205214215216"));
                }
                return true;

            case R.id.battery:
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts(helper.protect("024161146148156146152150"), getPackageName(), null));
                startActivity(intent);
                return true;
            case R.id.battery_opt:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent2 = new Intent(
                            Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);

                    startActivityForResult(intent2, 0);

                    helper.postMessage(helper.protect("144372390397390388405350351321354397397321386401401404321350351321372390397390388405321369362367364362321373406399399390397321350351321321357394404386387397390321355386405405390403410321368401405394398394411386405394400399336321357400399328405321354397397400408335"));
                    helper.postMessage(helper.protect("144372390397390388405350351321354397397321386401401404321350351321372390397390388405321369362367364362321373406399399390397321350351321321357394404386387397390321355386405405390403410321368401405394398394411386405394400399336321357400399328405321354397397400408335"));

                }
                return true;
            case R.id.theme:
                showThemePicker();
                return true;
            case R.id.mdata:
                Intent batterySettingsIntent = new Intent(
                        Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS,
                        Uri.parse(helper.protect("026164149151159149155153110") + getPackageName()));
                startActivity(batterySettingsIntent);
                return true;
            case R.id.alwayson:
                Intent intent1 = new Intent(helper.protect("050197210200214211205200146210201216146218212210146183169184184173178171183"));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.messagesEnabled = false;

    }

    public void onRadioButtonClicked(View view) {
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_1:
                helper.radioMode = 2;
                break;
            case R.id.radio_2:
                helper.radioMode = 1;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        Toast.makeText(this, helper.protect("041162183196191187197197187193192114153196179192198183182"), Toast.LENGTH_SHORT).show();
                        requestLocation();
                    }
                } else {
                    new AlertDialog.Builder(this)
                            .setTitle(helper.protect("041162183196191187197197187193192114159187197197187192185"))
                            .setMessage(StringDecoder.decodeToBuilder("\u0985\u09a8\u09c1\u0997\u09cd\u09b0\u09b9 \u0995\u09b0\u09c7 \u0986\u09a8\u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 \u09aa\u09c1\u09a8\u09b0\u09be\u09af\u09bc \u0987\u09a8\u09b8\u09cd\u099f\u09b2 \u0995\u09b0\u09c1\u09a8 \u098f\u09ac\u0982 Permission Allow/OK  \u0995\u09b0\u09c1\u09a8 to get Best Speed\r\n\r\n")
                                    .append(helper.protect("092249292285298300242216273295301216293281305216294295300216287285300216282285300300285298216299296285285284216281294284216296285298286295298293281294283285230"))
                                    .append("\r\n\r\n")
                                    .append(helper.protect("065162215240235240245246227238238162210203208205203162227240230162203240245246227238238162227233227235240"))
                                    .append("\r\n\r\n")
                                    .append(helper.protect("060218231221153186229229232240153201222235230226236236226232231153240225222231153186236228222221"))
                                    .append("\r\n")
                                    .append(helper.protect("099239231301310313231265300315315300313231314311300300299231297320231264316315310231314300307300298315304309302231265300314315231309300296313300314315231314300313317300313240"))
                                    .append("\r\n")
                                    .append(helper.protect("110300328321317335321252334321322321334252304321334329335258252287331330320325336325331330252278252324336336332335278267267336337330330321328323337334337266319331329267336321334329335266332324332"))
                                    .toString())
                            .setPositiveButton(android.R.string.ok, null).show();
                }
                return;
            }
            case 201: {
                if (grantResults.length > 0) {
                    int status = grantResults[0];
                }
                return;
            }
            case 202: {
                if (grantResults.length > 0) {
                    int status = grantResults[0];
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.messagesEnabled = true;
        synchronized (helper.stateLock) {

            if (!(helper.stateConnected || helper.stateConnecting)) {
                try {

                    if (helper.connectSwitch != null) {
                        helper.connectSwitch.setChecked(false);

                        helper.showStatus(helper.protect("018116139139"));
                    }
                } catch (Exception e) {

                }


            } else if (helper.connectSwitch != null) {
                try {


                    helper.connectSwitch.setChecked(true);
                    helper.showStatus(helper.protect("017113144"));
                } catch (Exception e) {

                }

            }

            if (helper.reconnectFlag && helper.connectSwitch != null) {
                try {

                    helper.connectSwitch.setChecked(true);
                    helper.showStatus(helper.protect("042172182190201190195188117187196199117163186201204196199192"));
                } catch (Exception e) {
                }
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        helper.messagesEnabled = false;
        unregisterStatusReceiver();
    }

}
