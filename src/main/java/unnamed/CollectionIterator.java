/*
 * Walks an IndexedCollection by position from index zero.
 */
package unnamed;

public final class CollectionIterator extends IndexedCollection.BaseIterator {
	public final IndexedCollection source;
	public int index;
	public final int size;

	public CollectionIterator(IndexedCollection collection) {
		this.source = collection;
		this.index = 0;
		// The size is captured once here, so hasNext compares against this snapshot, not the live
		// size.
		this.size = collection.size();
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}
}
