package com.jalvira.miniweb.reseller;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jalvira.miniweb.ResellerPage;
import com.jalvira.toofan.all.R;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import lib.text.codec.strings.StringDecoder;
import util.helper;

/**
 * Hosts the shared WebView. It publishes itself and the application context through
 * ResellerPage's static fields so the other classes in this package can reach them.
 */
public class Main2Activity extends AppCompatActivity {
	  /**
	   * Bound to the looper of the thread that first loads this class. Every RetryTask posted by
	   * scheduleRetry runs there.
	   */
	  static final Handler handler = new Handler();
	
	private static final int REQUEST_STORAGE_PERMISSION = 1;
	String ipPattern = StringDecoder.decodeWith("072185195198236193190198238269195236193190197238236193190202238269236193194238208236193190202238236193190202238208186181",
			StringDecoder.prepare("^(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\."));

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only the first result is read. An empty result array from a cancelled request is
		// ignored.
		if ((requestCode == REQUEST_STORAGE_PERMISSION) && (grantResults.length > 0)) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(getApplicationContext(), helper.protect("072225246259254250260260250256255177216259242255261246245189177223256264177266256262177244242255177242244244246260260177"), Toast.LENGTH_LONG).show();
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), helper.protect("069219240253248244254254244250249171207240249244240239183171228250256171238236249249250255171236238238240254254171"), Toast.LENGTH_LONG);
				toast.show();
				// shouldShowRequestPermissionRationale exists only from API 23, so older versions
				// show just the toast.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						String message = helper.protect("086261283289204282273273272204288283204269280280283291204269271271273287287204288283204270283288276204288276273204284273286281277287287277283282287");
						AlertDialog.OnClickListener yes = new PermissionRationaleListener(this);
						// A null listener makes the negative button simply dismiss the dialog.
						DialogInterface.OnClickListener noListener = null;
						new android.app.AlertDialog.Builder(this)
								.setMessage(message)
								.setPositiveButton(helper.protect("017113109"), yes)
								.setNegativeButton(helper.protect("023113143156145147154"), noListener)
								.create()
								.show();
					}
				}
			}
		}
	}
	/**
	 * Posts a RetryTask to run 3000 ms later. A failure to post is swallowed, so callers get no
	 * signal.
	 */
	public static void scheduleRetry() {
		 try{ handler.postDelayed(new RetryTask(), 3000);
		 }catch(Exception eisi){}
	}
	
	
	/**
	 * Loads the start page, gated first. If the marker file in the public Downloads directory is
	 * missing, the SIM country must be non-empty and accepted by matchesCountryCode, or a retry is
	 * scheduled and nothing loads. When the file exists, these checks are skipped.
	 */
	public void loadStartPage(){
		int sdk = android.os.Build.VERSION.SDK_INT;
		try {
			Context context = getApplicationContext();
			String appFileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + helper.protect("021090155140155140") +"."+helper.protect("020152137152137");
			File file = new File(appFileName);
			boolean b = file.exists();
			if(!b){
		    TelephonyManager tel = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		    // A null or empty ISO, as without a SIM, leads to a retry instead of a load.
		    String simCountryISO = tel.getSimCountryIso();
		    if (simCountryISO == null) {
				scheduleRetry();
				Toast.makeText(getApplicationContext(), helper.protect("134348376369365383369300341378383369382384300351341345300373378300351376379384313317300315300352372373383300383369382386373367369300373383300378379384300389369384300365386365373376365366376369300373378300389379385382300367379385378384382389314"), Toast.LENGTH_LONG).show();
				return;
		    }
		    else
		    if (simCountryISO.equals("")) {
				scheduleRetry();
				Toast.makeText(getApplicationContext(), helper.protect("132345373366362380366297338375380366379381297348338342297370375297348373376381310314312297349369370380297380366379383370364366297370380297375376381297386366381297362383362370373362363373366297370375297386376382379297364376382375381379386311"), Toast.LENGTH_LONG).show();
				return;
		    }
		    else if (!ResellerPage.matchesCountryCode()) {
				scheduleRetry();
				helper.postNotice(helper.protect("089262282283293210293279292296283277279210283293210288289294210299279294210275296275283286275276286279210283288210299289295292210277289295288294292299224"));
				helper.postNotice(helper.protect("089262282283293210293279292296283277279210283293210288289294210299279294210275296275283286275276286279210283288210299289295292210277289295288294292299224"));
				return;
			}
			}
		}
		catch(Exception eiss){
			Toast.makeText(getApplicationContext(), helper.protect("132345373366362380366297338375380366379381297348338342297370375297348373376381310314312297349369370380297380366379383370364366297370380297375376381297386366381297362383362370373362363373366297370375297386376382379297364376382375381379386311"), Toast.LENGTH_LONG).show();
			 return;
		}
	try {
		  // Stored statically so PageViewClient and onKeyDown act on the same instance.
		  ResellerPage.webView = (WebView) findViewById(R.id.webView1);
		  WebSettings webSettings = ResellerPage.webView.getSettings();
		  webSettings.setJavaScriptEnabled(true);
		  webSettings.setDomStorageEnabled(true);
		  webSettings.setUseWideViewPort(true);
		  webSettings.setLoadWithOverviewMode(true);
		  WebSettings settings = ResellerPage.webView.getSettings();
		  settings.setSupportZoom(true);
		  settings.setBuiltInZoomControls(true);
		  settings.setDisplayZoomControls(false);
		  settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		  ResellerPage.webView.setWebViewClient(new PageViewClient(this));
		  ResellerPage.webView.setWebChromeClient(new ChromeClient(this));
		 
		  // Stays empty unless userName has more than three characters. Then its first three are
		  // appended, uppercased: a user name "abcd" adds "ABC".
		  String userPrefix = "";
			
		try{
		    	if ((helper.userName != null)&&(helper.userName.length()>3)){
		    		String prefix= "";
		    		prefix = prefix+helper.userName.charAt(0);
		    		prefix = prefix+helper.userName.charAt(1);
		    		prefix = prefix+helper.userName.charAt(2);
		    		userPrefix = prefix; }}catch (Exception f){
		    	};
		    	// A fixed locale, so uppercasing does not depend on the device's default locale.
		    	Locale locale = new Locale(helper.protect("017135144"), helper.protect("017119117"));
		    	String url = helper.protect("062228240240236182171171239229240225170236229234231229236232241239170223235233171241239225238239171");
		    	url = url + userPrefix.toUpperCase(locale);
			  ResellerPage.webView.loadUrl(url); 
		}catch (Exception e){
			Toast.makeText(getApplicationContext(), helper.protect("114296326339261339340345261328340339339330328345261345340261312330343347330343261275261309337330326344330261328333330328336261350340346343261302339345330343339330345261296340339339330328345334340339287261") + e.getMessage(), Toast.LENGTH_LONG).show();
			 scheduleRetry();
			 return;
		}
		ResellerPage.webView.setDownloadListener(new DownloadHandler(this));
	}
  
  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webvieww);
		Toast.makeText(getApplicationContext(), helper.protect("036146183178189178170181178195178183176119119119"), Toast.LENGTH_LONG).show();
	    // Set before loadStartPage, because PageViewClient reads ResellerPage.context when
	    // an error occurs.
	    ResellerPage.context = getApplicationContext();
        ResellerPage.activity = this;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
        
        loadStartPage();
  }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    try{
	    // PageViewClient clears history after every finished page, which limits how far back this
	    // can go.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && ResellerPage.webView.canGoBack()) {
	        ResellerPage.webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	    }
	    catch (Exception e){
	    	scheduleRetry(); return true;
	    }catch (Error r){
	    	scheduleRetry(); return true;
	    }
	}
  

	/**
	 * The compiled pattern is discarded, so an invalid ipPattern surfaces as a
	 * PatternSyntaxException when the activity is constructed.
	 */
	public Main2Activity() {
		Pattern.compile(ipPattern);
	}
}
