/*
 * Wraps the home layout, whose root is a FadingEdgeLayout that may hold a pager. Both inflate
 * overloads inflate the layout detached and then hand it to bind, which does the lookup; bind can
 * also wrap a view inflated elsewhere.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.views.FadingEdgeLayout;
import com.zalnotec.androidx.videoplayer.views.TVViewPager;

/** View binding of layout home. */
public final class HomeBinding implements ViewBinding {
    @NonNull
    private final FadingEdgeLayout rootView;
    @Nullable
    public final TVViewPager pager;

    private HomeBinding(@NonNull FadingEdgeLayout rootView, @Nullable TVViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FadingEdgeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and the root is added by hand only when
        // attachToParent is set, so it is added at most once. Passing attachToParent true with a
        // null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the layout's views under the root; the pager is looked up and may be missing. */
    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // A layout variant without the pager id yields null here rather than an error. The root
        // cast, by contrast, throws ClassCastException for any other root type.
        TVViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
        return new HomeBinding((FadingEdgeLayout) rootView, pager);
    }
}
