// Stand-in for the Lisp runtime's ThreadLocation (see stubs/ in the README): a location with a value per thread.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
    private static final Map<Symbol, ThreadLocation> instances = new ConcurrentHashMap<>();
    /**
     * Each thread starts unbound here; Kawa's ThreadLocation falls back to a shared global value
     * that setGlobal sets.
     */
    private final ThreadLocal<Object> perThread = ThreadLocal.withInitial(() -> UNBOUND);

    private ThreadLocation(Symbol name) {
        super(name);
    }

    /**
     * One location per name; the property argument is not used here.
     */
    public static ThreadLocation getInstance(Symbol name, Object property) {
        return instances.computeIfAbsent(name, ThreadLocation::new);
    }

    @Override
    public void set(Object newValue) {
        perThread.set(newValue);
    }

    @Override
    Object value() {
        return perThread.get();
    }
}
