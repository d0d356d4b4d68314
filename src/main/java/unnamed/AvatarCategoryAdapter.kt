/*
 * Each category row shows its name and builds one avatar cell per item into its container, with
 * AvatarLoader drawing the image or animation. setData replaces the whole list and redraws every
 * row. Clicks carry the tapped avatar's model to the callback given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.models.AvatarCategoryModel
import com.zalnotec.androidx.videoplayer.models.AvatarItemModel

/** One row per avatar category: its name over its avatars; a tap on an avatar picks it. */
class AvatarCategoryAdapter(private val onAvatarClick: (AvatarItemModel) -> Unit) :
    RecyclerView.Adapter<AvatarCategoryAdapter.CategoryHolder>() {

    private var categories: List<AvatarCategoryModel> = emptyList()

    fun setData(data: List<AvatarCategoryModel>?) {
        // A null list becomes empty, so no rows show.
        categories = data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_category, parent, false))

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        val category = categories[position]
        holder.name.text = category.name
        // A recycled row still holds the previous category's cells; clearing first stops avatars
        // piling up across binds.
        holder.items.removeAllViews()
        for (item in category.items) {
            val cell = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_avatar, holder.items, false)
            AvatarLoader.load(item.imageUrl, cell.findViewById<ImageView>(R.id.img_avatar),
                cell.findViewById<LottieAnimationView>(R.id.lottie_avatar))
            // The avatar's title becomes the cell's content description for accessibility
            // services.
            cell.contentDescription = item.title
            // The lambda captures this item, so each cell reports its own avatar.
            cell.setOnClickListener { onAvatarClick(item) }
            holder.items.addView(cell)
        }
    }

    class CategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_avatar_category)
        val items: LinearLayout = view.findViewById(R.id.ll_avatar_items)
    }
}
