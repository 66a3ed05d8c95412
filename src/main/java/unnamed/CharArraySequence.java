/*
 * Exposes a char array as a CharSequence. toString builds its String on the first call and returns
 * that cached String on every later call.
 */
package unnamed;

public final class CharArraySequence implements CharSequence {
  public char[] chars;
  public String cachedString;

  @Override
  public char charAt(int index) { return chars[index]; }

  @Override
  public int length() { return chars.length; }

  @Override
  public CharSequence subSequence(int start, int end) {
    return new String(chars, start, end - start);
  }

  @Override
  public String toString() {
    if (cachedString == null) {
      cachedString = new String(chars);
    }
    return cachedString; // O(1) — string created once
  }
}
