/*
 * Wraps the views of the menu layout: inflate creates the root view, attaches it to a parent if
 * asked, and passes it to bind, which finds the title and keeps both for callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jhony.hd.mainplayer.purple.R;

/** View binding of layout menu. */
public final class MenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @Nullable
    public final TextView title;

    private MenuBinding(@NonNull LinearLayout rootView, @Nullable TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout parameters declared on the layout's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, so bind gets the menu view
        // and not the parent.
        View root = inflater.inflate(R.layout.menu, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the layout's views under the root; the title is looked up and may be missing. */
    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        // The cast throws ClassCastException unless rootView is a LinearLayout.
        return new MenuBinding((LinearLayout) rootView, title);
    }
}
