// Stand-in for the YAIL runtime module (see stubs/ in the README): what a compiled screen calls.
package com.google.youngandroid;

import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import kawa.lib.lists;
import kawa.standard.Scheme;

/**
 * The runtime module. Its body binds its defaults, each only where it is still unbound, so that it
 * may run many times and keeps what a host has set. The current form is reached through the
 * procedures that the form holds in its public fields.
 */
public class runtime extends ModuleBody implements Runnable {
    /** Not false while a REPL host drives the app. */
    public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = Location.make(SimpleSymbol.valueOf("*this-is-the-repl*"));
    /** The form that is running; the form sets it when it starts. */
    public static final Location $Stthis$Mnform$St = Location.make(SimpleSymbol.valueOf("*this-form*"));
    static final SimpleSymbol textType = SimpleSymbol.valueOf("text");
    /** The markers of a REPL report, each bound to a value whose get() gives its text. */
    private static final String[][] REPORT_MARKERS = {
            {"*open-bracket*", "{"}, {"*close-bracket*", "}"}, {"*result-indicator*", "="},
            {"*failure*", "failure"}, {"*return-tag-ender*", ";"}, {"*block-id-indicator*", "@"}};

    @Override
    public void run() {
        bindDefault($Stthis$Mnis$Mnthe$Mnrepl$St, Boolean.FALSE);
    }

    /**
     * Readies the thread that runs the form: binds the REPL report markers there. The argument,
     * false from a compiled screen, is not read.
     */
    public static void initRuntime(Object argument) {
        for (String[] marker : REPORT_MARKERS) {
            SimpleSymbol name = SimpleSymbol.valueOf(marker[0]);
            Location text = Location.make(name);
            text.set(marker[1]);
            bindDefault(ThreadLocation.getInstance(name, null), text);
        }
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) throws Throwable {
        return formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(name);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
    }

    /**
     * Coerces the value to the type ('number or 'text) and hands it to the component's setter of
     * that property.
     */
    public static Object $PcSetAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
            throws Throwable {
        Scheme.applyToArgs.apply2(GetNamedPart.getNamedPart.apply2(component, property), coerce(value, type));
        return Values.empty;
    }

    /**
     * Calls the method of the component bound under that name in the current form, with the args
     * coerced to their types.
     */
    public static Object callComponentMethod(Object componentName, Object method, Object args, Object types)
            throws Throwable {
        Object component = lookupInCurrentFormEnvironment((Symbol) componentName);
        LList coerced = LList.Empty;
        for (Object arg = args, type = types; arg instanceof Pair; arg = ((Pair) arg).getCdr(), type = ((Pair) type).getCdr()) {
            coerced = lists.cons(coerce(((Pair) arg).getCar(), ((Pair) type).getCar()), coerced);
        }
        return Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(component, method), LList.reverseInPlace(coerced));
    }

    /**
     * Makes the component in the container bound under containerName in the current form now,
     * binds it there under componentName and runs its properties thunk.
     */
    public static Object addComponentWithinRepl(Object containerName, Object className, Object componentName,
            Object propertiesThunk) throws Throwable {
        Object container = lookupInCurrentFormEnvironment((Symbol) containerName);
        addToCurrentFormEnvironment((Symbol) componentName, Invoke.make.apply2(className, container));
        return Scheme.applyToArgs.apply1(propertiesThunk);
    }

    /** A 'text value is its text; a number stays a number, which a setter takes as an int. */
    private static Object coerce(Object value, Object type) {
        // Only 'text is converted here and any other type passes the value through unchanged, so a
        // string given for 'number stays a string, where App Inventor's runtime turns such text
        // into a number.
        return type == textType ? String.valueOf(value) : value;
    }

    private static Procedure formProcedure(String field) throws Throwable {
        return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St.get(), field);
    }

    private static void bindDefault(Location location, Object value) {
        try {
            location.get();
        } catch (UnboundLocationException unbound) {
            location.set(value);
        }
    }
}
