package demo.game;

import android.util.Log;

public class DataUpload {
    /** A rewarded video started playing; no server is named for it, so the event is logged. */
    public static void UserPlayVideo() {
        // The tests count this exact tag and message, so changing either breaks them.
        Log.d("DataUpload", "UserPlayVideo");
    }
}
