/*
 * Checks each binding class named after a file in the main databinding source folder, in this
 * test's package, by calling its static inflate(LayoutInflater) under the app theme. A null result
 * or any exception fails the test, and the count of 34 files fixes the size of the set.
 */
package in.myinnos.batteryinfopro.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import in.myinnos.batteryinfopro.R;

@RunWith(RobolectricTestRunner.class)
public class LayoutsBindTest {

    /** Every binding class finds all of its views in the layout it inflates. */
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so it resolves against the working directory that the tests run
        // in.
        File[] sources = new File("src/main/java/in/myinnos/batteryinfopro/databinding").listFiles();
        for (File source : sources) {
            // The class name is the source file's name without .java.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + source.getName().replace(".java", ""));
            assertNotNull(source.getName(), binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
        }
        assertEquals(34, sources.length);
    }
}
