/*
 * Unpacks a zip from assets into a folder entry by entry, streaming every file through one
 * ZipInputStream.
 */
package com.elrobex.singlegame.utils

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

object ZipUtils {

    /**
     * Unzips a zip file from assets into the folder, keeping the zip's folder structure.
     */
    @Suppress("FunctionName")
    fun UnZipAssetsFolder(context: Context, assetName: String, outPathString: String) {
        ZipInputStream(context.assets.open(assetName)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                // Entry names become relative paths under outPathString, so an entry a/b.so lands
                // at out/a/b.so.
                val file = File(outPathString, entry.name)
                if (entry.isDirectory) {
                    file.mkdirs()
                } else {
                    // Parents are made for file entries too, because a zip need not list a folder
                    // entry before its files.
                    file.parentFile?.mkdirs()
                    // Copies only the current entry, since the stream ends at that entry's end; an
                    // existing file is overwritten.
                    file.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
