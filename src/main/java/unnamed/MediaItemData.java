/*
 * Holds a Uri, an items list that is always empty, and a metadata ItemList, with equals and
 * hashCode computed over all three fields.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemData {

  public final Uri uri;
  public final List items;
  public final ItemList metadata;

  static {
    String tag = ClassTagHolder.TAG;
    // Field keys are computed but not stored
    Integer.toString(0, 36);
    Integer.toString(1, 36);
    Integer.toString(2, 36);
    Integer.toString(3, 36);
    Integer.toString(4, 36);
    Integer.toString(5, 36);
    Integer.toString(6, 36);
    Integer.toString(7, 36);
  }

  public MediaItemData(Uri uri, ItemList mediaMetadata) {
    List emptyList = Collections.EMPTY_LIST;
    this.uri = uri;
    ArrayList sharedList = ListDefaults.SHARED;
    this.items = emptyList;
    this.metadata = mediaMetadata;
    ItemCursor emptyCursor = ItemList.EMPTY_CURSOR;
    Holder r1 = new Holder();
    // throw null raises NullPointerException, so construction completes only when the metadata is
    // empty.
    if (mediaMetadata.size() > 0) {
      // A non-empty list is not supported here
      ItemEntry first = (ItemEntry) mediaMetadata.get(0);
      throw null;
    }
    r1.build();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MediaItemData)) {
      return false;
    }
    MediaItemData other = (MediaItemData) obj;
    // this.uri must be non-null, or equals throws.
    return this.uri.equals(other.uri)
        && this.items.equals(other.items)
        && this.metadata.equals(other.metadata);
  }

  @Override
  public int hashCode() {
    // 923521 is 31^4 and 961 is 31^2, so the final sum weights uri by 31^8, items by 31^4 and
    // metadata by 31^2.
    int result = this.uri.hashCode() * 923521;
    int combined = (this.items.hashCode() + result) * 961;
    // The long constant's low 32 bits are 1, so after the int cast the result is that weighted sum
    // plus 1, modulo 2^32.
    return (int) ((this.metadata.hashCode() + combined) * 31 * 31L + -9223372036854775807L);
  }
}
