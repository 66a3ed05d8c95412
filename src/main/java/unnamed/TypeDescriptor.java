/*
 * Describes a type: a name, a kind and a count of indexed elements. For each element it gives a
 * name, a child descriptor and its annotations. It also finds an element's index by name, lists
 * the type's own annotations and reports whether the type is inline or optional.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public interface TypeDescriptor {

    String getName();

    ClassNamedObject getKind();

    int size();

    TypeDescriptor getChild(int index);

    int indexOf(String name);

    String getElementName(int index);

    List<Annotation> getAnnotationsAt(int index);

    List<Annotation> getAnnotations();

    boolean isInline();

    boolean isOptional();
}
