/*
 * Keeps every user setting as a String field and persists them all to one local file, "ltrwb.sav",
 * as Base64 of UTF-8 text made of KEY=value pairs joined by '#'. The constructor writes a default
 * text when the file is absent, then calls load(), which decodes the file, splits it into pairs
 * and copies each known key into its field. Each setter changes some fields and then calls save(),
 * which rebuilds the whole text from the fields and overwrites the file. The builder methods
 * return fixed-order, '#'-joined subsets of the fields. They share the one buffer, so their calls
 * must not overlap.
 */
package unnamed;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;

/**
 * User settings and persistent storage.
 *
 * <p>All data is kept in a single encoded save file. The file content is passed through
 * {@link Codec} on write and decoded on load. A simple {@code #}-delimited key–value serialization
 * holds every setting; a few groups of settings are also exposed as pre-built strings
 * ({@link #buildGroup(int)}, {@link #buildScores(int)}, {@link #buildSummary()}) for the parts of
 * the game that consume them directly.
 */
public final class SaveManager {
	/**
	 * Handle to the local save file. Every method that touches the file fetches it again before
	 * reading or writing, so this field only holds the last handle fetched.
	 */
	public FileHandle storage;
	/**
	 * Decoded text from the last load(). It is empty when the file is missing or empty, and save()
	 * does not update it, so after a save it can lag behind the fields.
	 */
	public String saveData;

	// All settings keep their raw String form, as stored in the #-delimited key=value save file.
	public String versionCode = "0",
			music = "0",
			zooName = "JOSE",
			zooBackSound = "1",
			speed1 = "0",
			upperCase1 = "0",
			random1 = "0",
			phonics1 = "0",
			point1 = "0",
			point2 = "0",
			appOpened = "0",
			language = "1",
			uiLanguage = "0",
			rate = "0",
			font = "0",
			speedEn = "0",
			upperCaseEn = "0",
			randomEn = "0",
			phonicsEn = "0",
			pointEn1 = "0",
			pointEn2 = "0",
			speedNumber = "0",
			maxNumber = "10",
			randomNumber = "0",
			phonicsNumber = "0",
			pointNumber1 = "0",
			pointNumber2 = "0",
			bonus1 = "0",
			scores1 = "9",
			bonus2 = "0",
			scores2 = "9",
			speed2 = "0",
			upperCase2 = "0",
			phonics2 = "0",
			point3 = "0",
			point4 = "0",
			groupBelajar2 = "0",
			speed2x = "0",
			upperCase2x = "0",
			phonics2x = "0",
			point3x = "0",
			point4x = "0",
			groupBelajar3 = "0",
			randomExample = "0",
			speed3 = "2",
			upperCase3 = "0",
			autoScroll = "1",
			point5 = "0",
			point6 = "0",
			groupBelajar4 = "0",
			fontSize = "0",
			animal1 = "1",
			animal2 = "1",
			swan1 = "1",
			swan2 = "1",
			kiteFish1 = "1",
			kiteFish2 = "1",
			crab = "1",
			showConsole = "0",
			showDigitalClock = "1";
	// Quiz and game options, kept in the same file (keys after SHOWDIGITALCLOCK).
	public String largerFont = "0",
			showInstruction = "1",
			showAnimation = "1",
			pencilSize = "1",
			mathLanguage = "0",
			country = "espa\u00f1a",
			darkModeSetting = "0",
			activeFamily = "0",
			// The letter aquarium (GameOneScreen): difficulty "1".."3" (its fish and answer
			// history are BONUS1 and SCORES1).
			level = "1",
			// The syllable table (ResumeableScreen): its slot and its answer history ("9" empty).
			scoreSlot = "0",
			scores = "9";
	// Lesson options without a stored value: idle timeout in seconds ("0" none), longest word.
	public String timeoutSetting = "0", maxLengthSetting = "0";

	/**
	 * Segments of saveData split on '#'. They are kept after load() returns.
	 */
	public String[] settingPairs;
	/**
	 * Key/value split of the segment load() is working on. After the loop it still holds the last
	 * segment's split.
	 */
	public String[] settingPair;
	/**
	 * One buffer shared by load(), save() and the builder methods. Each of them sets its length to
	 * 0 before appending, so overlapping calls would mix their text.
	 */
	public final StringBuilder buffer = new StringBuilder();
	/**
	 * Source of versionCode, which is used for a new file and also replaces whatever version code
	 * is stored.
	 */
	public final MainScreen host;

	/**
	 * Gdx.files must already be available, because the constructor reads and may create the save
	 * file before returning.
	 */
	public SaveManager(MainScreen host) {
		this.host = host;
		Gdx.files.getClass();

		// A Local handle resolves inside the application's private storage directory, not inside
		// the bundled assets.
		storage = Gdx.files.getFileHandle("ltrwb.sav", FileType.Local);
		String versionCode = String.valueOf(host.versionCode);
		if (!storage.exists()) {
			// The default pairs passed here carry the same values as the field initialisers. Keys
			// from LARGERFONT through SCOREHISTORY are absent from them, so on the first load
			// those fields keep their initial values until save() writes them.
			String data = TransportContextLoader.joinStrings("VERSIONCODE=", versionCode, "#MUSIC=0#ZOONAME=JOSE#ZOOBACKSOUND=1#APPOPENED=0#LANG=1#UILANGUAGE=0#RATE=0#FONT=0#SPEED1=0#UPPERCASE1=0#RANDOM1=0#PHONICS1=0#POINT1=0#POINT2=0#SPEED2=0#UPPERCASE2=0#PHONICS2=0#POINT3=0#POINT4=0#GROUPBELAJAR2=0#SPEED2x=0#UPPERCASE2x=0#PHONICS2x=0#POINT3x=0#POINT4x=0#GROUPBELAJAR3=0#RANDOMEXAMPLE=0#SPEED3=2#UPPERCASE3=0#AUTOSCROLL=1#POINT5=0#POINT6=0#GROUPBELAJAR4=0#FONTSIZE=0#SPEEDEN=0#UPPERCASEEN=0#RANDOMEN=0#PHONICSEN=0#POINTEN1=0#POINTEN2=0#SPEEDNUMBER=0#MAXNUMBER=10#RANDOMNUMBER=0#PHONICSNUMBER=0#POINTNUMBER1=0#POINTNUMBER2=0#BONUS1=0#SCORES1=9#BONUS2=0#SCORES2=9#ANIMAL1=1#ANIMAL2=1#SWAN1=1#SWAN2=1#KITEFISH1=1#KITEFISH2=1#CRAB=1#SHOWCONSOLE=0#SHOWDIGITALCLOCK=1");

			Gdx.files.getClass();

			storage = Gdx.files.getFileHandle("ltrwb.sav", FileType.Local);
			String encoded = "";
			try {
				// The text is converted to UTF-8 bytes and then to Base64 with the regular
				// alphabet. load() reverses this with Base64Coder.decodeString.
				encoded = new String(Base64Coder.encode(data.getBytes("UTF-8"), Base64Coder.regularMap.getEncodingMap()));
			} catch (UnsupportedEncodingException e) {
				// an empty string is written then
			}
			// Passing false as the second argument replaces the file instead of appending to it.
			storage.writeString(encoded, false);
			// load() runs here and the method returns at once, so the load() below is not reached
			// a second time on the first run.
			load();
			return;
		}
		load();
	}

	/**
	 * A key missing from the file leaves its field unchanged, so a second load() over a shorter
	 * file keeps earlier values. Keys are compared without regard to case. If a key appears twice,
	 * the later pair wins. Unknown keys are only printed.
	 */
	public final void load() {
		Gdx.files.getClass();

		storage = Gdx.files.getFileHandle("ltrwb.sav", FileType.Local);

		if (storage.exists()) {
			String content = storage.readString(null);
			// An empty file gives an empty saveData, and the parsing below is skipped, so every
			// field keeps its current value.
			if (content.isEmpty())
				saveData = "";
			else {
				try {
					// Content that is not valid Base64 throws here and is handled by the catch
					// below.
					saveData = Base64Coder.decodeString(content);
				} catch (Exception e) {
					System.out.println("----------------------------decodeString_error------------------");
					// This fallback is used only in memory and is written to the file by the next
					// save(). Its SPEED3 and SHOWDIGITALCLOCK values are 0, and it has no
					// FONTSIZE, EN or NUMBER keys, so those fields keep their current values.
					saveData = "VERSIONCODE=0#MUSIC=0#ZOONAME=JOSE#ZOOBACKSOUND=1#APPOPENED=0#LANG=1#UILANGUAGE=0#RATE=0#FONT=0#SPEED1=0#UPPERCASE1=0#RANDOM1=0#PHONICS1=0#POINT1=0#POINT2=0#SPEED2=0#UPPERCASE2=0#PHONICS2=0#POINT3=0#POINT4=0#GROUPBELAJAR2=0#SPEED2x=0#UPPERCASE2x=0#PHONICS2x=0#POINT3x=0#POINT4x=0#GROUPBELAJAR3=0#RANDOMEXAMPLE=0#SPEED3=0#UPPERCASE3=0#AUTOSCROLL=1#POINT5=0#POINT6=0#GROUPBELAJAR4=0#BONUS1=0#SCORES1=9#BONUS2=0#SCORES2=9#ANIMAL1=1#ANIMAL2=1#SWAN1=1#SWAN2=1#KITEFISH1=1#KITEFISH2=1#CRAB=1#SHOWCONSOLE=0#SHOWDIGITALCLOCK=0";
				}
			}
		} else
			saveData = "";

		if (!saveData.isEmpty()) {
			buffer.setLength(0); // reset
			PrintStream out = System.out;
			Concat.appendAndPrint(new StringBuilder("save: "), saveData, out);
			// split with no limit drops trailing empty segments. For example, "A=1#B=2#" gives
			// only "A=1" and "B=2".
			settingPairs = saveData.split("#");

			for (int i = 0; i < settingPairs.length; i++) {
				settingPair = null;
				// keep an empty value, so that "KEY=" does not lose its value slot
				settingPair = settingPairs[i].split("=", -1);
				// Only settingPair[1] is used as the value. So "KEY=b=c" splits into three parts
				// and stores "b", and the "=c" part is lost.
				if (settingPair.length < 2)
					continue;
				System.out.print(settingPair[0] + " = ");
				PrintStream valueOut = System.out;
				// Any segment without '=', including the empty segment after a trailing '#', is
				// skipped above, so settingPair[1] always exists here.
				Concat.appendAndPrint(new StringBuilder(""), settingPair[1], valueOut);

				// The stored version code is read but not used. The field is always set to the
				// running host's code, so the next save() writes the current version.
				if (settingPair[0].equalsIgnoreCase("VERSIONCODE")) {
					String value = settingPair[1];
					if (value != null)
						versionCode = String.valueOf(host.versionCode);
				}

				if (settingPair[0].equalsIgnoreCase("MUSIC")) {
					String value = settingPair[1];
					if (value != null)
						music = value;
				}

				if (settingPair[0].equalsIgnoreCase("ZOONAME")) {
					String value = settingPair[1];
					// An empty name falls back to "JOSE". For example, "ZOONAME=" splits with
					// limit -1 into ["ZOONAME", ""], which takes the else branch.
					if (value != null && !value.equalsIgnoreCase(""))
						zooName = settingPair[1];
					else
						zooName = "JOSE";
				}

				if (settingPair[0].equalsIgnoreCase("ZOOBACKSOUND")) {
					String value = settingPair[1];
					if (value != null)
						zooBackSound = value;
				}

				if (settingPair[0].equalsIgnoreCase("APPOPENED")) {
					String value = settingPair[1];
					if (value != null)
						appOpened = value;
				}

				if (settingPair[0].equalsIgnoreCase("LANG")) {
					String value = settingPair[1];
					if (value != null)
						language = value;
				}

				if (settingPair[0].equalsIgnoreCase("UILANGUAGE")) {
					String value = settingPair[1];
					if (value != null)
						uiLanguage = value;
				}

				if (settingPair[0].equalsIgnoreCase("RATE")) {
					String value = settingPair[1];
					if (value != null)
						rate = value;
				}

				if (settingPair[0].equalsIgnoreCase("FONT")) {
					String value = settingPair[1];
					if (value != null)
						font = value;
				}

				if (settingPair[0].equalsIgnoreCase("SPEED1")) {
					String value = settingPair[1];
					if (value != null)
						speed1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("UPPERCASE1")) {
					String value = settingPair[1];
					if (value != null)
						upperCase1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("RANDOM1")) {
					String value = settingPair[1];
					if (value != null)
						random1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("PHONICS1")) {
					String value = settingPair[1];
					if (value != null)
						phonics1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT1")) {
					String value = settingPair[1];
					if (value != null)
						point1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT2")) {
					String value = settingPair[1];
					if (value != null)
						point2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SPEED2")) {
					String value = settingPair[1];
					if (value != null)
						speed2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("UPPERCASE2")) {
					String value = settingPair[1];
					if (value != upperCase2)
						upperCase2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("PHONICS2")) {
					String value = settingPair[1];
					if (value != null)
						phonics2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT3")) {
					String value = settingPair[1];
					if (value != null)
						point3 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT4")) {
					String value = settingPair[1];
					if (value != null)
						point4 = value;
				}

				if (settingPair[0].equalsIgnoreCase("GROUPBELAJAR2")) {
					String value = settingPair[1];
					if (value != groupBelajar2)
						groupBelajar2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SPEED2x")) {
					String value = settingPair[1];
					if (value != null)
						speed2x = value;
				}

				if (settingPair[0].equalsIgnoreCase("UPPERCASE2x")) {
					String value = settingPair[1];
					if (value != upperCase2x)
						upperCase2x = value;
				}

				if (settingPair[0].equalsIgnoreCase("PHONICS2x")) {
					String value = settingPair[1];
					if (value != null)
						phonics2x = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT3x")) {
					String value = settingPair[1];
					if (value != null)
						point3x = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT4x")) {
					String value = settingPair[1];
					if (value != null)
						point4x = value;
				}

				if (settingPair[0].equalsIgnoreCase("GROUPBELAJAR3")) {
					String value = settingPair[1];
					if (value != groupBelajar3)
						groupBelajar3 = value;
				}

				if (settingPair[0].equalsIgnoreCase("RANDOMEXAMPLE")) {
					String value = settingPair[1];
					if (value != randomExample)
						randomExample = value;
				}

				if (settingPair[0].equalsIgnoreCase("AUTOSCROLL")) {
					String value = settingPair[1];
					if (value != autoScroll)
						autoScroll = value;
				}

				if (settingPair[0].equalsIgnoreCase("SPEED3")) {
					String value = settingPair[1];
					if (value != null)
						speed3 = value;
				}

				if (settingPair[0].equalsIgnoreCase("UPPERCASE3")) {
					String value = settingPair[1];
					if (value != null)
						upperCase3 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT5")) {
					String value = settingPair[1];
					if (value != null)
						point5 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINT6")) {
					String value = settingPair[1];
					if (value != null)
						point6 = value;
				}

				if (settingPair[0].equalsIgnoreCase("GROUPBELAJAR4")) {
					String value = settingPair[1];
					if (value != groupBelajar4)
						groupBelajar4 = value;
				}

				if (settingPair[0].equalsIgnoreCase("FONTSIZE")) {
					String value = settingPair[1];
					if (value != fontSize)
						fontSize = value;
				}

				if (settingPair[0].equalsIgnoreCase("SPEEDEN")) {
					String value = settingPair[1];
					if (value != null)
						speedEn = value;
				}

				if (settingPair[0].equalsIgnoreCase("UPPERCASEEN")) {
					String value = settingPair[1];
					if (value != null)
						upperCaseEn = value;
				}

				if (settingPair[0].equalsIgnoreCase("RANDOMEN")) {
					String value = settingPair[1];
					if (value != null)
						randomEn = value;
				}

				if (settingPair[0].equalsIgnoreCase("PHONICSEN")) {
					String value = settingPair[1];
					if (value != null)
						phonicsEn = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINTEN1")) {
					String value = settingPair[1];
					if (value != null)
						pointEn1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINTEN2")) {
					String value = settingPair[1];
					if (value != null)
						pointEn2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SPEEDNUMBER")) {
					String value = settingPair[1];
					if (value != null)
						speedNumber = value;
				}

				if (settingPair[0].equalsIgnoreCase("MAXNUMBER")) {
					String value = settingPair[1];
					if (value != null)
						maxNumber = value;
				}

				if (settingPair[0].equalsIgnoreCase("RANDOMNUMBER")) {
					String value = settingPair[1];
					if (value != null)
						randomNumber = value;
				}

				if (settingPair[0].equalsIgnoreCase("PHONICSNUMBER")) {
					String value = settingPair[1];
					if (value != null)
						phonicsNumber = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINTNUMBER1")) {
					String value = settingPair[1];
					if (value != null)
						pointNumber1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("POINTNUMBER2")) {
					String value = settingPair[1];
					if (value != null)
						pointNumber2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("BONUS1")) {
					String value = settingPair[1];
					if (value != null)
						bonus1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SCORES1")) {
					String value = settingPair[1];
					if (value != null) {
						// A SCORES1 history longer than 9999 characters is replaced by "9". A
						// 10000-character value therefore reloads as "9", and the next save()
						// writes that shorter value.
						if (value.length() > 9999)
							scores1 = "9";
						else
							scores1 = settingPair[1];
					}
				}

				if (settingPair[0].equalsIgnoreCase("BONUS2")) {
					String value = settingPair[1];
					if (value != null)
						bonus2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SCORES2")) {
					String value = settingPair[1];
					if (value != null) {
						// The same 9999-character limit and "9" reset apply to the second game's
						// history.
						if (value.length() > 9999)
							scores2 = "9";
						else
							scores2 = settingPair[1];
					}
				}

				if (settingPair[0].equalsIgnoreCase("ANIMAL1")) {
					String value = settingPair[1];
					if (value != null)
						animal1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("ANIMAL2")) {
					String value = settingPair[1];
					if (value != null)
						animal2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SWAN1")) {
					String value = settingPair[1];
					if (value != null)
						swan1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("SWAN2")) {
					String value = settingPair[1];
					if (value != null)
						swan2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("KITEFISH1")) {
					String value = settingPair[1];
					if (value != null)
						kiteFish1 = value;
				}

				if (settingPair[0].equalsIgnoreCase("KITEFISH2")) {
					String value = settingPair[1];
					if (value != null)
						kiteFish2 = value;
				}

				if (settingPair[0].equalsIgnoreCase("CRAB")) {
					String value = settingPair[1];
					if (value != null)
						crab = value;
				}

				if (settingPair[0].equalsIgnoreCase("SHOWCONSOLE")) {
					String value = settingPair[1];
					if (value != null)
						showConsole = value;
				}

				if (settingPair[0].equalsIgnoreCase("SHOWDIGITALCLOCK")) {
					String value = settingPair[1];
					if (value != null)
						showDigitalClock = value;
				}

				// From here on, values are assigned with no check, so "LARGERFONT=" sets
				// largerFont to "". Two keys differ from their fields: DARKMODE fills
				// darkModeSetting, and SCOREHISTORY fills scores.
				String key = settingPair[0];
				if (key.equalsIgnoreCase("LARGERFONT")) largerFont = settingPair[1];
				if (key.equalsIgnoreCase("SHOWINSTRUCTION")) showInstruction = settingPair[1];
				if (key.equalsIgnoreCase("SHOWANIMATION")) showAnimation = settingPair[1];
				if (key.equalsIgnoreCase("PENCILSIZE")) pencilSize = settingPair[1];
				if (key.equalsIgnoreCase("MATHLANGUAGE")) mathLanguage = settingPair[1];
				if (key.equalsIgnoreCase("COUNTRY")) country = settingPair[1];
				if (key.equalsIgnoreCase("DARKMODE")) darkModeSetting = settingPair[1];
				if (key.equalsIgnoreCase("ACTIVEFAMILY")) activeFamily = settingPair[1];
				if (key.equalsIgnoreCase("LEVEL")) level = settingPair[1];
				if (key.equalsIgnoreCase("SCORESLOT")) scoreSlot = settingPair[1];
				if (key.equalsIgnoreCase("SCOREHISTORY")) scores = settingPair[1];
			}
		}
	}

	/**
	 * @return the <code>#</code> delimited settings of the given group
	 */
	public final String buildGroup(int param) {
		// Groups 1 to 6 each select a fixed field order. Any other number leaves the buffer empty
		// and returns "". With the default values, group 1 gives "0#0#0#0#0#0" and group 6 gives
		// "0#10#0#0#0#0". Callers that split the result depend on this order.
		buffer.setLength(0); // reset
		if (param == 1) {
			buffer.append(speed1);
			buffer.append("#");
			buffer.append(upperCase1);
			buffer.append("#");
			buffer.append(random1);
			buffer.append("#");
			buffer.append(phonics1);
			buffer.append("#");
			buffer.append(point1);
			buffer.append("#");
			buffer.append(point2);
		}
		// Group 2 has no random field and ends with groupBelajar2, so it still holds six values.
		if (param == 2) {
			buffer.append(speed2);
			buffer.append("#");
			buffer.append(upperCase2);
			buffer.append("#");
			buffer.append(phonics2);
			buffer.append("#");
			buffer.append(point3);
			buffer.append("#");
			buffer.append(point4);
			buffer.append("#");
			buffer.append(groupBelajar2);
		}
		// Group 3 holds seven values and ends with randomExample.
		if (param == 3) {
			buffer.append(speed2x);
			buffer.append("#");
			buffer.append(upperCase2x);
			buffer.append("#");
			buffer.append(phonics2x);
			buffer.append("#");
			buffer.append(point3x);
			buffer.append("#");
			buffer.append(point4x);
			buffer.append("#");
			buffer.append(groupBelajar3);
			buffer.append("#");
			buffer.append(randomExample);
		}
		// Group 4 puts autoScroll third and fontSize last, for seven values. With the default
		// values it gives "2#0#1#0#0#0#0".
		if (param == 4) {
			buffer.append(speed3);
			buffer.append("#");
			buffer.append(upperCase3);
			buffer.append("#");
			buffer.append(autoScroll);
			buffer.append("#");
			buffer.append(point5);
			buffer.append("#");
			buffer.append(point6);
			buffer.append("#");
			buffer.append(groupBelajar4);
			buffer.append("#");
			buffer.append(fontSize);
		}
		if (param == 5) {
			buffer.append(speedEn);
			buffer.append("#");
			buffer.append(upperCaseEn);
			buffer.append("#");
			buffer.append(randomEn);
			buffer.append("#");
			buffer.append(phonicsEn);
			buffer.append("#");
			buffer.append(pointEn1);
			buffer.append("#");
			buffer.append(pointEn2);
		}
		// The second value here is maxNumber. With the default values it is "10".
		if (param == 6) {
			buffer.append(speedNumber);
			buffer.append("#");
			buffer.append(maxNumber);
			buffer.append("#");
			buffer.append(randomNumber);
			buffer.append("#");
			buffer.append(phonicsNumber);
			buffer.append("#");
			buffer.append(pointNumber1);
			buffer.append("#");
			buffer.append(pointNumber2);
		}

		// The text is printed before it is returned. Both calls make their own String, so later
		// reuse of the buffer does not change the returned value.
		System.out.println(buffer.toString());
		return buffer.toString();
	}

	/**
	 * @return the <code>#</code> delimited bonus and score values
	 */
	public final String buildScores(int param) {
		// Selection 1 or 2 gives one game's bonus and history, for example "0#9" with the default
		// values. Selection 3 gives only the two bonus values. Any other number returns "".
		buffer.setLength(0); // reset
		if (param == 1) {
			buffer.append(bonus1);
			buffer.append("#");
			buffer.append(scores1);
		}
		if (param == 2) {
			buffer.append(bonus2);
			buffer.append("#");
			buffer.append(scores2);
		}
		if (param == 3) {
			buffer.append(bonus1);
			buffer.append("#");
			buffer.append(bonus2);
		}
		return buffer.toString();
	}

	/**
	 * @return the <code>#</code> delimited zoo summary
	 */
	/**
	 * The stored data of a game: game 3 (the syllable table) is its slot and its answer history
	 * (game 1's is buildScores(1)).
	 */
	public final String getGameData(int game) {
		// Only game 3 has data here. With the default values it returns "0#9", and any other game
		// number returns "".
		if (game == 3) {
			return scoreSlot + "#" + scores;
		}
		return "";
	}

	public final String buildSummary() {
		// Gives 17 values in a fixed order: the zoo name, the eight point values, the background
		// sound, then the seven animal flags. With the default values this is
		// "JOSE#0#0#0#0#0#0#0#0#1#1#1#1#1#1#1#1". applySettings takes the same values in the same
		// order, with the two bonus values inserted before the animals.
		buffer.setLength(0); // reset
		buffer.append(zooName + "#" + point1 + "#" + point2 + "#" + point3 + "#"
				+ point4 + "#" + point3x + "#" + point4x + "#" + point5 + "#"
				+ point6 + "#" + zooBackSound + "#" + animal1 + "#" + animal2
				+ "#" + swan1 + "#" + swan2 + "#" + kiteFish1 + "#" + kiteFish2
				+ "#" + crab);
		return buffer.toString();
	}

	/**
	 * Save all settings
	 */
	public final void save() {
		// Every stored key is written on each save, in a fixed order. load() matches keys by name,
		// so the order does not affect reading back. Each key here must match the name load()
		// compares against.
		buffer.setLength(0); // reset
		buffer.append("VERSIONCODE=").append(versionCode).append("#");
		buffer.append("MUSIC=").append(music).append("#");
		// A value containing '#' or '=' does not survive a reload. For example, zooName "A#B" is
		// written as "ZOONAME=A#B". On reload the "B" segment has no '=' and is skipped, so the
		// name becomes "A".
		buffer.append("ZOONAME=").append(zooName).append("#");
		buffer.append("ZOOBACKSOUND=").append(zooBackSound).append("#");
		buffer.append("APPOPENED=").append(appOpened).append("#");
		buffer.append("LANG=").append(language).append("#");
		buffer.append("UILANGUAGE=").append(uiLanguage).append("#");
		buffer.append("RATE=").append(rate).append("#");
		buffer.append("FONT=").append(font).append("#");

		buffer.append("SPEED1=").append(speed1).append("#");
		buffer.append("UPPERCASE1=").append(upperCase1).append("#");
		buffer.append("RANDOM1=").append(random1).append("#");
		buffer.append("PHONICS1=").append(phonics1).append("#");
		buffer.append("POINT1=").append(point1).append("#");
		buffer.append("POINT2=").append(point2).append("#");

		buffer.append("SPEED2=").append(speed2).append("#");
		buffer.append("UPPERCASE2=").append(upperCase2).append("#");
		buffer.append("PHONICS2=").append(phonics2).append("#");
		buffer.append("POINT3=").append(point3).append("#");
		buffer.append("POINT4=").append(point4).append("#");
		buffer.append("GROUPBELAJAR2=").append(groupBelajar2).append("#");

		buffer.append("SPEED2x=").append(speed2x).append("#");
		buffer.append("UPPERCASE2x=").append(upperCase2x).append("#");
		buffer.append("PHONICS2x=").append(phonics2x).append("#");
		buffer.append("POINT3x=").append(point3x).append("#");
		buffer.append("POINT4x=").append(point4x).append("#");
		buffer.append("GROUPBELAJAR3=").append(groupBelajar3).append("#");
		buffer.append("RANDOMEXAMPLE=").append(randomExample).append("#");

		buffer.append("SPEED3=").append(speed3).append("#");
		buffer.append("UPPERCASE3=").append(upperCase3).append("#");
		buffer.append("AUTOSCROLL=").append(autoScroll).append("#");
		buffer.append("POINT5=").append(point5).append("#");
		buffer.append("POINT6=").append(point6).append("#");
		buffer.append("GROUPBELAJAR4=").append(groupBelajar4).append("#");
		buffer.append("FONTSIZE=").append(fontSize).append("#");

		buffer.append("SPEEDEN=").append(speedEn).append("#");
		buffer.append("UPPERCASEEN=").append(upperCaseEn).append("#");
		buffer.append("RANDOMEN=").append(randomEn).append("#");
		buffer.append("PHONICSEN=").append(phonicsEn).append("#");
		buffer.append("POINTEN1=").append(pointEn1).append("#");
		buffer.append("POINTEN2=").append(pointEn2).append("#");

		buffer.append("SPEEDNUMBER=").append(speedNumber).append("#");
		buffer.append("MAXNUMBER=").append(maxNumber).append("#");
		buffer.append("RANDOMNUMBER=").append(randomNumber).append("#");
		buffer.append("PHONICSNUMBER=").append(phonicsNumber).append("#");
		buffer.append("POINTNUMBER1=").append(pointNumber1).append("#");
		buffer.append("POINTNUMBER2=").append(pointNumber2).append("#");

		buffer.append("BONUS1=").append(bonus1).append("#");
		buffer.append("SCORES1=").append(scores1).append("#");
		buffer.append("BONUS2=").append(bonus2).append("#");
		buffer.append("SCORES2=").append(scores2).append("#");

		buffer.append("ANIMAL1=").append(animal1).append("#");
		buffer.append("ANIMAL2=").append(animal2).append("#");
		buffer.append("SWAN1=").append(swan1).append("#");
		buffer.append("SWAN2=").append(swan2).append("#");
		buffer.append("KITEFISH1=").append(kiteFish1).append("#");
		buffer.append("KITEFISH2=").append(kiteFish2).append("#");
		buffer.append("CRAB=").append(crab).append("#");

		buffer.append("SHOWCONSOLE=").append(showConsole).append("#");
		buffer.append("LARGERFONT=").append(largerFont).append("#");
		buffer.append("SHOWINSTRUCTION=").append(showInstruction).append("#");
		buffer.append("SHOWANIMATION=").append(showAnimation).append("#");
		buffer.append("PENCILSIZE=").append(pencilSize).append("#");
		buffer.append("MATHLANGUAGE=").append(mathLanguage).append("#");
		buffer.append("COUNTRY=").append(country).append("#");
		buffer.append("DARKMODE=").append(darkModeSetting).append("#");
		buffer.append("ACTIVEFAMILY=").append(activeFamily).append("#");
		buffer.append("LEVEL=").append(level).append("#");
		buffer.append("SCORESLOT=").append(scoreSlot).append("#");
		// The scores field is stored under SCOREHISTORY, not under SCORES1 or SCORES2.
		buffer.append("SCOREHISTORY=").append(scores).append("#");
		// The last pair has no trailing '#'. Adding one would create an empty final segment, and
		// load() would then skip it.
		buffer.append("SHOWDIGITALCLOCK=").append(showDigitalClock);

		// The full plain text is printed before it is encoded.
		System.out.println("ALL SETTINGS: ".concat(buffer.toString()));

		String data = buffer.toString();

		Gdx.files.getClass();

		storage = Gdx.files.getFileHandle("ltrwb.sav", FileType.Local);

		String encoded = "";
		try {
			encoded = new String(Base64Coder.encode(data.getBytes("UTF-8"), Base64Coder.regularMap.getEncodingMap()));
		} catch (UnsupportedEncodingException e) {
			// an empty string is written then
		}
		// The whole file is replaced, so a crash during this write can leave it partly written.
		// load() then falls back to its built-in text if the content does not decode.
		storage.writeString(encoded, false);
	}

	/**
	 * Set the two point values of a group
	 */
	public final void setPoints(String value, int num, String amount) {
		// num selects the pair: 1 sets point1 and point2, 2 sets point3 and point4, 3 sets point3x
		// and point4x, and 4 sets point5 and point6. For example, setPoints("5", 2, "3") sets
		// point3 to "5" and point4 to "3". Other numbers change nothing but still save.
		if (num == 1) {
			point1 = value;
			point2 = amount;
		}
		if (num == 2) {
			point3 = value;
			point4 = amount;
		}
		if (num == 3) {
			point3x = value;
			point4x = amount;
		}
		if (num == 4) {
			point5 = value;
			point6 = amount;
		}
		save();
	}

	/**
	 * Set the settings of a group
	 */
	public final void setGroup(int num, String speed, String upperCase, String random, String scroll, String phonics,
			String point1, String point2, String groupRow, String fontSize, String random1) {
		// Each group takes only the parameters it stores and ignores the rest. For example, group
		// 1 ignores scroll, groupRow, fontSize and random1, and group 3 takes randomExample from
		// the last parameter instead of from random. Some parameters share names with fields, so
		// "this." is needed wherever a field of the same name is set.
		if (num == 1) {
			speed1 = speed;
			upperCase1 = upperCase;
			this.random1 = random;
			phonics1 = phonics;
			this.point1 = point1;
			this.point2 = point2;
		}
		if (num == 2) {
			speed2 = speed;
			upperCase2 = upperCase;
			phonics2 = phonics;
			point3 = point1;
			point4 = point2;
			groupBelajar2 = groupRow;
		}
		if (num == 3) {
			speed2x = speed;
			upperCase2x = upperCase;
			phonics2x = phonics;
			point3x = point1;
			point4x = point2;
			groupBelajar3 = groupRow;
			randomExample = random1;
		}
		// Group 4 is the only group that stores scroll and fontSize.
		if (num == 4) {
			speed3 = speed;
			upperCase3 = upperCase;
			autoScroll = scroll;
			point5 = point1;
			point6 = point2;
			groupBelajar4 = groupRow;
			this.fontSize = fontSize;
		}
		if (num == 5) {
			speedEn = speed;
			upperCaseEn = upperCase;
			randomEn = random;
			phonicsEn = phonics;
			pointEn1 = point1;
			pointEn2 = point2;
		}
		if (num == 6) {
			speedNumber = speed;
			maxNumber = phonics;
			randomNumber = random;
			phonicsNumber = phonics;
			pointNumber1 = point1;
			pointNumber2 = point2;
		}
		// The file is rewritten even when num matches no group.
		save();
	}

	/**
	 * Set language
	 */
	public final void setLanguage(String value) {
		// The comparison ignores case: "es_", "es_ES" and "es_PH" map to "0", and every other code
		// maps to "1", including "es_AR". A null value throws before anything is saved.
		if (value.equalsIgnoreCase("es_") || value.equalsIgnoreCase("es_ES") || value.equalsIgnoreCase("es_PH"))
			language = "0";
		else if (value.equalsIgnoreCase("es_AR"))
			language = "1";
		else
			language = "1";
		save();
	}

	/**
	 * Apply the zoo settings; "-1" keeps an animal setting unchanged
	 */
	public final void applySettings(String name, String pt1, String pt2, String pt3, String pt4, String pt5, String pt6,
			String pt7, String pt8, String background, String newBonus1, String newBonus2, String newAnimal1,
			String newAnimal2, String newSwan1, String newSwan2, String newKiteFish1, String newKiteFish2,
			String newCrab) {
		// Only a null name is replaced by "JOSE". An empty name is stored as it is and becomes
		// "JOSE" only on the next load().
		if (name == null)
			zooName = "JOSE";
		else
			zooName = name;
		// The point values are copied with no check. A null is written to the file as the text
		// "null".
		point1 = pt1;
		point2 = pt2;
		point3 = pt3;
		point4 = pt4;
		point3x = pt5;
		point4x = pt6;
		point5 = pt7;
		point6 = pt8;
		zooBackSound = background;
		// A bonus can only be cleared here: "0" resets it, and any other value leaves it
		// unchanged.
		if (newBonus1.equalsIgnoreCase("0"))
			bonus1 = "0";
		if (newBonus2.equalsIgnoreCase("0"))
			bonus2 = "0";

		// "-1" means keep the current value, so an animal flag changes only when a real value is
		// passed. A null argument throws before save() runs.
		if (!newAnimal1.equalsIgnoreCase("-1"))
			animal1 = newAnimal1;

		if (!newAnimal2.equalsIgnoreCase("-1"))
			animal2 = newAnimal2;

		if (!newSwan1.equalsIgnoreCase("-1"))
			swan1 = newSwan1;

		if (!newSwan2.equalsIgnoreCase("-1"))
			swan2 = newSwan2;

		if (!newKiteFish1.equalsIgnoreCase("-1"))
			kiteFish1 = newKiteFish1;

		if (!newKiteFish2.equalsIgnoreCase("-1"))
			kiteFish2 = newKiteFish2;

		if (!newCrab.equalsIgnoreCase("-1"))
			crab = newCrab;

		// The new values reach the file only through this save(). If any earlier line throws, the
		// fields are partly updated but the file is not rewritten.
		save();
	}
}
