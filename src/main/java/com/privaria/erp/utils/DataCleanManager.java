/*
 * Empties the app's internal cache directory by walking it depth-first and deleting each file and
 * subdirectory, while the cache directory itself stays.
 */
package com.privaria.erp.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class DataCleanManager {

    /**
     * 清除本应用内部缓存(/data/data/包名/cache)
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * Children are deleted before their directory, because File.delete fails on a non-empty
     * directory; delete results are ignored, and listFiles returns null for a non-directory or on
     * an I/O error.
     */
    private static void deleteFilesByDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesByDirectory(file);
            }
            file.delete();
        }
    }
}
