/*
 * View binding for a layout whose root is a FrameLayout and which exposes no child views; both
 * inflate paths end in bind, which checks and casts the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jhony.hd.mainplayer.purple.R;

public final class ActionWidgetContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ActionWidgetContainerBinding(@NonNull FrameLayout rootView) {
        root = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionWidgetContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root view that is not a FrameLayout fails here with a ClassCastException.
        return new ActionWidgetContainerBinding((FrameLayout) rootView);
    }

    @NonNull
    public static ActionWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionWidgetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.action_widget_container_l19, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
