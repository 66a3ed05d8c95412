/*
 * Keeps a list of text lines in one file and offers static helpers to read, search, edit and write
 * it. load reads the local copy, or else the bundled internal copy, or else returns an empty
 * array. Callers search or edit that array in memory and pass it to save, which rewrites the local
 * file. clear leaves an existing empty local file, so the next load returns no lines rather than
 * the internal copy, while reset deletes the file so the internal copy is used again.
 */
package com.obbetia.learntoread.es.android.states.englishQuizV2.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.Files;

/**
 * Persists the last English quiz entries as lines of a text file.
 */
public final class EnglishLastQuizStore {
    private static final String LOCAL_PATH = "quiz/english/englishLastQuiz.txt";
    private static final String INTERNAL_PATH = LOCAL_PATH;

    private EnglishLastQuizStore() {
    }

    /**
     * Empties the local file so the next session starts with a fresh quiz.
     */
    public static void clear() {
        FileHandle local = Gdx.files.getFileHandle(LOCAL_PATH, Files.FileType.Local);
        local.writeString("", false, "UTF-8");
    }

    /**
     * Plain prefix match, so idWord "cat" also matches a line starting "cats"; returns the first
     * matching line or null.
     */
    public static String getLastQuestion(Array<String> lines, String idWord) {
        Array.ArrayIterator<String> it = lines.iterator();
        while (it.hasNext()){
            String line = it.next();
            if (line.startsWith(idWord)) {
                return line;
            }
        }
        return null;
    }

    /**
     * Parses the digits after the last "_q" of the first matching line that parses; for example,
     * "cat_q12" gives 12. Lines like "cat_q" or "cat_qx" are skipped, and 1 is returned when
     * nothing parses.
     */
    public static int getLastQuestionIndex(Array<String> lines, String idWord) {
        Array.ArrayIterator<String> it = lines.iterator();
        while (it.hasNext()){
            String line = it.next();
            if (line.startsWith(idWord)) {
                int qIndex = line.lastIndexOf("_q");
                if (qIndex != -1) {
                    try {
                        return Integer.parseInt(line.substring(qIndex + 2));
                    } catch (NumberFormatException ignored) {
                        // keep looking at the following lines
                    }
                }
            }
        }
        return 1;
    }

    public static boolean hasGrade(Array<String> lines, String idWord) {
        Array.ArrayIterator<String> it = lines.iterator();
        while (it.hasNext()){
            String line = it.next();
            // The appended underscore keeps "cat" from matching lines that start with "cats_".
            if (line.startsWith(idWord + "_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the stored lines from local storage, falling back to the internal file.
     * Missing files yield an empty array.
     */
    public static Array<String> load() {
        FileHandle local = Gdx.files.getFileHandle(LOCAL_PATH, Files.FileType.Local);
        if (local.exists()) {
            return readLines(local);
        }
        FileHandle internal = Gdx.files.getFileHandle(INTERNAL_PATH, Files.FileType.Internal);
        if (internal.exists()) {
            return readLines(internal);
        }
        return new Array<>();
    }

    private static Array<String> readLines(FileHandle handle) {
        Array<String> result = new Array<>();
        String content = handle.readString("UTF-8");
        // Accepts Unix or Windows line endings and drops blank lines, so the trailing newline
        // written by save adds no entry.
        String[] lines = content.split("\\r?\\n");
        for (String line : lines) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                result.add(trimmed);
            }
        }
        return result;
    }

    /**
     * Saves the provided lines to local storage.
     */
    public static void save(Array<String> lines) {
        FileHandle local = Gdx.files.getFileHandle(LOCAL_PATH, Files.FileType.Local);
        StringBuilder builder = new StringBuilder();
        Array.ArrayIterator<String> it = lines.iterator();
        while (it.hasNext()){
            builder.append(it.next()).append('\n');
        }
        local.writeString(builder.toString(), false, "UTF-8");
    }

    public static void removeGrade(Array<String> lines, String idWord) {
        // Walks backwards so that removing an entry does not shift entries still to be checked;
        // every matching line is removed.
        for (int i = lines.size - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(idWord + "_")) {
                lines.removeIndex(i);
            }
        }
    }

    /**
     * Only the first line with the prefix is replaced; if none matches, the entry is appended at
     * the end.
     */
    public static void updateEntry(Array<String> lines, String prefix, String newEntry) {
        for (int i = 0; i < lines.size; i++) {
            if (lines.get(i).startsWith(prefix)) {
                lines.set(i, newEntry);
                return;
            }
        }
        lines.add(newEntry);
    }
    public static void reset() {
        FileHandle local = Gdx.files.getFileHandle(LOCAL_PATH, Files.FileType.Local);
        if (local.exists()) {
            local.delete();
        }
    }
}
