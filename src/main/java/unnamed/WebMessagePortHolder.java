/*
 * Holder pairing an int passed to the base with a mutable web message port reference, set after
 * construction.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;

public final class WebMessagePortHolder extends BaseHolder
{
	public WebMessagePortBoundaryInterface messagePort;
	
	public WebMessagePortHolder(int value)
	{
		super(value);
	}
}
