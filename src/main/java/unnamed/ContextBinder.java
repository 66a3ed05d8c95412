/*
 * Helpers that bind a context to a type descriptor, plus a typed context key for a
 * string-to-integer map.
 */
package unnamed;

import java.util.Map;

public final class ContextBinder {

    public static final void bind(BindingContext context, TypeDescriptor descriptor) {
        // Calling getClass throws NullPointerException for a null descriptor or context.
        descriptor.getClass();
        context.getClass();
        ObjectEquality.equal(descriptor.getKind(), DescriptorKind.Default.INSTANCE);
    }

    public static final ContextKeys.TypedKey<Map<String, Integer>> mapKey = new ContextKeys.TypedKey<>();
}
