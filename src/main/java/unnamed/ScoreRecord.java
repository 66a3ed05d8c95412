/*
 * Five-field record stored as a map keyed 0 to 4: label, timestamp, code, extra and detail.
 * Missing strings default to "E" and a missing timestamp defaults to -1.
 */
package unnamed;

import java.util.HashMap;

public final class ScoreRecord extends s90 {
  public String label;
  
  public long timestamp;
  
  public String code;
  
  public String extra;
  
  public String detail;
  
  public ScoreRecord() {
    super(24);
    this.label = "E";
    this.timestamp = -1L;
    this.code = "E";
    this.extra = "E";
    this.detail = "E";
  }
  
  public ScoreRecord(String data) {
    super(24);
    this.label = "E";
    this.timestamp = -1L;
    this.code = "E";
    this.extra = "E";
    this.detail = "E";
    // If s90.I returns null, every default stays. A stored value of the wrong type throws
    // ClassCastException: for example, an Integer under key 1 fails the cast to Long.
    HashMap<Object, Object> map = s90.I(data);
    if (map != null) {
        Integer key0 = 0;
        this.label = (map.get(key0) == null) ? "E" : (String)map.get( key0 );
        Integer key1 = 1;
        this.timestamp = (map.get(key1) != null) ? ((Long)map.get(key1) ).longValue() : -1L;
        Integer key2 = 2;
        this.code = (map.get(key2) == null) ? "E" : (String)map.get( key2 );
        Integer key3 = 3;
        this.extra = (map.get(key3 ) == null) ? "E" : (String)map.get( key3 );
        Integer key4 = 4;
        this.detail = (map.get(key4 ) == null) ? "E" : (String)map.get( key4 );
    }
  }
  
  @Override
  public final HashMap G() {
    // Keys are boxed Integers and the timestamp a boxed Long, matching the casts the parsing
    // constructor applies when reading them back.
    HashMap<Object, Object> result = new HashMap<>();
    result.put(0, this.label);
    result.put(4, this.detail);
    result.put(3, this.extra);
    result.put(2, this.code);
    result.put(1, this.timestamp);
    return result;
  }
}
