/*
 * Caches the device's current UTC offset in minutes and a lowercase language-country tag. refresh
 * recomputes both, and the getters call ensureLoaded before reading the cached values.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class DeviceLocaleInfo
  extends DeviceInfoBase
{
  public long offsetMinutes;
  public String localeTag;

  @Override
  public final boolean refresh()
  {
    Calendar calendar = Calendar.getInstance();
    // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds; UTC−5 with
    // daylight time gives −18000000 + 3600000 = −14400000, so offsetMinutes is −240.
    int i = calendar.get(15) + calendar.get(16);
    this.offsetMinutes = (i / 60000);
    Locale locale = Locale.getDefault();
    // Lowercasing with Locale.ENGLISH keeps the result independent of the device's own case rules;
    // en_US yields "en" and "us".
    String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
    String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
    localeTag = DebugPrinter.joinParts(new StringBuilder(1 + String.valueOf(language).length() + String.valueOf(country).length()), language, "-", country);
    return false;
  }

  public final long getOffsetMinutes()
  {
    this.ensureLoaded();
    return this.offsetMinutes;
  }

  public final String getLocaleTag()
  {
    this.ensureLoaded();
    return this.localeTag;
  }

  public DeviceLocaleInfo(AppContext paramAppContext, int paramInt)
  {
    super(paramAppContext, paramInt);
  }
}
