// Stand-in for the Lisp runtime's Symbol (see stubs/ in the README): a name.
package gnu.mapping;

public class Symbol {
    private final String name;

    protected Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
