/*
 * Reversed view over another BaseList that maps index i to size-1-i. size and contains delegate
 * directly, and reverse returns the original, so reversing twice yields the same object.
 */
package unnamed;

/**
 * A reversed view of another {@link BaseList}.
 */
public final class ReversedList extends BaseList {
	public final transient BaseList original;

	public ReversedList(BaseList list) {
		original = list;
	}

	@Override
	public final boolean contains(Object object) {
		return original.contains(object);
	}

	@Override
	public final Object get(int index) {
		Checks.checkElementIndex(index, size());
		// With size 5, index 0 reads original index 4.
		return original.get(size() - 1 - index);
	}

	@Override
	public final int indexOf(Object object) {
		int index = original.lastIndexOf(object);
		// The first match in the view is the last match in the original.
		return (index >= 0) ? size() - 1 - index : -1;
	}

	@Override
	public final int lastIndexOf(Object object) {
		int index = original.indexOf(object);
		return (index >= 0) ? size() - 1 - index : -1;
	}

	@Override
	public final BaseList reverse() {
		return original;
	}

	@Override
	public final BaseList subList(int fromIndex, int toIndex) {
		Checks.checkPositionIndexes(fromIndex, toIndex, size());
		// With size 5, subList(1, 3) becomes original.subList(2, 4) reversed.
		return original.subList(size() - toIndex, size() - fromIndex).reverse();
	}

	@Override
	public final int size() {
		return original.size();
	}
}
