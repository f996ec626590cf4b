/*
 * Property delegate that stores a value. setValue asks beforeChange first; if it returns false,
 * the new value is dropped. Otherwise the value is stored and afterChange receives the old and new
 * values.
 */
package observable

import g9.l_2

abstract class ObservableProperty<V>(initialValue: V): PropertyDelegate<Any?, V>  {
    private var value: V = initialValue
    override operator fun getValue(thisRef: Any?, property: l_2<*>): V = value
    override operator fun setValue(thisRef: Any?, property: l_2<*>, value: V) {

        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }
    open fun beforeChange(property: l_2<*>,oldValue: V, newValue: V): Boolean = true
    open fun afterChange(property: l_2<*>,oldValue: V, newValue: V) {}
    override fun toString(): String = "ObservableProperty(value=$value)"
}
