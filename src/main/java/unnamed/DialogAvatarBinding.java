/*
 * Binds the dialog_avatar layout: its FrameLayout root and the VerticalGridView of avatar
 * categories. inflate inflates without attaching, adds the root to the parent itself when asked,
 * and passes the root to bind, which finds the grid by id and builds the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jhony.hd.mainplayer.purple.R;

/** View binding of layout dialog_avatar. */
public final class DialogAvatarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final VerticalGridView vgvAvatarCategories;

    private DialogAvatarBinding(@NonNull FrameLayout rootView, @NonNull VerticalGridView vgvAvatarCategories) {
        this.rootView = rootView;
        this.vgvAvatarCategories = vgvAvatarCategories;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent, so bind
        // gets the right view; with attachToParent true the parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.dialog_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each view of the layout under the root; a missing required one throws. */
    @NonNull
    public static DialogAvatarBinding bind(@NonNull View rootView) {
        // The labelled block lets a missing view break out to the single throw below, with id
        // still holding the id that was not found.
        int id = 0;
        missingId:
        {
            id = R.id.vgv_avatar_categories;
            VerticalGridView vgvAvatarCategories = ViewBindings.findChildViewById(rootView, id);
            if (vgvAvatarCategories == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new DialogAvatarBinding((FrameLayout) rootView, vgvAvatarCategories);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
