// Stands in for mobile-ffmpeg (com.arthenica.mobileffmpeg, not served): hands the arguments
// unchanged to the system's ffmpeg and returns its exit code; its output goes to the log.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFmpeg {
    private static final String TAG = "mobile-ffmpeg";

    private FFmpeg() {
    }

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command)
                    .redirectErrorStream(true)
                    .redirectInput(new File("/dev/null"))
                    .start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    Log.d(TAG, line);
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            Log.e(TAG, "ffmpeg could not run", e);
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            // 255 is mobile-ffmpeg's cancel code; here it follows an interrupted wait, not
            // FFmpeg.cancel.
            return 255;
        }
    }
}
