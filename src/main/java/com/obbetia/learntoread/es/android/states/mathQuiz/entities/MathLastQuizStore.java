/*
 * Stores quiz entries in a text file, one string per line, and looks them up by prefix. load
 * prefers the writable local copy and falls back to the bundled internal one. Callers edit the
 * returned Array with updateEntry and pass it back to save. An entry ending in _q and a number
 * yields a question index.
 */
package com.obbetia.learntoread.es.android.states.mathQuiz.entities;

import b5.App;

import com.badlogic.gdx.utils.Array;

import o1.FileHandle;

import r1.FileHandleBase;

public final class MathLastQuizStore {

    private static final String LOCAL_PATH = "quiz/math/mathLastQuiz.txt";
    private static final String INTERNAL_PATH = "quiz/math/mathLastQuiz.txt";

    private MathLastQuizStore() {
    }

    // -------------------------------------------------------------------------
    // PUBLIC API
    // -------------------------------------------------------------------------

    /**
     * Load quiz data. Tries LOCAL first, then INTERNAL.
     */
    public static Array<String> load() {
        // Local is tried first so saved progress overrides the bundled copy; both paths use the
        // same relative name.
        FileHandle local = App.platform.getLocalFile(LOCAL_PATH);
        if (local.exists()) {
            return readLines(local);
        }

        FileHandle internal = App.platform.getInternalFile(INTERNAL_PATH);
        if (internal.exists()) {
            return readLines(internal);
        }

        // When neither file is present, an empty Array is returned rather than null.
        return new Array<>();
    }

    /**
     * Save quiz data to LOCAL storage.
     */
    public static void save(Array<String> quizData) {
        FileHandle local = App.platform.getLocalFile(LOCAL_PATH);
        StringBuilder sb = new StringBuilder();
        for (String line : quizData) {
            // Each entry is newline-terminated. Because readLines trims lines and drops blank
            // ones, empty or whitespace-padded entries do not come back unchanged.
            sb.append(line).append('\n');
        }
        local.writeString(sb.toString(), "UTF-8");
    }

    /**
     * Reset quiz progress by deleting the LOCAL file.
     */
    public static void reset() {
        FileHandle local = App.platform.getLocalFile(LOCAL_PATH);
        if (local.exists()) {
            // Deleting, unlike clear, lets the next load fall back to the internal file.
            local.delete();
        }
    }

    /**
     * Clear quiz progress but keep the file.
     */
    public static void clear() {
        FileHandle local = App.platform.getLocalFile(LOCAL_PATH);
        // An empty local file still exists, so load returns an empty Array instead of the internal
        // data.
        local.writeString("", "UTF-8");
    }

    /**
     * Replace the first entry starting with the prefix, or add it if none matches.
     */
    public static void updateEntry(Array<String> quizData, String prefix, String newEntry) {
        // Example: with prefix add_ and entries add_q3 and sub_q1, index 0 is replaced. With
        // prefix mul_, the new entry is appended.
        for (int i = 0; i < quizData.size; i++) {
            String line = quizData.get(i);
            if (line.startsWith(prefix)) {
                quizData.set(i, newEntry);
                return;
            }
        }
        quizData.add(newEntry);
    }

    /**
     * Read the non-empty trimmed lines of a file.
     */
    private static Array<String> readLines(FileHandleBase file) {
        Array<String> lines = new Array<>();
        String text = file.readString("UTF-8");
        String[] raw = text.split("\\r?\\n");

        for (String line : raw) {
            line = line.trim();
            if (!line.isEmpty()) lines.add(line);
        }
        return lines;
    }

    public static String getLastQuestion(Array<String> quizData, String prefix) {
        for(String q : quizData){
            // Returns the first entry with the prefix, or null if none has it.
            if(q.startsWith(prefix)) return q;
        }
        return null;
    }
    public static int getLastQuestionIndex(Array<String> quizData, String prefix) {
        for (String q : quizData) {
            if (q.startsWith(prefix)) {
                // Example: add_q7 gives 7. A matching entry with no _q, or with a non-numeric
                // tail, is skipped and the search goes on. If nothing parses, 1 is returned.
                int idx = q.lastIndexOf("_q");
                if (idx != -1) {
                    try {
                        return Integer.parseInt(q.substring(idx + 2));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        return 1;
    }
}
