// Stand-in for the Lisp runtime's Values (see stubs/ in the README): multiple values, here only none.
package gnu.mapping;

import gnu.lists.Consumer;

public class Values {
    public static final Values empty = new Values();

    private Values() {
    }

    /**
     * Hands a value to the consumer; the empty values hand nothing.
     */
    public static void writeValues(Object value, Consumer out) {
        if (value != empty) {
            out.writeObject(value);
        }
    }
}
