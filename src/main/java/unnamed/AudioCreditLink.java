/*
 * Click listener that opens one fixed audio credit page through the libGDX net module each time
 * its actor is clicked.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class AudioCreditLink extends ClickListener
{
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		Gdx.net.openURI("https://pixabay.com/users/sample-artist-00000000/?tab=audio");
	}
}
