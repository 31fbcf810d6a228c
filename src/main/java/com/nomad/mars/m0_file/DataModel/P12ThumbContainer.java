/*
 * Wraps one File, set at construction and read back through getFile.
 */
package com.nomad.mars.m0_file.DataModel;

import java.io.File;

/**
 * A thumbnail written by FileUtil.createThumbnail.
 */
public class P12ThumbContainer {

    private File file;

    public P12ThumbContainer(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
