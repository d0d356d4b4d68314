/*
 * Shows one menu as a page with its icon and name. A click opens that menu's screen through
 * DashboardFourteenFragment.openMenu with the menu's constant. The menu arrives as a Parcelable
 * argument set by newInstance.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.fragments.DashboardFourteenFragment
import com.zalnotec.androidx.videoplayer.models.MenuModel

/** A page of the l19 home pager: one shown menu, by its icon and name; a click (OK) opens the menu's screen. */
class MenuPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.item_menu_page, container, false)
        // Throws if the fragment was created without arguments or without the menu under this key.
        val menu = requireArguments().getParcelable<MenuModel>(ARG_MENU)!!
        view.findViewById<ImageView>(R.id.img_menu_page_icon).setImageResource(menu.menuIcon)
        view.findViewById<TextView>(R.id.tv_menu_page_name).text = menu.menuName
        view.setOnClickListener { DashboardFourteenFragment.openMenu(requireActivity(), menu.menuConstant) }
        return view
    }

    companion object {
        private const val ARG_MENU = "menu"

        /**
         * Keeping the menu in arguments rather than in a field lets the system restore it when it
         * recreates the fragment.
         */
        fun newInstance(menu: MenuModel) = MenuPageFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_MENU, menu) }
        }
    }
}
