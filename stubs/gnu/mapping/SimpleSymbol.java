// Stand-in for the Lisp runtime's SimpleSymbol (see stubs/ in the README): an interned symbol.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
    private static final Map<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

    private SimpleSymbol(String name) {
        super(name);
    }

    /**
     * The same name always gives the same symbol, so symbols compare by identity.
     */
    public static SimpleSymbol valueOf(String name) {
        return interned.computeIfAbsent(name, SimpleSymbol::new);
    }
}
