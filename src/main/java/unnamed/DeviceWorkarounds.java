/*
 * Reports whether a numbered workaround applies: codes 7 and 8 on every SDK level, 26 and 27 from
 * SDK level 31, 30 from SDK level 33, and no other code.
 */
package unnamed;

import android.os.Build;

public final class DeviceWorkarounds
{
	public static boolean needsWorkaround(final int which)
	{
		if ((which == 8) || (which == 7))
		{
			return true;
		}
		
		final int sdk_int = Build.VERSION.SDK_INT;
		
		if ((sdk_int >= 31) && ((which == 26) || (which == 27)))
		{
			return true;
		}

		if ((sdk_int >= 33) && (which == 30))
		{
			return true;
		}
		
		return false;
	}
}
