// Stand-in for the Lisp runtime's Format (see stubs/ in the README): format with ~A directives.
package gnu.kawa.functions;

public class Format {
    /**
     * Arguments: the destination, the control string, then the values that its ~A directives
     * display in turn. Only destination #f is served: the text is returned.
     */
    public static Object format(Object... args) {
        String control = args[1].toString();
        StringBuilder text = new StringBuilder();
        int next = 2;
        for (int i = 0; i < control.length(); i++) {
            char c = control.charAt(i);
            // Only ~A is read here; any other directive, such as ~S or ~%, is copied as plain
            // text, unlike Kawa's format.
            if (c == '~' && i + 1 < control.length() && Character.toUpperCase(control.charAt(i + 1)) == 'A') {
                text.append(args[next++]);
                i++;
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
