/*
 * Holds a particle effect as a list of emitters parsed from a line-based text description, and
 * drives them as a group. load reads the effect file through loadEmitter once per emitter. It then
 * resolves each emitter's image names against an images directory, sharing one sprite per file
 * name, and sets loaded so dispose knows textures exist. Callers then start or reset, call advance
 * each frame with elapsed seconds, draw with a batch that is also a DrawContext, and poll
 * isComplete. scaleX, scaleY and scaleZ are shared state that reset applies to the emitters before
 * setting them back to 1.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

public final class AssetBundle implements Disposable {
  /**
   * Emitters in file order. load clears and refills this list, and every other method walks it in
   * that order, so draw order follows file order.
   */
  public final ObjectArray<ParticleEmitter> emitters = new ObjectArray<>(8, true);
  /**
   * Set once load has parsed every emitter; dispose releases sprite textures only when it is true.
   */
  public boolean loaded;
  /**
   * Per-axis factors that reset applies to every emitter as their reciprocals before setting them
   * back to 1. X covers x scale, spawn width and x offset; Y covers the matching height values; Z
   * covers velocity, wind and gravity.
   */
  public float scaleX = 1;
  public float scaleY = 1;
  public float scaleZ = 1;

  /**
   * Parses one emitter from the reader's current position. Each bare readLine before a load skips
   * a section header line, so sections must appear in exactly this order. Fields get defaults and
   * initialize() runs before any parsing, then the parsed counts replace the particle storage. A
   * RuntimeException raised after the name is read is rewrapped with that name; one raised before
   * it propagates unchanged.
   */
  public static ParticleEmitter loadEmitter(BufferedReader reader) throws IOException {
    ParticleEmitter emitter = new ParticleEmitter(0);
    ParticleEmitter.RangedNumericValue delayValue = new ParticleEmitter.RangedNumericValue();
    emitter.delayValue = delayValue;

    ParticleEmitter.IndependentScaledNumericValue lifeOffsetValue = new ParticleEmitter.IndependentScaledNumericValue();
    emitter.lifeOffsetValue = lifeOffsetValue;

    ParticleEmitter.RangedNumericValue durationValue = new ParticleEmitter.RangedNumericValue();
    emitter.durationValue = durationValue;

    ParticleEmitter.IndependentScaledNumericValue lifeValue = new ParticleEmitter.IndependentScaledNumericValue();
    emitter.lifeValue = lifeValue;

    ParticleEmitter.ScaledNumericValue emissionValue = new ParticleEmitter.ScaledNumericValue();
    emitter.emissionValue = emissionValue;

    ParticleEmitter.ScaledNumericValue xScaleValue = new ParticleEmitter.ScaledNumericValue();
    emitter.xScaleValue = xScaleValue;

    ParticleEmitter.ScaledNumericValue yScaleValue = new ParticleEmitter.ScaledNumericValue();
    emitter.yScaleValue = yScaleValue;

    ParticleEmitter.ScaledNumericValue rotationValue = new ParticleEmitter.ScaledNumericValue();
    emitter.rotationValue = rotationValue;

    ParticleEmitter.ScaledNumericValue velocityValue = new ParticleEmitter.ScaledNumericValue();
    emitter.velocityValue = velocityValue;

    ParticleEmitter.ScaledNumericValue angleValue = new ParticleEmitter.ScaledNumericValue();
    emitter.angleValue = angleValue;

    ParticleEmitter.ScaledNumericValue windValue = new ParticleEmitter.ScaledNumericValue();
    emitter.windValue = windValue;

    ParticleEmitter.ScaledNumericValue gravityValue = new ParticleEmitter.ScaledNumericValue();
    emitter.gravityValue = gravityValue;

    ParticleEmitter.ScaledNumericValue transparencyValue = new ParticleEmitter.ScaledNumericValue();
    emitter.transparencyValue = transparencyValue;

    ParticleEmitter.GradientColorValue tintValue = new ParticleEmitter.GradientColorValue();
    emitter.tintValue = tintValue;

    ParticleEmitter.ScaledNumericValue xOffsetValue = new ParticleEmitter.ScaledNumericValue();
    emitter.xOffsetValue = xOffsetValue;

    ParticleEmitter.ScaledNumericValue yOffsetValue = new ParticleEmitter.ScaledNumericValue();
    emitter.yOffsetValue = yOffsetValue;

    ParticleEmitter.ScaledNumericValue spawnWidthValue = new ParticleEmitter.ScaledNumericValue();
    emitter.spawnWidthValue = spawnWidthValue;

    ParticleEmitter.ScaledNumericValue spawnHeightValue = new ParticleEmitter.ScaledNumericValue();
    emitter.spawnHeightValue = spawnHeightValue;

    ParticleEmitter.SpawnShapeValue spawnShapeValue = new ParticleEmitter.SpawnShapeValue();
    emitter.spawnShapeValue = spawnShapeValue;

    emitter.spriteMode = ParticleEmitter.SpriteMode.single;
    emitter.maxParticleCount = 4;
    emitter.duration = 1.0F;
    emitter.additive = true;
    emitter.premultipliedAlpha = false;
    emitter.cleansUpBlendFunction = true;
    emitter.initialize();

    try {
      emitter.name = ParticleEmitter.readString(reader, "name");
      reader.readLine();
      delayValue.load(reader);
      reader.readLine();
      durationValue.load(reader);
      reader.readLine();
      emitter.minParticleCount = Integer.parseInt(ParticleEmitter.readString(reader, "minParticleCount"));
      emitter.maxParticleCount = Integer.parseInt(ParticleEmitter.readString(reader, "maxParticleCount"));

      // Particle storage is sized from the parsed maximum, so maxParticleCount 200 gives 200
      // slots. The new array starts with every slot null, and load stops assigning sprites at the
      // first null slot.
      emitter.active = new boolean[emitter.maxParticleCount];
      emitter.activeCount = 0;
      emitter.particles = new ParticleEmitter.Particle[emitter.maxParticleCount];
      reader.readLine();
      emissionValue.load(reader);
      reader.readLine();
      lifeValue.load(reader);
      reader.readLine();
      lifeOffsetValue.load(reader);
      reader.readLine();
      xOffsetValue.load(reader);
      reader.readLine();
      yOffsetValue.load(reader);

      {
        reader.readLine();
        spawnShapeValue.load(reader);
        reader.readLine();
        spawnWidthValue.load(reader);
        reader.readLine();
        spawnHeightValue.load(reader);
        // This header line picks the scale layout. "- Scale -" means one shared section, loaded
        // into xScaleValue, with yScaleValue turned off. Any other text is taken as the X scale
        // header and is followed by a Y header and a Y section.
        String line = reader.readLine();
        if (line.trim().equals("- Scale -")) {
          xScaleValue.load(reader);
          yScaleValue.active = false;
        } else {
          xScaleValue.load(reader);
          reader.readLine();
          yScaleValue.load(reader);
        }

        reader.readLine();
        velocityValue.load(reader);
        reader.readLine();
        angleValue.load(reader);
        reader.readLine();
        rotationValue.load(reader);
        reader.readLine();
        windValue.load(reader);
        reader.readLine();
        gravityValue.load(reader);
        reader.readLine();
        tintValue.loadColors(reader);
        reader.readLine();
        transparencyValue.load(reader);
        reader.readLine();
        // Flags are read by key in this fixed order; the behind value must still be read to keep
        // the reader aligned with the following lines.
        emitter.attached = Boolean.parseBoolean(ParticleEmitter.readString(reader, "attached"));
        emitter.continuous = Boolean.parseBoolean(ParticleEmitter.readString(reader, "continuous"));
        emitter.aligned = Boolean.parseBoolean(ParticleEmitter.readString(reader, "aligned"));
        emitter.additive = Boolean.parseBoolean(ParticleEmitter.readString(reader, "additive"));
        // read but not kept
        Boolean.parseBoolean(ParticleEmitter.readString(reader, "behind"));
        // The premultipliedAlpha and spriteMode lines are optional. If neither matches, the last
        // line read is treated as the header before the image list. When spriteMode is present,
        // the line after it is skipped instead.
        line = reader.readLine();
        if (line.startsWith("premultipliedAlpha")) {
          emitter.premultipliedAlpha = Boolean.parseBoolean(ParticleEmitter.readValue(line));
          line = reader.readLine();
        }

        if (line.startsWith("spriteMode")) {
          String spriteMode = ParticleEmitter.readValue(line);
          // valueOf throws IllegalArgumentException for an unknown name, which the catch below
          // rewraps with the emitter name.
          emitter.spriteMode = ParticleEmitter.SpriteMode.valueOf(spriteMode);
          reader.readLine();
        }

        String image = reader.readLine();
        ObjectArray<String> images = new ObjectArray<>();

        // Image paths run until a blank line or end of stream. The blank line is consumed here,
        // and load's readLine after this method returns reads one more line and stops only at end
        // of stream.
        while(image != null && !image.isEmpty()){
          images.add(image);
          image = reader.readLine();
        }
        emitter.imagePaths = images;
        return emitter;
      }
    } catch (RuntimeException ex) {
      if (emitter.name == null) {
        throw ex;
      } else {
        throw new RuntimeException("Error parsing emitter: " + emitter.name, ex);
      }
    }
  }

  /**
   * Lets every emitter finish. allowCompletion keeps continuous emitters from restarting in
   * advance, and setting durationTimer to duration makes advance stop emitting on its next step,
   * while live particles keep updating until they die.
   */
  public final void restart() {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      emitter.allowCompletion = true;
      emitter.durationTimer = emitter.duration;
    }

  }

  @Override
  public final void dispose() {
    // Does nothing before a load; otherwise each emitter's sprite textures are disposed in emitter
    // order.
    if (this.loaded) {
      Iterator emitterIterator = this.emitters.iterator();

      while(emitterIterator.hasNext()) {
        ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
        Iterator spriteIterator = emitter.sprites.iterator();

        while(spriteIterator.hasNext()) {
          SpriteBatch sprite = (SpriteBatch)spriteIterator.next();
          sprite.texture.dispose();
        }
      }

    }
  }

  /**
   * Draws emitters in list order and sets the batch blend function for each one.
   * premultipliedAlpha takes precedence over additive, and emitters with neither get the third
   * pair. The cast requires the batch to be a DrawContext.
   */
  public final void draw(Batch spriteBatch) {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      if (emitter.premultipliedAlpha) {
        ((DrawContext)spriteBatch).setBlendFunction(1, 771);
      } else if (emitter.additive) {
        ((DrawContext)spriteBatch).setBlendFunction(770, 1);
      } else {
        ((DrawContext)spriteBatch).setBlendFunction(770, 771);
      }
      ParticleEmitter.Particle[] particles = emitter.particles;
      boolean[] active = emitter.active;
      int j = 0;

      for(int n = active.length; j < n; ++j) {
        if (active[j]) {
          particles[j].draw(spriteBatch);
        }
      }

      // With cleansUpBlendFunction set, an emitter that changed the blend mode puts back the pair
      // used for plain emitters, so the next drawing on the batch starts from that mode.
      if (emitter.cleansUpBlendFunction && (emitter.additive || emitter.premultipliedAlpha)) {
        ((DrawContext)spriteBatch).setBlendFunction(770, 771);
      }
    }

  }

  /**
   * True only when every emitter is done: it is not a continuous emitter still allowed to loop,
   * its delay and duration have elapsed, and it has no live particles. An empty emitter list
   * counts as complete.
   */
  public final boolean isComplete() {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      if (emitter.continuous && !emitter.allowCompletion || emitter.delayTimer < emitter.delay
              || !(emitter.durationTimer >= emitter.duration) || emitter.activeCount != 0) {
        return false;
      }
    }

    return true;
  }

  public final void load(AudioSource effectFile, AudioSource imagesDir) {
    InputStream input = effectFile.read();
    // Clearing first means a second load replaces the emitters rather than appending to them.
    this.emitters.clear();

    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(input), 512);

      // The do-while parses at least one emitter. The readLine after each emitter ends the loop at
      // end of stream; otherwise another emitter is parsed from the line that follows.
      do {
        this.emitters.add(loadEmitter(reader));
      } while(reader.readLine() != null);
    } catch (IOException ex) {
      // Only an IOException is wrapped with the file; parse errors from loadEmitter pass through
      // as RuntimeException.
      throw new LoadingException("Error loading effect: " + effectFile, ex);
    } finally {
      StreamUtils.closeQuietly(reader);
    }

    this.loaded = true;
    // Sprite cache keyed by bare file name and shared across all emitters of this effect, so two
    // emitters naming the same image get the same sprite object.
    ValueHolder<SpriteBatch> atlas = new ValueHolder<>(this.emitters.size);

    for(int j = 0; j < this.emitters.size; ++j) {
      ParticleEmitter emitter = (ParticleEmitter)this.emitters.get(j);
      if (emitter.imagePaths.size != 0) {
        ObjectArray<SpriteBatch> sprites = new ObjectArray<>();

        for (String imagePath : emitter.imagePaths) {
          // Backslashes become slashes so File.getName strips the directories. A path like
          // fx\spark.png becomes fx/spark.png and is looked up as spark.png directly under
          // imagesDir.
          imagePath = imagePath.replace('\\', '/');
          String imageName = (new File(imagePath)).getName();
          SpriteBatch sprite = (SpriteBatch) atlas.get(imageName);
          if (sprite == null) {
            AudioSource file = imagesDir.child(imageName);
            BuilderSource builder = new BuilderSource(file, null, false);
            sprite = new SpriteBatch(builder);
            atlas.put(imageName, sprite);
          }

          sprites.add(sprite);
        }
        emitter.sprites = sprites;
        if (sprites.size != 0) {
          // Assigns sprites only to particles that already exist. The loop stops at the first null
          // slot, so particles created later are not touched here.
          int particleIndex = 0;

          for(int l = emitter.particles.length; particleIndex < l; ++particleIndex) {
            ParticleEmitter.Particle p = emitter.particles[particleIndex];
            if (p == null) {
              break;
            }

            SpriteBatch sprite2;
            // Cases follow SpriteMode's declaration order through ordinal(), so reordering the
            // enum constants changes which sprite choice each mode gets.
            switch (emitter.spriteMode.ordinal()) {
              case 0:
                sprite2 = (SpriteBatch) sprites.first();
                break;
              case 1:
                sprite2 = (SpriteBatch) sprites.random();
                break;
              case 2: {
                // Picks a frame from the fraction of life used. With 4 sprites, life 1000 and
                // currentLife 250, percent is 0.75 and the index is 3. At currentLife 0 the
                // product is 4, which is clamped to 3.
                float percent = 1.0F - (float)p.currentLife / (float)p.life;
                int spriteCount = sprites.size;
                int index = Math.min((int)((float)spriteCount * percent), spriteCount - 1);
                p.frame = index;
                sprite2 = (SpriteBatch) sprites.get(index);
                break;
              }
              default:
                sprite2 = null;
            }

            p.setRegion(sprite2);
            p.setOrigin(sprite2.getOriginX(), sprite2.getOriginY());
          }
        }
      }
    }
  }

  /**
   * Returns every emitter to its pre-start state: emission backlog zeroed, duration marked as
   * elapsed, all slots inactive, and firstUpdate set so the next advance activates one particle at
   * once. Then emitter.restart() runs.
   */
  public final void reset() {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      emitter.emissionDelta = 0;
      emitter.durationTimer = emitter.duration;
      boolean[] active = emitter.active;
      int i = 0;

      for(int n = active.length; i < n; ++i) {
        active[i] = false;
      }

      emitter.activeCount = 0;
      emitter.firstUpdate = true;
      emitter.allowCompletion = false;
      emitter.restart();
    }

    // A pending scale is applied as its reciprocal: scaleX 2 gives a level of 0.5, which halves x
    // scale, spawn width and x offset. The fields are set to exactly 1 at the end, so a second
    // reset leaves the values alone.
    if (this.scaleX != 1.0F || this.scaleY != 1.0F || this.scaleZ != 1.0F) {
      float level = 1.0F / this.scaleX;
      float levelY = 1.0F / this.scaleY;
      float levelZ = 1.0F / this.scaleZ;
      this.scaleX *= level;
      this.scaleY *= levelY;
      this.scaleZ *= levelZ;
      Iterator scaleIterator = this.emitters.iterator();

      while(scaleIterator.hasNext()) {
        ParticleEmitter emitter = (ParticleEmitter)scaleIterator.next();
        ParticleEmitter.RangedNumericValue[] values;
        int i;

        // The X and Y groups share one check, so both are scaled when either level differs from 1.
        // Each group array is built on first use and cached on the emitter.
        if (level != 1.0F || levelY != 1.0F) {
          values = emitter.xSizeValues;
          if (values == null) {
            emitter.xSizeValues = new ParticleEmitter.RangedNumericValue[]{emitter.xScaleValue, emitter.spawnWidthValue, emitter.xOffsetValue};
            values = emitter.xSizeValues;
          }

          for(i = 0; i < values.length; ++i) {
            ParticleEmitter.RangedNumericValue c = values[i];
            c.scale(level);
          }

          values = emitter.ySizeValues;
          if (values == null) {
            emitter.ySizeValues = new ParticleEmitter.RangedNumericValue[]{emitter.yScaleValue, emitter.spawnHeightValue, emitter.yOffsetValue};
            values = emitter.ySizeValues;
          }

          for(i = 0; i < values.length; ++i) {
            values[i].scale(levelY);
          }
        }

        if (levelZ != 1.0F) {
          values = emitter.motionValues;
          if (values == null) {
            emitter.motionValues = new ParticleEmitter.RangedNumericValue[]{emitter.velocityValue, emitter.windValue, emitter.gravityValue};
            values = emitter.motionValues;
          }

          for(i = 0; i < values.length; ++i) {
            values[i].scale(levelZ);
          }
        }
      }

      this.scaleX = 1.0F;
      this.scaleY = 1.0F;
      this.scaleZ = 1.0F;
    }

  }

  /**
   * Moves every emitter's origin to (x, y). For attached emitters, live particles shift by the
   * same delta so they follow: an emitter at (10, 0) moved to (15, 2) translates each active
   * particle by (5, 2). Particles of other emitters stay where they are.
   */
  public final void setPosition(float x, float y) {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      if (emitter.attached) {
        float xAmount = x - emitter.x;
        float yAmount = y - emitter.y;
        boolean[] active = emitter.active;
        int i = 0;

        for(int n = active.length; i < n; ++i) {
          if (active[i]) {
            emitter.particles[i].translate(xAmount, yAmount);
          }
        }
      }

      emitter.x = x;
      emitter.y = y;
    }
  }

  /**
   * Marks each emitter for a first update and lets continuous emitters loop again, then calls
   * emitter.restart().
   */
  public final void start() {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      emitter.firstUpdate = true;
      emitter.allowCompletion = false;
      emitter.restart();
    }

  }

  /**
   * Steps each emitter by deltaInSeconds, converted to whole milliseconds with the remainder kept
   * in accumulator. For example, 0.0165 s adds 16.5, so 16 ms are used and 0.5 is carried. An
   * emitter with under 1 ms accumulated is skipped for this call, particle updates included.
   */
  public final void advance(float deltaInSeconds) {
    Iterator emitterIterator = this.emitters.iterator();

    while(emitterIterator.hasNext()) {
      ParticleEmitter emitter = (ParticleEmitter)emitterIterator.next();
      emitter.accumulator += deltaInSeconds * 1000.0F;
      if (emitter.accumulator < 1.0F) {
        continue;
      }

      int delta = (int)emitter.accumulator;
      emitter.accumulator -= (float)delta;
      // leaving this block early skips emission but still updates the particles
      emission:
      {
        // During the delay only the delay timer advances; emission starts on a later call, but
        // particles still update below.
        if (emitter.delayTimer < emitter.delay) {
          emitter.delayTimer += (float)delta;
        } else {
          float percent;
          int i;
          // The first update after start or reset activates the first free slot at once, so the
          // effect shows a particle before any emission time has built up.
          if (emitter.firstUpdate) {
            emitter.firstUpdate = false;
            if (emitter.activeCount != emitter.maxParticleCount) {
              boolean[] active = emitter.active;

              int n;
              for(i = 0, n = active.length; i < n; ++i) {
                if (!active[i]) {
                  emitter.activateParticle(i);
                  active[i] = true;
                  ++emitter.activeCount;
                  break;
                }
              }
            }
          }

          if (emitter.durationTimer < emitter.duration) {
            emitter.durationTimer += (float)delta;
          } else {
            // When the duration is over, a non-continuous emitter, or one told to finish, stops
            // emitting; a continuous one calls restart and keeps emitting.
            if (!emitter.continuous || emitter.allowCompletion) {
              break emission;
            }

            emitter.restart();
          }

          emitter.emissionDelta += delta;
          // percent is particles per second, scaled over the duration by emissionValue;
          // emissionDiff is the number of milliseconds per particle.
          percent = emitter.emission + emitter.emissionDiff * emitter.emissionValue.getScale(emitter.durationTimer / emitter.duration);
          if (percent > 0.0F) {
            float emissionDiff = 1000.0F / percent;
            if ((float)emitter.emissionDelta >= emissionDiff) {
              // Worked case: percent 50 gives 20 ms per particle, so an emissionDelta of 45 emits
              // 2 particles and leaves 5. The count is capped by the free slots. The modulo then
              // drops any backlog beyond one interval: with one free slot, 45 becomes 25 and then
              // 5.
              i = Math.min((int)((float)emitter.emissionDelta / emissionDiff), emitter.maxParticleCount - emitter.activeCount);
              emitter.emissionDelta = (int)((float)emitter.emissionDelta - (float)i * emissionDiff);
              emitter.emissionDelta = (int)((float)emitter.emissionDelta % emissionDiff);
              emitter.addParticles(i);
            }
          }

          // Tops the emitter up to minParticleCount whatever the emission rate.
          if (emitter.activeCount < emitter.minParticleCount) {
            emitter.addParticles(emitter.minParticleCount - emitter.activeCount);
          }
        }
      }

      // Runs even when emission was skipped. An updateParticle result of false frees the slot, and
      // the local count is written back once after the loop.
      boolean[] active = emitter.active;
      int activeCount = emitter.activeCount;
      ParticleEmitter.Particle[] particles = emitter.particles;
      int i = 0;

      for(int n = active.length; i < n; ++i) {
        if (active[i]) {
          boolean remove = !emitter.updateParticle(particles[i], deltaInSeconds, delta);
          if (remove) {
            active[i] = false;
            --activeCount;
          }
        }
      }

      emitter.activeCount = activeCount;
    }
  }
}
