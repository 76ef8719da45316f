/*
 * Hashes a file's bytes with MD5 and returns the digest as lowercase hex. The file is read in 1 KB
 * chunks, so a large file is never held in memory whole.
 */
package com.elrobex.singlegame.utils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

import okhttp3.internal.and

object CheckUtils {
    /**
     * 计算文件的MD5值
     */
    fun checkMD5(checkedFile: File): String? {
        var md5: MessageDigest? = null
        var fis: FileInputStream? = null
        try {
            md5 = MessageDigest.getInstance("MD5")
            fis = FileInputStream(checkedFile)
            val buffer = ByteArray(1024)
            while (true) {
                val length = fis.read(buffer)
                if (length == -1) break
                md5.update(buffer, 0, length)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            fis?.close()
        }
        // An open or read error has already returned null by this point; an empty file still
        // yields a full 16-byte digest, which becomes a 32-character string.
        return bytesToHexString(md5?.digest())
    }

    private fun bytesToHexString(src: ByteArray?): String? {
        val stringBuilder = StringBuilder()
        if (src == null || src.isEmpty()) {
            return null
        }
        for (element in src) {
            // Masking maps the signed byte into 0..255: byte -1 becomes 255 and "ff", while 10
            // gives "a", which the check below pads to "0a".
            val v = element and 0xFF
            val hv = Integer.toHexString(v)
            if (hv.length < 2) {
                stringBuilder.append(0)
            }
            stringBuilder.append(hv)
        }
        return stringBuilder.toString()
    }
}
