/*
 * Runnable that picks its work by action code: 0 casts target to androidx.fragment.app.b and calls
 * B(), and any other code passes target to MathQuizV2.handleDelayedStep.
 */
package unnamed;

import com.obbetia.learntoread.es.android.states.mathQuizV2.MathQuizV2;

public final class DispatchRunnable3 implements Runnable
{
	public final int action;
	public final Object target;

	public DispatchRunnable3(int i, Object obj)
	{
		action = i;
		target = obj;
	}

	@Override
	public final void run()
	{
		int i = action;
		Object obj = target;
		switch (i) {
		case 0: {
			androidx.fragment.app.b fragment = (androidx.fragment.app.b) obj;
			fragment.B();
			return;
		}
		default: {
			MathQuizV2.handleDelayedStep((MathQuizV2) obj);
			return;
		}
		}
	}
}
