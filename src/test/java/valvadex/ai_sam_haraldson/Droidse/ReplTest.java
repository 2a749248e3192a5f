/*
 * Simulates the REPL by setting the runtime's REPL flag and current form by hand. The first test
 * runs a new Screen1's module body, which is expected to build onto the form already showing: the
 * old views stay, a second set is added, and the environment is rebound to the new components. The
 * second test binds repl in a form's environment and expects processException to show a toast and
 * print one record instead of opening an alert.
 */
package valvadex.ai_sam_haraldson.Droidse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.devtools.simple.runtime.components.android.Sound;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.SimpleSymbol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The REPL host is not here: each test plays its part on a launched Screen1.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplTest {
    @After
    public void leaveTheRepl() {
        // The flag is static runtime state, so it is reset after each test to keep later tests out
        // of REPL mode.
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }

    @Test
    public void inTheReplTheModuleBodyBuildsOnTheLiveForm() throws Exception {
        Screen1 form = Launcher.launch();
        // Title, background and icon are overwritten here, so the later describe can only match if
        // the module body sets them again on this form.
        form.Title("before");
        form.BackgroundColor(Color.BLACK);
        form.getActionBar().setIcon(new ColorDrawable(Color.BLACK));
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
        // This is the form the module body is expected to build on, instead of the new instance.
        runtime.$Stthis$Mnform$St.set(form);

        // The instance is made without Robolectric; only its run() is used, to execute the module
        // body.
        new Screen1().run();

        // The title line is back to its launch values, and VIEWS appears twice: 4 launched views
        // followed by 4 new ones.
        assertEquals(LaunchTest.TITLE_LINE + LaunchTest.VIEWS + LaunchTest.VIEWS + "Sound1, no view, source frink.mp3\n",
                Launcher.describe(form));
        Object[] launched = {form.Button1, form.Label1, form.HorizontalArrangement1, form.Label2, form.Sound1};
        String[] names = LaunchTest.COMPONENT_NAMES;
        for (int i = 0; i < names.length; i++) {
            Object made = form.lookupInFormEnvironment(SimpleSymbol.valueOf(names[i]));
            assertEquals(names[i], launched[i].getClass(), made.getClass());
            // The environment now holds new objects of the same classes, while the fields still
            // hold the launched ones.
            assertNotSame(names[i], launched[i], made);
        }
        // Index 4 is the first view of the second set, the new Button, whose handler plays the new
        // Sound1 once and the launched one not at all.
        Launcher.layout(form).getChildAt(4).performClick();
        assertEquals(1, Launcher.plays((Sound) form.lookupInFormEnvironment(SimpleSymbol.valueOf("Sound1"))));
        assertEquals(0, Launcher.plays(form.Sound1));
    }

    @Test
    public void aReplFormReportsAnErrorAsAToastAndOneRecord() throws Throwable {
        Screen1 form = Launcher.launch();
        // Binding repl to TRUE in the form environment is what the test expects to send
        // processException down the REPL path.
        form.add$Mnto$Mnform$Mnenvironment.apply2(SimpleSymbol.valueOf("repl"), Boolean.TRUE);
        PrintStream standardOutput = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            form.processException(new YailRuntimeError("no such block", "Block"));
        } finally {
            // Standard output is restored in finally, so a failing call cannot leave it redirected
            // for later tests.
            System.setOut(standardOutput);
        }

        assertEquals("no such block", ShadowToast.getTextOfLatestToast());
        // The record must match exactly, with the error's message after failure=.
        assertEquals("{Problem@0;failure=no such block}", output.toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
