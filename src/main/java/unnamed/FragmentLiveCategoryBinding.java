/*
 * Binds the live-category fragment layout's views to final fields once, at construction, so
 * callers reach them without further lookups. inflate only uses the parent for layout params and
 * never attaches the root, so the caller must add getRoot() to the view hierarchy itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

/**
 * The views of fragment_live_category (LiveCategoryFragment): the header with its title, the grid
 * in its content layout, the empty text and the loading spinner.
 */
public final class FragmentLiveCategoryBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout headerLayout;
    public final TextView textLiveCategoryTitle;
    public final FrameLayout contentLayout;
    public final LiveVerticalGridView gridLiveCategory;
    public final TextView textLiveCategoryEmpty;
    public final ProgressBar progressLiveCategory;

    /**
     * The cast requires the layout's root to be a FrameLayout. Each findViewById returns null for
     * an id the layout lacks, and no field is checked, so a missing view fails only where it is
     * first used.
     */
    private FragmentLiveCategoryBinding(View root) {
        rootView = (FrameLayout) root;
        headerLayout = root.findViewById(R.id.header_layout);
        textLiveCategoryTitle = root.findViewById(R.id.text_live_category_title);
        contentLayout = root.findViewById(R.id.content_layout);
        gridLiveCategory = root.findViewById(R.id.grid_live_category);
        textLiveCategoryEmpty = root.findViewById(R.id.text_live_category_empty);
        progressLiveCategory = root.findViewById(R.id.progress_live_category);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false here: the parent only supplies layout params, and the caller adds the
     * root to a parent.
     */
    public static FragmentLiveCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentLiveCategoryBinding(inflater.inflate(R.layout.fragment_live_category, parent, false));
    }
}
