/*
 * Stand-in for mobile-ffmpeg (com.arthenica:mobile-ffmpeg), which no registry here serves: the
 * callback that gets an async execution's return code (0 = success).
 */
package com.arthenica.mobileffmpeg;

public interface ExecuteCallback {

    void apply(long executionId, int returnCode);
}
