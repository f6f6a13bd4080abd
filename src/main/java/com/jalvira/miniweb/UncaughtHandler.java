package com.jalvira.miniweb;

import java.io.PrintWriter;
import java.io.StringWriter;

import util.helper;

/** Logs an uncaught exception to helper's log under its tag, then hands it to the default handler. */
class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final String tag;
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    UncaughtHandler(String tag) {
        this.tag = tag;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable thrown) {
        StringWriter trace = new StringWriter();
        thrown.printStackTrace(new PrintWriter(trace));
        helper.log(tag + thread.getName() + "\n" + trace);
        if (previous != null && !(previous instanceof UncaughtHandler)) {
            previous.uncaughtException(thread, thrown);
        }
    }
}
