package com.obbetia.learntoread.es.android.states.mathQuizV2.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.backends.android.AndroidFileHandle;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/**
 * Maneja la persistencia de los últimos quizzes matemáticos en un archivo de texto local.
 */
public final class MathLastQuizStore {

    private MathLastQuizStore() { }

    /**
     * The same relative path is read as a bundled default and written as a local file.
     */
    private static final String INTERNAL_PATH = "quiz/math/mathLastQuiz.txt";
    private static final String LOCAL_PATH = "quiz/math/mathLastQuiz.txt";
    
    public static void clear() {
        // Sobrescribe el contenido del archivo con texto vacío
        Gdx.files.getClass();
        // Leaves an empty local file, so load reads it instead of the bundled copy and returns an
        // empty list.
        Gdx.files.getFileHandle(LOCAL_PATH, Files.FileType.Local).writeString("", false, "UTF-8");
    }

    /**
     * Carga la lista de quizzes desde el archivo local o, si no existe, desde el interno
     */
    public static Array<String> load() {

        Gdx.files.getClass();
        FileHandle localfile = Gdx.files.getFileHandle(LOCAL_PATH, Files.FileType.Local);

        // A local file takes priority, even if empty; the bundled file is used only while no local
        // file exists.
        if (localfile.exists()) {
            return readLines(localfile);
        }

        Files files = Gdx.files;
        FileHandle loc = Gdx.files.getFileHandle(INTERNAL_PATH, Files.FileType.Internal);
        if(loc.exists()){
            return readLines(loc);
        }
        
        return new Array<String>();
    }


    /**
     * Reemplaza la entrada de un grado en la lista, o la agrega si no existe
     */
    public static void updateEntry(Array<String> list, String grade, String entry) {
        // Buscar si ya existe un entry para este grado
        for (int i = 0; i < list.size; i++) {
            String item = list.get(i);
            if (item.startsWith(grade)) {
                list.set(i, entry); // reemplaza
                return;
            }
        }
        // Si no existe, lo agrega
        list.add(entry);
        
    }

    /**
     * Guarda la lista completa en el archivo de persistencia
     */
    public static void save(Array<String> list) {
    	 Gdx.files.getClass();
    	FileHandle file = Gdx.files.getFileHandle("quiz/math/mathLastQuiz.txt", Files.FileType.Local);
        StringBuilder sb = new StringBuilder();

        // Writes one entry per line, each ending in a newline, which readLines splits back into
        // entries.
        for (String item : list) {
            sb.append(item).append('\n');
        }

        file.writeString(sb.toString(), false, "UTF-8");
    }

    /**
     * Busca la primera entrada de la lista que empieza por el grado dado
     */
    public static String getLastQuestion(Array<String> list, String grade) {
        for (String item : list) {
            if (item.startsWith(grade)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Obtiene el número de la última pregunta respondida para un grado
     */
    public static int getLastQuestionIndex(Array<String> list, String grade) {
        for (String item : list) {
            if (item.startsWith(grade)) {
                int idx = item.lastIndexOf("_q");
                if (idx != -1) {
                    try {
                        return Integer.parseInt(item.substring(idx + 2));
                    } catch (NumberFormatException ignored) {}
                }
            }
        }
        return 1; // default → empieza en q1
    }

    /**
     * Verifica si existe un registro para un grado
     */
    public static boolean hasGrade(Array<String> list, String grade) {
        for (String item : list) {
            // Requires the underscore, so "1" does not match "10_q2", unlike the other lookups.
            if (item.startsWith(grade + "_")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Elimina todos los registros de un grado
     */
    public static void removeGrade(Array<String> list, String grade) {
        // Goes backwards so removing an entry does not shift the items still to be checked.
        for (int i = list.size - 1; i >= 0; i--) {
            if (list.get(i).startsWith(grade + "_")) {
                list.removeIndex(i);
            }
        }
    }

    /**
     * Borra completamente el archivo de persistencia
     */
    public static void reset() {
    	Gdx.files.getClass();
        FileHandle file = Gdx.files.getFileHandle("quiz/math/mathLastQuiz.txt", Files.FileType.Local);
        if (file.exists()) {
            file.delete();
        }
    }

    // =============== Helpers internos ===============

    private static Array<String> readLines(FileHandle file) {
        Array<String> list = new Array<String>();
        String data = file.readString("UTF-8");
        // Handles both \n and \r\n line endings and drops blank lines and surrounding spaces.
        for (String line : data.split("\\r?\\n")) {
            line = line.trim();
            if (!line.isEmpty()) {
                list.add(line);
            }
        }
        return list;
    }

}
