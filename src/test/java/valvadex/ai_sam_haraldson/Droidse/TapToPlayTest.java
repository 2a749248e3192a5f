/*
 * Checks that tapping Button1 plays Sound1 once per tap and how EventDispatcher delivers Click.
 * The dispatcher offers each event under every component name registered for it, and the form runs
 * a handler only when the firing component is the one it binds under that name. A name the form
 * does not bind is dropped on its first event.
 */
package valvadex.ai_sam_haraldson.Droidse;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.devtools.simple.runtime.events.EventDispatcher;

import gnu.mapping.SimpleSymbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TapToPlayTest {
    @Test
    public void eachTapOnButton1PlaysSound1Again() throws Exception {
        Screen1 screen = Launcher.launch();
        // Child 0 of the layout is Button1's view.
        View button = Launcher.layout(screen).getChildAt(0);

        button.performClick();
        assertEquals(1, Launcher.plays(screen.Sound1));
        button.performClick();
        assertEquals(2, Launcher.plays(screen.Sound1));
    }

    @Test
    public void eventsRunOnlyTheHandlerOfTheComponentBoundUnderTheirName() throws Exception {
        Screen1 screen = Launcher.launch();
        View button = Launcher.layout(screen).getChildAt(0);

        // A Click from a component other than the one bound under Button1 runs no handler.
        EventDispatcher.dispatchEvent(screen.Label1, "Click");
        // Label1 fired the Click, not Button1, so no handler ran and no sound was played.
        assertEquals(0, Launcher.plays(screen.Sound1));

        // A name that the form does not bind loses its delegation at its first event, so binding it
        // afterwards to Button1 and a handler plays nothing more on the next tap.
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        // This tap plays once through Button1, and the dispatcher also offers it under Ghost,
        // which the form does not bind, so the registration for Ghost is dropped.
        button.performClick();
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), screen.Button1);
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost$Click"), screen.Button1$Click);
        button.performClick();
        // One play per tap through Button1 gives 2; a live delegation for Ghost would have made it
        // 3.
        assertEquals(2, Launcher.plays(screen.Sound1));
    }
}
