package viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate of a screen's view binding: the first read inflates the layout through the
 * binding class's static inflate(LayoutInflater) with the activity's inflater; later reads give the
 * same binding. The activity still sets binding.root as its content view.
 */
class ViewBindingProperty<T : ViewBinding>(private val bindingClass: Class<T>) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: bindingClass.cast(
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater)
        )!!.also { binding = it }
}
