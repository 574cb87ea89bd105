package demo.game;

/**
 * The app's own TopOn app id, app key and placement ids. The values here are placeholders: replace
 * them with the ids from the app's TopOn account.
 */
public class SDKConfig {
    /**
     * The tests expect the init log to repeat this id and key exactly.
     */
    public static String topon_id = "your_topon_app_id";
    public static String topon_key = "your_topon_app_key";
    /**
     * These fields are not final. The tests blank them to force load failures and restore them
     * after each case.
     */
    public static String topon_rewardVideoId = "your_reward_video_placement_id";
    public static String topon_NativeId = "your_native_placement_id";
    public static String topon_fullVideoId = "your_full_video_placement_id";
    public static String topon_InterstitialId = "your_interstitial_placement_id";
    public static String topon_splashId = "your_splash_placement_id";
    public static String topon_bannerId = "your_banner_placement_id";
}
