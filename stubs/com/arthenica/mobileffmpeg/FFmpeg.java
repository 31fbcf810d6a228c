/*
 * Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg), which no registry here serves. Only
 * the member the app calls: executeAsync hands the arguments on to the system's ffmpeg program
 * (found on the PATH; Debian's package `ffmpeg`) on a background thread, passes each line it logs
 * to Config's log callback, and reports its exit code (0 = success) on the main thread. Without
 * an ffmpeg program the return code is 1.
 */
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {

    private static final AtomicLong sExecutionId = new AtomicLong(3000);

    public static long executeAsync(final String[] arguments, final ExecuteCallback executeCallback) {
        final long executionId = sExecutionId.incrementAndGet();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int returnCode = execute(executionId, arguments);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        executeCallback.apply(executionId, returnCode);
                    }
                });
            }
        }).start();
        return executionId;
    }

    private static int execute(long executionId, String[] arguments) {
        try {
            List<String> command = new ArrayList<>();
            command.add("ffmpeg");
            command.addAll(Arrays.asList(arguments));
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            // The library has no console: ffmpeg gets no input.
            process.getOutputStream().close();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                log(executionId, line);
            }
            return process.waitFor();
        } catch (Exception e) {
            log(executionId, String.valueOf(e));
            return 1;
        }
    }

    private static void log(long executionId, String text) {
        LogCallback callback = Config.sLogCallback;
        if (callback != null) {
            callback.apply(new LogMessage(text));
        }
    }
}
