/*
 * Shows a side dialog that lists every stored menu so the user can toggle which ones are shown.
 * When the view is created, a background task reads all menus from AppDatabase, and onPostExecute
 * binds them through MenuAdapter to a one-column VerticalGridView. Each click flips that item's
 * isMenuShown flag, redraws its row and writes it back in another background task, after which the
 * activity-scoped BrowserViewModel is told the menus changed. onStart sizes the dialog to 35% of
 * the screen width at full height, anchors it to the end edge and dims what lies behind it.
 * setupTransitions picks leanback transitions from the uiStyle argument.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProviders
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.MenuModel
import com.zalnotec.androidx.videoplayer.utils.UtilMethods
import unnamed.BackgroundTask
import unnamed.BrowserViewModel
import unnamed.MenuBinding
import unnamed.ViewModelFactories

@SuppressLint("RestrictedApi")
class MenuAddRemoveFragment : DialogFragment() {
    companion object {

        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"
        const val ARG_UI_STYLE = "uiStyle"
        const val UI_STYLE_0 = 0
        const val UI_STYLE_1 = 1
        const val UI_STYLE_2 = 2

        /**
         * Both strings go into the arguments bundle, and onCreate reads them back into firstParam
         * and secondParam. No uiStyle key is written, so uiStyle resolves to UI_STYLE_2 for
         * fragments built this way.
         */
        fun newInstance(param1: String?, param2: String?): MenuAddRemoveFragment {
            val fragment = MenuAddRemoveFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }

        const val TAG = "MenuAddRemoveFragment"
    }
    private var recyclerView: VerticalGridView? = null
    private var menuAdapter: MenuAdapter? = null
    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * Selects between the two UI_STYLE_1 enter transitions. It starts at 0 and nothing in this
     * class assigns it, so the fade-and-side-slide branch is the one taken.
     */
    private var entranceTransitionType = 0
    private var themeWrapper: ContextThemeWrapper? = null
    private lateinit var mBrowserViewModel: BrowserViewModel
    private var _binding: MenuBinding? = null
    /**
     * Same rule as in HomeFragment: this is usable only after onCreateView has set _binding, and
     * reading it while null throws.
     */
    val binding: MenuBinding
        get() = _binding!!
    /**
     * Assigned in onCreate from requireContext() and used by both database tasks and for string
     * lookups. Being lateinit, any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * The insert runs in doInBackground, and notifyMenuChanged is called only from onPostExecute,
     * so the view model is told after the write rather than right after execute() returns.
     */
    private fun mSaveMenuModelInBackground(m: MenuModel) {
        object : BackgroundTask<Void, Void>() {
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                mBrowserViewModel.notifyMenuChanged()
            }

            override fun doInBackground(vararg params: Void?): Void? {
                AppDatabase.getInstance(mContext)
                    .insert(m)
                return null
            }
        }.execute()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireContext()
        // Arguments are null when the fragment is created without newInstance; both params then
        // stay null.
        if (arguments != null) {
            firstParam = requireArguments().getString(ARG_PARAM1)
            secondParam = requireArguments().getString(ARG_PARAM2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog was just built by the superclass, so a window is expected; the !! throws if
        // there is none.
        val window = dialog.window!!
        window.attributes.windowAnimations = R.style.WindowsAnimation // Set animation when fragment remove/hidden
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MenuBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Set width and height of dialog fragment
        val dialog = dialog
        if (dialog != null) {
            // Integer math truncates the width. For a 1920-pixel screen, 1920 * 35 / 100 = 672
            // pixels; for 1366 pixels, 47810 / 100 gives 478.
            val screenWidth = UtilMethods.getScreenWidth(getContext())
            val width = screenWidth * 35 / 100
            dialog.window!!.setLayout(width, ConstraintLayout.LayoutParams.MATCH_PARENT)
            // The flags are OR-ed into one gravity value, which places the panel at the end edge:
            // the right side in left-to-right layouts.
            dialog.window!!.setGravity(Gravity.END or Gravity.BOTTOM)

            // Make window dim behind fragment
            val window = dialog.window!!
            val windowParams = window.attributes
            windowParams.dimAmount = 0.5f
            // Writing the params back through the attributes setter is what applies the edited
            // dimAmount to the window.
            window.attributes = windowParams
            window.setWindowAnimations(R.style.WindowsAnimation) // Set animation when fragment show and hide
        }
    }

    fun getUnsetValue(): Int {
        return -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Checked before requireActivity() below, so a detached fragment fails with this message
        // instead of an IllegalStateException.
        if (activity == null) {
            throw Exception("Invalid Activity")
        }
        // This uses the same activity scope and factory as HomeFragment, so notifyMenuChanged acts
        // on the instance the home screen also holds.
        mBrowserViewModel = ViewModelProviders.of(
            requireActivity(),
            ViewModelFactories.getInstance(requireActivity())
        )[BrowserViewModel::class.java]
        binding.title?.setText(mContext.resources.getString(R.string.select_menu))
        recyclerView = view.findViewById(R.id.recycler_sf)
        // Each setter is guarded because findViewById returns null if the inflated layout has no
        // recycler_sf view.
        if (recyclerView != null) {
            recyclerView!!.setNumColumns(1)
        }
        if (recyclerView != null) {
            recyclerView!!.setHorizontalSpacing(10)
        }
        if (recyclerView != null) {
            recyclerView!!.setVerticalSpacing(10)
        }

        // Get list of menu model and apply on Adapter
        val menuList = ArrayList<MenuModel>()
        object : BackgroundTask<Void?, Void?>() {
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                // The click handler mutates the MenuModel already in the list, so set() stores the
                // same object back. For example, a shown menu turns hidden on one click and shown
                // again on the next, and each toggle redraws only that row and starts its own
                // save.
                menuAdapter =
                   MenuAdapter(mContext, menuList) { _, position ->
                       // Toggle visibility of the clicked menu and persist it
                       val menuName: String = menuList.get(position).menuName
                       val menuItem: MenuModel = menuList.get(position)
                       menuItem.isMenuShown = menuItem.isMenuShown.not()
                       menuList.set(position, menuItem)
                       menuAdapter?.notifyItemChanged(position)
                       "onPostExecute: item clicked:$menuName"
                       mSaveMenuModelInBackground(menuItem)
                   }
                // The adapter is attached only after loading, so the grid stays empty until the
                // database read finishes. With no stored menus, the adapter gets an empty list.
                recyclerView?.adapter = menuAdapter
            }

            override fun doInBackground(vararg params: Void?): Void? {
                menuList.addAll(AppDatabase.getInstance(mContext).allMenus)
                return null
            }
        }.execute()
    }

    /**
     * Sets the enter and shared-element transitions from uiStyle. The exit transition at the end
     * is the same for all three styles.
     */
    fun setupTransitions() {
        when (uiStyle) {
            // exclude(..., true) removes a view id from the slide. Here both background views stay
            // still while other content slides in from the end edge.
            UI_STYLE_0 -> {

                // Style 0: slide in from the end, sub actions list background fades with bounds change
                val enterTransition =
                    androidx.leanback.transition.TransitionHelper.createFadeAndShortSlide(Gravity.END)
                androidx.leanback.transition.TransitionHelper.exclude(
                    enterTransition,
                    R.id.guidedstep_background,
                    true
                )
                androidx.leanback.transition.TransitionHelper.exclude(
                    enterTransition,
                    R.id.guidedactions_sub_list_background,
                    true
                )
                setEnterTransition(enterTransition)

                // Fade in and out (mode 3)
                val slideFromRight = androidx.leanback.transition.TransitionHelper.createFadeTransition(
                    3
                )
                androidx.leanback.transition.TransitionHelper.include(
                    slideFromRight,
                    R.id.guidedactions_sub_list_background
                )
                val returnTransition =
                    androidx.leanback.transition.TransitionHelper.createChangeBounds(false)
                // Passing false builds a set whose members run together rather than one after
                // another, so the fade and the bounds change play at the same time.
                val transitionSet = androidx.leanback.transition.TransitionHelper.createTransitionSet(false)
                androidx.leanback.transition.TransitionHelper.addTransition(transitionSet, slideFromRight)
                androidx.leanback.transition.TransitionHelper.addTransition(transitionSet, returnTransition)
                setSharedElementEnterTransition(transitionSet)
            }
            UI_STYLE_1 -> {

                // Style 1: content slides in from the side, or the background root slides in from the bottom
                if (entranceTransitionType == 0) {
                    // Fade in and out (mode 3)
                    val slideFromLeft = androidx.leanback.transition.TransitionHelper.createFadeTransition(
                        3
                    )
                    androidx.leanback.transition.TransitionHelper.include(
                        slideFromLeft,
                        R.id.guidedstep_background
                    )
                    val slideFromTop = androidx.leanback.transition.TransitionHelper.createFadeAndShortSlide(
                        Gravity.END or Gravity.START
                    )
                    androidx.leanback.transition.TransitionHelper.include(
                        slideFromTop,
                        R.id.content_fragment
                    )
                    androidx.leanback.transition.TransitionHelper.include(
                        slideFromTop,
                        R.id.action_fragment_root
                    )
                    val transition =
                        androidx.leanback.transition.TransitionHelper.createTransitionSet(false)
                    androidx.leanback.transition.TransitionHelper.addTransition(transition, slideFromLeft)
                    androidx.leanback.transition.TransitionHelper.addTransition(transition, slideFromTop)
                    setEnterTransition(transition)
                } else {
                    val enterTransition =
                        androidx.leanback.transition.TransitionHelper.createFadeAndShortSlide(Gravity.BOTTOM)
                    androidx.leanback.transition.TransitionHelper.include(
                        enterTransition,
                        R.id.guidedstep_background_view_root
                    )
                    val transition =
                        androidx.leanback.transition.TransitionHelper.createTransitionSet(false)
                    androidx.leanback.transition.TransitionHelper.addTransition(transition, enterTransition)
                    setEnterTransition(transition)
                }

                // Styles 1 and 2 both clear the shared-element transition, so only the plain enter
                // transition (or none, in style 2) plays.
                setSharedElementEnterTransition(null)
            }
            UI_STYLE_2 -> {

                // Style 2: no enter transitions
                setEnterTransition(null)
                setSharedElementEnterTransition(null)
            }
        }

        // Add standard slide transitions when leaving
        val exitTransition = androidx.leanback.transition.TransitionHelper.createFadeAndShortSlide(Gravity.START)
        androidx.leanback.transition.TransitionHelper.exclude(
            exitTransition,
            R.id.guidedstep_background,
            true
        )
        androidx.leanback.transition.TransitionHelper.exclude(
            exitTransition,
            R.id.guidedactions_sub_list_background,
            true
        )
        setExitTransition(exitTransition)
    }

    /**
     * A missing bundle and a missing key both fall back to UI_STYLE_2, which clears every enter
     * transition.
     */
    val uiStyle: Int
        get() {
            val args = arguments ?: return UI_STYLE_2
            return args.getInt(ARG_UI_STYLE, UI_STYLE_2)
        }

    /**
     * A grid set here before onViewCreated is overwritten there by the findViewById result.
     */
    fun setRecyclerView(recyclerView: VerticalGridView?){
        this.recyclerView = recyclerView
    }
    fun getRecyclerView():VerticalGridView?{
        return this@MenuAddRemoveFragment.recyclerView
    }
    /**
     * This setter does not attach the adapter to the grid. The load started in onViewCreated
     * replaces it with a new MenuAdapter when it finishes.
     */
    fun setMenuAdapter(adapter: MenuAdapter?){
        this.menuAdapter = adapter
    }
    fun getMenuAdapter():MenuAdapter?{
        return this.menuAdapter

    }
}
