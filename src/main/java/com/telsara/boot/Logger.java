/*
 * Writes info-level messages to Android's log under one fixed tag.
 */
package com.telsara.boot;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
