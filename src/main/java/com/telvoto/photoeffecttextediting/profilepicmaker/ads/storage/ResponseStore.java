/*
 * Points at a file named HomeAdData in the app's private files directory and writes a string to a
 * file as UTF-8. Write errors are printed, not thrown, so callers get no failure signal.
 */
package com.telvoto.photoeffecttextediting.profilepicmaker.ads.storage;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResponseStore {

    public static File getFile(Context context) {
        return new File(context.getFilesDir().getPath(), "HomeAdData");
    }

    public static void writeFile(File file, String content) {
        // Without append mode, the stream truncates the file first, and try-with-resources closes
        // it even when write fails.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            outputStream.write(content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
