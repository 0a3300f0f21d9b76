// Stand-in for the stark.common.basic library's RxUtil.
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

public class RxUtil {

    public interface Callback<T> {
        T doBackground();

        void accept(T result);
    }

    public static <T> void create(Callback<T> callback) {
        new Thread(() -> {
            T result = callback.doBackground();
            new Handler(Looper.getMainLooper()).post(() -> callback.accept(result));
        }).start();
    }
}
