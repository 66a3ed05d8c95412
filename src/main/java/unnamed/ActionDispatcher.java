package unnamed;

import java.util.Set;

/**
 * Dispatches sound events and touch requests as actions over its set.
 */
public final class ActionDispatcher extends Consumer implements DispatchListener
{
	/**
	 * Instantiates a new action dispatcher.
	 *
	 * @param subjects the subjects
	 */
	public ActionDispatcher(Set subjects)
	{
		super(subjects);
	}
	
	/**
	 * On sound event.
	 *
	 * @param e the e
	 */
	@Override
	public final void onSoundEvent(SoundEvent e)
	{
		// Sound events are sent with code 5 as ListenerActions and touch requests with code 11 as
		// ListenerCallbacks, each through the inherited dispatch.
		dispatch(new ListenerAction(5, e));
	}
	
	/**
	 * On touch event.
	 *
	 * @param e the e
	 */
	@Override
	public final void onTouchEvent(Request e)
	{
		dispatch(new ListenerCallback(11, e));
	}
}
