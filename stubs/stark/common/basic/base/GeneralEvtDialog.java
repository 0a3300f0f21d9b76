// Stand-in for the stark.common.basic library's GeneralEvtDialog.
package stark.common.basic.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class GeneralEvtDialog {

    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
            setNegativeButton(android.R.string.cancel, null);
        }

        public Builder content(String content) {
            setMessage(content);
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            setPositiveButton(android.R.string.ok, (d, which) -> listener.onClick(null));
            return this;
        }

        public AlertDialog build() {
            return create();
        }
    }
}
