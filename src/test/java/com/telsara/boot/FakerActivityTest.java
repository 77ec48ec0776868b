/*
 * Robolectric tests that drive FakerActivity the way the game would, through invoke and onJniCall,
 * and check what reaches Android's log, the view tree, toasts and started intents. The stub ad
 * service and ad plug-in write each request to the log under their own tags, so most checks
 * compare those log lists. Robolectric's main looper runs posted tasks only when the test advances
 * it, so idle separates work done at once from work the activity posts or delays. A fresh activity
 * is built for each test, and its ad type is cleared first.
 */
package com.telsara.boot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.android.sns.sdk.decompose.SNSGameApi;
import com.xstargame.ui.ADPlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FakerActivityTest {

    private FakerActivity activity;

    /**
     * Runs before every test, so each test gets its own fully created activity with an empty ad
     * type.
     */
    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(FakerActivity.class);
        activity.clearAdType();
    }

    /**
     * Keeps only message text, in the order written, so whole lists can be compared exactly.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Advances the main looper's clock and runs every task due by then; idle(0) runs only tasks
     * already posted, such as the stub ad service's reward callbacks.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startSetsTheActivityWithoutTitle() {
        assertSame(activity, FakerActivity.getActivity());
        assertEquals(activity.getString(com.jyqzxly.mig.R.string.app_name), activity.appName());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }

    /**
     * A reward for the config's box id should be recorded as the ad type once the posted onReward
     * and onClosed have run.
     */
    @Test
    public void rewardedVideoOfConfigBecomesAdType() {
        String boxId = ADPlugin.getAdId(activity, "Video_Box_ID");
        activity.invoke("loot-rewarded");
        idle(0);
        assertEquals(List.of("showRewardVideo " + boxId), logs("SNSGameApi"));
        assertEquals(boxId, activity.getAdType());

        // After clearing, a reward for id 54 is expected to leave the ad type empty, unlike the
        // config box id above.
        activity.clearAdType();
        activity.invoke("pop-victory-rewarded");
        idle(0);
        assertTrue(logs("SNSGameApi").contains("showRewardVideo 54"));
        assertEquals("", activity.getAdType());
    }

    /**
     * The ad service is called directly here, so this checks the listener the activity registered:
     * after idle(0) the daily id gives a toast and becomes the ad type.
     */
    @Test
    public void dailyRewardToastsCoins() {
        String dailyId = ADPlugin.getAdId(activity, "Video_Daily_10000_ID");
        SNSGameApi.showRewardVideo(dailyId);
        idle(0);
        assertEquals("10000金币已领取", ShadowToast.getTextOfLatestToast());
        assertEquals(dailyId, activity.getAdType());
    }

    @Test
    public void screenShowsNativeAdAtOnceAndAdAfterDelay() {
        activity.invoke("open_main");
        // Both requests are checked before any idle, so closePoster and the native ad happen
        // inside invoke; the position list is Arrays.toString of the config's comma-separated
        // values.
        assertEquals(List.of("closePoster "), logs("SNSGameApi"));
        assertEquals(List.of("AD_Native " + ADPlugin.getAdId(activity, "Native_Main_WK_ID") + " native_main [0.2, 0.7, 0.6, 0.25]"),
                logs("ADPlugin"));
        // One second in there is still one ad-service log and after two seconds there are two, so
        // the delayed showAd waits more than 1000 ms and at most 2000 ms.
        idle(1000);
        assertEquals(1, logs("SNSGameApi").size());
        idle(1000);
        assertEquals("showAd " + ADPlugin.getAdId(activity, "Native_Main_ID"), logs("SNSGameApi").get(1));
    }

    @Test
    public void boxScreenAndUnknownEventsShowNoDelayedAd() {
        // The box screen still closes the poster and shows its own native slot, but even after
        // five seconds no delayed showAd follows; an unknown event and an empty event add no ad
        // log.
        activity.invoke("open_victory_box100");
        activity.invoke("no-such-event");
        activity.invoke("", "");
        idle(5000);
        assertEquals(List.of("closePoster "), logs("SNSGameApi"));
        assertEquals(1, logs("ADPlugin").size());
        assertTrue(logs("ADPlugin").get(0).contains("native_victory_box"));
    }

    @Test
    public void initializeUiShowsBackgroundOnce() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        activity.invoke("UIManager_InitializeUi");
        // Nothing is added during invoke, so the background is shown from a posted task; the
        // second call finds it already there, so one child remains.
        assertEquals(0, content.getChildCount());
        idle(0);
        activity.invoke("UIManager_InitializeUi");
        idle(0);
        assertEquals(1, content.getChildCount());
        assertEquals(View.VISIBLE, content.getChildAt(0).getVisibility());
    }

    @Test
    public void companyViewShowsOnMainAndHidesInGame() {
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        // The company view is taken as the decor view's last child; it starts invisible with a 600
        // by 280 pixel size at the top left.
        View company = decor.getChildAt(decor.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) company.getLayoutParams();
        assertEquals(View.INVISIBLE, company.getVisibility());
        assertEquals(600, params.width);
        assertEquals(280, params.height);
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);

        // Each visibility change is checked only after idle(0), because the activity applies it
        // from a posted task.
        activity.invoke("open_main");
        idle(0);
        assertEquals(View.VISIBLE, company.getVisibility());
        activity.invoke("open_game");
        idle(0);
        assertEquals(View.INVISIBLE, company.getVisibility());
    }

    @Test
    public void invokeLogsMethodWithParam() {
        // Each call logs the method name followed by its parameter, so 3 gives "shop3" and "7"
        // gives "level7", while -1 and a null string add nothing after the name.
        activity.invoke("shop", 3);
        activity.invoke("shop", -1);
        activity.invoke("level", "7");
        activity.invoke("level", (String) null);
        assertEquals(List.of("shop3", "shop", "level7", "level"), logs("Logger"));
    }

    @Test
    public void jniCallsAreLoggedOnMainThreadInOrder() throws InterruptedException {
        // Calls from a background thread must not log at once; after the thread ends the log is
        // still empty, and idle(0) then runs the posted calls in the order they were made.
        Thread engine = new Thread(() -> {
            activity.onJniCall("first");
            activity.onJniCall("second");
        });
        engine.start();
        engine.join();
        assertTrue(logs("Logger").isEmpty());
        idle(0);
        assertEquals(List.of("first", "second"), logs("Logger"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void screenSizeInPixels() {
        // The qualifiers give density 3, so 360 dp by 640 dp becomes 1080 by 1920 pixels.
        assertArrayEquals(new int[] {1080, 1920}, activity.getScreen(activity));
    }

    /**
     * Registers a package with the given enabled flag and version code; installing the same name
     * again replaces its earlier info, which the comment test relies on.
     */
    private void installMarket(String pkg, boolean enabled, long versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.enabled = enabled;
        info.setLongVersionCode(versionCode);
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void shopOpensTheEnabledMarket() {
        // With no market installed, jumpToShop returns false and starts nothing.
        assertFalse(FakerActivity.jumpToShop(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The first market is disabled, so jumpToShop is expected to pass over it and open the
        // app's details page in the enabled second one.
        installMarket("com.oppo.market", false, 1);
        installMarket("com.heytap.market", true, 1);
        assertTrue(FakerActivity.jumpToShop(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.heytap.market", intent.getPackage());
        assertEquals("market://details?id=com.jyqzxly.mig", intent.getDataString());
    }

    @Test
    public void commentOpensTheMarketThatReachesTheVersion() {
        // Version 84000 is enough for the comment page, which is started for a result.
        installMarket("com.heytap.market", true, 84000);
        assertTrue(FakerActivity.jumpToComment(activity));
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.heytap.market", intent.getPackage());
        assertEquals("oaps://mk/developer/comment?pkg=com.jyqzxly.mig", intent.getDataString());

        // Lowering the first market to 83999 makes the call move to the other market at 84000;
        // once both are at 83999 it returns false.
        installMarket("com.heytap.market", true, 83999);
        installMarket("com.oppo.market", true, 84000);
        assertTrue(FakerActivity.jumpToComment(activity));
        assertEquals("com.oppo.market", shadowOf(activity).getNextStartedActivityForResult().intent.getPackage());

        installMarket("com.oppo.market", true, 83999);
        assertFalse(FakerActivity.jumpToComment(activity));
    }

    @Test
    public void backKeyIsConsumed() {
        // Back is reported as handled and the activity does not finish.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }
}
