// Stand-in for the component runtime's YailRuntimeError (see stubs/ in the README).
package com.google.devtools.simple.runtime.errors;

/**
 * An error at run time that names its kind, which the error alert shows as its title.
 */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
