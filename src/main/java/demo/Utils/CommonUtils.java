package demo.Utils;

import java.util.Date;

public class CommonUtils {
    /** The date as whole seconds since the epoch. */
    public static int getSecondTimestampTwo(Date date) {
        // Integer division rounds toward zero. For example, 1500 ms gives 1 and -1500 ms gives -1.
        return (int) (date.getTime() / 1000);
    }
}
