/*
 * Checks what a launch produces: the screen's text description from Launcher.describe, and one
 * component for each name, each bound in the form environment to the same object as its field. A
 * Screen1 subclass overrides callInitialize to record when and in what order components are
 * initialized. ReplTest reuses the expected text and names kept here.
 */
package valvadex.ai_sam_haraldson.Droidse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gnu.mapping.SimpleSymbol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * This is the first line of Launcher.describe: the title, the layout's colour, and the icon's
     * size and sampled colour.
     */
    static final String TITLE_LINE = "Screen \"Eh?\", background #FFFFC800, icon 48 x 48 #FF2E7D32\n";
    /**
     * There is one line per view in layout order; Sound1 has no view, so describe adds it on its
     * own after these lines.
     */
    static final String VIEWS = "Button 320 x 285, image 160 x 142 #FF1A3A8C\n"
            + "TextView 320 x auto, \"Stroak t3h GOATSE to maek teh lubbz\", background #FFFFC800, typeface monospace, aligned centre\n"
            + "LinearLayout 315 x 150, background none\n"
            + "TextView 315 x auto, \"brought to you by soundboard.example\", background none, typeface sans serif, aligned centre\n";
    /**
     * Listed in the order they are made, which is also the order of the field arrays the tests
     * compare against.
     */
    static final String[] COMPONENT_NAMES = {"Button1", "Label1", "HorizontalArrangement1", "Label2", "Sound1"};

    @Test
    public void launchShowsTheScreenAndBindsEachComponent() throws Exception {
        Screen1 screen = Launcher.launch();

        assertEquals(TITLE_LINE + VIEWS + "Sound1, no view, source frink.mp3\n", Launcher.describe(screen));
        String[] names = COMPONENT_NAMES;
        Object[] fields = {screen.Button1, screen.Label1, screen.HorizontalArrangement1, screen.Label2, screen.Sound1};
        for (int i = 0; i < names.length; i++) {
            assertNotNull(names[i], fields[i]);
            // assertSame requires the environment to hold the very object in the field, not an
            // equal one.
            assertSame(names[i], fields[i], screen.lookupInFormEnvironment(SimpleSymbol.valueOf(names[i])));
        }
    }

    /** Notes, as each component is initialized, whether every component had been made by then. */
    public static class InitializationRecorder extends Screen1 {
        final List<Object> initialized = new ArrayList<>();
        /**
         * Starts true, and the &= in callInitialize keeps it false once any call has seen an
         * unmade component.
         */
        boolean allMadeFirst = true;

        @Override
        public void callInitialize(Object component) throws Throwable {
            // This check runs before super.callInitialize, so it reflects the components at the
            // moment each initialization starts.
            allMadeFirst &= Button1 != null && Label1 != null && HorizontalArrangement1 != null && Label2 != null
                    && Sound1 != null;
            initialized.add(component);
            super.callInitialize(component);
        }
    }

    @Test
    public void componentsAreInitializedInOrderOnlyAfterAllExist() {
        // This is built directly, not through Launcher.launch, because the launch intent names a
        // different activity class.
        InitializationRecorder screen = Robolectric.buildActivity(InitializationRecorder.class).setup().get();

        assertTrue(screen.allMadeFirst);
        // The calls must come once per component, in creation order, with Sound1 last.
        assertEquals(Arrays.asList(screen.Button1, screen.Label1, screen.HorizontalArrangement1, screen.Label2, screen.Sound1),
                screen.initialized);
    }
}
