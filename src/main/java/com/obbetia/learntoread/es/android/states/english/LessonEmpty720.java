/*
 * Builds and runs a lesson screen that holds a background, an animated sun actor, four control
 * buttons (home, settings, voice, reset), a tooltip over the home button and an optional console
 * text. The constructor stores the game, ads and purchase collaborators. create builds every actor
 * from a SkinEnglishQuiz, wires the touch listeners and installs an input multiplexer, while
 * update and render drive each frame. Home and reset share the allowAction flag, so their
 * animations cannot overlap. The settings button stays disabled until showOptions finishes.
 * Leaving the screen goes through backToMenu, which picks the next screen from mygdxgame.l0().
 */
package com.obbetia.learntoread.es.android.states.english;

import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.utils.w_2;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.english.entities.SkinEnglishQuiz;

import d8.c0_2;

import j1.f_2;

import m7.f0_2;

import n1.b_2;

import p7.a_2;

import q7.p_2;

public class LessonEmpty720 extends a_2 {

    private SkinEnglishQuiz mySkin;

    private l_2 stage;

    private f_2 backProcessor;
    private j1.g_2 multiplexer;

    private b_2 click;

    private g_2 imBG1;

    private f0_2 sun;

    private p_2 sunSkin;

    private h_2 buttonHome,buttonSetting,buttonVoice,buttonReset;
    private h_2 backButtonToolTips;

    /**
     * Cleared when home or reset accepts a touch. Only the reset animation sets it back to true,
     * so once home starts navigating, both buttons ignore further touches.
     */
    private boolean allowAction = true;
    /**
     * Decided in create from mygdxgame.q.g0, and it gates both adding the console actor and
     * refreshing its text in update.
     */
    private boolean showConsole = false;
    /**
     * Mirrored into buttonVoice's disabled state, where disabled means voice is off.
     */
    private boolean voiceON = true;
    /**
     * Tells showOptions whether the next settings tap opens or closes the voice and reset buttons.
     */
    private boolean isOptionsOpen = false;

    private j_2 console;
    private String stConsole;

    private int activeUILanguage = 0;

    /**
     * Filled from the stage's r fields in create and used to place the right-hand buttons and the
     * sun.
     */
    private float width;
    private float height;

    /**
     * Set first in dispose so that a late tooltip-hide callback returns without touching the
     * released screen.
     */
    private boolean disposing = false;

    private f7.f_2 mygdxgame;
    private f7.b_2 iabInterface;
    private f7.a_2 adsController;
    public LessonEmpty720(f7.f_2 game, f7.a_2 adsController, f7.b_2 iabInterface) {
        this.mygdxgame = game;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        // Same call that hideBannerAds makes.
        adsController.c();
    }
    private void backToMenu() {
        // Navigation runs inside a runnable queued on the stage, so the chosen screen is built
        // only after the preceding stage action. Values of l0() other than 0, 1 and 3 build
        // nothing. In that case the screen stays, and because allowAction is already false the
        // home button no longer responds.
        stage.p(k2.a_2.B(k2.a_2.i(0.5f), k2.a_2.w(new Runnable() {
            @Override
            public void run() {
                if (mygdxgame.l0() == 0) {
                    mygdxgame.K.e(new c0_2(mygdxgame, adsController, iabInterface), new r7.b_2(-1, adsController, iabInterface,mygdxgame));
                } else if (mygdxgame.l0() == 3) {
                    mygdxgame.K.e(new u7.j_2(3, adsController, iabInterface, mygdxgame), new r7.b_2(-1, adsController, iabInterface, mygdxgame));
                } else if (mygdxgame.l0() == 1) {
                    // For value 1 the target is the same as for 0, but it is wrapped in a runnable
                    // handed to adsController.f, which decides when it runs.
                    adsController.f(new Runnable() {
                        @Override
                        public void run() {
                            mygdxgame.K.e(new c0_2(mygdxgame, adsController, iabInterface), new r7.b_2(-1, adsController, iabInterface,mygdxgame));
                        }
                    });

                }
            }
        })));
    }

    private void hideBannerAds() {
        adsController.c();
    }

    private void hideBackButtonToolTips() {
        if ( disposing)
            return;

        // The y offsets handed over here are 3 + 1 and then minus the home height minus 4, which
        // cancel out to minus the home height. With a home height of 80 that is +4 then -84, net
        // -80.
        backButtonToolTips.addAction(w_2.g(0, 0, k2.a_2.f(0.4f), k2.a_2.y(0.7f,0.7f,0.3f, h2.g_2.h),
                k2.a_2.C(k2.a_2.m(0,3 + 1,0.1f, h2.g_2.m),k2.a_2.f(0.3f),k2.a_2.m(0,-buttonHome.getHeight() - 3 - 1,0.3f, h2.g_2.h))));
    }

    private void showBackButtonToolTips() {
        // mygdxgame.q.i0 must hold an integer string, or Integer.parseInt throws. The tooltip is
        // shown only while that value is 3 or less.
        String l = mygdxgame.q.i0;
        if (Integer.parseInt(l) > 3)
            return;

        // Two chains are passed together. The first gives y offsets of home height + 1 and then -5
        // (net +76 for an 80-unit button). The second runs the scale steps and finally calls
        // hideBackButtonToolTips, so the tooltip retracts on its own.
        backButtonToolTips.addAction(k2.a_2.p( k2.a_2.D(k2.a_2.f(1.5f),k2.a_2.m(0,buttonHome.getHeight() + 1,0.5f, h2.g_2.m),k2.a_2.f(0.25f),k2.a_2.m(0,-5,0.25f, h2.g_2.h) ),
                k2.a_2.E(k2.a_2.f(1.5f), k2.a_2.x(0.7f,0.7f),k2.a_2.y(1f,1f,0.5f, h2.g_2.m),k2.a_2.f(14f),k2.a_2.w(new Runnable() {
                    @Override
                    public void run() {
                        hideBackButtonToolTips();
                    }
                })
        )));

    }

    private void turnOnOFFVoice() {
        // Logs the disabled state before toggling, which reflects the previous voice setting.
        System.out.println("buttonVoice: "+buttonVoice.isDisabled());
        if (voiceON) {
            voiceON = false;
            buttonVoice.setDisabled(true);
        } else {
            voiceON = true;

            buttonVoice.setDisabled(false);
        }
    }
    private void showOptions() {
        if (!isOptionsOpen) {
            isOptionsOpen = true;
            // Voice and reset are pre-rotated to -90 so that the +90 step below brings them back
            // to 0 as they spread out.
            buttonVoice.setRotation(-90);
            buttonReset.setRotation(-90);
            buttonSetting.addAction(k2.a_2.p(k2.a_2.u(360,0.8f,h2.g_2.m),k2.a_2.w(new Runnable() {
                @Override
                public void run() {

                    // Target x is the voice button's own x minus its width minus 10. With width
                    // 1280 and 100-wide buttons, all stacked at 1160, voice goes to 1050 and
                    // reset, below, goes to 1160 - 200 - 20 = 940.
                    buttonVoice.addAction(k2.a_2.q(k2.a_2.u(90,0.8f, h2.g_2.m),
                            k2.a_2.y(1,1,0.8f,h2.g_2.m),
                            k2.a_2.B(k2.a_2.o(buttonVoice.getX() - buttonVoice.getWidth() - 10, buttonVoice.getY(),0.8f, h2.g_2.m),
                                    k2.a_2.w(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Re-enables settings, which its touch listener
                                            // disabled before calling showOptions. Each of the
                                            // four end callbacks does this, so further taps work
                                            // again only after a slide finishes.
                                            buttonSetting.setDisabled(false);
                                        }
                                    }))));

                    buttonReset.addAction(k2.a_2.q(
                            k2.a_2.u(90,0.8f, h2.g_2.m),
                            k2.a_2.y(1,1,0.8f,h2.g_2.m),
                            k2.a_2.B(k2.a_2.o(buttonReset.getX() - buttonReset.getWidth() * 2 - 20, buttonReset.getY(),0.8f, h2.g_2.m),
                                    k2.a_2.w(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonSetting.setDisabled(false);
                                        }
                                    }))));

                }
            })));


        } else {
            isOptionsOpen = false;
            buttonSetting.addAction(k2.a_2.p(k2.a_2.u(-360,0.8f,h2.g_2.m),k2.a_2.w(new Runnable() {
                @Override
                public void run() {

                    // Closing reverses the rotation and sends both buttons back to the settings
                    // button's current position, where all three started.
                    buttonVoice.addAction(k2.a_2.q(k2.a_2.u(-90,0.8f, h2.g_2.m),
                            k2.a_2.y(0.95f,0.95f,0.8f,h2.g_2.l),
                            k2.a_2.B(k2.a_2.o(buttonSetting.getX(), buttonSetting.getY(),0.8f, h2.g_2.l),
                                    k2.a_2.w(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonSetting.setDisabled(false);
                                        }
                                    }))));

                    buttonReset.addAction(k2.a_2.q(
                            k2.a_2.u(-90,0.8f, h2.g_2.m),
                            k2.a_2.y(0.95f,0.95f,0.8f,h2.g_2.l),
                            k2.a_2.B(k2.a_2.o(buttonSetting.getX(), buttonSetting.getY(),0.8f, h2.g_2.l),
                                    k2.a_2.w(new Runnable() {
                                        @Override
                                        public void run() {
                                            buttonSetting.setDisabled(false);
                                        }
                                    }))));

                }
            })));

        }
    }

    private void showBannerAds() {

        // Requires iabInterface to be an AndroidLauncher instance, since it is cast here. When
        // a0.c(mygdxgame.c0) holds, the same adsController.c() call used by hideBannerAds is made
        // instead of b().
        if (((AndroidLauncher)iabInterface).a0.c(mygdxgame.c0)) {
            adsController.c();
        }
        else
            adsController.b();
    }

    private void showToolTips(int tipType) {


    }


    @Override
    public void create() {

        activeUILanguage = Integer.parseInt(mygdxgame.q.k0);

        // Only a value equal to "0", ignoring case, turns the console off. Any other string turns
        // it on.
        if (mygdxgame.q.g0.equalsIgnoreCase("0")) {
            showConsole = false;
        } else
        {
            showConsole = true;
        }


        activeUILanguage = Integer.parseInt(mygdxgame.q.k0);

        mygdxgame.s.d.p();
        mySkin = new SkinEnglishQuiz(mygdxgame);

        // The stage's r field supplies the width and height read below, and resize later forwards
        // to it.
        stage = new l_2(new o2.a_2(f7.f_2.I0,f7.f_2.J0));

        mygdxgame.s.d.p();
        width= stage.r.b;
        height= stage.r.c;

        imBG1 = new g_2(mySkin.getBG1());
        // Stretches the background to the full stage width but keeps its own height.
        imBG1.setSize(width, imBG1.getHeight());
        imBG1.setPosition(0, 0);

        click  = mygdxgame.s.d.r(b_2.class, o7.a_2.B);


        buttonHome = new h_2(mySkin.getImageButtonHome());
        buttonHome.setOrigin(1);
        buttonHome.setTransform(true);
        buttonHome.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                // The first accepted touch clears allowAction and starts a press animation whose
                // end callback calls backToMenu. Touches while disabled or while another action
                // runs only fall through to the superclass.
                if (!buttonHome.isDisabled()) {
                    if (allowAction) {
                        allowAction = false;
                        if (click != null) click.d();
                        buttonHome.addAction(k2.a_2.C(k2.a_2.x(0.85f,0.85f),
                                k2.a_2.y(1f,1f,0.7f, h2.g_2.u),
                                k2.a_2.w(new Runnable() {
                                    @Override
                                    public void run() {

                                        backToMenu();

                                    }
                                })));
                        return super.touchDown(event, x, y, pointer, button);
                    }
                    else
                        return super.touchDown(event, x, y, pointer, button);
                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonHome.setPosition( 20, 20);
        buttonHome.setDisabled(false);
        buttonHome.setPosition(20,20);

        backButtonToolTips = new h_2(mySkin.getImageButtonStyleBackButton());
        // center the tooltip on the home button
        float homeCenterX = com.badlogic.gdx.scenes.scene2d.b_2.d(buttonHome, 2.0f, buttonHome.getX());
        float tipX = w_2.d(backButtonToolTips, 2.0f, homeCenterX);
        float homeCenterY = d0.a_2.d(buttonHome, 2.0f, buttonHome.getY());
        a7.l_2.h(backButtonToolTips, 2.0f, homeCenterY, backButtonToolTips, tipX);
        backButtonToolTips.setScale(0f);
        backButtonToolTips.setTransform(true);
        backButtonToolTips.setOrigin(1);
        // Checked state follows whether the UI language code k0 is "0".
        if (mygdxgame.q.k0.equalsIgnoreCase("0"))
            backButtonToolTips.setChecked(true);
        else
            backButtonToolTips.setChecked(false);
        // Disabled so the tooltip is display only, while its position and scale are animated from
        // showBackButtonToolTips.
        backButtonToolTips.setDisabled(true);


        buttonSetting = new h_2(mySkin.getImageButtonStyleSetting());
        buttonSetting.setOrigin(1);
        buttonSetting.setTransform(true);
        buttonSetting.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {

                // A tap while disabled means showOptions is still animating, so it is ignored
                // until an end callback re-enables the button.
                if (buttonSetting.isDisabled())
                    return super.touchDown(event, x, y, pointer, button);

                buttonSetting.setDisabled(true);

                if (click != null) click.d();
                showOptions();
                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // Settings, voice and reset all start at the same bottom-right spot, width minus button
        // width minus 20. showOptions fans voice and reset out from there.
        buttonSetting.setPosition(width - buttonSetting.getWidth() - 20,20);


        buttonVoice = new h_2(mySkin.getImageButtonStyleSetting());
        buttonVoice.setOrigin(1);
        buttonVoice.setTransform(true);

        // Unlike home and reset, this listener checks neither allowAction nor the disabled flag.
        // Every touch toggles the voice state, even while the button shows as disabled.
        buttonVoice.addListener(new l2.e_2() {
            @Override
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                if (click != null) click.d();

                showToolTips(0);

                turnOnOFFVoice();

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        buttonVoice.setPosition(width - buttonVoice.getWidth() - 20,20);
        if (voiceON)
            buttonVoice.setDisabled(false);
        else
            buttonVoice.setDisabled(true);


        buttonReset = new h_2(mySkin.getImageButtonStyleReset());
        buttonReset.setOrigin(1);
        buttonReset.setTransform(true);
        buttonReset.addListener(new l2.e_2() {

            @Override
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Runs on touch up rather than touch down. It shares allowAction with home, so a
                // reset press blocks home until the press animation's end callback restores the
                // flag.
                if (!allowAction)
                    return;

                allowAction = false;
                if (click != null) click.d();

                showToolTips(1);

                buttonReset.addAction(k2.a_2.C(k2.a_2.x(0.85f,0.85f),
                        k2.a_2.y(1f,1f,0.7f, h2.g_2.u),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {
                                allowAction = true;
                            }
                        })));

                super.touchUp(event, x, y, pointer, button);
            }
        });
        buttonReset.setPosition(width - buttonReset.getWidth() - 20,20);

        backProcessor = new f_2() {

            @Override
            public boolean keyDown(int keycode) {
                // Always returns false, so this processor never marks a key as handled.
                buttonHome.isDisabled();
                return false;
            }

        };


        multiplexer = new j1.g_2();

        sunSkin = new p_2(mygdxgame);
        sun = new f0_2(sunSkin.a);
        sun.setScale(0.8f);
        // The cast applies to height before the subtractions. A 720-high stage puts the sun at y
        // 600.
        sun.setPosition(20, (int) height - 20 - 100);
        sun.setOrigin(1);
        sun.addAction(k2.a_2.k(k2.a_2.t(0.3f)));


        stage.q(imBG1);
        stage.q(sun);
        stage.q(backButtonToolTips);
        stage.q(buttonHome);
        stage.q(buttonReset);
        stage.q(buttonVoice);
        stage.q(buttonSetting);

        console =  mygdxgame.F;
        if (showConsole)
            stage.q(console);

        // The input processor is cleared before the multiplexer is filled, then the multiplexer is
        // installed with the stage ahead of backProcessor.
        b5.b_2.u.p(null);
        multiplexer.a(stage);
        multiplexer.a(backProcessor);
        b5.b_2.u.p(multiplexer);
        // catch the Android back key
        b5.b_2.u.o(4);


        // Console text is captured once here, and update keeps re-rendering this same string.
        stConsole= mygdxgame.O();


        // The last step of this stage sequence calls adsController.p with the "LearningColors"
        // tag, after the earlier timed steps.
        stage.p(
                k2.a_2.E ( k2.a_2.i(0),
                        k2.a_2.f(1),
                        k2.a_2.h(1.8f, h2.g_2.a),
                        k2.a_2.f(8f),
                        k2.a_2.w(new Runnable() {
                            @Override
                            public void run() {

                                adsController.p("LearningColors");
                            }
                        })
                ));

        // Runs at the end of create because it needs buttonHome's height and the tooltip already
        // on the stage.
        showBackButtonToolTips();

    }

    @Override
    public void update() {

        if (showConsole)
            com.badlogic.gdx.utils.b_2.e(mygdxgame, new StringBuilder().append(stConsole), console);

        sun.update();

    }

    @Override
    public void render() {

        // Passes b5.b_2.s.z to stage.c before stage.u, once per frame.
        stage.c(b5.b_2.s.z);
        stage.u();

    }

    @Override
    public void resize(int width, int height) {
        stage.r.a(width,height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

        // Calls L() and then p() on mygdxgame.s.d. create also calls p() before building the skin.
        mygdxgame.s.d.L();
        mygdxgame.s.d.p();

    }

    @Override
    public void dispose() {
        disposing = true;
        // The skin is released before the stage. After this, create must run again before update
        // or render.
        mySkin.dispose();
        stage.e();

    }

    @Override
    public void fromMainActivity(int requestCode) {

    }
}
