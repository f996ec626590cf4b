package ads2

import appcheck.AppInstallChecker
import android.view.View
import kotlin.jvm.internal.Ref
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.BaseActivity

/**
 * The package name is read from the shared reference on each click, so a later change to it is
 * picked up.
 */
class AppLaunchClickListener(val activity: BaseActivity,val packageName:Ref.ObjectRef<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            AppInstallChecker.openApp(activity,packageName.element)
        }
        catch (e:Exception){
            // A failed launch is only logged, so the click never crashes the activity.
            e.printStackTrace()
        }


    }
}
