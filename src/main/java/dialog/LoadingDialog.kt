package dialog

import android.app.Activity
import android.app.Dialog
import com.mitabex.R

/** The loading indicator BaseActivity shows while a request runs. */
class LoadingDialog(activity: Activity) : Dialog(activity, R.style.base_Dialog_transparent) {
    init {
        setContentView(R.layout.dss_base_loading_dialog)
    }
}
