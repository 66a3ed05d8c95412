package unnamed;

public final class AudioCreditLink extends TouchListener
{
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		App.urlHandler.openUri("https://pixabay.com/users/sample-artist-00000000/?tab=audio");
	}
}
