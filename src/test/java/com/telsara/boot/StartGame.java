package com.telsara.boot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: does the host's part. Android launches FakerActivity, the game passes each event of
 * -Devents (comma separated) to invoke, and Android's log is printed.
 * Run: mvn -q test -Dtest=StartGame -Devents=open_main,loot-rewarded
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        FakerActivity activity = Robolectric.setupActivity(FakerActivity.class);
        for (String event : System.getProperty("events", "").split(",")) {
            activity.invoke(event.trim());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        }
    }
}
