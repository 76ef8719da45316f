/*
 * Shows a download prompt for a recommended app and drives it through download, install or retry.
 * onCreate builds the target file from the last path segment of the item's URL and removes any old
 * copy. The verify button's current label decides the next action. downloadApk runs DownloadUtils
 * on a background thread, and its listener posts every view change through mHandler to the main
 * looper. Cancel stops a running download and removes the partial file before closing.
 */
package com.elrobex.singlegame.ui.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.elrobex.singlegame.R
import com.elrobex.singlegame.model.RecommendBean
import com.elrobex.singlegame.utils.ApkUtils
import com.elrobex.singlegame.utils.Constants
import com.elrobex.singlegame.utils.DisplayUtils
import com.elrobex.singlegame.utils.DownloadUtils
import com.elrobex.singlegame.utils.FileUtil
import com.elrobex.singlegame.utils.showToast
import java.io.File
import kotlin.concurrent.thread

class DownloadDialog(private val ctx: Context, val downloadData:RecommendBean.RecommendData) : Dialog(ctx,R.style.alertDialog),View.OnClickListener {

    /**
     * Bound to the main looper so that download callbacks can update the views from off the UI
     * thread.
     */
    internal val mHandler:Handler = Handler(Looper.getMainLooper())

    internal lateinit var mMessage:TextView
    internal lateinit var mProgressBar:ProgressBar
    private lateinit var mCancel:TextView
    internal lateinit var mVerify:TextView
    internal lateinit var storageFile:File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is sized to half the window width, with its height wrapping the content.
        setContentView(layoutInflater.inflate(R.layout.dialog_download, null), ViewGroup.LayoutParams(DisplayUtils.getWindowWidthPx(ctx) / 2, ViewGroup.LayoutParams.WRAP_CONTENT))
        mMessage = findViewById(R.id.downloadMessage)
        mProgressBar = findViewById(R.id.downloadProgressBar)
        mCancel = findViewById(R.id.downloadCancel)
        mVerify = findViewById(R.id.downloadVerify)

        val url = downloadData.actionvalue!!
        val fileName = url.substring(url.lastIndexOf(File.separator) + 1)
        storageFile = File(ctx.getExternalFilesDir(Constants.DOWN), fileName)
        mMessage.text = "下载${downloadData.title}："
        // An existing file with that name is removed, so every download starts from an empty file.
        if(storageFile.exists()){
            FileUtil.deleteFile(storageFile)
        }
        mCancel.setOnClickListener(this)
        mVerify.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        when(v.id){
            R.id.downloadCancel -> {
                // A running download is stopped first so that it cannot recreate the file after
                // the delete.
                if(DownloadUtils.isDownloading()){
                    DownloadUtils.cancelDownload()
                    FileUtil.deleteFile(storageFile)
                }
                // When the package named by content is already installed, the downloaded file is
                // discarded.
                if(ApkUtils.isApkInstalled(ctx,downloadData.content)){
                    FileUtil.deleteFile(storageFile)
                }
                dismiss()
            }
            R.id.downloadVerify -> {
                // The label is both display text and state: onSuccess sets the install label and
                // onFailure sets the retry label.
                when(mVerify.text){
                    "下载" -> downloadApk()
                    "安装" ->ApkUtils.installApk(ctx,storageFile)
                    "重试" -> downloadApk()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun downloadApk() {
        // Only one download may run at a time; a second request shows a toast and does nothing.
        if(DownloadUtils.isDownloading()){
            "正在下载".showToast()
            return
        }

        thread {
            val downLoadUrl = downloadData.actionvalue!!

            DownloadUtils.downloadFile(downLoadUrl,storageFile,object :DownloadUtils.DownloadListener{
                override fun onSuccess() {
                    mHandler.post {
                        mMessage.text = "安装${downloadData.title}"
                        mVerify.text = "安装"
                    }
                }

                // The partial file is deleted, and the retry label routes the next tap back into
                // downloadApk.
                override fun onFailure(message: String) {
                    mHandler.post {
                        "下载失败".showToast()
                        FileUtil.deleteFile(storageFile)
                        mVerify.text = "重试"
                    }
                }

                override fun onProgress(totalLength: Long, downloadedLength: Long) {
                    // The percentage is computed on the thread that calls back; 512 of 2048 bytes
                    // gives 51200 / 2048 = 25.
                    val progress = ((downloadedLength*100).toFloat()/totalLength).toInt()
                    mHandler.post {
                        mProgressBar.progress = progress
                    }
                }

            })
        }
    }
}
