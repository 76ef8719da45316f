/*
 * Launcher screen that prepares and starts the bundled game. initSetting unpacks the packaged lib,
 * rom and key folders into the app's external files directory when any of them is missing, and
 * initObserve fills the cheat checklist and the recommend list from the GameViewModel LiveData.
 * onResume works out the lib, rom and key paths and asks for storage permission; once it is
 * granted, game folders are created under shared storage. Starting the game and unlocking a cheat
 * each need a rewarded video first. After a successful start video, the checked cheats are written
 * to a file, and its path goes to GameUtils.startGame together with the others.
 */
package com.elrobex.singlegame.ui

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.elrobex.singlegame.MyApplication
import com.elrobex.singlegame.R
import com.elrobex.singlegame.adapter.RecommendAdapter
import com.elrobex.singlegame.utils.AdUtils
import com.elrobex.singlegame.utils.Constants
import com.elrobex.singlegame.utils.DisplayUtils
import com.elrobex.singlegame.utils.FileUtil
import com.elrobex.singlegame.utils.GameUtils
import com.elrobex.singlegame.utils.LinearItemDecoration
import com.elrobex.singlegame.utils.ZipUtils
import java.io.File
import java.io.RandomAccessFile
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * Implements the EasyPermissions callbacks so that onRequestPermissionsResult can hand results to
 * onPermissionsGranted and onPermissionsDenied.
 */
class MainActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    private val mModel by viewModels<GameViewModel>()

    /**
     * libPath, romPath and flatPath are reassigned on every onResume and read when the game
     * starts.
     */
    var libPath: String? = null
    var romPath: String? = null
    var flatPath: String? = null
    /**
     * Stays null until writeTxtToFile runs, which happens only when at least one cheat row exists;
     * otherwise startGame gets null or the path from an earlier start.
     */
    var cheatPath: String? = null

    /**
     * Holds one CheckBox per distinct cheat title, in display order; each box's tag is that title,
     * which onClick matches against mModel.cheatList.
     */
    private val checkBoxes = arrayListOf<CheckBox>()

    /**
     * Set once the settings dialog for a permanent denial has been shown, so that coming back
     * from it does not ask again and bring the dialog back in a loop.
     */
    private var settingsDialogShown = false

    override fun initContentView() {
        setContentView(R.layout.activity_main)
    }

    override fun initSetting() {
        // getExternalFilesDir can return null when storage is unavailable, and then extraction is
        // skipped entirely.
        val externalFilesDir = getExternalFilesDir("")
        externalFilesDir?.let {
            val libFile = File(it, Constants.LIB)
            val romFile = File(it, Constants.ROM)
            val keyFile = File(it, Constants.FLAT)
            // Re-extract the bundled assets when any of the game folders is missing
            if (!keyFile.exists() || !libFile.exists() || !romFile.exists()) {
                try {
                    // The folder is emptied before unzipping so a partial earlier extraction is
                    // not mixed in. A failed unzip is emptied again, so the next launch tries
                    // again.
                    FileUtil.deleteAllInDir(it)
                    ZipUtils.UnZipAssetsFolder(this, Constants.ZIP_NAME, it.absolutePath)
                } catch (_: Exception) {
                    FileUtil.deleteAllInDir(it)
                }
            }
        }
        findViewById<RecyclerView>(R.id.hotRecommend).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.hotRecommend)
            .addItemDecoration(
                LinearItemDecoration(12, RecyclerView.HORIZONTAL, false)
            )
    }

    override fun initData() {
        // The banner width is derived from the window width in dp. For example, 360 gives (360 -
        // 75 - 68 - 13) * 5 / 13 = 204 * 5 / 13, about 78.5.
        AdUtils.loadBannerExpressAd(
            this,
            findViewById(R.id.adContainer),
            width = (
                    DisplayUtils.getWindowWidthDp(this) - 75 - 68 - 13
                    ) * 5 / 13f,
            height = 0f
        )
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.startGame).setOnClickListener(this)
        findViewById<ImageView>(R.id.keySetting).setOnClickListener(this)
    }

    override fun initObserve() {
        // A failed Result or an empty list leaves the checklist untouched.
        mModel.getCheatList(Constants.GAME_ID).observe(this@MainActivity, { result ->
            result.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    val nameArr = arrayListOf<String>()
                    // The full list is kept on the ViewModel, duplicates included; only the views
                    // below are de-duplicated by title.
                    mModel.cheatList = it
                    val iterator = mModel.cheatList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // Entries sharing a title get a single row. When the file is written,
                        // every entry with that title is emitted under the one box.
                        if (nameArr.contains(next.title)) continue
                        val goldFingerList = findViewById<LinearLayout>(R.id.goldFingerList)
                        val goldFingerView =
                            layoutInflater.inflate(R.layout.item_gold_finger, goldFingerList, false)
                        val goldFingerRoot =
                            goldFingerView.findViewById<View>(R.id.itemGoldFingerRoot)
                        val goldFingerTitle =
                            goldFingerView.findViewById<TextView>(R.id.itemGoldFingerTitle)
                        val goldFingerIndicator =
                            goldFingerView.findViewById<CheckBox>(R.id.itemGoldFingerIndicator)
                        goldFingerTitle.text = next.title
                        goldFingerIndicator.tag = next.title
                        // Unchecking is always allowed. Checking is immediate if this title was
                        // unlocked before; otherwise a rewarded video must succeed first.
                        goldFingerRoot.setOnClickListener {
                            if (!goldFingerIndicator.isChecked) {
                                // watchedGoldFinger lives on MyApplication rather than on this
                                // activity, so an unlock outlives recreation of the screen.
                                if (!MyApplication.watchedGoldFinger.contains(next.title)) {
                                    AlertDialog.Builder(this@MainActivity)
                                        .setTitle("温馨提示")
                                        .setMessage("观看视频开启金手指")
                                        .setPositiveButton("确定") { dialog, _ ->
                                            dialog.dismiss()
                                            AdUtils.loadRewardVideoAd(this,
                                                object : AdUtils.AdListener {
                                                    override fun onSuccess() {
                                                        goldFingerIndicator.isChecked = true
                                                        MyApplication.watchedGoldFinger.add(next.title)
                                                    }

                                                    // On failure the box simply stays unchecked.
                                                    override fun onFailure(errorInfo: String?) {
                                                    }

                                                })
                                        }
                                        .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                                        .setCancelable(false)
                                        .show()
                                } else {
                                    goldFingerIndicator.isChecked = true
                                }
                            } else {
                                goldFingerIndicator.isChecked = false
                            }
                        }
                        checkBoxes.add(goldFingerIndicator)
                        goldFingerList.addView(goldFingerView)
                        nameArr.add(next.title)
                    }
                }
            }
        })

        // Drops any recommendation whose content equals this app's own package name. A failed or
        // empty result keeps whatever adapter was set before.
        mModel.getRecommend(Constants.RECOMMEND_TYPE).observe(this@MainActivity, { result ->
            result.getOrNull()?.let {
                if (it.isNotEmpty()) {
                    findViewById<RecyclerView>(R.id.hotRecommend).adapter =
                        RecommendAdapter(this,
                            it.filter { it.content != packageName })
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        val externalFilesDir = getExternalFilesDir("")
        // Recomputed on each resume so that a custom key file saved in KeySettingActivity is used
        // after returning. If that file is absent, the default key file is used.
        libPath = File(externalFilesDir, Constants.LIB + File.separator + Constants.GAME_LIB).absolutePath
        romPath = File(externalFilesDir, Constants.ROM + File.separator + Constants.GAME_ROM).absolutePath
        val flatFile = File(externalFilesDir, Constants.FLAT + File.separator + Constants.GAME_CUSTOM_KEY)
        flatPath = if (flatFile.exists()) {
            flatFile.absolutePath
        } else {
            File(externalFilesDir, Constants.FLAT + File.separator + Constants.GAME_DEFAULT_KEY).absolutePath
        }
        // Permission is rechecked on every resume until the settings dialog has been shown.
        if (!settingsDialogShown) checkAndRequestPermissions()
    }

    /**
     * Called only through EasyPermissions after a fresh grant. If the permission is already held,
     * checkAndRequestPermissions does nothing and createFiles is not reached from here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        createFiles()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only results for REQUEST_PERMISSION_CODE are forwarded to EasyPermissions, and through
        // it to the granted and denied callbacks.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        }
    }

    private fun checkAndRequestPermissions() {
        if (!EasyPermissions.hasPermissions(this, *permissions)) {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, REQUEST_PERMISSION_CODE, *permissions)
                    .setRationale("需要权限")
                    .setRationale("使用该应用需要存储权限")
                    .setPositiveButtonText("确定")
                    .setNegativeButtonText("取消")
                    .build()
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // On a permanent denial, the flag stops onResume from asking again and the system settings
        // dialog is offered. On an ordinary denial the activity closes.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, permissions.toList())) {
            settingsDialogShown = true
            AppSettingsDialog.Builder(this)
                .setTitle("需要权限")
                .setRationale("没有存储权限该应用可能会无法正确正常使用。打开设置修改应用权限。")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .build()
                .show()
        } else {
            finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplied whenever the window regains focus, since dialogs, ads and other screens can
        // bring the system bars back.
        if (hasFocus) window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onBackPressed() {
        // If the SDK shows its exit dialog, the activity is finished by the callback. Otherwise
        // back is handled normally.
        val dialogShown = TTAdSdk.getAdManager().tryShowInstallDialogWhenExit(
            this
        ) { finish() }
        if (!dialogShown) super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v) {
            // Compares the clicked view with the view looked up by id, so only the two registered
            // buttons match.
            findViewById<ImageView>(R.id.startGame) -> {
                AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("观看广告打开游戏")
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("确定") { dialog, _ ->
                        AdUtils.loadRewardVideoAd(this,
                            object : AdUtils.AdListener {
                                override fun onSuccess() {
                                    dialog.dismiss()
                                    // Each matched cheat entry yields six numbered keys and a
                                    // blank line, and a final "cheats = N" gives the count. For
                                    // two checked titles with one entry each, the file has
                                    // cheat0_* and cheat1_* blocks and "cheats = 2". With rows
                                    // present but none checked, it holds just "cheats = 0".
                                    if (checkBoxes.isNotEmpty()) {
                                        // Build the cheat file from the checked entries
                                        val stringBuilder = StringBuilder()
                                        var index = 0
                                        checkBoxes.forEach {
                                            if (it.isChecked) {
                                                mModel.cheatList.forEach { item ->
                                                    if (it.tag as String == item.title) {
                                                        stringBuilder.append("cheat${index}_address = \"${item.memaddress}\"\n")
                                                        // memvalue is written both as the bit position and
                                                        // as the value.
                                                        stringBuilder.append("cheat${index}_address_bit_position = \"${item.memvalue}\"\n")
                                                        stringBuilder.append("cheat${index}_cheat_type = \"1\"\n")
                                                        stringBuilder.append("cheat${index}_enable = \"true\"\n")
                                                        stringBuilder.append("cheat${index}_handler = \"1\"\n")
                                                        stringBuilder.append("cheat${index}_value = \"${item.memvalue}\"\n\n")
                                                        index += 1
                                                    }
                                                }
                                            }
                                        }
                                        stringBuilder.append("cheats = $index")
                                        writeTxtToFile(stringBuilder.toString())
                                    }
                                    // Runs after the cheat file is written, so cheatPath already
                                    // points at the new file when cheats exist.
                                    GameUtils.startGame(
                                        libPath,
                                        romPath,
                                        this@MainActivity,
                                        flatPath,
                                        cheatPath,
                                        null,
                                        null,
                                        null
                                    )
                                }

                                override fun onFailure(errorInfo: String?) {
                                }

                            })
                    }
                    .setCancelable(false)
                    .show()
            }
            findViewById<ImageView>(R.id.keySetting) -> {
                startActivity(Intent(this@MainActivity, KeySettingActivity::class.java))
            }
        }
    }

    /**
     * Sets cheatPath before writing, so the path is recorded even if a later step throws. Every
     * exception is swallowed.
     */
    fun writeTxtToFile(str: String) {
        try {
            val cheatDir = File(getExternalFilesDir(""), Constants.CHEAT)
            if (!cheatDir.exists()) {
                // mkdir creates only this one level, under the app's external files directory.
                cheatDir.mkdir()
            }
            val cheatFile = File(cheatDir, Constants.CHEAT_FILE)
            cheatPath = cheatFile.absolutePath
            if (cheatFile.exists()) {
                // The old file is deleted and recreated because RandomAccessFile in "rw" mode does
                // not truncate, so a shorter new text would otherwise leave old bytes at the end.
                cheatFile.delete()
            }
            cheatFile.createNewFile()
            val randomFile = RandomAccessFile(cheatFile, "rw")
            randomFile.write(str.toByteArray())
            randomFile.close()
        } catch (_: Exception) {
        }
    }

    /**
     * Builds the game folders under shared external storage, which is why WRITE_EXTERNAL_STORAGE
     * is requested.
     */
    private fun createFiles() {
        val extRoot = Environment.getExternalStorageDirectory()
        val rootDir = File(extRoot, Constants.ROOT_DIR)
        val libDir = File(extRoot, Constants.LIB_DIR)
        val romDir = File(extRoot, Constants.ROM_DIR)
        val keyDir = File(extRoot, Constants.FLAT_DIR)
        val saveDir = File(extRoot, Constants.SAVE_DIR)
        val cheatsDir = File(extRoot, Constants.CHEAT_DIR)

        // The root uses mkdirs so that missing parents are created too. A plain file occupying its
        // name is deleted and replaced with a folder.
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        } else if (rootDir.isFile) {
            rootDir.delete()
            rootDir.mkdir()
        }

        val createDirs = arrayOf(libDir, romDir, keyDir, saveDir, cheatsDir)
        // These use single-level mkdir, so each succeeds only when its parent folder already
        // exists.
        createMultiDirectories(*createDirs)
    }

    private fun createMultiDirectories(vararg dirs: File) {
        for (dir in dirs) {
            if (!dir.exists()) {
                dir.mkdir()
            } else if (dir.isFile) {
                dir.delete()
                dir.mkdir()
            }
        }
    }

    companion object {
        /**
         * This is the only permission checked and requested by this screen.
         */
        private val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        /**
         * Used both in the request and to filter the results in onRequestPermissionsResult.
         */
        private const val REQUEST_PERMISSION_CODE = 100
    }
}
