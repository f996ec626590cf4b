/*
 * Starts the app as the launcher would under Robolectric, then checks the main screen and how it
 * handles back. Each test first wipes the Paper store. startFromLauncher then asks the package
 * manager for the launch intent, starts it through Launch and follows the splash to the next shown
 * activity, passing 8000 to Launch.follow. One test checks that the pager and the bottom tabs both
 * count four. The other presses back three times and expects the exit dialog, then a toast, then
 * finishing.
 */
package qrcodescanner.barcodescanner.reader.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.MainActivity;
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.SplashActivity;

/** The app starts as Android starts it: the application, the launcher's splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** A first start: nothing stored by an earlier test (a scan result seen changes what back does). */
    @Before
    public void clearStore() {
        // Paper has to be initialised with a context before book() is used. destroy() then erases
        // the default book, so records written by an earlier test cannot change what back does
        // here.
        Paper.init(ApplicationProvider.getApplicationContext());
        Paper.book().destroy();
    }

    private static MainActivity startFromLauncher() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Confirms that Robolectric created the app's own application class, so its start-up has
        // run before the launch intent is resolved.
        assertTrue(context instanceof BarcodeAndQRApplication);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null intent would mean the manifest declares no launcher activity for this package.
        assertNotNull(launcher);
        Activity splash = Launch.start(launcher);
        assertTrue(splash instanceof SplashActivity);
        Activity shown = Launch.follow(splash, 8000);
        // The failure message is the string form of the activity that did show, so a wrong landing
        // screen is named in the report.
        assertTrue(String.valueOf(shown), shown instanceof MainActivity);
        return (MainActivity) shown;
    }

    @Test
    public void launcherOpensTheMainScreenWithItsFourTabs() throws Exception {
        MainActivity main = startFromLauncher();
        ViewPager2 pager = main.getBinding().vpMainActivity;
        assertEquals(4, pager.getAdapter().getItemCount());
        assertEquals(4, main.getBinding().ctlMainBottom.getTabCount());
        // Selecting the last tab (index 3) and idling the main looper runs any page switch it
        // posts. The test only requires that this completes without throwing.
        main.getBinding().ctlMainBottom.setCurrentTab(3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOffersTheExitDialogOnceThenExitsOnASecondPress() throws Exception {
        MainActivity main = startFromLauncher();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog returns the most recently shown dialog, so it is the exit dialog that
        // the first press opened.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull("exit dialog", exit);
        assertTrue(exit.isShowing());
        exit.dismiss();

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the same instance after the second press, which shows that no
        // new dialog was shown.
        assertEquals("no second exit dialog", exit, ShadowDialog.getLatestDialog());
        // The second press shows the please_press_again toast instead, and the activity stays
        // open.
        assertEquals(main.getString(R.string.please_press_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // No idle is needed before the check, because the third press marks the activity as
        // finishing within onBackPressed itself.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
