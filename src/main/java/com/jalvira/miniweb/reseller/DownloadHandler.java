package com.jalvira.miniweb.reseller;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.Toast;

import util.helper;

/**
 * Hands WebView downloads to the system DownloadManager. Files go to the public Downloads
 * directory, with a notification that stays after completion.
 */
class DownloadHandler implements DownloadListener {

	    final Main2Activity activity;

	    DownloadHandler(Main2Activity activity) {
	        this.activity = activity;
	        
	    }

	    @Override
	    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
	        request.allowScanningByMediaScanner();
	        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
	        // The name comes from Content-Disposition if present, otherwise from the URL and MIME
	        // type.
	        String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
	        // The WebView's cookies for this URL go into the request header, so the download
	        // carries the same session as the page.
	        String cookies = CookieManager.getInstance().getCookie(url);
	        request.addRequestHeader(helper.protect("023145157157153151147"), cookies);
	        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
	        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
	        // enqueue returns at once. The toast reports queuing, not completion.
	        dm.enqueue(request);
	        Toast.makeText(activity.getApplicationContext(), helper.protect("068204247255246244247233236241246239168206241244237194168183251236235233250236183204247255246244247233236183168") + filename, Toast.LENGTH_LONG).show();
	    }

}
