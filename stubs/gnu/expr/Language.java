// Stand-in for the Lisp runtime's Language (see stubs/ in the README).
package gnu.expr;

public abstract class Language {
    private static Language defaultLanguage;

    public static void setDefaultLanguage(Language language) {
        // The stored language is never read here.
        defaultLanguage = language;
    }
}
