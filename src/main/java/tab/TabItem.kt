package tab

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of the main screen's bottom bar: its title and its icons when selected and not.
 */
class TabItem : CustomTabEntity {
    var title: String = ""
    var selectedIcon: Int = 0
    var unselectedIcon: Int = 0

    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}
