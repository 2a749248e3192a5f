// Stand-in for the Lisp runtime's Consumer (see stubs/ in the README): what receives values.
package gnu.lists;

public interface Consumer {
    /**
     * Kawa's Consumer has many more write methods.
     */
    void writeObject(Object value);
}
