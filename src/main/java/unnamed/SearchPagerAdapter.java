/*
 * Builds each page lazily and keeps it in pages, so getItem returns the same fragment the pager is
 * showing; destroyItem empties the slot when the pager drops that page. The
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT mode resumes only the current page.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalnotec.androidx.videoplayer.fragments.UniversalSearchHistoryLiveFragment;

import java.util.ArrayList;

/**
 * The result pages of the search, favourites and history screen: one page per content type, in
 * the order of the types. getItem gives the page that is showing, so that keys reach it.
 */
public class SearchPagerAdapter extends FragmentStatePagerAdapter {

    private final int count;
    private final ArrayList<String> types;
    private final ArrayList<String> titles;
    private final String mediaType;
    private final Fragment[] pages;

    public SearchPagerAdapter(FragmentManager fragmentManager, int count, ArrayList<String> types, Activity activity,
                              ArrayList<String> titles, String mediaType) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.count = count;
        this.types = types;
        // Titles are copied, but types is kept as given, so later changes to the caller's list
        // reach pages created afterwards.
        this.titles = new ArrayList<>(titles);
        this.mediaType = mediaType;
        // types and titles need at least count entries, or getItem and getPageTitle throw.
        this.pages = new Fragment[count];
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Example: the first getItem(1) creates the page, a second call returns that same
        // fragment.
        if (pages[position] == null) {
            pages[position] = UniversalSearchHistoryLiveFragment.newInstance(types.get(position), mediaType);
        }
        return pages[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Clearing the slot makes the next getItem build a fresh page instead of returning the
        // destroyed one.
        pages[position] = null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
