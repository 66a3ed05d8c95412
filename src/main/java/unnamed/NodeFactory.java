/*
 * Builds a Node from an AudioSource input; one method to implement.
 */
package unnamed;

public interface NodeFactory {
    Node createNode(AudioSource input);
}
