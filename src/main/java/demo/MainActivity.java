package demo;

import android.app.Activity;
import android.os.Bundle;

import demo.topon.AdManager;

/**
 * The app's start: initialises the ad SDK, preloads every ad type and hands its pause and resume
 * on to AdManager, which drives the splash-on-resume rule.
 */
public class MainActivity extends Activity {
    public static Activity m_mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any ad call, because NativeExpress reaches the activity only through this
        // static field.
        m_mainActivity = this;
        AdManager.initSDK(this);
        AdManager.loadAdResoures();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.onResume();
    }
}
