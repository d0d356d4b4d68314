package unnamed

import com.google.gson.Gson
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.AvatarCatalogModel
import com.zalnotec.androidx.videoplayer.models.AvatarCategoryModel

/** The avatar catalogue that profiles pick from, shipped with the app (res/raw/avatars.json). */
object AvatarRepository {

    /** The catalogue's categories, or null when it can't be read. Reads a file: not on the main thread. */
    fun getAvatarCategories(): List<AvatarCategoryModel>? = try {
        MyApplication.getContext().resources.openRawResource(R.raw.avatars).reader().use {
            Gson().fromJson(it, AvatarCatalogModel::class.java).categories
        }
    } catch (e: Exception) {
        null
    }
}
