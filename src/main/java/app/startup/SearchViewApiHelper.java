package app.startup;

import android.app.Notification;
import android.app.Person;
import android.content.pm.ShortcutInfo;

import androidx.appcompat.widget.SearchView;

/**
 * Static wrappers over API 29 notification, shortcut and search-field setters, plus an empty
 * method.
 */
public final class SearchViewApiHelper {

    public static void noOp() {
    }

    public static void setAllowSystemContextual(Notification.Builder builder, boolean value) {
        builder.setAllowSystemGeneratedContextualActions(value);
    }

    public static void setPersons(ShortcutInfo.Builder shortcutInfo, Person[] persons) {
        shortcutInfo.setPersons(persons);
    }

    public static void setImeMode(SearchView.SearchAutoComplete SearchAutoComplete) {
        // Mode 1 is PopupWindow.INPUT_METHOD_NEEDED, so the suggestion popup keeps interacting
        // with the soft keyboard.
        SearchAutoComplete.setInputMethodMode(1);
    }
}
