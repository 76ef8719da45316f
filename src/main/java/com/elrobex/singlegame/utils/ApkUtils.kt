/*
 * Checks whether a package is installed and hands a downloaded APK file to the system installer.
 */
package com.elrobex.singlegame.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.FileProvider
import java.io.File

object ApkUtils {

    fun isApkInstalled(context: Context, packageName: String?): Boolean {
        // A null or empty name answers false without asking the package manager.
        if (packageName.isNullOrEmpty()) return false
        return try {
            // Flags 0 ask for no extra data; all that matters is whether the lookup throws.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Hands the file to the package installer through the app's FileProvider.
     */
    fun installApk(context: Context, file: File) {
        // The authority must match a FileProvider the app registers under packageName plus
        // .fileprovider, and the file must lie in one of its paths, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }
}
