package unnamed;

public final class TouchUpHandler extends ClickListener {
    public final Object target;
    public final int kind;

    public TouchUpHandler(ScaleableActor actor, GameApp gameApp, int variant) {
        super();
        this.kind = 0;
        this.target = gameApp;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        Object tmp = target;
        int tmpKind = kind;
        switch(tmpKind){
            case 0:
                super.touchUp(event, x, y, pointer, button);
                ((GameApp)tmp).playClickSound();
                return;

            case 1:
                ((DialogWindow) tmp).closeDialog();
                super.touchUp(event, x, y, pointer, button);
                return;

            default:
                super.touchUp(event, x, y, pointer, button);
                final GameSettings2 gameSettings2 = (GameSettings2) target;
                GameApp tmpGameApp = gameSettings2.app;
                AssetKey assetKey1 = tmpGameApp.assets.soundKey;
                if (AssetFactory.getAsset(new StringBuilder(tmpGameApp.getSoundDirectory()), "/clickCluck", tmpGameApp, assetKey1, SoundEffect2.class)!= null) {
                    AssetKey assetKey2 = tmpGameApp.assets.soundKey;
                    ((SoundEffect2) AssetFactory.getAsset(new StringBuilder(tmpGameApp.getSoundDirectory()), "/clickCluck", tmpGameApp, assetKey2, SoundEffect2.class)).play();
                }
                gameSettings2.refresh(true);
                return;
        }

    }
    public TouchUpHandler(ActorGroup group, int kind0) {
        super();
        this.kind = kind0;
        target = group;
    }
}
