/*
 * Reads small text settings stored as files in the app's private files directory.
 */
package com.github.kr328.clash

import android.content.Context
import java.io.File

/**
 * Small settings kept as text files in the app's files dir.
 */
class SettingsManager {
    /**
     * The trimmed content of fileName, or null when the file does not exist or cannot be read.
     */
    fun readData(fileName: String, context: Context): String? {
        val file = File(context.filesDir, fileName)

        return try {
            // isFile is false for a missing path or a directory, and trim drops surrounding
            // whitespace such as a trailing newline.
            if (file.isFile) file.readText().trim() else null
        } catch (e: Exception) {
            null
        }
    }
}
