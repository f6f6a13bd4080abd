package com.jalvira.miniweb.reseller;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import util.helper;

/**
 * Replaces WebView's JavaScript dialogs with AlertDialogs. Each handler returns true, claiming the
 * dialog. The JsResult must then be confirmed or cancelled here, or the page's script stays
 * blocked.
 */
class ChromeClient extends WebChromeClient {

	    final Main2Activity activity;

	    ChromeClient(Main2Activity activity) {
	        this.activity = activity;
	        
	    }
	    
	    
	    
	    @Override
	    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
	        new android.app.AlertDialog.Builder(view.getContext())
	                .setTitle(helper.protect("039147180193180182184194195180193111147180197184178180"))
	                .setMessage(message)
	                .setPositiveButton(helper.protect("017113109"), new android.content.DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                        // the alert is confirmed right after the dialog is shown
	                    }
	                })
	                .create()
	                .show();

	        // Confirmed at once, so the page's alert() returns before the user dismisses the
	        // dialog.
	        result.confirm();
	        return true;
	    }

	    @Override
	    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
	        // The button pressed settles the result: OK makes confirm() return true, Cancel makes
	        // it false.
	        new android.app.AlertDialog.Builder(view.getContext())
	                .setTitle(helper.protect("039147180193180182184194195180193111147180197184178180"))
	                .setMessage(message)
	                .setPositiveButton(android.R.string.ok, new android.content.DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                       
	                    	result.confirm();
	                    }
	                })
	                .setNegativeButton(android.R.string.cancel, new android.content.DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int which) {
	                        result.cancel();
	                    }
	                })
	                .create()
	                .show();

	        return true;
	    }

	    @Override
	    public boolean onJsPrompt(WebView view, String url, String message, final String defaultValue, final JsPromptResult result) {
	        // Built on the activity rather than the view's context. setCancelable(false) keeps the
	        // user from dismissing it without OK, the only path that settles the result.
	        new android.app.AlertDialog.Builder(activity)
	                .setTitle(helper.protect("029138155168159166090141155179173"))
	                .setMessage(message)
	                .setPositiveButton(android.R.string.ok,
	                        new DialogInterface.OnClickListener() {
	                            public void onClick(DialogInterface dialog, int which) {
	                                result.confirm();
	                            }
	                        })
	                .setCancelable(false)
	                .create()
	                .show();

	        return true;
	    }
	    
	}
