package unnamed;

public final class PrivacyPolicyListener extends TouchListener {

    @Override
    public final void clicked(UiInputEvent inputEvent, float f, float f2) {
        App.net.openUri("https://sites.example/view/studio/privacy-policy");
    }
}
