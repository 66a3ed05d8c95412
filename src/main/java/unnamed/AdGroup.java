/*
 * Holds an ad group's index plus parallel per-ad arrays (states, media items, times, names and
 * formats), and builds a Uri array from the media items. Equality and hashing use the index and
 * those five arrays by content, and leave the derived uris out, so equal groups always hash alike.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
   public final int index;
   @Deprecated
   public final Uri[] uris;
   public final int[] states;
   public final MediaItem[] media;
   public final long[] timesUs;
   public final String[] names;
   public final MediaFormat[] formats;

   /**
    * Only states against media and states against formats are length-checked. The arrays are
    * stored as given, not copied, so later changes by the caller show through. A uris slot is null
    * wherever its media entry is null.
    */
   public AdGroup(int index, int[] states, MediaItem[] media, long[] timesUs, String[] names, MediaFormat[] formats) {
      Preconditions.check(states.length == media.length);
      Preconditions.check(states.length == formats.length);
      this.index = index;
      this.states = states;
      this.media = media;
      this.timesUs = timesUs;
      this.uris = new Uri[media.length];

      for(int i = 0; i < this.uris.length; ++i) {
         this.uris[i] = media[i] == null ? null : media[i].data.uri;
      }

      this.names = names;
      this.formats = formats;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && this.getClass() == o.getClass()) {
         AdGroup adGroup = (AdGroup)o;
         return this.index == adGroup.index && Arrays.equals(this.media, adGroup.media) && Arrays.equals(this.states, adGroup.states) && Arrays.equals(this.timesUs, adGroup.timesUs) && Arrays.equals(this.names, adGroup.names) && Arrays.equals(this.formats, adGroup.formats);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = this.index * 31 - 1;
      result = (result * 961 + Arrays.hashCode(this.media)) * 31;
      result = (result + Arrays.hashCode(this.states)) * 31;
      result = ((result + Arrays.hashCode(this.timesUs)) * 29791 + Arrays.hashCode(this.names)) * 31;
      return (result + Arrays.hashCode(this.formats)) * 31;
   }

   static {
      String tag = SystemInfo.TAG;
      Integer.toString(0, 36);
      Integer.toString(1, 36);
      Integer.toString(2, 36);
      Integer.toString(3, 36);
      Integer.toString(4, 36);
      Integer.toString(5, 36);
      Integer.toString(6, 36);
      Integer.toString(7, 36);
      Integer.toString(8, 36);
      Integer.toString(9, 36);
      Integer.toString(10, 36);
      Integer.toString(11, 36);
   }
}
