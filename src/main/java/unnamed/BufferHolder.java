/*
 * Contract for objects that expose a BufferData together with an int size.
 */
package unnamed;

public interface BufferHolder {

    BufferData getBuffer();

    int getSize();
}
