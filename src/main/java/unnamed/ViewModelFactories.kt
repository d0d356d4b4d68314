package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider

/** Makes the app's view models that take the application (BrowserViewModel). */
class ViewModelFactories private constructor(application: Application) :
    ViewModelProvider.AndroidViewModelFactory(application) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ViewModelFactories(context.applicationContext as Application)
    }
}
