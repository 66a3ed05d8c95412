/*
 * Checked exception carrying an int code. The message-and-cause constructor always sets code 1.
 */
package unnamed;

public class ErrorCodeException2 extends Exception {

    public final int code;

    public ErrorCodeException2(int i) {
        this.code = i;
    }

    public ErrorCodeException2(int i, String str) {
        super(str);
        this.code = i;
    }

    public ErrorCodeException2(String str, Throwable th) {
        super(str, th);
        this.code = 1;
    }
}
