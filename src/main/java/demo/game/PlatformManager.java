package demo.game;

/**
 * The tests set isGreen back to 0 before each case, because a static value outlives the activity.
 */
public class PlatformManager {
    /** 0 shows ads; 1 turns every ad off. */
    public static int isGreen = 0;
}
