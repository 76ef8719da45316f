package com.elrobex.singlegame.utils

import java.io.File
import java.io.IOException

object FileUtil {

    /**
     * Deletes everything inside the folder; the folder itself stays.
     */
    fun deleteAllInDir(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun deleteFile(file: File): Boolean = file.delete()

    /**
     * The last part of a path, e.g. "a/b/core.so" gives "core.so"; null gives "".
     */
    fun getFileName(path: String?): String = path?.substringAfterLast(File.separatorChar) ?: ""

    fun isFileExists(path: String): Boolean = File(path).exists()

    /**
     * Copies a file, making the target's folders first. Returns false when the copy fails.
     */
    fun copyFile(fromPath: String?, toPath: String): Boolean {
        return try {
            val target = File(toPath)
            target.parentFile?.mkdirs()
            File(fromPath ?: return false).copyTo(target, true)
            true
        } catch (e: IOException) {
            false
        }
    }
}
