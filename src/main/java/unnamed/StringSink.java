/*
 * Output sink whose write takes a String, joining OutputSink and TextOutput.
 */
package unnamed;

public interface StringSink extends OutputSink, TextOutput {

    @Override
    void write(String str);
}
