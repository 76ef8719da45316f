/*
 * Lets the player choose between a rocker and a key for one control and assign a tag to each of
 * nine key slots, then writes that layout as a configuration text file. initData loads the stored
 * settings into mUseRocker and mCustomKey, and the dialogs opened from onClick edit these two
 * fields in place. onResume redraws every button from them, and it is also called directly after
 * each dialog closes and after a reset. On confirm the layout is compared with the loaded one, and
 * only a difference leads to a new file and updated preferences.
 */
package com.elrobex.singlegame.ui

import android.view.View
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import com.elrobex.singlegame.R
import com.elrobex.singlegame.ui.view.KeySettingDialog
import com.elrobex.singlegame.ui.view.RockerSelectDialog
import com.elrobex.singlegame.utils.Constants
import com.elrobex.singlegame.utils.SharedPreferencesUtil
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_key_setting.*
import java.io.File
import java.io.RandomAccessFile

class KeySettingActivity : BaseActivity() {

    /**
     * Layout as loaded from preferences, kept for the change check on confirm; it is null when
     * parsing gives nothing.
     */
    private var mInitCustomKey: Array<String?>? = null

    /**
     * Buttons key1 to key9 in slot order, so index i here, in mCustomKey and in mKeyPosition is
     * the same slot.
     */
    private lateinit var mKeyImageButton: Array<ImageButton>

    /**
     * Position written into each slot's descriptor as two comma-separated fractions; slots 0–2,
     * 3–5 and 6–8 each share their first value.
     */
    private val mKeyPosition = arrayOf(
        "0.93750,0.81944",
        "0.93750,0.59537",
        "0.93750,0.37130",
        "0.82604,0.84907",
        "0.82604,0.62500",
        "0.82604,0.40093",
        "0.71458,0.87870",
        "0.71458,0.65463",
        "0.71458,0.43056"

    )

    /**
     * Drawable for each tag a slot may hold; onResume force-unwraps this lookup, so every non-null
     * tag in mCustomKey must be one of these keys.
     */
    private val mTagImageMap = mapOf(
        Pair("a", R.drawable.a),
        Pair("b", R.drawable.b),
        Pair("c", R.drawable.c),
        Pair("d", R.drawable.d),
        Pair("z", R.drawable.z),
        Pair("ab", R.drawable.ab),
        Pair("ac", R.drawable.ac),
        Pair("bc", R.drawable.bc),
        Pair("bd", R.drawable.bd),
        Pair("cd", R.drawable.cd),
        Pair("abc", R.drawable.abc),
        Pair("abcd", R.drawable.abcd)
    )

    /**
     * Rocker choice as loaded, compared with mUseRocker on confirm.
     */
    private var mInitUseRocker = true

    /**
     * Current choice: true shows the rocker image and writes the rocker block into the file.
     */
    private var mUseRocker = true

    /**
     * Nine slots, where null means empty; the default is b in slot 0, d in 1, a in 3 and c in 4,
     * and restoreDefault sets the same values, so the two must change together.
     */
    private var mCustomKey = arrayOfNulls<String?>(9).apply {
        forEachIndexed { index, _ ->
            this[index] = null
        }
        this[0] = "b"
        this[1] = "d"
        this[3] = "a"
        this[4] = "c"
    }

    override fun initContentView() {
        setContentView(R.layout.activity_key_setting)
        mKeyImageButton = arrayOf(
            key1,
            key2,
            key3,

            key4,
            key5,
            key6,

            key7,
            key8,
            key9,
        )
    }

    override fun initSetting() {

    }

    override fun initData() {
        mInitUseRocker = SharedPreferencesUtil.getUseRocker()
        mInitCustomKey = Gson().fromJson(SharedPreferencesUtil.getCustomKey(), Array<String?>::class.java)
        mUseRocker = mInitUseRocker
        // Stored tags overwrite the defaults by index; when parsing yields null this loop is
        // skipped and the defaults stay.
        mInitCustomKey?.forEachIndexed { index, s ->
            mCustomKey[index] = s
        }
    }

    override fun initObserve() {

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive full-screen flags are set again each time the window regains focus, for
        // example after a dialog closes.
        if (hasFocus) {
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            decorView.systemUiVisibility = uiOptions
        }
    }


    override fun initListener() {
        rocker.setOnClickListener(this)
        key1.setOnClickListener(this)
        key2.setOnClickListener(this)
        key3.setOnClickListener(this)
        key4.setOnClickListener(this)
        key5.setOnClickListener(this)
        key6.setOnClickListener(this)
        key7.setOnClickListener(this)
        key8.setOnClickListener(this)
        key9.setOnClickListener(this)
        verifyModify.setOnClickListener(this)
        restoreDefault.setOnClickListener(this)
    }

    /**
     * Redraws all buttons from the current state; the dialog dismiss listeners and restoreDefault
     * call it directly to refresh the screen.
     */
    override fun onResume() {
        super.onResume()
        if (mUseRocker) {
            rocker.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.rocker,
                    null
                )
            )
        } else {
            rocker.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.key, null))
        }

        // A filled slot shows its tag's image, and an empty slot shows the add image.
        mCustomKey.forEachIndexed { index, tag ->
            if (tag != null) {
                mKeyImageButton[index].setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        mTagImageMap[tag]!!,
                        null
                    )
                )
            } else {
                mKeyImageButton[index].setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.add,
                        null
                    )
                )
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            rocker -> {
                // The dialog only reports the choice through the callback; the redraw happens in
                // the dismiss listener.
                RockerSelectDialog(this, mUseRocker) {
                    mUseRocker = it
                }.apply {
                    setOnDismissListener {
                        onResume()
                    }
                }.show()
            }

            key1, key2, key3,
            key4, key5, key6,
            key7, key8, key9,
            -> {
                // The clicked button's index in mKeyImageButton gives the slot to edit; for
                // example, key5 gives slot 4.
                val pos = mKeyImageButton.indexOf(v as ImageButton)
                KeySettingDialog(this, mCustomKey[pos]) {
                    mCustomKey[pos] = it as String
                }.apply {
                    setOnDismissListener {
                        onResume()
                    }
                }.show()
            }

            verifyModify -> {

                val rockChanged = mInitUseRocker != mUseRocker

                // Without a saved layout the keys always count as changed
                val customKeyChanged = if (mInitCustomKey != null) {
                    var changed = false
                    for (index in mInitCustomKey!!.indices) {
                        if (mInitCustomKey!![index] != mCustomKey[index]) {
                            changed = true
                        }
                    }

                    changed
                } else {
                    true
                }

                if (!rockChanged && !customKeyChanged) {
                    finish()
                } else {
                    val sb = StringBuilder()

                    sb.append(Constants.CONFIGURATION_HEAD)
                    // Descriptor count is 10 fixed entries with the rocker or 9 without, plus 4,
                    // plus one per filled slot; the default layout with the rocker gives 10 + 4 +
                    // 4 = 18.
                    var count = (if (mUseRocker) 10 else 9) + 4
                    for (slot in mCustomKey.indices) {
                        if (mCustomKey[slot] != null) count++
                    }
                    sb.append("overlay0_descs = $count\n")

                    sb.append(Constants.CONFIGURATION_COMMON)
                    if (mUseRocker) {
                        // Numbering starts at the count before any slot is added, so the last
                        // descriptor written is count minus one; the default layout uses 14 to 17.
                        var rockerIndex = 14
                        sb.append(Constants.CONFIGURATION_ROCKER)
                        for (slot in mCustomKey.indices) {
                            if (mCustomKey[slot] != null) {
                                sb.append("overlay0_desc$rockerIndex")
                                sb.append(" = ")
                                // Each filled slot yields a descriptor of the mapped tag, the
                                // slot's position and a fixed radial size, plus an overlay line
                                // naming the tag's png; for example, slot 0 holding b gives
                                // "a,0.93750,0.81944,radial,0.04896,0.08704".
                                sb.append("\"" + processTag(mCustomKey[slot]!!) + ",")
                                sb.append(mKeyPosition[slot])
                                sb.append(",radial,0.04896,0.08704\"\n")
                                sb.append("overlay0_desc${rockerIndex}_overlay")
                                sb.append(" = ")
                                sb.append("${mCustomKey[slot]}.png\n")
                                rockerIndex++
                            }
                        }
                    } else {
                        // Same output as the rocker branch, with numbering from 13 to match the
                        // smaller fixed count.
                        var keyIndex = 13
                        sb.append(Constants.CONFIGURATION_KEY)
                        for (slot in mCustomKey.indices) {
                            if (mCustomKey[slot] != null) {
                                sb.append("overlay0_desc$keyIndex")
                                sb.append(" = ")
                                sb.append("\"" + processTag(mCustomKey[slot]!!) + ",")
                                sb.append(mKeyPosition[slot])
                                sb.append(",radial,0.04896,0.08704\"\n")
                                sb.append("overlay0_desc${keyIndex}_overlay")
                                sb.append(" = ")
                                sb.append("${mCustomKey[slot]}.png\n")
                                keyIndex++
                            }
                        }
                    }
                    sb.append(Constants.CONFIGURATION_TAIL)

                    val txt = sb.toString()
                    // The preferences are updated only when the file was written, so the two
                    // agree.
                    if (writeTxtToFile(txt)) {
                        SharedPreferencesUtil.setUseRocker(mUseRocker)
                        SharedPreferencesUtil.setCustomKey(Gson().toJson(mCustomKey))
                    }
                }
                finish()
            }

            // Only the in-memory state is reset and redrawn; nothing is saved until confirm.
            restoreDefault -> {
                mUseRocker = true
                mCustomKey.forEachIndexed { index, _ ->
                    mCustomKey[index] = null
                }
                mCustomKey[0] = "b"
                mCustomKey[1] = "d"
                mCustomKey[3] = "a"
                mCustomKey[4] = "c"
                onResume()
            }
        }


    }

    /**
     * Maps each letter a to b, b to a, c to y and d to x, keeps any other character as it is, and
     * joins the results with "|"; for example, "abcd" becomes "b|a|y|x" and "bd" becomes "a|x".
     */
    private fun processTag(tag: String): String {
        val charArray = tag.toCharArray()
        var result = ""

        for (index in charArray.indices) {
            when (charArray[index]) {
                'a' -> charArray[index] = 'b'
                'b' -> charArray[index] = 'a'
                'c' -> charArray[index] = 'y'
                'd' -> charArray[index] = 'x'
            }

            result += charArray[index]

            if (index != charArray.size - 1) {
                result += "|"
            }
        }

        return result
    }

    private fun writeTxtToFile(msg: String): Boolean {
        return try {
            // The directory is not created here. If it is missing, createNewFile throws and false
            // is returned.
            val dir = File(getExternalFilesDir(""), Constants.FLAT + File.separator)
            val file = File(dir, Constants.GAME_CUSTOM_KEY)
            // The old file is removed first because writing through RandomAccessFile does not
            // shorten an existing file, so a longer earlier layout would leave trailing text.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            val raf = RandomAccessFile(file, "rw")
            raf.write(msg.toByteArray())
            raf.close()
            true
        } catch (e: Exception) {
            false
        }
    }

}
