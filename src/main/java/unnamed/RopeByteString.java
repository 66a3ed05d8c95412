/*
 * Stores a byte string as a binary tree whose non-rope children are LeafByteString pieces.
 * Index-based operations such as byteAt, subRope, copyTo and partialHash compare positions against
 * leftLength and either forward to one side or split across both with adjusted offsets. depth and
 * length are fixed at construction and checked against the Fibonacci table to judge balance.
 * newInput and equalsOther walk the leaves from left to right.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

// a piece of rope which consists of a pair of ByteStrings which are either ropes or LeafByteStrings
public final class RopeByteString extends ByteString2 {

  // Fibonacci numbers: the minimum length of a balanced rope of each depth
  public static final int[] FIBONACCI = {1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610,
          987, 1597, 2584, 4181, 6765, 10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811,
          514229, 832040, 1346269, 2178309, 3524578, 5702887, 9227465, 14930352, 24157817,
          39088169, 63245986, 102334155, 165580141, 267914296, 433494437, 701408733, 1134903170,
          1836311903, Integer.MAX_VALUE};

  /**
   * One more than the deeper child's depth.
   */
  public final int depth;

  public final int length;

  public final ByteString2 left;

  public final ByteString2 right;

  /**
   * Cached size of left and the split point for every index lookup: positions below it are in
   * left, and the rest are in right, shifted down by it.
   */
  public final int leftLength;

  public RopeByteString(ByteString2 left, ByteString2 right) {
    this.left = left;
    this.right = right;
    this.leftLength = left.size();
    this.length = this.leftLength + right.size();
    this.depth = Math.max(left.getDepth(), right.getDepth()) + 1;
  }

  /**
   * Depths past the end of the table return Integer.MAX_VALUE, so a rope that deep needs a length
   * of Integer.MAX_VALUE to count as balanced.
   */
  public static int minLengthForDepth(int depth) {
    if (depth >= FIBONACCI.length) {
      return Integer.MAX_VALUE;
    } else {
      return FIBONACCI[depth];
    }
  }

  /**
   * For example, a depth-4 rope is balanced only with at least FIBONACCI[4] = 5 bytes.
   */
  @Override
  public final boolean isBalanced() {
    return this.length >= minLengthForDepth(this.depth);
  }

  @Override
  public final YieldLeafClosure newByteIterator() {
    return new RopeByteIterator(this);
  }

  @Override
  public final Iterator iterator() {
    return new RopeByteIterator(this);
  }

  // get the byte in this byte stream at position index
  @Override
  public final byte byteAt(int index) {
    // With leftLength 5, index 7 reads right.byteAt(2).
    return index < leftLength ?
            left.byteAt(index) : right.byteAt(index - leftLength);
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final int getDepth() {
    return depth;
  }

  // collects the buffers of all non-empty leaves, left to right
  @Override
  public final CodedReader newInput() {
    // The deque holds rope nodes whose right subtree has not been visited yet. It starts with the
    // path down the left spine, so its size never exceeds depth.
    ArrayList<ByteBuffer> byteBuffers = new ArrayList<>();
    ArrayDeque<RopeByteString> deque = new ArrayDeque<>(depth);
    deque.push(this);
    ByteString2 left = this.left;

    while(left instanceof RopeByteString){
      RopeByteString throughCheck = (RopeByteString) left;
      deque.push(throughCheck);
      left = throughCheck.left;
    }

    ByteString2 current = (LeafByteString) left;

    while( (current != null) ){
      ByteString2 next = null;
      if (current == null) {
        Errors.throwNull();
        return null;
      }

      // Pops the nearest ancestor, descends the left spine of its right child, and takes that leaf
      // if it is non-empty; an empty leaf makes it pop again. The leftmost leaf is added without
      // this size check.
      while (!deque.isEmpty()) {
        RopeByteString parent = deque.pop();
        ByteString2 candidate = parent.right;
        while (candidate instanceof RopeByteString) {
          parent = (RopeByteString) candidate;
          deque.push(parent);
          candidate = parent.left;
        }
        ByteString2 leaf = (LeafByteString) candidate;
        if (leaf.size() != 0) {
          next = leaf;
          break;
        }
      }
      byteBuffers.add(current.asReadOnlyByteBuffer());
      current = next;
    }

    // The stream gets the buffer iterator and count and is advanced from index -1 with nextBuffer.
    // If there is no buffer, it falls back to an empty buffer at address 0.
    ByteBufferListStream stream = new ByteBufferListStream();
    stream.buffers = byteBuffers.iterator();
    stream.bufferCount = 0;
    Iterator bufferIterator = byteBuffers.iterator();

    while(bufferIterator.hasNext()) {
      ByteBuffer buffer = (ByteBuffer)bufferIterator.next();
      ++stream.bufferCount;
    }

    stream.currentIndex = -1;
    if (!stream.nextBuffer()) {
      stream.currentBuffer = ProtoSupport.EMPTY_BYTE_BUFFER;
      stream.currentAddress = 0;
    }

    return new BufferListReader(stream);
  }

  @Override
  public final ByteString2 substring(int beginIndex, int endIndex) {
    return subRope(beginIndex, endIndex);
  }

  /**
   * Example with leftLength 5 and length 10: (1, 4) is served by left alone, (6, 9) by
   * right.substring(1, 4), and (2, 8) builds a new rope of left.substring(2, 5) and
   * right.substring(0, 3).
   */
  @Override
  public final ByteString2 subRope(int beginIndex, int endIndex) {
    int subRopeLength = ByteString2.checkRange(beginIndex, endIndex,length);
    if (subRopeLength == 0) {
      return ByteString2.EMPTY;
    }
    if (subRopeLength == length) {
      return this;
    }

    ByteString2 localLeft = this.left;
    int _leftLength = this.leftLength;

    if (endIndex <= _leftLength) {
      return localLeft.substring(beginIndex, endIndex);
    }

    ByteString2 localRight = this.right;
    int rightEnd = endIndex - _leftLength;

    if (beginIndex >= _leftLength) {
      return localRight.substring(beginIndex - _leftLength, rightEnd);
    }

    ByteString2 leftIndex = localLeft.substring(beginIndex, localLeft.size());
    ByteString2 rightIndex = localRight.substring(0, rightEnd);
    return new RopeByteString(leftIndex, rightIndex);
  }

  @Override
  public final void copyTo(int index, int delimiter, int width, byte[] source) {
    ByteString2 leftIndex = this.left;
    int _leftLength = this.leftLength;
    if (index + width <= _leftLength) {
      leftIndex.copyTo(index, delimiter, width, source);
      return;
    }

    ByteString2 rightIndex = this.right;
    if (index >= _leftLength) {
      rightIndex.copyTo(index - _leftLength, delimiter, width, source);
      return;
    }

    int f_width = _leftLength - index;

    leftIndex.copyTo(index, delimiter, f_width, source);
    rightIndex.copyTo(0, delimiter + f_width, width - f_width, source);
  }

  /**
   * Writing left before right keeps the byte order.
   */
  @Override
  public final void writeTo(IntHelper acceptor) {
    this.left.writeTo(acceptor);
    this.right.writeTo(acceptor);
  }

  /**
   * Hashes command bytes starting at utility, seeded with instance. For a range that crosses the
   * split, the hash of the left part becomes the seed for the right part, so the result matches
   * hashing the bytes in one run.
   */
  @Override
  public final int partialHash(int instance, int utility, int command) {
    ByteString2 leftIndex = left;
    int _leftLength = leftLength;
    if (utility + command <= _leftLength) {
      return leftIndex.partialHash(instance, utility, command);
    }

    ByteString2 rightIndex = right;
    if (utility >= _leftLength) {
      return rightIndex.partialHash(instance, utility - _leftLength, command);
    }

    int f_width = _leftLength - utility;
    int leftIndex__ = leftIndex.partialHash(instance, utility, f_width);

    return rightIndex.partialHash(leftIndex__, 0, command - f_width);
  }

  /**
   * Walks the leaves of this rope and of superMunger in lockstep and compares the overlap of the
   * current pieces each round. Whichever piece is used up advances, or both when they end
   * together. It stops once this.length bytes have matched, so superMunger's total length is not
   * checked here.
   */
  @Override
  public final boolean equalsOther(ByteString2 superMunger) {
    PieceIterator thisPieces = new PieceIterator(this);
    LeafByteString thisPiece = thisPieces.next();

    int thisOffset = 0;
    PieceIterator otherPieces = new PieceIterator(superMunger);
    LeafByteString otherPiece = otherPieces.next();
    int otherOffset = 0;

    int compared = 0;
    while (true) {
      int thisRemaining = thisPiece.size() - thisOffset;
      int otherRemaining = otherPiece.size() - otherOffset;
      int count = Math.min(thisRemaining, otherRemaining);
      // matches is called on whichever piece sits at offset 0, with the other piece's offset.
      boolean matched = thisOffset == 0 ? thisPiece.matches(otherPiece, otherOffset, count) : otherPiece.matches(thisPiece, thisOffset, count);
      if (!matched) {
        return false;
      }

      compared += count;
      if (compared >= this.length) {
        if (compared == this.length) {
          return true;
        }
        Assertions.unreachable();
        return false;
      }

      if (count == thisRemaining) {
        thisPiece = thisPieces.next();
        thisOffset = 0;
      } else {
        thisOffset += count;
      }

      if (count == otherRemaining) {
        otherPiece = otherPieces.next();
        otherOffset = 0;
      } else {
          otherOffset += count;
      }
    }
  }
}
