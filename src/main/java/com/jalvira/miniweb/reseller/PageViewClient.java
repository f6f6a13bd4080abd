package com.jalvira.miniweb.reseller;

import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.jalvira.miniweb.ResellerPage;

import util.helper;

/**
 * Clears history after each page. On a load error, it shows a toast, loads a replacement URL and
 * schedules a retry.
 */
class PageViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // After this, the page just loaded is the only history entry left.
        ResellerPage.webView.clearHistory();
    }
    
    @Override public void onReceivedError(WebView view, WebResourceRequest request,
            WebResourceError  error) {
        String message;
        // WebResourceError.getDescription needs API 23, so older versions show a message without
        // the description.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            message = helper.protect("125319364364361364282308282317347360282360361366282349361360360351349366282366361282365351364368351364296282330358351347365351282349354351349357282371361367364282323360366351364360351366282317361360360351349366355361360308282")+ error.getDescription();
           
        }
        else {
        	   message = helper.protect("122313358358355358276302276311341354276354355360276343355354354345343360276360355276359345358362345358290276324352345341359345276343348345343351276365355361358276317354360345358354345360276311355354354345343360349355354");
        }
        
        // Uses ResellerPage.context, which must be set before any load.
        // Main2Activity.onCreate sets it.
        Toast.makeText(ResellerPage.context, message, Toast.LENGTH_LONG).show();
        view.loadUrl(helper.protect("030158159172178177119159169158171168"));
        Main2Activity.scheduleRetry();
        super.onReceivedError(view, request, error);
    }
    
    PageViewClient(Main2Activity activity) {
    
    }
}
