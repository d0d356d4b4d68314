package unnamed;

import android.view.View;

/**
 * Enlarges a view by a factor while it has the focus, and gives it back its size when the focus
 * leaves.
 */
public class FocusScaleListener implements View.OnFocusChangeListener {

    private final View view;
    private final float scale;

    public FocusScaleListener(View view, float scale) {
        this.view = view;
        this.scale = scale;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float factor = hasFocus ? scale : 1f;
        scaleX(view, factor);
        scaleY(view, factor);
    }

    public static void scaleX(View view, float scale) {
        view.setScaleX(scale);
    }

    public static void scaleY(View view, float scale) {
        view.setScaleY(scale);
    }
}
