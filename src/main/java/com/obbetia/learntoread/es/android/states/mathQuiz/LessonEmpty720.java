/*
 * Builds and runs one stage of UI actors: a stretched background, a sun actor near the top left, a
 * home button at the bottom left with a tooltip actor beside it, and setting, voice and reset
 * buttons stacked at the bottom right. create() must run before render, update, resize or dispose,
 * because those use the stage and sun that only create() builds. The touch listeners share the
 * allowAction flag, which gates the home and reset taps. A home tap reaches backToMenu, which uses
 * mygdxgame.l0() to pick the pair of objects handed to mygdxgame.K.e. showOptions uses
 * isOptionsOpen to spread the voice and reset buttons out from under the setting button, or gather
 * them back.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz;

import com.badlogic.gdx.scenes.scene2d.i_2;
import com.badlogic.gdx.scenes.scene2d.l_2;
import com.badlogic.gdx.scenes.scene2d.ui.g_2;
import com.badlogic.gdx.scenes.scene2d.ui.h_2;
import com.badlogic.gdx.scenes.scene2d.ui.j_2;
import com.badlogic.gdx.utils.w_2;
import com.google.android.gms.internal.ads.ld;
import com.obbetia.learntoread.es.android.android.AndroidLauncher;
import com.obbetia.learntoread.es.android.states.mathQuiz.entities.SkinMathQuiz;

import d8.c0_2;

import j1.f_2;

import m7.f0_2;

import q7.p_2;

/**
 * Many Runnables here fire later and reach the fields through LessonEmpty720.this, so these fields
 * are the shared state between create(), the listeners and the deferred steps.
 */
public class LessonEmpty720 extends p7.a_2 {
    /**
     * Built from the skin's back-button style and placed from the home button's coordinates. It
     * starts at scale 0 and disabled, and showBackButtonToolTips and hideBackButtonToolTips drive
     * it.
     */
    private h_2 backButtonToolTips;
    /**
     * Added to the multiplexer after the stage. Its keyDown returns false for every key code.
     */
    private f_2 backProcessor;
    private h_2 buttonHome;
    private h_2 buttonReset;
    private h_2 buttonSetting;
    private h_2 buttonVoice;
    /**
     * Fetched in create from mygdxgame.s.d.r and may be null, so every use checks for null before
     * calling d().
     */
    private n1.b_2 click;
    private j_2 console;
    /**
     * Copied from the stage viewport in create and used to place the sun near the top edge.
     */
    private float height;
    private g_2 imBG1;
    private j1.g_2 multiplexer;
    private SkinMathQuiz mySkin;
    /**
     * Read once from mygdxgame.O() in create and passed on every update while showConsole is set.
     */
    private String stConsole;
    private l_2 stage;
    private p_2 sunSkin;
    private f7.f_2 mygdxgame;
    private f7.b_2 iabInterface;
    private f0_2 sun;
    /**
     * Copied from the stage viewport in create and used to place the three right-hand buttons
     * against the right edge.
     */
    private float width;
    private f7.a_2 adsController;
    /**
     * Shared gate for home and reset taps. Home clears it and does not set it again here. Reset
     * clears it and sets it back in the last Runnable of its action chain.
     */
    private boolean allowAction = true;
    /**
     * Set in create: any q.g0 value other than "0" (case-insensitive) turns it on and adds the
     * console actor to the stage.
     */
    private boolean showConsole = false;
    /**
     * Only turnOnOFFVoice flips it, and buttonVoice's disabled state always holds its inverse.
     */
    private boolean voiceON = true;
    /**
     * Decides in showOptions whether the call opens or closes the buttons. It flips at the start
     * of each call, before any animation finishes.
     */
    private boolean isOptionsOpen = false;
    /**
     * Parsed from q.k0 with Integer.parseInt, which throws NumberFormatException if the text is
     * not an integer.
     */
    private int activeUILanguage = 0;
    /**
     * Set first in dispose so that a delayed call to hideBackButtonToolTips does nothing
     * afterwards.
     */
    private boolean disposing = false;

    /**
     * Stores the three collaborators, then makes the same adsController.c() call that
     * hideBannerAds makes.
     */
    public LessonEmpty720(f7.f_2 mygdxgame,f7.a_2 adsController,f7.b_2 iabInterface) {
        this.mygdxgame = mygdxgame;
        this.iabInterface = iabInterface;
        this.adsController = adsController;
        this.adsController.c();
    }

    /**
     * Adds an action sequence to the stage whose final Runnable chooses the next step from
     * mygdxgame.l0(). For 0 it passes a new c0_2 and r7.b_2(-1, …) to mygdxgame.K.e. For 3 it
     * passes a u7.j_2 built with 3, paired with the same r7.b_2. For 1 it passes the same pair as
     * for 0, but inside a Runnable given to adsController.f. Any other value does nothing.
     */
    private void backToMenu() {
        this.stage.p(k2.a_2.B(k2.a_2.i(0.5f), k2.a_2.w(new Runnable() {
            public void run() {
                // l0() is called again in each else-if, so each branch tests the value current at
                // that moment.
                if (LessonEmpty720.this.mygdxgame.l0() == 0) {
                    ld ldVar = LessonEmpty720.this.mygdxgame.K;
                    f7.f_2 f_2Var = LessonEmpty720.this.mygdxgame;
                    f7.a_2 a_2Var = LessonEmpty720.this.adsController;
                    f7.b_2 b_2Var = LessonEmpty720.this.iabInterface;
                    ldVar.e(
                            new c0_2(f_2Var,a_2Var,b_2Var),
                            new r7.b_2(-1,a_2Var,b_2Var,LessonEmpty720.this.mygdxgame)
                    );
                } else if (LessonEmpty720.this.mygdxgame.l0() == 3) {
                    ld ldVar2 = LessonEmpty720.this.mygdxgame.K;
                    f7.f_2 f_2Var2 = LessonEmpty720.this.mygdxgame;
                    f7.a_2 a_2Var2 = LessonEmpty720.this.adsController;
                    f7.b_2 b_2Var2 = LessonEmpty720.this.iabInterface;
                    ldVar2.e(
                            new u7.j_2(3,a_2Var2,b_2Var2,f_2Var2),
                            new r7.b_2(-1,a_2Var2,b_2Var2,LessonEmpty720.this.mygdxgame)
                    );
                } else if (LessonEmpty720.this.mygdxgame.l0() == 1) {
                    // The K.e call runs only when adsController runs this inner Runnable, not
                    // directly from backToMenu.
                    LessonEmpty720.this.adsController.f(new Runnable() {
                        public void run() {
                            ld ldVar = LessonEmpty720.this.mygdxgame.K;
                            f7.f_2 f_2Var = LessonEmpty720.this.mygdxgame;
                            f7.a_2 a_2Var = LessonEmpty720.this.adsController;
                            f7.b_2 b_2Var = LessonEmpty720.this.iabInterface;
                            ldVar.e(
                                    new c0_2(f_2Var,a_2Var,b_2Var),
                                    new r7.b_2(-1,a_2Var,b_2Var,LessonEmpty720.this.mygdxgame)
                            );
                        }
                    });
                }
            }
        })));
    }

    /**
     * Reached from the delayed Runnable that showBackButtonToolTips schedules, so it checks
     * disposing before adding actions to the tooltip.
     */
    private void hideBackButtonToolTips() {
        if (!LessonEmpty720.this.disposing) {
            // The last offset depends on the home button's height. For a height of 100, the steps
            // pass 4 and then -104.
            LessonEmpty720.this.backButtonToolTips.addAction(
                    w_2.g(
                            0.0f,
                            0.0f,
                            k2.a_2.f(0.4f),
                            k2.a_2.y(0.7f,0.7f,0.3f,h2.g_2.h),
                            k2.a_2.C(
                                    k2.a_2.m(0.0f,4.0f,0.1f,h2.g_2.m),
                                    k2.a_2.f(0.3f),
                                    k2.a_2.m(0.0f,-LessonEmpty720.this.buttonHome.getHeight() -4.0f,0.3f,h2.g_2.h)
                            )
                    )
            );
        }
    }
    private void hideBannerAds() {
        this.adsController.c();
    }

    /**
     * Runs only while q.i0 parses to 3 or less; Integer.parseInt throws if q.i0 is not an integer.
     * For a home button 100 high, the first chain passes 101 and then -5. The second chain ends in
     * a Runnable that calls hideBackButtonToolTips, so the hide is scheduled from here.
     */
    private void showBackButtonToolTips() {
        if(Integer.parseInt(this.mygdxgame.q.i0) <= 3) {
            this.backButtonToolTips.addAction(
                    k2.a_2.p(
                            k2.a_2.D(
                                    k2.a_2.f(1.5f),
                                    k2.a_2.m(0.0f, buttonHome.getHeight()+1.0f, 0.5f, h2.g_2.m),
                                    k2.a_2.f(0.25f),
                                    k2.a_2.m(0.0f, -5.0f, 0.25f, h2.g_2.h)
                            ),
                            k2.a_2.E(
                                    k2.a_2.f(1.5f),
                                    k2.a_2.x(0.7f, 0.7f),
                                    k2.a_2.y(1.0f, 1.0f, 0.5f, h2.g_2.m),
                                    k2.a_2.f(14.0f),
                                    k2.a_2.w(new Runnable() {
                                        public void run() {
                                            hideBackButtonToolTips();
                                        }
                                    })
                            )
                    )
            );
        }
    }

    /**
     * Casts iabInterface to AndroidLauncher, which throws ClassCastException for any other
     * implementation. If a0.c(mygdxgame.c0) is true it calls adsController.c(), otherwise
     * adsController.b().
     */
    private void showBannerAds() {
        if(((AndroidLauncher)this.iabInterface).a0.c(this.mygdxgame.c0)) {
            this.adsController.c();
        }else{
            this.adsController.b();
        }
    }

    /**
     * Opening: the voice and reset buttons start on the setting button's spot. With a button width
     * of 80 and a stage width W, that spot is x = W - 100. The voice target is then W - 190 and
     * the reset target W - 280, leaving a 10-unit gap between neighbours. The targets are read
     * from getX() when the Runnable runs, so they assume the buttons are still on the shared spot.
     */
    private void showOptions() {
        if (!this.isOptionsOpen) {
            this.isOptionsOpen = true;
            // Both buttons get a rotation of -90 before any actions are added; each is later
            // passed 90 in its action chain.
            this.buttonVoice.setRotation(-90.0f);
            this.buttonReset.setRotation(-90.0f);
            this.buttonSetting.addAction(
                    k2.a_2.p(
                            k2.a_2.u(360.0f,0.8f,h2.g_2.m),
                            k2.a_2.w(new Runnable() {
                                public void run() {
                                    LessonEmpty720.this.buttonVoice.addAction(
                                            k2.a_2.q(
                                                    k2.a_2.u(90.0f,0.8f,h2.g_2.m),
                                                    k2.a_2.y(1.0f,1.0f,0.8f,h2.g_2.m),
                                                    k2.a_2.B(
                                                            k2.a_2.o(
                                                                    LessonEmpty720.this.buttonVoice.getX() - LessonEmpty720.this.buttonVoice.getWidth() - 10.0f,
                                                                    LessonEmpty720.this.buttonVoice.getY(),
                                                                    0.8f,
                                                                    h2.g_2.m),
                                                            k2.a_2.w(new Runnable() {
                                                                public void run() {
                                                                    // Re-enables the setting button, which its own
                                                                    // listener disabled. Voice and reset each do this,
                                                                    // so it comes back when the first of the two chains
                                                                    // ends.
                                                                    LessonEmpty720.this.buttonSetting.setDisabled(false);
                                                                }
                                                            })
                                                    )
                                            )
                                    );
                                    LessonEmpty720.this.buttonReset.addAction(
                                            k2.a_2.q(
                                                    k2.a_2.u(90.0f,0.8f,h2.g_2.m),
                                                    k2.a_2.y(1.0f,1.0f,0.8f,h2.g_2.m),
                                                    k2.a_2.B(
                                                            k2.a_2.o(
                                                                    LessonEmpty720.this.buttonReset.getX() - (LessonEmpty720.this.buttonReset.getWidth() * 2.0f) - 20.0f,
                                                                    LessonEmpty720.this.buttonReset.getY(),
                                                                    0.8f,
                                                                    h2.g_2.m),
                                                            k2.a_2.w(new Runnable() {
                                                                public void run() {
                                                                    LessonEmpty720.this.buttonSetting.setDisabled(false);
                                                                }
                                                            })
                                                    )
                                            )
                                    );
                                }
                            })
                    )
            );
            // Ends the opening branch, so the code below runs only when isOptionsOpen was true on
            // entry.
            return;
        }
        this.isOptionsOpen = false;
        this.buttonSetting.addAction(
                k2.a_2.p(
                        k2.a_2.u(-360.0f, 0.8f, h2.g_2.m),
                        k2.a_2.w(new Runnable() {
                            public void run() {
                                // Closing: both buttons get the setting button's current x and y
                                // as their target, so they gather back onto it.
                                LessonEmpty720.this.buttonVoice.addAction(
                                        k2.a_2.q(
                                                k2.a_2.u(-90.0f, 0.8f, h2.g_2.m),
                                                k2.a_2.y(0.95f,0.95f,0.8f,h2.g_2.l),
                                                k2.a_2.B(
                                                        k2.a_2.o(
                                                                LessonEmpty720.this.buttonSetting.getX(),
                                                                LessonEmpty720.this.buttonSetting.getY(),
                                                                0.8f,
                                                                h2.g_2.l),
                                                        k2.a_2.w(new Runnable() {
                                                            public void run() {
                                                                LessonEmpty720.this.buttonSetting.setDisabled(false);
                                                            }
                                                        })
                                                )
                                        )
                                );
                                LessonEmpty720.this.buttonReset.addAction(
                                        k2.a_2.q(
                                                k2.a_2.u(-90.0f,0.8f,h2.g_2.m),
                                                k2.a_2.y(0.95f,0.95f,0.8f,h2.g_2.l),
                                                k2.a_2.B(
                                                        k2.a_2.o(
                                                                LessonEmpty720.this.buttonSetting.getX(),
                                                                LessonEmpty720.this.buttonSetting.getY(),
                                                                0.8f,
                                                                h2.g_2.l),
                                                        k2.a_2.w(new Runnable() {
                                                            public void run() {
                                                                LessonEmpty720.this.buttonSetting.setDisabled(false);
                                                            }
                                                        })
                                                )
                                        )
                                );
                            }
                        })
                )
        );
    }

    private void showToolTips(int mode) {
    }

    /**
     * Prints the disabled state before the flip, then flips voiceON and sets buttonVoice disabled
     * exactly when voiceON becomes false.
     */
    private void turnOnOFFVoice() {
        System.out.println("buttonVoice: "+buttonVoice.isDisabled());
        if(voiceON){
            voiceON = false;
            buttonVoice.setDisabled(true);
        }else{
            voiceON = true;
            buttonVoice.setDisabled(false);
        }
    }

    /**
     * The steps are ordered: settings are read from mygdxgame.q first, the stage is built before
     * its viewport size is read, and every actor is created before it is added to the stage.
     */
    public void create() {
        this.activeUILanguage = Integer.parseInt(this.mygdxgame.q.k0);
        if (!this.mygdxgame.q.g0.equalsIgnoreCase("0")) {
            this.showConsole = true;
        } else {
            this.showConsole = false;
        }
        this.activeUILanguage = Integer.parseInt(this.mygdxgame.q.k0);
        this.mygdxgame.s.d.p();
        this.mySkin = new SkinMathQuiz(mygdxgame);
        // The stage gets a viewport sized from the static f7.f_2.I0 and J0. width and height below
        // come from that viewport's b and c fields.
        this.stage = new l_2(new o2.a_2((float) f7.f_2.I0,(float) f7.f_2.J0));
        this.mygdxgame.s.d.p();
        o2.a_2 viewport = this.stage.r;
        this.width = viewport.b;
        this.height = viewport.c;
        this.imBG1 = new g_2(this.mySkin.getBG1());
        g_2 intro5_Img5 = this.imBG1;
        // Only the width is set to the stage width; the image keeps its own height.
        intro5_Img5.setSize(this.width, intro5_Img5.getHeight());
        this.imBG1.setPosition(0.0f, 0.0f);
        this.click = (n1.b_2) this.mygdxgame.s.d.r(n1.b_2.class, o7.a_2.B);
        this.buttonHome = new h_2(this.mySkin.getImageButtonHome());
        // Origin 1 is libGDX's center alignment, so transforms on the button act around its
        // middle.
        this.buttonHome.setOrigin(1);
        this.buttonHome.setTransform(true);
        // A tap is ignored when the button is disabled or allowAction is false. Otherwise it
        // clears allowAction and plays the click, and backToMenu runs only from the last Runnable
        // of the button's action chain. Both paths return the superclass result.
        this.buttonHome.addListener(new l2.e_2() {
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                if (LessonEmpty720.this.buttonHome.isDisabled() || !LessonEmpty720.this.allowAction) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                LessonEmpty720.this.allowAction = false;
                if (LessonEmpty720.this.click != null) {
                    LessonEmpty720.this.click.d();
                }
                LessonEmpty720.this.buttonHome.addAction(
                        k2.a_2.C(
                                k2.a_2.x(0.85f,0.85f),
                                k2.a_2.y(1.0f,1.0f,0.7f,h2.g_2.u),
                                k2.a_2.w(new Runnable() {
                                    public void run() {
                                        LessonEmpty720.this.backToMenu();
                                    }
                                })
                        )
                );
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        this.buttonHome.setPosition(20.0f, 20.0f);
        this.buttonHome.setDisabled(false);
        this.buttonHome.setPosition(20.0f, 20.0f);
        this.backButtonToolTips = new h_2(this.mySkin.getImageButtonStyleBackButton());
        // Place the tooltip relative to the home button
        float homeX = com.badlogic.gdx.scenes.scene2d.b_2.d(this.buttonHome, 2.0f, this.buttonHome.getX());
        float toolTipX = w_2.d(this.backButtonToolTips, 2.0f, homeX);
        float homeY = d0.a_2.d(this.buttonHome, 2.0f, this.buttonHome.getY());
        a7.l_2.h(this.backButtonToolTips, 2.0f, homeY, this.backButtonToolTips, toolTipX);
        this.backButtonToolTips.setScale(0.0f);
        this.backButtonToolTips.setTransform(true);
        this.backButtonToolTips.setOrigin(1);
        // The checked state depends on whether q.k0 is "0", the same value parsed into
        // activeUILanguage.
        if (this.mygdxgame.q.k0.equalsIgnoreCase("0")) {
            this.backButtonToolTips.setChecked(true);
        } else {
            this.backButtonToolTips.setChecked(false);
        }
        this.backButtonToolTips.setDisabled(true);
        this.buttonSetting = new h_2(this.mySkin.getImageButtonStyleSetting());
        this.buttonSetting.setOrigin(1);
        this.buttonSetting.setTransform(true);
        // The button disables itself on each accepted tap, so further taps are ignored until a
        // Runnable in showOptions enables it again.
        this.buttonSetting.addListener(new l2.e_2() {
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                if (LessonEmpty720.this.buttonSetting.isDisabled()) {
                    return super.touchDown(event, x, y, pointer, button);
                }
                LessonEmpty720.this.buttonSetting.setDisabled(true);
                if (LessonEmpty720.this.click != null) {
                    LessonEmpty720.this.click.d();
                }
                LessonEmpty720.this.showOptions();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        // The setting, voice and reset buttons all get the same bottom-right position. Voice and
        // reset stay under the setting button until showOptions moves them.
        this.buttonSetting.setPosition(
                this.width - this.buttonSetting.getWidth() - 20.0f,
                20.0f
        );
        this.buttonVoice = new h_2(this.mySkin.getImageButtonStyleSetting());
        this.buttonVoice.setOrigin(1);
        this.buttonVoice.setTransform(true);
        // There is no disabled check here, so taps still reach turnOnOFFVoice while the button is
        // disabled to mark voice as off.
        this.buttonVoice.addListener(new l2.e_2() {
            public boolean touchDown(i_2 event, float x, float y, int pointer, int button) {
                if (LessonEmpty720.this.click != null) {
                    LessonEmpty720.this.click.d();
                }
                LessonEmpty720.this.showToolTips(0);
                LessonEmpty720.this.turnOnOFFVoice();
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        this.buttonVoice.setPosition(
                this.width - this.buttonVoice.getWidth() - 20.0f,
                20.0f
        );
        // Makes the button's starting state match voiceON.
        if (this.voiceON) {
            this.buttonVoice.setDisabled(false);
        } else {
            this.buttonVoice.setDisabled(true);
        }
        this.buttonReset = new h_2(this.mySkin.getImageButtonStyleReset());
        this.buttonReset.setOrigin(1);
        this.buttonReset.setTransform(true);
        this.buttonReset.addListener(new l2.e_2() {
            // Acts on touchUp only while allowAction is set. allowAction stays cleared until the
            // Runnable at the end of the button's action chain sets it back.
            public void touchUp(i_2 event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (LessonEmpty720.this.allowAction) {
                    LessonEmpty720.this.allowAction = false;
                    if (LessonEmpty720.this.click != null) {
                        LessonEmpty720.this.click.d();
                    }
                    LessonEmpty720.this.showToolTips(1);
                    LessonEmpty720.this.buttonReset.addAction(
                            k2.a_2.C(
                                    k2.a_2.x(0.85f,0.85f),
                                    k2.a_2.y(1.0f,1.0f,0.7f,h2.g_2.u),
                                    k2.a_2.w(new Runnable() {
                                        public void run() {
                                            LessonEmpty720.this.allowAction = true;
                                        }
                                    })
                            )
                    );
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });
        this.buttonReset.setPosition(
                this.width - this.buttonReset.getWidth() - 20.0f,
                20.0f
        );
        this.backProcessor = new f_2() {
            public boolean keyDown(int keycode) {
                LessonEmpty720.this.buttonHome.isDisabled();
                return false;
            }
        };
        this.multiplexer = new j1.g_2();
        this.sunSkin = new p_2(this.mygdxgame);
        // The sun is built from the skin object's a field and scaled to 0.8.
        this.sun = new f0_2(this.sunSkin.a);
        this.sun.setScale(0.8f);
        // y is the stage height cut to an int, minus 120; for a height of 720 that gives 600.
        this.sun.setPosition(
                20.0f,
                (float) (((int) this.height) - 120)
        );
        this.sun.setOrigin(1);
        this.sun.addAction(
                k2.a_2.k(
                        k2.a_2.t(0.3f)
                )
        );
        // Actors are drawn in the order they are added, so the background is drawn first. The
        // setting button is added last and covers the voice and reset buttons that share its spot.
        this.stage.q(this.imBG1);
        this.stage.q(this.sun);
        this.stage.q(this.backButtonToolTips);
        this.stage.q(this.buttonHome);
        this.stage.q(this.buttonReset);
        this.stage.q(this.buttonVoice);
        this.stage.q(this.buttonSetting);
        this.console = this.mygdxgame.F;
        if (this.showConsole) {
            this.stage.q(this.console);
        }
        b5.b_2.u.p(null);
        // The stage is added to the multiplexer before backProcessor, and the multiplexer is
        // handed over only after both are in it.
        multiplexer.a(stage);
        multiplexer.a(backProcessor);
        b5.b_2.u.p(multiplexer);
        b5.b_2.u.o(4);
        this.stConsole = mygdxgame.O();
        // The stage's action chain ends with a Runnable that calls
        // adsController.p("LearningColors").
        this.stage.p(
                k2.a_2.E(
                        k2.a_2.i(0.0f),
                        k2.a_2.f(1.0f),
                        k2.a_2.h(1.8f,h2.g_2.a),
                        k2.a_2.f(8.0f),
                        k2.a_2.w(new Runnable() {
                            public void run() {
                                LessonEmpty720.this.adsController.p("LearningColors");
                            }
                        })
                )
        );
        // Called last because it reads buttonHome's height and acts on backButtonToolTips, which
        // both exist by now.
        showBackButtonToolTips();
    }

    /**
     * The flag is set before the skin and stage are released, so a tooltip hide that runs later is
     * skipped.
     */
    public void dispose() {
        disposing = true;
        mySkin.dispose();
        stage.e();
    }

    public void fromMainActivity(int receivedValue) {
    }

    public void pause() {
    }

    public void render() {
        // Passes b5.b_2.s.z to the stage, then calls its u().
        this.stage.c(b5.b_2.s.z);
        this.stage.u();
    }

    public void resize(int width, int height) {
        // Forwards the new size to the stage viewport's a(), the same viewport whose b and c gave
        // width and height in create.
        this.stage.r.a(width, height);
    }

    public void resume() {
        // Calls L() and then the same p() on mygdxgame.s.d that create calls.
        this.mygdxgame.s.d.L();
        this.mygdxgame.s.d.p();
    }

    /**
     * The console actor is updated with stConsole only while showConsole is set. The sun is
     * updated on every call, so update must not run before create has built it.
     */
    public void update() {
        if (this.showConsole) {
            j_2 j_2Var = this.console;
            com.badlogic.gdx.utils.b_2.e(this.mygdxgame, new StringBuilder().append(this.stConsole),j_2Var);
        }
        this.sun.update();
    }
}
