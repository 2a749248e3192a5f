// Stand-in for the Lisp runtime's UnboundLocationException (see stubs/ in the README).
package gnu.mapping;

public class UnboundLocationException extends RuntimeException {
    private final Object name;
    private String position = "";

    public UnboundLocationException(Object name) {
        this.name = name;
    }

    /**
     * Records where in the source the unbound name was read.
     */
    public void setLine(String fileName, int line, int column) {
        position = fileName + ":" + line + ":" + column + ": ";
    }

    @Override
    public String getMessage() {
        return position + "unbound location " + name;
    }
}
