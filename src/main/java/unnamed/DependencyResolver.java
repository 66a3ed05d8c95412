/*
 * Checks a list of component specs for duplicate value providers and dependency cycles, without
 * reordering anything. Each provided type, keyed with a flag for a kind other than 0, maps to the
 * nodes that provide it. Each node is then linked to the providers of its injection-0
 * requirements. Nodes with no remaining dependents are peeled off repeatedly. If fewer nodes are
 * peeled than specs were given, it throws, listing the specs still tangled in cycles.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DependencyResolver {

    /**
     * Graph vertex for one component: dependencies holds the providers it needs, dependents holds
     * the nodes needing it. resolveOrder empties dependents while peeling.
     */
    public static final class Node {
        public final ComponentSpec<?> provider;
        public final HashSet dependents = new HashSet();
        public final HashSet dependencies = new HashSet();

        public Node(ComponentSpec<?> component) {
            this.provider = component;
        }
    }

    /**
     * Map key pairing a type with a flag. Keys are equal only when both match, so a type under
     * true and under false are separate entries.
     */
    public static final class NodeKey {
        public final TypeKey<?> dependency;
        public final boolean required;

        public NodeKey(TypeKey<?> type, boolean z) {
            this.dependency = type;
            this.required = z;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof NodeKey) {
                NodeKey nodeKey = (NodeKey) obj;
                if (nodeKey.dependency.equals(this.dependency) && nodeKey.required == this.required) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes the type hash with the constant 1000003, then XORs the Boolean hash (1231 for
            // true, 1237 for false), so keys differing only in the flag usually hash differently.
            int hash = (this.dependency.hashCode() ^ 1000003) * 1000003;
            return Boolean.valueOf(this.required).hashCode() ^ hash;
        }
    }

    public static void resolveOrder(ArrayList arrayList) {
        HashMap map = new HashMap(arrayList.size());
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentSpec component = (ComponentSpec) it.next();
            Node node = new Node(component);
            Iterator it2 = component.providedTypes.iterator();
            while (it2.hasNext()) {
                TypeKey providedType = (TypeKey) it2.next();
                // Kind-0 components are keyed with flag false and must be unique per type. Other
                // kinds use flag true and may share a type.
                boolean isValue = component.kind == 0;
                NodeKey nodeKey = new NodeKey(providedType, !isValue);
                if (!map.containsKey(nodeKey)) {
                    map.put(nodeKey, new HashSet());
                }
                Set set = (Set) map.get(nodeKey);
                // A second kind-0 provider for the same type goes to the error helper; the
                // following return runs only if that helper returns.
                if (set.isEmpty() || !isValue) {
                    set.add(node);
                } else {
                    ErrorHelper.throwFormatted(providedType, ".", "Multiple components provide ");
                    return;
                }
            }
        }
        for (Set set2 : (Collection<Set>) map.values()) {
            Iterator it3 = set2.iterator();
            while (it3.hasNext()) {
                Node node2 = (Node) it3.next();
                Iterator it4 = node2.provider.requirements.iterator();
                while (it4.hasNext()) {
                    DependencySpec dependency = (DependencySpec) it4.next();
                    // Only requirements with injection 0 form edges. Kind 2 is looked up under the
                    // flag-true key, any other kind under flag false. A type with no provider adds
                    // no edge.
                    if (dependency.injection == 0) {
                        Set set3 = (Set) map.get(new NodeKey(dependency.type, dependency.kind == 2));
                        if (set3 != null) {
                            for (Node node3 : (Set<Node>) set3) {
                                node2.dependencies.add(node3);
                                node3.dependents.add(node2);
                            }
                        }
                    }
                }
            }
        }
        // Gathers every node once, even one that provides several types and so appears in several
        // sets.
        HashSet hashSet = new HashSet();
        Iterator it5 = map.values().iterator();
        while (it5.hasNext()) {
            hashSet.addAll((Set) it5.next());
        }
        HashSet hashSet2 = new HashSet();
        Iterator it6 = hashSet.iterator();
        while (true) {
            boolean hasNext = it6.hasNext();
            if (!hasNext) {
                break;
            }
            Node node4 = (Node) it6.next();
            // The starting set holds nodes that nothing depends on. For example, with A needing B
            // and B needing A, both have a dependent and the set starts empty.
            if (node4.dependents.isEmpty()) {
                hashSet2.add(node4);
            }
        }
        int i = 0;
        // Each removed node is dropped from its dependencies' dependents. A dependency whose
        // dependents become empty joins the set. Nodes on a cycle never reach zero, so they are
        // never counted.
        while (!hashSet2.isEmpty()) {
            Node node5 = (Node) hashSet2.iterator().next();
            hashSet2.remove(node5);
            i++;
            Iterator it7 = node5.dependencies.iterator();
            while (it7.hasNext()) {
                Node node6 = (Node) it7.next();
                node6.dependents.remove(node5);
                if (node6.dependents.isEmpty()) {
                    hashSet2.add(node6);
                }
            }
        }
        // The number of peeled nodes is compared with the input list size.
        if (i == arrayList.size()) {
            return;
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it8 = hashSet.iterator();
        while (it8.hasNext()) {
            Node node7 = (Node) it8.next();
            // Reports nodes that still have dependents and also have dependencies of their own,
            // which covers the cycle members.
            if (!node7.dependents.isEmpty() && !node7.dependencies.isEmpty()) {
                arrayList2.add(node7.provider);
            }
        }
        throw new NamedException("Dependency cycle detected: " + Arrays.toString(arrayList2.toArray()));
    }
}
