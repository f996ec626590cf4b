/*
 * Checks that each of the app's layouts inflates through its generated view-binding class under
 * Robolectric, with one test case per binding class. The parameter source turns each field name of
 * R.layout into a binding class name. It keeps only the names whose class loads, and it stops the
 * run if that number is not 79. Each case inflates its binding with the app theme, then asserts
 * that the root and every public field of the binding are non-null.
 */
package qrcodescanner.barcodescanner.reader.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout of the app inflates through its view-binding class, which finds all its views. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LayoutBindingTest {
    private static final String BINDINGS = "qrcodescanner.barcodescanner.reader.qrscanner.databinding.";

    @Parameters(name = "{0}")
    public static List<Object[]> bindings() {
        List<Object[]> out = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            StringBuilder name = new StringBuilder();
            // Snake case becomes Pascal case. For example, "activity_main" splits into "activity"
            // and "main", which join as "ActivityMain", so the lookup is for BINDINGS +
            // "ActivityMainBinding".
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                out.add(new Object[] {Class.forName(BINDINGS + name + "Binding")});
            } catch (ClassNotFoundException libraryLayout) {
                // a layout of AppCompat or another library: no binding of the app's
            }
        }
        // Any change to the app's own layouts must change this count. A binding lost to a name
        // mismatch also drops the count below 79 and fails the run here.
        assertEquals("binding classes found by their layout names", 79, out.size());
        return out;
    }

    private final Class<?> binding;

    public LayoutBindingTest(Class<?> binding) {
        this.binding = binding;
    }

    @Test
    public void inflatesAndBinds() throws Exception {
        // The context is wrapped in the app's theme so that views which read theme attributes find
        // them; the bare application context would be used otherwise.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.MainAppTheme);
        // This calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class
        // by reflection. With a null parent and attachToParent false, the returned root is
        // detached.
        ViewBinding bound = (ViewBinding) binding
                .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                .invoke(null, LayoutInflater.from(context), null, false);
        assertNotNull(bound.getRoot());
        // getFields returns only public fields, which on a binding are its view references. A null
        // field fails the case, with the field's name as the message.
        for (Field view : binding.getFields()) {
            assertNotNull(view.getName(), view.get(bound));
        }
    }
}
