/*
 * A scene2d Group that animates planet images along concentric ellipses around a central rotating
 * sun icon. Each act adds the frame time to a shared clock and moves every planet with
 * placePlanet, which turns clock, speed and offset into an angle and scales the image for a fake
 * depth. A pink label bubble follows activePlanet. Each draw pauses the sprite batch to stroke the
 * dashed orbits with a ShapeRenderer, then draws the children. setZoomLevel changes the speed
 * multiplier and the sun's spin, and setPause freezes the orbit updates.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

public final class SolarSystemView extends Group {
    /**
     * Holds every image built by createPlanet, including the sun image made in the constructor, in
     * creation order.
     */
    public final Array<Image> planetActors;
    public float time;
    /**
     * The image the bubble follows. The constructor sets it to earth at the end, and tapping the
     * sun icon sets it to the sun icon's image.
     */
    public Image activePlanet;
    public final RotatingIcon sun;
    public final CountryLabel bubble;

    /**
     * While true, draw strokes the eight orbit ellipses under the planets.
     */
    public boolean orbitsVisible = true;
    public boolean paused;

    /**
     * These defaults are overwritten in the constructor from the group width and whether the
     * device is a tablet.
     */
    public float orbitRadiusX = 300;
    public float orbitRadiusY = 120;
    /**
     * Each planet's orbit semi-axes are these fractions of orbitRadiusX and orbitRadiusY, while
     * Neptune uses the full radii. For example, on a phone Earth's vertical semi-axis is 0.4 × 120
     * = 48.
     */
    public final float mercuryOrbitY = 0.2f, venusOrbitY = 0.3f, earthOrbitY = 0.4f, marsOrbitY = 0.5f, jupiterOrbitY = 0.6f, saturnOrbitY = 0.7f, uranusOrbitY = 0.8f;
    public final float mercuryOrbitX = 0.15f, venusOrbitX = 0.25f, earthOrbitX = 0.35f, marsOrbitX = 0.48f, jupiterOrbitX = 0.6f, saturnOrbitX = 0.7f, uranusOrbitX = 0.85f;

    // Angular speeds: multiplied by the elapsed time and the zoom scale to get each orbit angle
    public final float mercurySize = 200, venusSize = 150, earthSize = 100, marsSize = 80, jupiterSize = 50, saturnSize = 40, uranusSize = 30, neptuneSize = 20;

    public final ShapeRenderer shapeRenderer;
    public final MainScreen context;
    public final int language;
    /**
     * Multiplies every angular speed. setZoomLevel sets it to 0.1, 0.3 or 1.
     */
    public float scale = 1f;
    public final Image mercury, venus, earth, mars, jupiter, saturn, uranus, neptune;
    /**
     * The center of the group, with centerY raised 20 units above the middle. Both planet
     * placement and orbit drawing use it.
     */
    public final float centerX, centerY;
    public final AudioManager2 audio;

    public SolarSystemView(MainScreen context, AudioManager2 audio) {
        // the planets are created further below
        this.activePlanet = null;
        this.planetActors = new Array<>();
        this.audio = audio;
        this.shapeRenderer = new ShapeRenderer();
        this.context = context;
        // uiLanguage must be a decimal integer string, or parseInt throws NumberFormatException.
        // Later, language 0 makes translate receive 3 as its first argument, and any other value
        // makes it receive 0.
        this.language = Integer.parseInt(context.settings.uiLanguage);
        AssetLoadUtil.printValue("activeUILanguage : ", language, System.out);
        this.setSize(MainScreen.designWidth, MainScreen.designHeight);

        // The horizontal radius leaves a margin of 50 units on a tablet and 30 on a phone. For
        // example, a width of 800 gives 350 or 370.
        if (context.isTablet) {
            orbitRadiusX = this.getWidth() / 2 - 50;
            orbitRadiusY = 200;
        } else {
            orbitRadiusX = this.getWidth() / 2 - 30;
            orbitRadiusY = 120;
        }
        this.centerX = this.getWidth() / 2;
        this.centerY = this.getHeight() / 2 + 20;

        // The bubble starts with Earth's translated name, matching activePlanet being set to earth
        // at the end of the constructor.
        this.bubble = new CountryLabel(context, context.strings.translate(language == 0 ? 3 : 0, "earth"), 4);
        this.bubble.setBackgroundColor(Color.PINK);
        this.bubble.setTextColor(Color.WHITE);

        this.sun = new RotatingIcon(audio);
        this.sun.setSize(50, 50);
        this.sun.setPosition(centerX - this.sun.getWidth() / 2f, centerY - this.sun.getHeight() / 2f);
        // Does nothing once the audio manager is disposed. Otherwise it plays the sun sound, sets
        // the bubble to the title-cased translation of the sun image's name and centers the bubble
        // above the icon.
        this.sun.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (audio.disposed) return;
                activePlanet = sun.image;
                audio.playPlanetAudio("sun");
                bubble.label.setText(TextHelper.titleCase(context.strings.translate(
                        language == 0 ? 3 : 0, activePlanet.getName()
                )));
                bubble.label.pack();
                bubble.setPosition(sun.getX() + sun.getWidth() / 2f - bubble.getWidth() / 2f,
                        sun.getY() + sun.getHeight());
            }
        });

        // This image is centered and recorded in planetActors, but it is not added to the group.
        // The visible sun is the RotatingIcon added below.
        int sunSize = context.isTablet ? 80 : 50;
        Image sunActor = createPlanet("sun", sunSize);
        sunActor.setPosition(centerX - sunSize / 2, centerY - sunSize / 2);

        this.addActor(sun);

        // Format: name, size
        mercury = createPlanet("mercury", 10);
        venus = createPlanet("venus", 14);
        earth = createPlanet("earth", 18);
        mars = createPlanet("mars", 16);
        jupiter = createPlanet("jupiter", 100);
        saturn = createPlanet("saturn", 35);
        uranus = createPlanet("uranus", 30);
        neptune = createPlanet("neptune", 100);

        // Actors added later draw on top, so Neptune draws over the inner planets.
        this.addActor(mercury);
        this.addActor(venus);
        this.addActor(earth);
        this.addActor(mars);
        this.addActor(jupiter);
        this.addActor(saturn);
        this.addActor(uranus);
        this.addActor(neptune);

        // The bubble is added last so that it draws above every planet.
        this.addActor(bubble);
        this.activePlanet = earth;

    }

    /**
     * Builds an Image from the atlas region with the same name and stores that name on the actor,
     * which act and the listeners use to match the planet. An alignment of 1 centers the origin,
     * so the sun image's endless rotation of 10 degrees per 0.1 s, or 100 degrees per second,
     * turns about its middle.
     */
    public Image createPlanet(String name, float size) {
        Image planet = new Image(audio.assetsHolder.atlasHolder.findRegion(name));
        planet.setName(name);
        planet.addListener(new TouchAction(this, name, 1));
        planet.setSize(size, size);
        planet.setOrigin(1);
        if (name.equalsIgnoreCase("sun")) {
            planet.addAction(Actions.forever(
                    Actions.rotateBy(10, 0.1f, null)));
        }

        this.planetActors.add(planet);
        return planet;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        // super.act has already run the actors' actions, so the sun image's rotation continues
        // while the view is paused. Only the bubble tracking and orbital motion stop.
        if (this.isPause()) return;

        // The bubble is placed from the planet's position on the previous frame, because
        // placePlanet runs after this step.
        if (bubble != null && activePlanet != null) {
            if (activePlanet.getName().equalsIgnoreCase("sun")) {
                bubble.setPosition(sun.getX() + sun.getWidth() / 2f - bubble.getWidth() / 2f,
                        sun.getY() + sun.getHeight());
            } else {
                bubble.setPosition(ActorCenterX.of(activePlanet, 2f, activePlanet.getX()) - bubble.getWidth() / 2f,
                        activePlanet.getY() + activePlanet.getHeight());
            }
        }
        if (bubble == null) System.out.println("bubbleDisposable == null: ");
        if (activePlanet == null) System.out.println("activePlanet == null: ");
        // Accumulates Gdx's global frame delta rather than the delta argument, giving the shared
        // clock that placePlanet reads.
        time += Gdx.graphics.getDeltaTime();
        // The offsets from 0 to 210 spread the planets 30 degrees apart when the clock is zero.
        placePlanet(orbitRadiusX * mercuryOrbitX, orbitRadiusY * mercuryOrbitY, mercurySize * scale, 0, mercury);
        placePlanet(orbitRadiusX * venusOrbitX, orbitRadiusY * venusOrbitY, venusSize * scale, 30, venus);
        placePlanet(orbitRadiusX * earthOrbitX, orbitRadiusY * earthOrbitY, earthSize * scale, 60, earth);
        placePlanet(orbitRadiusX * marsOrbitX, orbitRadiusY * marsOrbitY, marsSize * scale, 90, mars);
        placePlanet(orbitRadiusX * jupiterOrbitX, orbitRadiusY * jupiterOrbitY, jupiterSize * scale, 120, jupiter);
        placePlanet(orbitRadiusX * saturnOrbitX, orbitRadiusY * saturnOrbitY, saturnSize * scale, 150, saturn);
        placePlanet(orbitRadiusX * uranusOrbitX, orbitRadiusY * uranusOrbitY, uranusSize * scale, 180, uranus);
        placePlanet(orbitRadiusX, orbitRadiusY, neptuneSize * scale, 210, neptune);
    }

    public void placePlanet(float orbitRadiusX, float orbitRadiusY, float size, float offset, Image planet) {
        // The angle is in degrees. For example, Earth at scale 1 after 2 s is 2 × 100 + 60 = 260;
        // at zoom level 0 its speed is 10, giving 80.
        float angle = (time * size + offset) % 360;
        float x = centerX + (float) Math.cos(Math.toRadians(angle)) * orbitRadiusX;
        float y = centerY + (float) Math.sin(Math.toRadians(angle)) * orbitRadiusY;

        // Pseudo 3D: planets lower on the orbit are drawn larger
        float depthRatio = (y - (centerY - orbitRadiusY)) / (2 * orbitRadiusY); // 0 (bottom) – 1 (top)
        // On a phone this gives 0.7 at the bottom of the orbit and 0.2 at the top.
        float scaleFactor = context.isTablet ? 0.8f - depthRatio * 0.5f : 0.7f - depthRatio * 0.5f;
        // Adjust visual scale based on distance (simulate perspective)
        float distance = orbitRadiusX / this.orbitRadiusX;
        scaleFactor *= distance;

        // The size comes from the image's preferred size, not from the size passed to
        // createPlanet.
        planet.setSize(planet.getPrefWidth() * scaleFactor, planet.getPrefHeight() * scaleFactor);
        // Centers the image on the computed orbit point.
        planet.setPosition(x - planet.getWidth() / 2f, y - planet.getHeight() / 2f);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The batch must be a SpriteBatch, or the cast throws ClassCastException. It is ended
        // before the ShapeRenderer begins and restarted before the children draw, because the two
        // cannot be active at once.
        if (this.orbitsVisible) {
            SpriteBatch b = (SpriteBatch) batch;
            b.end();
            // Uses the stage camera's matrix so the orbits share the actors' projection.
            Matrix4 mat = getStage().getCamera().combined;
            shapeRenderer.setProjectionMatrix(mat);
            shapeRenderer.updateMatrices();
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            shapeRenderer.setColor(Color.WHITE);

            drawOrbit(orbitRadiusX * mercuryOrbitX, orbitRadiusY * mercuryOrbitY);
            drawOrbit(orbitRadiusX * venusOrbitX, orbitRadiusY * venusOrbitY);
            drawOrbit(orbitRadiusX * earthOrbitX, orbitRadiusY * earthOrbitY);
            drawOrbit(orbitRadiusX * marsOrbitX, orbitRadiusY * marsOrbitY);
            drawOrbit(orbitRadiusX * jupiterOrbitX, orbitRadiusY * jupiterOrbitY);
            drawOrbit(orbitRadiusX * saturnOrbitX, orbitRadiusY * saturnOrbitY);
            drawOrbit(orbitRadiusX * uranusOrbitX, orbitRadiusY * uranusOrbitY);
            drawOrbit(orbitRadiusX, orbitRadiusY);

            shapeRenderer.end();

            b.begin();
        }

        super.draw(batch, parentAlpha);
    }

    public void drawOrbit(float rx, float ry) {
        // dashed ellipse: the segment count follows the approximate circumference
        int points = (int) ((float) (Math.PI * (3 * (rx + ry) - Math.sqrt((3 * rx + ry) * (rx + 3 * ry)))) / 3);
        float offset = 360f / points;
        // Stepping by 2 draws every other segment, which makes the orbit dashed.
        for (int i = 0; i < points; i += 2) {
            float x1 = this.centerX + (float) Math.cos(Math.toRadians(i * offset)) * rx;
            float y1 = this.centerY + (float) Math.sin(Math.toRadians(i * offset)) * ry;
            float x2 = this.centerX + (float) Math.cos(Math.toRadians((i + 1) * offset)) * rx;
            float y2 = this.centerY + (float) Math.sin(Math.toRadians((i + 1) * offset)) * ry;

            // Vertices are written straight into the ShapeRenderer's immediate renderer. In Filled
            // mode, each dash becomes a strip 0.75 units wide, offset by the normalized
            // perpendicular scaled to half that width.
            Color color1 = shapeRenderer.getColor();
            ImmediateModeRenderer path = shapeRenderer.getRenderer();
            if (shapeRenderer.getCurrentType() == ShapeRenderer.ShapeType.Filled) {
                if (path.getMaxVertices() - path.getNumVertices() < 8) shapeRenderer.flush();
                float colorBits1 = color1.toFloatBits();
                float color2 = color1.toFloatBits();
                Vector2 tmp = new Vector2();
                tmp.x = y2 - y1;
                tmp.y = x1 - x2;
                tmp.nor();
                float xOffset = tmp.x * 0.75f * 0.5f;
                float yOffset = tmp.y * 0.75f * 0.5f;

                if (shapeRenderer.getCurrentType() == ShapeRenderer.ShapeType.Line) {
                    path.color(colorBits1);
                    path.vertex(x1 + xOffset, y1 + yOffset, 0);
                    path.color(colorBits1);
                    path.vertex(x1 - xOffset, y1 - yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 + xOffset, y2 + yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 - xOffset, y2 - yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 + xOffset, y2 + yOffset, 0);
                    path.color(colorBits1);
                    path.vertex(x1 + xOffset, y1 + yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 - xOffset, y2 - yOffset, 0);
                    path.color(colorBits1);
                    path.vertex(x1 - xOffset, y1 - yOffset, 0);
                } else {
                    path.color(colorBits1);
                    path.vertex(x1 + xOffset, y1 + yOffset, 0);
                    path.color(colorBits1);
                    path.vertex(x1 - xOffset, y1 - yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 + xOffset, y2 + yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 - xOffset, y2 - yOffset, 0);
                    path.color(color2);
                    path.vertex(x2 + xOffset, y2 + yOffset, 0);
                    path.color(colorBits1);
                    path.vertex(x1 - xOffset, y1 - yOffset, 0);
                }
            } else {
                // When called from draw, the renderer is in Line mode and takes this branch. It
                // flushes when fewer than two vertex slots remain, so both ends of a dash land in
                // the same batch.
                if (path.getMaxVertices() - path.getNumVertices() < 2) shapeRenderer.flush();
                path.color(color1.r, color1.g, color1.b, color1.a);
                path.vertex(x1, y1, 0);
                path.color(color1.r, color1.g, color1.b, color1.a);
                path.vertex(x2, y2, 0);
            }
        }
    }

    public boolean isPause() {
        return paused;
    }

    /**
     * While paused, act skips bubble tracking and orbit motion, but the actors' actions still run.
     */
    public void setPause(boolean paused) {
        this.paused = paused;
    }

    /**
     * Level 0 sets the speed multiplier to 0.1 and the sun spin to 7, level 1 sets 0.3 and 5, and
     * any other level sets 1 and 3. At level 0 Earth moves 10 degrees per second.
     */
    public void setZoomLevel(int level) {
        if (level == 0) {
            scale = 0.1f;
            this.sun.setRotationSpeed(7f);
        } else if (level == 1) {
            scale = 0.3f;
            this.sun.setRotationSpeed(5f);
        } else {
            scale = 1f;
            this.sun.setRotationSpeed(3f);
        }
    }

}
