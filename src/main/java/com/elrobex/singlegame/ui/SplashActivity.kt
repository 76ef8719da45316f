/*
 * Prepares the game data and then leaves for the main screen. If any of the three folders is
 * missing, the external files directory is wiped and the bundled asset archive is unzipped into
 * it. A splash ad is then shown in root, and both success and failure continue to MainActivity.
 */
package com.elrobex.singlegame.ui

import android.content.Intent
import android.view.View
import com.elrobex.singlegame.R
import com.elrobex.singlegame.utils.AdUtils
import com.elrobex.singlegame.utils.Constants
import com.elrobex.singlegame.utils.FileUtil
import com.elrobex.singlegame.utils.ZipUtils
import kotlinx.android.synthetic.main.activity_splash.*
import java.io.File

class SplashActivity : BaseActivity() {
    override fun initContentView() {
        setContentView(R.layout.activity_splash)
    }

    override fun initListener() {

    }

    override fun initSetting() {
        val dataDir = getExternalFilesDir("")
        if(dataDir != null) {
            val fileLib = File(dataDir, Constants.LIB)
            val fileRom = File(dataDir, Constants.ROM)
            val fileFlat = File(dataDir, Constants.FLAT)

            val flag = !fileFlat.exists()
            // A single missing folder triggers a full wipe and re-extraction, so stale files never
            // sit beside fresh ones.
            if(!fileLib.exists() || !fileRom.exists() || flag) {
                try {
                    FileUtil.deleteAllInDir(dataDir)
                    ZipUtils.UnZipAssetsFolder(this, Constants.ZIP_NAME, dataDir.absolutePath)
                } catch (e: Exception) {
                    // A partial extraction is removed, so MainActivity finds the folders missing
                    // and unzips again.
                    FileUtil.deleteAllInDir(dataDir)
                }
            }
        }
    }

    override fun initData() {
        AdUtils.loadSplashAd(this, root, object : AdUtils.AdListener {
            override fun onSuccess() {
                goToMainActivity()
            }

            override fun onFailure(msg: String?) {
                goToMainActivity()
            }

        })
    }

    override fun initObserve() {

    }

    /**
     * Left empty, so the back key does nothing while the splash waits for the ad.
     */
    override fun onBackPressed() {

    }

    private fun goToMainActivity() {
        Intent(this@SplashActivity, MainActivity::class.java).apply {
            startActivity(this)
            // Finishing removes the splash from the back stack.
            finish()
        }
    }

    override fun onClick(v: View?) {

    }

}
