/*
 * Wraps a type descriptor as its nullable form. The name gains a trailing question mark and
 * isOptional always reports true. Size, element names, children, annotations, kind and inline
 * state all come straight from the delegate. The name and key set are computed once in the
 * constructor and reused.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public final class NullableTypeWrapper implements TypeDescriptor, InternalLibState
{
    public final TypeDescriptor delegate;
    public final String nullableName;
    public final Set<String> keys;
    
    public NullableTypeWrapper(final TypeDescriptor delegate) {
        this.delegate = delegate;
        // Computed once; for example, a delegate named Foo gives Foo?.
        this.nullableName = delegate.getName() + "?";
        // Computed once from the delegate and returned unchanged by each getKeys call.
        this.keys = DescriptorUtils.names(delegate);
    }
    
    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }
    
    @Override
    public final Set<String> getKeys() {
        return this.keys;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // A wrapper never equals its own bare delegate, only another wrapper whose delegate is
        // equal.
        return this == o || (o instanceof NullableTypeWrapper && ObjectEquality.equal(this.delegate, ((NullableTypeWrapper)o).delegate));
    }
    
    @Override
    public final String getElementName(final int n) {
        return this.delegate.getElementName(n);
    }
    
    @Override
    public final int hashCode() {
        // Derived only from the delegate, so wrappers with equal delegates hash alike; for
        // example, a delegate hash of 10 gives 310.
        return this.delegate.hashCode() * 31;
    }
    
    @Override
    public final int indexOf(final String s) {
        return this.delegate.indexOf(s);
    }
    
    @Override
    public final String getName() {
        return this.nullableName;
    }
    
    @Override
    public final boolean isOptional() {
        return true;
    }
    
    @Override
    public final int size() {
        return this.delegate.size();
    }
    
    @Override
    public final List<Annotation> getAnnotations() {
        return this.delegate.getAnnotations();
    }
    
    @Override
    public final ClassNamedObject getKind() {
        return this.delegate.getKind();
    }
    
    @Override
    public final TypeDescriptor getChild(final int n) {
        return this.delegate.getChild(n);
    }
    
    @Override
    public final List<Annotation> getAnnotationsAt(final int n) {
        return this.delegate.getAnnotationsAt(n);
    }
    
    @Override
    public final String toString() {
        // Built from the delegate's toString rather than getName, so the two can differ.
        return this.delegate + "?";
    }
}
