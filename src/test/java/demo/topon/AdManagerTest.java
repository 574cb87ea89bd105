/*
 * Drives AdManager through a Robolectric MainActivity and checks outcomes visible from outside:
 * the strings passed to the callback, log lines from each ad class, views under the content root
 * and the next activity started. Loads and ad playback answer on later turns of the main looper,
 * so the tests call idle() to let them run. An empty placement id makes a load fail. The @Before
 * step clears static state left by earlier tests, and @After puts back the placement ids that
 * tests blank.
 */
package demo.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;

import demo.MainActivity;
import demo.game.PlatformManager;
import demo.game.SDKConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each test starts the app as a player does (MainActivity) and calls AdManager as the game does. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Captured when the class loads, so restoreIds can put back ids that a test blanks.
     */
    private static final String REWARD_ID = SDKConfig.topon_rewardVideoId;
    private static final String INTERSTITIAL_ID = SDKConfig.topon_InterstitialId;
    private static final String FULL_VIDEO_ID = SDKConfig.topon_fullVideoId;
    private static final String SPLASH_ID = SDKConfig.topon_splashId;

    /**
     * Every callback answer is appended, so the order and any repeats across calls show in one
     * list.
     */
    private final List<String> results = new ArrayList<>();
    private final AdManager.CallBack callBack = results::add;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void forgetEarlierTests() throws Exception {
        // The ad classes are process-wide singletons, which outlive one test's activity.
        setStatic(BannerAd.class, "m_bannerAd", null);
        setStatic(NativeExpress.class, "m_nativeExpress", null);
        // AdManager's private splash state is reset too, so one test's pauses and resumes can't
        // carry into the next.
        setStatic(AdManager.class, "isShowSplashAd", false);
        // Cleared so that no earlier test's callback is still held.
        AdManager.videoAdCallback = null;
        // Ads are on for each test unless the test turns them off.
        PlatformManager.isGreen = 0;
    }

    @After
    public void restoreIds() {
        // Runs even when a test fails, so a blanked id never leaks into the next test.
        SDKConfig.topon_rewardVideoId = REWARD_ID;
        SDKConfig.topon_InterstitialId = INTERSTITIAL_ID;
        SDKConfig.topon_fullVideoId = FULL_VIDEO_ID;
        SDKConfig.topon_splashId = SPLASH_ID;
    }

    @Test
    public void startInitialisesTheSdkAndLoadsEveryAdType() {
        launch();
        // Exactly one init and one load per ad type are expected on start.
        assertEquals(1, count("ATSDK", "init appId=" + SDKConfig.topon_id + " appKey=" + SDKConfig.topon_key));
        assertEquals(1, count("RewardVideoAd", "onRewardedVideoAdLoaded"));
        assertEquals(1, count("InterstitialAd", "onInterstitialAdLoaded"));
        assertEquals(1, count("FullVideoAd", "onInterstitialAdLoaded"));
        assertEquals(1, count("BannerAd", "onBannerLoaded"));
        assertEquals(1, count("NativeExpress", "onNativeAdLoaded"));
    }

    @Test
    public void rewardVideoReportsSuccessOnceClosed() {
        launch();
        AdManager.showRewardVideoAd(callBack);
        // Nothing is reported synchronously, because the playback steps are queued on the main
        // looper.
        assertEquals(List.of(), results);
        idle();
        // One idle runs every queued step through the close, which must be reported as success and
        // log UserPlayVideo once.
        assertEquals(List.of("success"), results);
        assertEquals(1, count("DataUpload", "UserPlayVideo"));
        // With no callback to answer, the close still loads the next ad.
        AdManager.showRewardVideoAd(null);
        idle();
        // Idling after the null-callback show lets its reload finish, so this show finds an ad
        // ready.
        AdManager.showRewardVideoAd(callBack);
        idle();
        assertEquals(List.of("success", "success"), results);
    }

    @Test
    public void rewardVideoNotReadyFailsAndStartsANewLoad() {
        // The id is blank only during launch, so the start-up load fails; it is restored so the
        // retry that the failed show starts can succeed.
        SDKConfig.topon_rewardVideoId = "";
        launch();
        SDKConfig.topon_rewardVideoId = REWARD_ID;
        AdManager.showRewardVideoAd(callBack);
        // A not-ready ad is reported at once, before any idle.
        assertEquals(List.of("failed"), results);
        idle();
        AdManager.showRewardVideoAd(callBack);
        idle();
        assertEquals(List.of("failed", "success"), results);
    }

    @Test
    public void interstitialReportsSuccessOnceClosed() {
        launch();
        AdManager.showInterstitialAd(callBack);
        idle();
        assertEquals(List.of("success"), results);
    }

    @Test
    public void interstitialLoadFailureReportsFailed() {
        // The id stays blank for the whole test, so every load fails.
        SDKConfig.topon_InterstitialId = "";
        launch();
        // Not ready: "failed" once; the reload failing is not reported again.
        AdManager.showInterstitialAd(callBack);
        idle();
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void fullVideoFailsWhenNotReadyAndSucceedsOnceLoadedAndClosed() {
        SDKConfig.topon_fullVideoId = "";
        launch();
        SDKConfig.topon_fullVideoId = FULL_VIDEO_ID;
        AdManager.showFullVideoAd(callBack);
        // Unlike the reward test, the first "failed" is only checked after idle, so its timing is
        // left open.
        idle();
        AdManager.showFullVideoAd(callBack);
        idle();
        assertEquals(List.of("failed", "success"), results);
    }

    @Test
    public void adsOffShowNothing() {
        launch();
        // Ads are turned off after launch, so they are loaded and ready; nothing may be shown
        // anyway.
        PlatformManager.isGreen = 1;
        AdManager.showRewardVideoAd(callBack);
        AdManager.showInterstitialAd(callBack);
        AdManager.showFullVideoAd(callBack);
        AdManager.showBannerAd();
        AdManager.showNativeAd();
        AdManager.showSplashAd(activity);
        idle();
        // Reward and full-screen flows still complete; the interstitial is never answered.
        assertEquals(List.of("success", "success"), results);
        assertEquals(0, count("DataUpload", "UserPlayVideo"));
        assertNull(onScreen(ATBannerView.class));
        assertNull(onScreen(ATNativeAdView.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerShowsAtTheBottomAndHideLoadsAFreshOne() {
        launch();
        AdManager.showBannerAd();
        ATBannerView banner = onScreen(ATBannerView.class);
        // The cast needs FrameLayout params, since gravity is read from them.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        AdManager.hideBannerAd();
        assertNull(onScreen(ATBannerView.class));
        idle();
        // The two loads are the start-up load and the one that hide starts.
        assertEquals(2, count("BannerAd", "onBannerLoaded"));
        AdManager.showBannerAd();
        // A different view shows that the hidden banner was not reused.
        assertNotSame(banner, onScreen(ATBannerView.class));
    }

    @Test
    public void viewAdsShownBeforeALoadOnlyStartOne() throws Exception {
        launch();
        // Clearing the singletons after launch drops the ads loaded on start, so the shows below
        // meet instances with nothing loaded.
        setStatic(BannerAd.class, "m_bannerAd", null);
        setStatic(NativeExpress.class, "m_nativeExpress", null);
        AdManager.showBannerAd();
        AdManager.showNativeAd();
        // Neither show puts a view up; each starts a load instead.
        assertNull(onScreen(ATBannerView.class));
        assertNull(onScreen(ATNativeAdView.class));
        idle();
        assertEquals(2, count("BannerAd", "onBannerLoaded"));
        // Each count covers the start-up load plus the load that its show started.
        assertEquals(2, count("NativeExpress", "onNativeAdLoaded"));
    }

    @Test
    public void nativeAdShowsAndHideLoadsTheNext() {
        launch();
        AdManager.showNativeAd();
        ATNativeAdView view = onScreen(ATNativeAdView.class);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        // The one child is the rendered ad content inside the container.
        assertEquals(1, view.getChildCount());
        AdManager.hideNativeAd();
        assertNull(onScreen(ATNativeAdView.class));
        idle();
        assertEquals(2, count("NativeExpress", "onNativeAdLoaded"));
    }

    @Test
    public void splashShowsInItsContainerAndFinishesOnDismissal() {
        launch();
        AdManager.showSplashAd(MainActivity.m_mainActivity);
        // showSplashAd starts an activity by intent, and Robolectric records that intent without
        // launching it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashAdShowActivity.class.getName(), started.getComponent().getClassName());
        // The test therefore builds the splash activity from the recorded intent itself.
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class, started).setup().get();
        idle();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The content root holds the container, which holds the one splash view.
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertFalse(splash.isFinishing());
        // Five seconds of looper time covers the splash countdown, after which the dismissal
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashFinishesWhenNoAdLoads() {
        // No MainActivity is launched here; the splash activity is built alone with a blank id, so
        // its load fails.
        SDKConfig.topon_splashId = "";
        SplashAdShowActivity splash = Robolectric.buildActivity(SplashAdShowActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensOnceOnResumeAfterMoreThanAMinuteAway() throws Exception {
        launch();
        AdManager.showRewardVideoAd(callBack);
        idle();
        // An immediate pause and resume, with no time away, must start no splash.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // 61 seconds is just past one minute.
        awayFor(61);
        assertEquals(SplashAdShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second long absence opens nothing, so the splash opens only once.
        awayFor(61);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs everything due on the main looper now, but not delayed tasks such as the splash
        // countdown.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pauses the app and resumes it the given seconds later. */
    private void awayFor(int seconds) throws Exception {
        controller.pause();
        Field pauseTime = AdManager.class.getDeclaredField("pauseTime");
        pauseTime.setAccessible(true);
        // Shifting the recorded pause time back fakes the time away without a real wait; it is
        // done between pause and resume so the value shifted is the one just recorded, and the
        // field is read and written as an int.
        pauseTime.setInt(null, pauseTime.getInt(null) - seconds);
        controller.resume();
    }

    private <T extends View> T onScreen(Class<T> type) {
        // Only direct children of the content root are searched, which is where addContentView
        // puts the ads.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) return type.cast(content.getChildAt(i));
        }
        return null;
    }

    private static long count(String tag, String message) {
        // Matches the exact message under one tag and counts matches over everything logged so
        // far.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        // getDeclaredField reaches private statics, and setAccessible lifts the access check.
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
