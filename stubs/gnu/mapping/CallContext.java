// Stand-in for the Lisp runtime's CallContext (see stubs/ in the README): a thread's call state.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

public class CallContext {
    private static final ThreadLocal<CallContext> current = ThreadLocal.withInitial(CallContext::new);
    /** Receives the values that a body writes. */
    public Consumer consumer = VoidConsumer.instance;
    /** The procedure whose arguments a match stored, and how many it stored. */
    public Procedure proc;
    public int pc;
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;

    public static CallContext getInstance() {
        return current.get();
    }
}
