package unnamed;

import android.view.View;

/** Click wiring of the settings screens' buttons. */
public final class ViewClickUtils {

    private ViewClickUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
