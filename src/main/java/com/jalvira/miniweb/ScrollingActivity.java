package com.jalvira.miniweb;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvira.toofan.all.R;

/**
 * The request screen: a text is sent with the location over UDP (LocationClickListener and
 * UdpSendThread), the replies are listed (UdpReceiveThread), and a tap copies one.
 */
public class ScrollingActivity extends AppCompatActivity {
    ListView listView;
    long lastClickTime;
    private ArrayAdapter<String> lines;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        listView = findViewById(R.id.list);
        status = findViewById(R.id.status);
        lines = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(lines);
        listView.setOnItemClickListener(new ClipboardItemClickListener(this));
        Button send = findViewById(R.id.send);
        send.setOnClickListener(new LocationClickListener(this, (EditText) findViewById(R.id.input)));
        new UdpReceiveThread(this).start();
    }

    void addLine(final String line) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lines.add(line);
            }
        });
    }

    void updateStatus(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                status.setText(text);
            }
        });
    }
}
