/*
 * Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg), which no registry here serves. Only
 * the member the app calls: enableLogCallback, the one process-wide receiver of ffmpeg's log.
 */
package com.arthenica.mobileffmpeg;

public class Config {

    static volatile LogCallback sLogCallback;

    public static void enableLogCallback(LogCallback logCallback) {
        sLogCallback = logCallback;
    }
}
