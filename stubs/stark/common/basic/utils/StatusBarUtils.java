// Stand-in for the stark.common.basic library's StatusBarUtils.
package stark.common.basic.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtils {

    public static void setStatusBarTranslate(Activity activity) {
        activity.getWindow().setStatusBarColor(0);
    }

    public static void setSystemStatusTextColor(boolean dark, Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
