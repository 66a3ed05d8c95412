/*
 * Builds one lesson screen for the consonant picked by activeLetterIndex. loadLesson queues the
 * letter-name, phonics and syllable sounds on the audio loader's asset manager, calls finish on
 * it, and then lays out and fills the tile buttons. Entries of one or two characters get 15
 * buttons, and setTileLetters supplies their text. Three-character blends get 20 buttons, filled
 * here in rows of four with a letter, a letter, a vowel and the blended syllable, each with its
 * own sounds. The branch is chosen from consonants[activeLetterIndex], while sound paths and tile
 * text are built from currentConsonant. Afterwards it resets the play position, sets the tile
 * style from the active letter label and queues a delayed RepeatCallback on actor.
 */
package unnamed;

public final class ScreenOwner extends BaseScreen
{
	public ParticleActor bottomTimer;
	public SoundEffect2 audioClip;
	/**
	 * Indexed by activeLetterIndex; the text of that label decides which tile style loadLesson
	 * applies.
	 */
	public LabelButton[] letterLabels;
	/**
	 * Tile labels refilled on each lesson for indices 0 to buttonCount - 1; letterSounds and
	 * phonicsSounds are filled in parallel with them, so all three need at least buttonCount
	 * entries.
	 */
	public LabelButton[] syllableLabels;
	public boolean uppercase;
	public boolean hintsOn;
	public String counterText;
	public ButtonTable contentTable;
	public SoundEffect2[] letterSounds;
	public SoundEffect2[] phonicsSounds;
	public SoundEffect2 ciSound;
	public SoundEffect2 cSound;
	public IconButton capButton;
	public TweenAnimator animator;
	public float[] letterProgress;
	public PanelStyles scrollPane;
	public ActorNode actor;
	/**
	 * Lesson list indexed by activeLetterIndex; only the three-character blends from bla to tra
	 * take the 20-button branch, while entries such as ch, ll or ñ take the 15-button branch.
	 */
	public final String[] consonants = { "b","c","ch","d","f","g","h","j","k","l","ll","m","n","ñ","p","r","s","t","v","w","x","y","z","bla","bra","cla","cra","dra","fla","fra","gla","gra","pla","pra","tra" };
	/**
	 * Read through rowCounter in the blend grid, so its five entries give the five rows of the 20
	 * tiles.
	 */
	public final String[] vowels = { "a","e","i","o","u" };
	public int charCounter = 0;
	/**
	 * If this is not 0 at the end of loadLesson, the first syllable tile is faded in and the value
	 * is set back to 0.
	 */
	public int playIndex;
	public String currentConsonant;
	/**
	 * Tile count of the current lesson, 15 or 20; it bounds the blend fill loop.
	 */
	public int buttonCount;
	public final ObjectArray<Point2> endPositions;
	public final ObjectArray<Point2> abcCache;
	public final ObjectArray<Point2> phonicsCache;
	public final ObjectArray<Point2> actionPoolB;
	public final ObjectArray<Point2> anchorPairs16;
	public final ObjectArray<Point2> actionPoolD;
	/**
	 * Indexes consonants to choose the branch, and letterLabels for the c/g style check; a value
	 * outside either array throws ArrayIndexOutOfBoundsException.
	 */
	public int activeLetterIndex;
	/**
	 * When true, loadLesson skips scheduling the ScreenUpdateTask.
	 */
	public boolean disposed;
	/**
	 * Vowel cursor for the blend grid; it is advanced at each row's third column and read minus
	 * one at the fourth.
	 */
	public int rowCounter;
	public int attempts;
	/**
	 * Set to 4 by the blend branch, matching its rows of four tiles.
	 */
	public int columnCount;
	public final MainScreen app;
	public final AdsController ads;

	public final void loadLesson() {
		bottomTimer.effect.start();
		if (!disposed) {
			Scheduler.schedule(new ScreenUpdateTask(this), 1.0F);
		}

		String consonant = consonants[activeLetterIndex];
		// Chooses by length, e.g. ñ (1) and ch (2) come here, and bra (3) goes to the blend
		// branch.
		if (consonant.length() <= 2) {
			buttonCount = 15;
			AudioLoader loader = app.audioLoader;
			String name = currentConsonant;
			MainScreen loaderApp = loader.app;
			String[] loaderVowels = loader.vowels;
			System.out.println("loadOneConsonantAndFiveSyllables: " + name);
			// Lowercased copy used by every special-case test below; the default /abc/ path
			// further down appends name as it was passed, not this copy.
			loader.currentLetter = name.toLowerCase();

			// letter name
			if (loader.currentLetter.equalsIgnoreCase("el")) {
				// The spelled names el, es, en, gue and qué map to the single-letter files l, s,
				// n, g and q. Each file is queued only when AssetLookup.contains reports it
				// absent, so calling again does not queue it twice.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/abc/l"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/abc/l"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("es")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/abc/s"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/abc/s"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("en")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/abc/n"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/abc/n"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("gue")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/abc/g"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/abc/g"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("qué")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/abc/q"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/abc/q"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else {
				StringBuilder path = new StringBuilder(AudioLoader.soundDir);
				StringUtil.appendAll(path, "/abc/", name, "");
				if (!AssetLookup.contains(path, AudioLoader.audioExt, loader.assetManager)) {
					StringBuilder loadPath = new StringBuilder(AudioLoader.soundDir);
					StringUtil.appendAll(loadPath, "/abc/", name, "");
					AssetLoading.queue(loadPath, AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			}

			// letter sound
			if (loader.currentLetter.equalsIgnoreCase("el")) {
				// Phonics follows the same name mapping and adds ny; from here on some letters
				// also depend on config.option.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/l"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/l"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("es")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/s"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/s"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("en")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/n"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/n"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("ny")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/ny"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/ny"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("gue")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/g"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/g"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("qué")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/q"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/q"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if ((loader.currentLetter.equalsIgnoreCase("ll") || loader.currentLetter.equalsIgnoreCase("y")) && loaderApp.config.option.equalsIgnoreCase("2")) {
				// With option "2", ll and y load from phonics/ar; with any other option they fall
				// through to the default branch at the end of this chain.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/ar/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/ar/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("c") && loaderApp.config.option.equalsIgnoreCase("0")) {
				// With option "0", c queues three files: phonics/es/c, phonics/c and phonics/s.
				// This test must stay ahead of the plain c branch below, which would otherwise
				// catch c first.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/es/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/es/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/s"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/s"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("z") && loaderApp.config.option.equalsIgnoreCase("0")) {
				// z, and w below, load both the es variant and the shared file under option "0";
				// with other options they reach the default branch.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/es/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/es/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("w") && loaderApp.config.option.equalsIgnoreCase("0")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/es/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/es/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("g")) {
				// g queues phonics/j as well as phonics/g, whatever config.option holds.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/j"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/j"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (loader.currentLetter.equalsIgnoreCase("c")) {
				// Reached for c only when the option is not "0"; it loads phonics/c and phonics/s.
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/s"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/s"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			} else if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager)) {
				// Default: a phonics file named after currentLetter, e.g. phonics/m for m.
				AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(loader.currentLetter).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
			}

			// Uses contains on name, so any name holding a c, such as ch, also queues the es/ce
			// and es/ci syllables under option "0".
			if (name.contains("c") && loaderApp.config.option.equalsIgnoreCase("0")) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/es/ce"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/es/ce"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/es/ci"), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/es/ci"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			}

			// syllables
			int i = 0;
			// One pass per vowel, reading loader.vowels[0] to [4], so that array needs at least
			// five entries.
			while (i < 5) {
				if (loader.currentLetter.equalsIgnoreCase("el")) {
					// For el, es and en the vowel comes first, e.g. vowel a with el gives
					// sukukata/al.
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("l"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("l"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if (loader.currentLetter.equalsIgnoreCase("es")) {
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("s"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("s"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if (loader.currentLetter.equalsIgnoreCase("en")) {
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("n"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loaderVowels[i]).append("n"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if (loader.currentLetter.equalsIgnoreCase("gue")) {
					// The vowel index is not used for gue and qué, so the same two fixed paths are
					// checked on all five passes and queued at most once.
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/gue"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/gue"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/gui"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/gui"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if (loader.currentLetter.equalsIgnoreCase("qué")) {
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/qué"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/qué"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/quí"), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/quí"), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if ((name.contains("ll") || name.contains("y")) && loaderApp.config.option.equalsIgnoreCase("2")) {
					// These tests use a case-sensitive contains on name rather than an equality
					// test on currentLetter, so any name containing ll or y (or z, below) takes
					// them.
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/ar/").append(loader.currentLetter).append(loaderVowels[i]).append(""), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/ar/").append(loader.currentLetter).append(loaderVowels[i]).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if (name.contains("z") && loaderApp.config.option.equalsIgnoreCase("0")) {
					if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/es/").append(loader.currentLetter).append(loaderVowels[i]).append(""), AudioLoader.audioExt, loader.assetManager)) {
						AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/es/").append(loader.currentLetter).append(loaderVowels[i]).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
					}
				} else if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loader.currentLetter).append(loaderVowels[i]).append(""), AudioLoader.audioExt, loader.assetManager)) {
					// Default syllable: consonant then vowel, e.g. m with vowel e gives
					// sukukata/me.
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(loader.currentLetter).append(loaderVowels[i]).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				i++;
			}

			// Runs once, after every queue call of this branch and before the tiles are laid out.
			app.audioLoader.assetManager.finish();
			// Layout and key setup take 3 and 15 here, against 4 and 20 in the blend branch; 15
			// matches buttonCount set above.
			this.layoutTiles(3);
			setupKeys(15);
			this.updateConstraints();
			// In this branch the tile text comes from setTileLetters, not from the fill loop used
			// for blends.
			setTileLetters(currentConsonant);

		} else if (consonant.length() > 2) {
			// Blend lesson: 20 tiles, five rows of four, one row per vowel.
			buttonCount = 20;
			AudioLoader loader = app.audioLoader;
			String[] letters = loader.blendLetters;
			System.out.println("loadBCDFGPTRL: ");
			// Queues the abc and phonics files for every entry of loader.blendLetters, not only
			// the letters of the current blend.
			for (int i = 0; i < letters.length; i++) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/abc/").append(letters[i]).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/abc/").append(letters[i]).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(letters[i]).append(""), AudioLoader.audioExt, loader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/phonics/").append(letters[i]).append(""), AudioLoader.audioExt, loader.assetManager, SoundEffect2.class);
				}
			}

			AudioLoader blendLoader = app.audioLoader;
			String name = currentConsonant;
			String[] blendVowels = blendLoader.blendVowels;
			PrintUtil.printConcat("loadTrabadasBlaCla: ", name, System.out);
			// Syllable files take the first two characters of the blend plus each blendVowels
			// entry; e.g. bra with an entry e gives sukukata/bre.
			for (int i = 0; i < 5; i++) {
				if (!AssetLookup.contains(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(name.substring(0, 2)).append(blendVowels[i]).append(""), AudioLoader.audioExt, blendLoader.assetManager)) {
					AssetLoading.queue(new StringBuilder(AudioLoader.soundDir).append("/sukukata/").append(name.substring(0, 2)).append(blendVowels[i]).append(""), AudioLoader.audioExt, blendLoader.assetManager, SoundEffect2.class);
					BuilderPrint.appendAndPrint(new StringBuilder("----loadTrabadasBlaCla sukukata: "), blendLoader.blendLetters[i], System.out);
				}
			}

			// As in the short branch, finish is called after all queuing and before layout.
			app.audioLoader.assetManager.finish();
			this.layoutTiles(4);
			setupKeys(20);
			this.updateConstraints();

			String syllable = currentConsonant;
			charCounter = 0;
			columnCount = 4;
			// Counters are reset for each lesson. The loop reads vowels[rowCounter] and
			// vowels[rowCounter - 1], and 20 tiles advance rowCounter exactly five times, once per
			// vowel.
			rowCounter = 0;
			// each row of four: first consonant, second consonant, vowel, blended syllable
			for (int i = 0; i < buttonCount; i++) {
				// The same labels are refilled on every lesson, so old listeners are cleared
				// first; otherwise each call would stack another SyllableClickListener.
				this.syllableLabels[i].clearListeners();
				this.syllableLabels[i].setName(String.valueOf(i));
				this.syllableLabels[i].addListener(new SyllableClickListener(i));

				// Integer division rounds down to the start of the row: for i = 6, 6 / 4 * 4 = 4,
				// so tile 6 is button + 2, the vowel column.
				int button = i / 4 * 4;
				if (i == button) {
					this.syllableLabels[i].setText(syllable.substring(0, 1));
					// The first two columns get the single letters of the blend, and their sounds
					// come from GdxGame.create rather than assetManager.get.
					this.letterSounds[i] = (SoundEffect2) GdxGame.create(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/abc/")
							.append(syllable.substring(0, 1).toLowerCase()), this.app.audioLoader.assetManager, SoundEffect2.class);
					this.phonicsSounds[i] = (SoundEffect2) GdxGame.create(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/phonics/")
							.append(syllable.substring(0, 1).toLowerCase()), this.app.audioLoader.assetManager, SoundEffect2.class);
				} else if (i == button + 1) {
					this.syllableLabels[i].setText(syllable.substring(1, 2));
					this.letterSounds[i] = (SoundEffect2) GdxGame.create(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/abc/")
							.append(syllable.substring(1, 2).toLowerCase()), this.app.audioLoader.assetManager, SoundEffect2.class);
					this.phonicsSounds[i] = (SoundEffect2) GdxGame.create(this.app, new StringBuilder(this.app.getSoundDirectory()).append("/phonics/")
							.append(syllable.substring(1, 2).toLowerCase()), this.app.audioLoader.assetManager, SoundEffect2.class);
				} else if (i == button + 2) {
					// Uses the vowel of the current row, then advances rowCounter so the blend
					// column of the same row reads it minus one.
					this.syllableLabels[i].setText(vowels[this.rowCounter]);
					this.letterSounds[i] = (SoundEffect2) this.app.audioLoader.assetManager.get(SoundEffect2.class, this.app.getSoundDirectory() + "/abc/" +
							vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension());
					this.phonicsSounds[i] = (SoundEffect2) this.app.audioLoader.assetManager.get(SoundEffect2.class, this.app.getSoundDirectory() + "/phonics/" +
							vowels[this.rowCounter].toLowerCase() + this.app.getAudioExtension());
					this.rowCounter++;
				} else {
					// Example for bra, row 1: tile 6 shows vowels[1] = e and sets rowCounter to 2,
					// so tile 7 reads vowels[1] again and shows bre. Both sound arrays get the
					// same sukukata file.
					this.syllableLabels[i].setText(syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[this.rowCounter - 1]);
					this.letterSounds[i] = (SoundEffect2) this.app.audioLoader.assetManager.get(SoundEffect2.class, this.app.getSoundDirectory() + "/sukukata/" +
							syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[this.rowCounter - 1].toLowerCase() + this.app.getAudioExtension());
					this.phonicsSounds[i] = (SoundEffect2) this.app.audioLoader.assetManager.get(SoundEffect2.class, this.app.getSoundDirectory() + "/sukukata/" +
							syllable.substring(0, 1) + syllable.substring(1, 2) + vowels[this.rowCounter - 1].toLowerCase() + this.app.getAudioExtension());
				}
				// Applied after the text is set, so the uppercase flag governs the case of all
				// four column types.
				if (this.uppercase) {
					String upper = this.syllableLabels[i].getText().toString().toUpperCase();
					this.syllableLabels[i].setText(upper);
				} else {
					String lower = this.syllableLabels[i].getText().toString().toLowerCase();
					this.syllableLabels[i].setText(lower);
				}
			}
			// Only the blend branch refreshes counterText.
			this.counterText = this.app.buildAssetReport();
		}
		if (this.playIndex != 0) { this.fadeInTile(this.syllableLabels[0], 0.2f); this.playIndex = 0; }
		// The active letter label's text, not currentConsonant, decides the style: c and g get
		// false, and every other letter gets true.
		if (this.letterLabels[this.activeLetterIndex].getText().toString().toLowerCase().equalsIgnoreCase("c") || this.letterLabels[this.activeLetterIndex].getText().toString().toLowerCase().equalsIgnoreCase("g")) {
		    this.updateTileStyles(false);
		} else {
		    this.updateTileStyles(true);
		}
		// After a one-second delay, actor runs a RepeatCallback built with 5 and this screen.
		this.actor.addAction(ActionUtil.sequence(ActionUtil.delay(1.0f), ActionUtil.run(new RepeatCallback(5, this))));
	}

}
