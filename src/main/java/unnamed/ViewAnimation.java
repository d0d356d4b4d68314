package unnamed;

import android.view.View;

/**
 * Animations of the views that take the focus.
 */
public final class ViewAnimation {

    private ViewAnimation() {
    }

    /** How a view shows that it has taken the focus. */
    public interface FocusAnimation {
        void animateIn(View view);
    }
}
