/*
 * Keeps 16-bit indices in a direct NIO buffer backed by a GL element-array buffer. Callers write
 * indices through getBuffer(true), which marks the data dirty. bind() then uploads the whole
 * buffer with glBufferData only when it is dirty, and binds it. dispose() deletes the GL buffer
 * and frees the memory.
 */
package unnamed;

import android.opengl.GLES20;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class ShortIndexBuffer implements Releasable {
    public boolean bound;
    public final ShortBuffer buffer;
    public final ByteBuffer byteBuffer;
    public boolean dirty;
    public final boolean empty;
    public int handle;
    public final int usage;
    
    public ShortIndexBuffer(final int n, final boolean b) {
        this.dirty = true;
        this.bound = false;
        this.empty = (n == 0);
        // A count of 0 still allocates one index (2 bytes), and the empty flag makes both count
        // getters report 0.
        this.byteBuffer = BufferUtils.f((this.empty ? 1 : n) * 2);
        this.buffer = this.byteBuffer.asShortBuffer();
        // Flipping a fresh buffer sets its limit to 0, so no indices count until the caller writes
        // some and sets the limit.
        this.buffer.flip();
        this.byteBuffer.flip();
        this.handle = App.gl.genBuffer();
        int usage;
        // true selects the STATIC_DRAW usage hint, and false selects DYNAMIC_DRAW.
        if (b) {
            usage = GLES20.GL_STATIC_DRAW;
        }
        else {
            usage = GLES20.GL_DYNAMIC_DRAW;
        }
        this.usage = usage;
    }
    
    public void bind() {
        if (this.handle != 0) {
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.handle);
            if (this.dirty) {
                // The short view and the byte view share memory but not their limits, so the byte
                // limit is set to twice the short limit: 6 indices upload 12 bytes.
                this.byteBuffer.limit(this.buffer.limit() * 2);
                GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.byteBuffer.limit(), this.byteBuffer, this.usage);
                this.dirty = false;
            }
            this.bound = true;
            return;
        }
        // After dispose() the handle is 0, and binding again raises this error.
        FatalError.raise("No buffer allocated!");
    }
    
    @Override
    public void dispose() {
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        // Borrows the shared App.gl.ints array to pass the handle to glDeleteBuffers.
        App.gl.ints[0] = this.handle;
        GLES20.glDeleteBuffers(1, App.gl.ints, 0);
        this.handle = 0;
        BufferUtils.c(this.byteBuffer);
    }
    
    public ShortBuffer getBuffer(final boolean b) {
        // The OR assignment means getBuffer(false) never clears an upload that is still pending.
        this.dirty |= b;
        return this.buffer;
    }
    
    public int getNumIndices() {
        if (this.empty) {
            return 0;
        }
        // Counts the indices written so far (the limit), while getNumMaxIndices reports the
        // capacity.
        return this.buffer.limit();
    }
    
    public int getNumMaxIndices() {
        if (this.empty) {
            return 0;
        }
        return this.buffer.capacity();
    }
    
    public void unbind() {
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, 0);
        this.bound = false;
    }
}
