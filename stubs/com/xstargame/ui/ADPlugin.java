package com.xstargame.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

/**
 * Small replacement for the outside ad plug-in, which is not here: ids and positions come from
 * the ad config in the app's assets; the native ad itself belongs to the ad service, so
 * AD_Native only writes its request to Android's log.
 */
public class ADPlugin {

    private static final String TAG = "ADPlugin";

    private static final String CONFIG = "ad_config.properties";

    private static Properties config;

    private static synchronized Properties config(Context context) {
        if (config == null) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open(CONFIG)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + CONFIG, e);
            }
            config = properties;
        }
        return config;
    }

    public static String getAdId(Context context, String key) {
        return config(context).getProperty(key, "");
    }

    public static double[] getAdPosition(Context context, String key) {
        return Arrays.stream(getAdId(context, key).split(",")).mapToDouble(Double::parseDouble).toArray();
    }

    public static boolean isVideoID(Context context, String id) {
        Properties ids = config(context);
        for (String key : ids.stringPropertyNames()) {
            if (key.startsWith("Video_") && ids.getProperty(key).equals(id)) {
                return true;
            }
        }
        return false;
    }

    public static void AD_Native(Activity activity, String adId, double[] position, String slot, int flag) {
        Log.i(TAG, "AD_Native " + adId + " " + slot + " " + Arrays.toString(position));
    }
}
