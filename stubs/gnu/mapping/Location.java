// Stand-in for the Lisp runtime's Location (see stubs/ in the README): a cell that a name is bound in.
package gnu.mapping;

public class Location {
    static final Object UNBOUND = new Object();
    private final Symbol name;
    private Object value = UNBOUND;

    Location(Symbol name) {
        this.name = name;
    }

    public static Location make(Symbol name) {
        return new Location(name);
    }

    /**
     * Throws UnboundLocationException until a value is set.
     */
    public Object get() {
        Object current = value();
        if (current == UNBOUND) {
            throw new UnboundLocationException(name);
        }
        return current;
    }

    public void set(Object newValue) {
        value = newValue;
    }

    Object value() {
        return value;
    }
}
