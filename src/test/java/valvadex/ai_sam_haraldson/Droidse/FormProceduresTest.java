/*
 * Calls the procedure objects that Screen1 exposes to Scheme code. Each field is named by Kawa's
 * mangling of the Scheme name, with $Mn standing for a hyphen and $St for an asterisk, so
 * assertWrongType can match the plain Scheme name in the error message. The first test covers a
 * procedure's normal result, then bad argument types, which must give WrongType naming the
 * procedure, and wrong argument counts, which must give IllegalArgumentException. The second test
 * covers the static symbolAppend, the handler lookup, and logging, which depends on the form's
 * debug flag.
 */
package valvadex.ai_sam_haraldson.Droidse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.lists;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FormProceduresTest {
    private static final SimpleSymbol NAME = SimpleSymbol.valueOf("answer");
    /**
     * No test ever binds this symbol, so every lookup of it takes the unbound path.
     */
    private static final SimpleSymbol UNBOUND = SimpleSymbol.valueOf("unbound");

    @Test
    public void procedureCallsReachTheFormOrFail() throws Throwable {
        Screen1 form = Launcher.launch();

        form.add$Mnto$Mnform$Mnenvironment.apply2(NAME, "42");
        assertEquals("42", form.lookup$Mnin$Mnform$Mnenvironment.apply1(NAME));
        // With one argument, an unbound name gives Boolean.FALSE; with a second argument, that
        // argument is returned instead.
        assertSame(Boolean.FALSE, form.lookup$Mnin$Mnform$Mnenvironment.apply1(UNBOUND));
        assertEquals("default", form.lookup$Mnin$Mnform$Mnenvironment.apply2(UNBOUND, "default"));
        assertSame(Boolean.TRUE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(NAME));
        assertSame(Boolean.FALSE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(UNBOUND));
        form.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(NAME, "7");
        // The global-variable environment is separate from the form environment and is read
        // directly with get.
        assertEquals("7", form.global$Mnvar$Mnenvironment.get(NAME));
        form.add$Mnto$Mnevents.apply2("Label1", "Click");
        // Each entry is a pair whose car is the component name and whose cdr is the event name.
        Pair event = (Pair) first(form.events$Mnto$Mnregister);
        assertEquals("Label1", event.getCar());
        assertEquals("Click", event.getCdr());
        form.add$Mnto$Mncomponents.apply4("container", "type", "Label3", Boolean.FALSE);
        // An entry is stored as a list with the component name third, so caddr picks out "Label3".
        assertEquals("Label3", lists.caddr.apply1(first(form.components$Mnto$Mncreate)));
        form.add$Mnto$Mnglobal$Mnvars.apply2(NAME, "thunk");
        // Here the value being checked is the second element of the stored entry.
        assertEquals("thunk", lists.cadr.apply1(first(form.global$Mnvars$Mnto$Mncreate)));
        form.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("later");
        assertEquals("later", first(form.form$Mndo$Mnafter$Mncreation));
        // The lookup returns the very procedure object held in the Button1$Click field.
        assertSame(form.Button1$Click, form.lookup$Mnhandler.apply2("Button1", "Click"));
        // The component name must be a String and the arguments an Object[]; running Button1's
        // Click handler plays Sound1 once.
        form.dispatchEvent.apply4(form.Button1, "Button1", "Click", new Object[0]);
        assertEquals(1, Launcher.plays(form.Sound1));
        // The debug flag is off after launch, so nothing is logged and the result is Values.empty.
        assertSame(Values.empty, form.android$Mnlog$Mnform.apply1("not logged"));
        form.process$Mnexception.apply1(new YailRuntimeError("reported", "Test"));
        // The alert takes its title from the error's type, "Test".
        assertEquals("Test", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        form.$define.apply0();
        // A launched form already holds 4 views, and running $define again adds another 4, which
        // gives 8.
        assertEquals(8, Launcher.layout(form).getChildCount());

        // Passing a String where a symbol is expected fails with a type error and does not convert
        // the string.
        assertWrongType("lookup-in-form-environment", () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("answer"));
        assertWrongType("add-to-form-environment", () -> form.add$Mnto$Mnform$Mnenvironment.apply2("answer", "42"));
        // A symbol as the component name and a non-array as the arguments are each rejected.
        assertWrongType("dispatchEvent", () -> form.dispatchEvent.apply4(form.Button1, NAME, "Click", new Object[0]));
        assertWrongType("dispatchEvent", () -> form.dispatchEvent.apply4(form.Button1, "Button1", "Click", "no array"));
        // Each procedure accepts only its own argument counts; is-bound takes one argument and
        // $define takes none.
        assertThrows(IllegalArgumentException.class, () -> form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply2(NAME, NAME));
        assertThrows(IllegalArgumentException.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply3(NAME, NAME, NAME));
        assertThrows(IllegalArgumentException.class, () -> form.$define.apply1(NAME));
    }

    @Test
    public void symbolAppendLookupHandlerAndTheLogFollowTheirRules() throws Throwable {
        SimpleSymbol button1 = SimpleSymbol.valueOf("Button1");
        // The names are joined in order, and the result is the interned symbol, which is why
        // assertSame holds.
        assertSame(SimpleSymbol.valueOf("Button1$Click"), Screen1.symbolAppend(new Object[]{button1, SimpleSymbol.valueOf("$Click")}));
        // Every part must be a symbol, and one String is enough to fail.
        assertThrows(WrongType.class, () -> Screen1.symbolAppend(new Object[]{button1, "$Click"}));

        Screen1 form = Launcher.launch();
        // Button1 has no LongClick handler, so the lookup gives FALSE instead of throwing.
        assertSame(Boolean.FALSE, form.lookupHandler("Button1", "LongClick"));
        assertSame(Values.empty, form.androidLogForm("quiet"));
        form.$Stdebug$Mnform$St.set(Boolean.TRUE);
        // With the flag set, the message is logged under the tag YAIL and an IntNum comes back;
        // the earlier "quiet" message never reaches the log.
        assertTrue(form.androidLogForm("heard") instanceof IntNum);
        assertEquals(List.of("heard"),
                ShadowLog.getLogsForTag("YAIL").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    /** The newest entry of a queue, which is consed onto its front. */
    private static Object first(LList queue) {
        // An empty queue is not a Pair, so calling this on it throws ClassCastException.
        return ((Pair) queue).getCar();
    }

    private static void assertWrongType(String procedure, ThrowingRunnable call) {
        // The message must contain the procedure's name in single quotes, as Kawa reports it.
        assertTrue(assertThrows(WrongType.class, call).getMessage().contains("'" + procedure + "'"));
    }
}
