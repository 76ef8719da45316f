/*
 * Starts RetroActivityFuture for a game. First it makes sure the core library sits in the app's
 * private cores directory. It then packs the ROM, core, config and storage paths, plus the game's
 * identity, into the launch Intent. startRetroActivity only puts path extras on the intent it is
 * given and starts nothing itself; startGame adds the remaining extras and starts the activity.
 */
package com.elrobex.singlegame.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.provider.Settings

import com.elrobex.singlegame.retroactivity.RetroActivityFuture

object GameUtils {

    fun startGame(
        libPath: String?,
        gamePath: String?,
        activity: Activity,
        pad: String?,
        cheatPath: String?,
        emuType: String?,
        gameName: String?,
        gameId: String?
    ) {
        // The core is copied into dataDir/cores, under the name FileUtil.getFileName returns, only
        // when no file exists there. Later launches reuse that copy, even when libPath points to a
        // different file with the same name.
        val coreName: String = FileUtil.getFileName(libPath)
        val corePath: String = activity.applicationInfo.dataDir + "/cores/" + coreName
        if (!FileUtil.isFileExists(corePath)) {
            FileUtil.copyFile(libPath, corePath)
        }
        val intent = Intent(activity, RetroActivityFuture::class.java)
        // The IME extra receives the id of the default input method from Settings.Secure, not a
        // file path.
        startRetroActivity(
            intent,
            gamePath,
            corePath,
            UserPreferences.getDefaultConfigPath(activity),
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD),
            activity.applicationInfo.dataDir,
            activity.applicationInfo.sourceDir,
            activity,
            pad,
            cheatPath
        )
        // These go onto the same intent after the path extras; note that the id's key is the
        // all-lowercase "gameid".
        intent.putExtra("emuType", emuType)
        intent.putExtra("gameName", gameName)
        intent.putExtra("gameid", gameId)
        activity.startActivity(intent)
    }

    private fun startRetroActivity(
        retro: Intent,
        contentPath: String?,
        corePath: String,
        configFilePath: String?,
        imePath: String?,
        dataDirPath: String?,
        dataSourcePath: String?,
        context: Context,
        pathOverlay: String?,
        cheatsPath: String?
    ) {
        // A null content path leaves ROM unset, while every other extra below is put even when its
        // value is null.
        if (contentPath != null) retro.putExtra(
            "ROM",
            contentPath
        )
        retro.putExtra("LIBRETRO", corePath)
        retro.putExtra("CONFIGFILE", configFilePath)
        retro.putExtra("IME", imePath)
        retro.putExtra("DATADIR", dataDirPath)
        retro.putExtra(
            "APK",
            dataSourcePath
        )
        retro.putExtra("SDCARD", Environment.getExternalStorageDirectory().absolutePath)
        retro.putExtra(
            "DOWNLOADS",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        )
        retro.putExtra(
            "SCREENSHOTS",
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
        )
        // For a package p this gives the shared-storage path ending in /Android/data/p/files.
        retro.putExtra(
            "EXTERNAL",
            Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + context.packageName + "/files"
        )
        retro.putExtra("PATH_OVERLAY", pathOverlay)
        retro.putExtra("CHEATS", cheatsPath)
    }

}
