/*
 * Builds one page fragment per theme for a pager. getItem packs the theme's name, the drawable id
 * found from its thumbnail name, and the pager's height and width into the fragment's arguments,
 * and ThemePageFragment reads them back in onCreateView. Because the values travel as arguments, a
 * fragment the manager recreates can rebuild its view from the saved bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jhony.hd.mainplayer.purple.R;
import com.zalnotec.androidx.videoplayer.models.ThemeModel;

import java.util.List;

/** The pages of the theme picker: each theme's thumbnail at the pager's size, with its name. */
public class ThemePagerAdapter extends FragmentStatePagerAdapter {

    private final Activity activity;
    private final List<ThemeModel> themes;
    private final int height;
    private final int width;

    public ThemePagerAdapter(FragmentManager fragmentManager, Activity activity, List<ThemeModel> themes, int height, int width) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.themes = themes;
        this.height = height;
        this.width = width;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ThemeModel theme = themes.get(position);
        Bundle args = new Bundle();
        args.putString(ThemePageFragment.ARG_NAME, theme.getTheme_name());
        // getIdentifier returns 0 when the app's package has no drawable by that name, and that 0
        // is what the page later hands to setImageResource.
        args.putInt(ThemePageFragment.ARG_THUMB, activity.getResources().getIdentifier(theme.getTheme_thumb(), "drawable", activity.getPackageName()));
        args.putInt(ThemePageFragment.ARG_HEIGHT, height);
        args.putInt(ThemePageFragment.ARG_WIDTH, width);
        ThemePageFragment page = new ThemePageFragment();
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return themes.size();
    }

    /** One theme page. */
    public static class ThemePageFragment extends Fragment {
        static final String ARG_NAME = "theme_name";
        static final String ARG_THUMB = "theme_thumb";
        static final String ARG_HEIGHT = "height";
        static final String ARG_WIDTH = "width";

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_theme_page, container, false);
            ImageView thumb = view.findViewById(R.id.img_theme_thumb);
            thumb.setImageResource(requireArguments().getInt(ARG_THUMB));
            // The thumbnail is resized only when both sizes are positive; otherwise the layout's
            // own size stands. Each side becomes three quarters of the pager's size, multiplied
            // before the integer division, so width 1000 and height 600 give 750 by 450.
            if (requireArguments().getInt(ARG_WIDTH) > 0 && requireArguments().getInt(ARG_HEIGHT) > 0) {
                thumb.getLayoutParams().width = requireArguments().getInt(ARG_WIDTH) * 3 / 4;
                thumb.getLayoutParams().height = requireArguments().getInt(ARG_HEIGHT) * 3 / 4;
            }
            ((TextView) view.findViewById(R.id.tv_theme_name)).setText(requireArguments().getString(ARG_NAME));
            return view;
        }
    }
}
