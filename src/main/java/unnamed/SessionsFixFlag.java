/*
 * Reports readiness from a measurement flag that is registered when the class loads, with a
 * default of true, and is read again on each isReady call.
 */
package unnamed;

public final class SessionsFixFlag implements ReadyCheck {
	@Deprecated
	public static final Flag FIX_BACKGROUND_ENGAGEMENT_FLAG = ServerTokenHolder.flagStore.createFlag("measurement.client.sessions.enable_fix_background_engagement", true);

	@Override
	public final boolean isReady() {
		// Unboxing the flag's value throws NullPointerException if it yields null.
		return (Boolean) FIX_BACKGROUND_ENGAGEMENT_FLAG.get();
	}
}
