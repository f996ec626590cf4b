package ads2

import appcheck.AppInstallChecker
import android.view.View
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity

/**
 * Opens (or offers to install) the promoted app whose package name it was given.
 */
class AppLaunchClickListener(val activity: BaseActivity,val packageName:String) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            AppInstallChecker.openApp(activity,packageName)
        }
        catch (e:Exception){
            // A failed launch is only logged, so the click never crashes the activity.
            e.printStackTrace()
        }


    }
}
