package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jhony.hd.mainplayer.purple.R
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.MenuModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The l19 home's state, one per activity (ViewModelFactories): the media type it shows and the
 * menus its pager shows. The menus are stored (MenuDao); the first time, the home's areas are.
 */
class BrowserViewModel(application: Application) : AndroidViewModel(application) {

    private val database = AppDatabase.getInstance(application)

    val mediaTypeLiveData = MutableLiveData<MediaType>()

    /** The shown menus, in stored order: the home pager's pages. */
    var shownMenus: List<MenuModel> = emptyList()
        private set

    init {
        viewModelScope.launch(Dispatchers.IO) {
            if (database.allMenus.isEmpty()) {
                database.menuDao().saveMenuList(listOf(
                    MenuModel(0, application.getString(R.string.str_dashboard_live_tv), R.drawable.new_ic_tv, 2, true),
                    MenuModel(0, application.getString(R.string.str_dashboard_movie), R.drawable.new_ic_movies, 4, true),
                    MenuModel(0, application.getString(R.string.str_dashboard_series), R.drawable.new_ic_series, 5, true),
                    MenuModel(0, application.getString(R.string.str_dashboard_settings), R.drawable.new_ic_settings, 10, true)))
            }
            shownMenus = database.menuDao().findMenusByShown(true)
            mediaTypeLiveData.postValue(MediaType.SHOW)
        }
    }

    /** A menu was shown or hidden: the shown menus are read again and the home redraws its pages. */
    fun notifyMenuChanged() {
        viewModelScope.launch(Dispatchers.IO) {
            shownMenus = database.menuDao().findMenusByShown(true)
            mediaTypeLiveData.postValue(mediaTypeLiveData.value ?: MediaType.SHOW)
        }
    }
}
