package com.jalvira.miniweb;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import util.helper;

public class StringSpinnerAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> items;
    public StringSpinnerAdapter(Context context)
    {
        this.context = context;


        items = new ArrayList<String>();
        for (String t : helper.serverList)
            items.add(t);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return helper.serverList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=null;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (Build.VERSION.SDK_INT<=22)
        {
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        else
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, null);


        TextView tv = (TextView)view.findViewById(android.R.id.text1);
        if (Build.VERSION.SDK_INT<=22) {
            int PaddingLeft = 8;
            tv.setPadding(PaddingLeft, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }

        String tx=items.get(position);
        if (tx.indexOf(helper.protect(""))!=-1)
        {
            tv.setTextColor(Color.rgb(194,15,132));

        }

        tv.setText(items.get(position));
        return view;
    }
}
