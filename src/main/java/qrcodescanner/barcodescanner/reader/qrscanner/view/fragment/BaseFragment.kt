package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments: once the view exists it is set up in three steps, views first, then
 * data, then listeners. Each fragment inflates its own binding in onCreateView.
 */
abstract class BaseFragment : Fragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        setListeners()
    }

    open fun initView() {}

    open fun initData() {}

    open fun setListeners() {}
}
