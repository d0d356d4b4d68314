/*
 * Binds a fixed list of menus to toggle rows. Each row shows an icon, a name and a marker whose
 * selected state mirrors isMenuShown. Every row tap goes to the onMenuClick lambda with the holder
 * and its position, so the caller can update the row directly.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.models.MenuModel

/** The menu editor's rows: each menu with whether it is shown; a tap goes to onMenuClick. */
class MenuAdapter(
    private val context: Context,
    private val menus: List<MenuModel>,
    private val onMenuClick: (ViewHolder, Int) -> Unit,
) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {

    override fun getItemCount() = menus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_toggle, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val menu = menus[position]
        holder.icon.setImageResource(menu.menuIcon)
        holder.name.text = menu.menuName
        holder.shown.isSelected = menu.isMenuShown
        // The position is read at tap time, not at bind time, so it stays current after moves. It
        // can be NO_POSITION if the row has been removed.
        holder.itemView.setOnClickListener { onMenuClick(holder, holder.bindingAdapterPosition) }
    }

    /**
     * Looks the views up once per holder, so binding does no findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.img_menu_icon)
        val name: TextView = view.findViewById(R.id.tv_menu_name)
        val shown: View = view.findViewById(R.id.view_menu_shown)
    }
}
