/*
 * Pairs a name and a Class with a codec, and toString renders them as "name, className". The
 * two-argument constructor takes the name from an AudioSource, keeps that source, and sets the
 * type to BuilderSource.class through an unchecked cast. The no-argument constructor always throws
 * NullPointerException via throw null.
 */
package unnamed;

public final class TypedDescriptor<T> {
    public final String name;
    public AudioSource source;
    public final Class<T> type;
    public final Codec codec;

    public TypedDescriptor(String name, Class<T> type, Codec codec) {
        this.name = name;
        this.type = type;
        this.codec = codec;
    }

    public TypedDescriptor(AudioSource descriptor, CodecSource.Builder codec) {
        this.name = descriptor.getName();
        this.source = descriptor;
        this.type = (Class<T>) BuilderSource.class;
        this.codec = codec;
    }

    public TypedDescriptor() {
        throw null;
    }

    @Override
    public final String toString() {
        return this.name + ", " + this.type.getName();
    }
}
