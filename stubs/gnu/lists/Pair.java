// Stand-in for the Lisp runtime's Pair (see stubs/ in the README): a list cell.
package gnu.lists;

public class Pair extends LList {
    /**
     * The car is final here; Kawa's Pair allows setCar.
     */
    private final Object car;
    Object cdr;

    Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return car;
    }

    public Object getCdr() {
        return cdr;
    }
}
