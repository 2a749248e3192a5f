// Stand-in for the Lisp runtime's VoidConsumer (see stubs/ in the README): drops what it receives.
package gnu.lists;

public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
