package com.jalvira.miniweb;

import android.text.TextPaint;
import android.text.style.URLSpan;

/** A link that is drawn without underline. */
public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
    }
}
