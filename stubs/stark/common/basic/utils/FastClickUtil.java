// Stand-in for the stark.common.basic library's FastClickUtil.
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static long sLast = -1000;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLast < 500;
        sLast = now;
        return fast;
    }
}
