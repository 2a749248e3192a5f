// Stand-in for the Lisp runtime's kawa.lib.ports (see stubs/ in the README): standard output.
package kawa.lib;

public class ports {
    public static void display(Object value) {
        System.out.print(value);
    }

    public static void forceOutput() {
        System.out.flush();
    }
}
