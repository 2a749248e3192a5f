// Stand-in for the Lisp runtime's ModuleBody (see stubs/ in the README): dispatches a module's procedures.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A module's procedures are ModuleMethods whose calls come here: matchN checks and stores the
 * arguments, then applyN runs the selector. A subclass handles its own selectors; any other fails.
 */
public class ModuleBody {
    /** What matchN gives for a selector that this arity does not handle. */
    static final int NO_MATCH = -1;

    public Object apply0(ModuleMethod method) throws Throwable {
        throw unknownSelector(method);
    }

    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw unknownSelector(method);
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw unknownSelector(method);
    }

    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw unknownSelector(method);
    }

    public int match0(ModuleMethod proc, CallContext context) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        return NO_MATCH;
    }

    /**
     * Ends a module body: gives the context its consumer back, then rethrows the body's error.
     */
    public static void runCleanup(CallContext context, Throwable error, Consumer savedConsumer) {
        // No pending work is run here before the consumer is restored, unlike Kawa, which first
        // runs the context until done.
        context.consumer = savedConsumer;
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error != null) {
            // A checked error is wrapped in a plain RuntimeException here, where Kawa uses its
            // WrappedException.
            throw new RuntimeException(error);
        }
    }

    private IllegalArgumentException unknownSelector(ModuleMethod method) {
        return new IllegalArgumentException("no selector " + method.selector + " (" + method + ") in " + getClass().getName());
    }
}
