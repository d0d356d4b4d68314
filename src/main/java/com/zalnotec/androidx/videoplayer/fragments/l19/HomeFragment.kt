/*
 * Hosts a ViewPager whose pages mirror the menus that the shared BrowserViewModel lists as shown.
 * The view is inflated first, and in onViewCreated the pager gets an empty TabPagerAdapter.
 * onActivityCreated then fetches the activity-scoped view model and starts observing its media
 * type. Each emitted media type rebuilds the adapter from shownMenus, moves to the second page and
 * refreshes the pager.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import unnamed.BrowserViewModel
import unnamed.HomeBinding
import unnamed.MediaType
import unnamed.TabPagerAdapter
import unnamed.ViewModelFactories

class HomeFragment : Fragment() {
    private lateinit var mBrowserViewModel: BrowserViewModel
    private var _binding: HomeBinding? = null
    /**
     * Valid only while _binding is set, from onCreateView onward; reading it while _binding is
     * null throws a NullPointerException.
     */
    val binding: HomeBinding
        get() = _binding!!

    private fun observeBrowserViewModel() {
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and
        // never reads binding after that point.
        mBrowserViewModel.mediaTypeLiveData.observe(
            viewLifecycleOwner
        ) { g: MediaType ->
            binding.pager?.let {
                "HomeFragment check type=$g ------------------"
                showMenus(it)
                it.setCurrentItem(1)
                it.adapter?.notifyDataSetChanged()
            }
        }
    }

    /** One page per menu that the view model shows. */
    private fun showMenus(pager: ViewPager) {
        pager.adapter = TabPagerAdapter(childFragmentManager).apply {
            mBrowserViewModel.shownMenus.forEach { addFragment(MenuPageFragment.newInstance(it), it.menuName) }
        }
    }

    override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity makes this fragment share one instance with
        // MenuAddRemoveFragment. A null activity throws here instead of leaving the lateinit field
        // unset.
        mBrowserViewModel = activity?.run {
            ViewModelProviders.of(this, ViewModelFactories.getInstance(this))[BrowserViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
        observeBrowserViewModel()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): android.view.View = HomeBinding.inflate(inflater, container, false)
        .apply { _binding = this }.root

    override fun onViewCreated(
        view: android.view.View,
        savedInstanceState: android.os.Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The pager holds an empty adapter until the first media type arrives and showMenus
        // replaces it.
        binding.pager?.let { it.adapter = TabPagerAdapter(childFragmentManager) }
    }

    companion object {
        const val TAG = "HomeFragment"
    }
}
