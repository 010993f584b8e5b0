/*
 * IOException that carries an int errorCode with the usual message and cause. The four
 * constructors cover no message or cause, cause only, message only, and both, and each one sets
 * errorCode.
 */
package unnamed;

import java.io.IOException;

public class ParseFailureException extends IOException {

    public final int errorCode;

    public ParseFailureException(int i) {
        super();
        this.errorCode = i;
    }

    public ParseFailureException(Exception exc, int i) {
        super(exc);
        this.errorCode = i;
    }

    public ParseFailureException(String str, int i) {
        super(str);
        this.errorCode = i;
    }

    public ParseFailureException(int i, String str, Exception e) {
        super(str, e);
        this.errorCode = i;
    }
}
