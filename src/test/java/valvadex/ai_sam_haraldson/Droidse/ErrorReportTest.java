/*
 * Checks how Screen1 reports an error thrown while it handles an event. A YailRuntimeError from a
 * handler shows an alert titled by its error type, and the alert's button ends the activity. Any
 * other error, or a registered event with no bound handler, shows a Runtime Error alert and leaves
 * the activity running.
 */
package valvadex.ai_sam_haraldson.Droidse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.Button;

import com.google.devtools.simple.runtime.events.EventDispatcher;

import gnu.mapping.SimpleSymbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ErrorReportTest {
    @Test
    public void aFailingHandlerShowsTheEndApplicationAlert() throws Exception {
        Screen1 screen = Launcher.launch();
        // An asset that cannot be opened leaves Sound1 unloaded, so the Play that the tap runs
        // throws a YailRuntimeError of type Sound.
        screen.Sound1.Source("missing.mp3");

        // Child 0 of the layout is Button1's view, because views are added in the order components
        // are made.
        Launcher.layout(screen).getChildAt(0).performClick();

        assertAlert("Sound", "Unable to play missing.mp3: the sound could not be loaded");
        assertFalse(screen.isFinishing());
        Button endApplication = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("End Application", endApplication.getText().toString());
        endApplication.performClick();
        // The dialog hands a button click to its listener through a message on the main looper, so
        // the looper must be idled before finishing can be seen.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherErrorsAndMissingHandlersAreReportedAsRuntimeErrors() throws Exception {
        Screen1 screen = Launcher.launch();

        // An error that is not a YailRuntimeError: Sound1 names something that cannot play.
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Sound1"), "no sound");
        // The tap's handler now calls Play on a String, and Kawa's method lookup fails with the
        // message checked below.
        Launcher.layout(screen).getChildAt(0).performClick();
        assertAlert("Runtime Error", "no method java.lang.String.Play takes []");

        // A registered event whose handler is not bound.
        EventDispatcher.registerEventForDelegation(screen, "Label1", "Click");
        EventDispatcher.dispatchEvent(screen.Label1, "Click");
        // No Label1$Click handler is bound, so the handler lookup yields false, and applying false
        // fails in 'apply' as a wrong-type error.
        assertAlert("Runtime Error", "Argument #1 (false) to 'apply' has the wrong type");
        assertFalse(screen.isFinishing());
    }

    private static void assertAlert(String title, String message) {
        ShadowAlertDialog alert = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, alert.getTitle().toString());
        assertEquals(message, alert.getMessage().toString());
    }
}
