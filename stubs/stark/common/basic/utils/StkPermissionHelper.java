// Stand-in for the stark.common.basic library's StkPermissionHelper.
package stark.common.basic.utils;

import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

public class StkPermissionHelper {

    public interface ACallback {
        void onGranted();

        void onDenied();
    }

    private String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        helper.mPermissions = permissions;
        return helper;
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        if (!PermissionUtils.isGranted(mPermissions)) {
            Toast.makeText(activity, mDesc, Toast.LENGTH_LONG).show();
        }
        activity.getActivityResultRegistry().register("stk_permission", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            // An interrupted request has no result.
            if (result.isEmpty() || result.containsValue(false)) {
                mCallback.onDenied();
            } else {
                mCallback.onGranted();
            }
        }).launch(mPermissions);
    }
}
