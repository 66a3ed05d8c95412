/*
 * Describes a leaf type with a name and a kind but no child elements: size is 0, it is never
 * optional or inline, it carries no annotations, and each element accessor throws
 * IllegalStateException. Equality and hashing use both name and kind.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class PrimitiveDescriptor implements TypeDescriptor {
    public final String name;
    public final ClassNamedObject type;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PrimitiveDescriptor)) {
                return false;
            }
            if (this.name.equals(((PrimitiveDescriptor) other).name)) {
                ClassNamedObject type = this.type;
                ClassNamedObject type2 = ((PrimitiveDescriptor) other).type;
                // Kind equality goes through ObjectEquality.equal rather than a direct equals
                // call.
                if (!ObjectEquality.equal(type, type2)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public List<Annotation> getAnnotations() {
        return Lists.EMPTY;
    }

    @Override
    public DescriptorKind getKind() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        int name = this.name.hashCode();
        ClassNamedObject type = this.type;
        // Hash is 31 times the kind hash plus the name hash, consistent with equals.
        return type.hashCode() * 31 + name;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + this.name + ')';
    }

    public PrimitiveDescriptor(String name, ClassNamedObject type) {
        // getClass on a null type throws NullPointerException, so a descriptor never holds a null
        // kind; the name is not checked.
        type.getClass();
        this.name = name;
        this.type = type;
    }

    @Override
    public List<Annotation> getAnnotationsAt(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public TypeDescriptor getChild(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public int indexOf(String name) {
        // The null check runs before the throw, so a null name gives NullPointerException instead
        // of IllegalStateException.
        name.getClass();
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public int size() {
        return 0;
    }
}
