/*
 * Streams an HTTP GET response into a file and reports progress, success or failure through a
 * listener. One shared volatile flag marks a download as running: downloadFile sets it, the copy
 * loop checks it before each chunk, and cancelDownload clears it. Because the flag is shared, only
 * one download at a time can be tracked or cancelled.
 */
package com.elrobex.singlegame.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtils {

    @Volatile
    private var download: Boolean = false

    interface DownloadListener {
        fun onProgress(totalLength: Long, downloadedLength: Long)
        fun onSuccess()
        fun onFailure(message: String)
    }

    /**
     * 下载文件
     */
    fun downloadFile(url: String, storageFile: File, downloadListener: DownloadListener) {
        download = true
        val request: Request = Request.Builder().url(url).get().build()
        val okHttpClient = OkHttpClient()
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread, so
        // listener methods are not called on the UI thread.
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                download = false
                downloadListener.onFailure("请求失败: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // An error status such as 404 is a failure even when it carries a page.
                if (response.isSuccessful && response.body != null) {
                    // OkHttp returns -1 here when the server sends no length, and that -1 is then
                    // passed to onProgress as the total.
                    val totalLength = response.body!!.contentLength()
                    val inputStream = response.body!!.byteStream()
                    var fos: FileOutputStream? = null
                    try {
                        fos = FileOutputStream(storageFile)
                        var totalDownloaded: Long = 0
                        var length: Int
                        val buffer = ByteArray(2048)
                        // After cancelDownload this loop exits without calling the listener, and
                        // the partial file stays on disk.
                        while (download) {
                            length = inputStream.read(buffer)
                            if (length != -1) {
                                totalDownloaded += length
                                fos.write(buffer, 0, length)
                                // For a 5000-byte body, reads of 2048, 2048 and 904 bytes report
                                // 2048, 4096 and 5000 of 5000.
                                downloadListener.onProgress(totalLength, totalDownloaded)
                            } else {
                                // Reaching the end of the stream with nothing written counts as a
                                // failure, so an empty body never reports success.
                                if (totalDownloaded > 0) {
                                    downloadListener.onSuccess()
                                } else {
                                    downloadListener.onFailure("文件异常")
                                }
                                break
                            }
                        }
                    } catch (e: Exception) {
                        downloadListener.onFailure("try catch抛出: ${e.message}")
                    } finally {
                        // Clears the flag on every exit from the copy, so isDownloading returns
                        // false after success, failure or an exception.
                        download = false
                        inputStream.close()
                        fos?.close()
                    }
                } else {
                    download = false
                    response.close()
                    downloadListener.onFailure("文件丢失")
                }
            }
        })
    }

    /**
     * 取消下载
     */
    fun cancelDownload() {
        download = false
    }

    /**
     * 是否在下载
     */
    fun isDownloading(): Boolean{
        return download
    }
}
