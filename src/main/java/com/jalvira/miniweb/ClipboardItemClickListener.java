package com.jalvira.miniweb;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import util.helper;

class ClipboardItemClickListener implements AdapterView.OnItemClickListener {
    final ScrollingActivity activity;

    @Override
    public void onItemClick(AdapterView parent, View view, final int position, long id) {
        final String clickedText = (String) activity.listView.getItemAtPosition(position);
        helper.postDialog(helper.protect("026119163164157153152110084") + clickedText);
        ClipboardManager clipboard = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(helper.protect("030128172173166162161093145162181177"), clickedText));
    }

    ClipboardItemClickListener(ScrollingActivity activity) {
        this.activity = activity;
    }
}
