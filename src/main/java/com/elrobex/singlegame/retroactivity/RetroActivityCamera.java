/*
 * Runs a legacy android.hardware.Camera preview into a SurfaceTexture and shows an in-game
 * settings popup that lists, creates and deletes save-state files in an app-specific directory.
 * User actions do not act directly. They OR flag bits from cmdType into the shared int cmd, and
 * getKey hands those bits to its caller and clears them. The camera methods share one guard flag:
 * onCameraInit opens the device, onCameraSetTexture attaches the texture, onCameraStart and
 * onCameraStop toggle the preview, and onCameraPoll reports whether a new frame arrived. The save
 * list is rebuilt from disk by scanning for .state files, each paired with a .png screenshot path.
 */
package com.elrobex.singlegame.retroactivity;

import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.adapter.PlaySaveAdapter;
import com.elrobex.singlegame.model.SaveFileBean;
import com.elrobex.singlegame.utils.Constants;
import com.elrobex.singlegame.utils.UserPreferences;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RetroActivityCamera extends RetroActivityCommon
{

    /**
     * Stays null until onCameraInit runs. Every camera method checks for null, so calls made
     * before init leave the hardware untouched.
     */
    private Camera mCamera = null;
    private long lastTimestamp = 0;
    /**
     * Set by the frame-available listener. It starts true so the first poll latches an image.
     */
    private boolean updateSurface = true;
    private SurfaceTexture texture;
    /**
     * Guard that makes start and stop idempotent. onPause also persists its value.
     */
    private boolean camera_service_running = false;
    private PopupWindow mPopupSetting;
    private RadioGroup mRgSetting;
    private View mSettingView;
    private LinearLayout btn_del, btn_del_title;
    private LinearLayout ll_play_delete_title;
    private LinearLayout ll_play_setting_cur, ll_play_delete;
    private RelativeLayout ll_play_setting_save;
    /**
     * Backing list shared with playSaveAdapter. getSaveFileList refills it in place, so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private ArrayList<SaveFileBean> arrayList = new ArrayList<>();
    private RecyclerView mRvPlaySetting;
    private PlaySaveAdapter playSaveAdapter;
    private TextView mTvDelAll, mTvDelCancel;
    /**
     * Filled by getAndroidScreenProperty and zero until then. The popup size and the synthetic
     * taps both read these values.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Plain holders exposed through getters. getSaveFile sets jniScreenName to the .png name that
     * matches the slot it picked.
     */
    private String jniScreenName;
    private String jniLoadFileUrl;
    private ProgressBar progressBar;
    private String jniReplaceUrl;

    /**
     * Camera API
     */
    public void onCameraStart()
    {
        // Returning early keeps startPreview from being issued twice in a row.
        if (camera_service_running) {
            return;
        }
        // The flag is set even when no camera is open. If mCamera is opened later, onCameraStart
        // returns early until onCameraStop clears the flag.
        if (mCamera != null) {
            mCamera.startPreview();
        }
        camera_service_running = true;
    }


    public void onCameraStop()
    {
        if (!camera_service_running) {
            return;
        }
        if (mCamera != null) {
            mCamera.stopPreview();
        }
        camera_service_running = false;
    }


    public void onCameraFree()
    {
        // The preview is stopped first, so release always happens on a stopped camera.
        onCameraStop();
        if (mCamera != null) {
            mCamera.release();
        }
    }


    public void onCameraInit()
    {
        // Opens at most once. Camera.open() takes the first back-facing camera and returns null on
        // devices without one.
        if (mCamera != null) {
            return;
        }
        mCamera = Camera.open();
    }


    /**
     * Returns true when the caller should treat a new frame as present. If not running, it returns
     * false. With no texture it logs and returns true. Otherwise it latches the image and compares
     * timestamps; for example, two polls that both read timestamp 1000 give true and then false.
     */
    public boolean onCameraPoll()
    {
        if (!camera_service_running) {
            return false;
        }

        if (texture == null) {
            Log.i("RetroActivity","No texture");
            return true;
        }

        // Below this API level the timestamp check is skipped and every poll reports a new frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (updateSurface) {
                texture.updateTexImage();
            }

            long newTimestamp = texture.getTimestamp();

            if (newTimestamp != lastTimestamp) {
                lastTimestamp = newTimestamp;
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }

    /**
     * Wraps an existing GL texture name. updateTexImage on the result must run on the thread that
     * owns that GL context.
     */
    public void onCameraTextureInit(int tex)
    {
        texture = new SurfaceTexture(tex);
        texture.setOnFrameAvailableListener(onCameraFrameAvailableListener);
    }

    /**
     * The texture is created only on the first call, and later calls with a different tex keep the
     * first one. The camera must get its preview texture before startPreview to deliver frames
     * into it.
     */
    public void onCameraSetTexture(int tex) throws IOException
    {
        if (texture == null) {
            onCameraTextureInit(tex);
        }

        if (mCamera != null) {
            mCamera.setPreviewTexture(texture);
        }
    }

    /**
     * May be invoked on any thread, so it only raises a flag for onCameraPoll to act on.
     */
    private final SurfaceTexture.OnFrameAvailableListener onCameraFrameAvailableListener =
            new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                    updateSurface = true;
                }
            };


    /**
     * The stored camera flag is reset to false before the common setup runs.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        SharedPreferences.Editor editor = UserPreferences.getPreferences(RetroActivityCamera.this).edit();
        editor.putBoolean("CAMERA_UPDATES_ON",false);
        editor.apply();
        super.onCreate(savedInstanceState);
        // Handler() binds to the looper of the thread running onCreate, here the main thread.
        // After 8000 ms it queues a screenshot request.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // OR keeps any bits already pending that getKey has not yet collected.
                cmd |=cmdType.CMD_EVENT_TAKE_SCREENSHOT;
            }
        }, 8000);


    }

    @Override public void onResume()
    {
        super.onResume();
    }

    /**
     * The running state is saved before onCameraStop. Since onCameraStop clears the flag, writing
     * it afterwards would always store false.
     */
    @Override public void onPause()
    {
        // This app uses the camera only when in app, enabled by UserPreferences
        SharedPreferences.Editor editor = UserPreferences.getPreferences(RetroActivityCamera.this).edit();
        editor.putBoolean("CAMERA_UPDATES_ON",camera_service_running);
        editor.apply();
        onCameraStop();
        super.onPause();
    }

    /**
     * Stops the preview and releases the camera before the base teardown.
     */
    @Override public void onDestroy() {
        onCameraFree();
        super.onDestroy();
    }

    @Override public void onStop()
    {
        // Always disable camera when not running.
        onCameraStop();
        super.onStop();
    }

    //用户返回触屏事件
    public void onBackKey(){

    }
    //关闭窗体，返回继续游戏
    public void closeSetting(){
        // Acts only while the popup exists. It sends the pause toggle again to undo the one sent
        // on opening. It clears mSettingView so showSettingWindow can build a fresh popup, and it
        // restores full window alpha.
        if (mSettingView != null) {
            cmd |= cmdType.CMD_EVENT_PAUSE_TOGGLE;
            mPopupSetting.dismiss();
            mSettingView = null;
            antiDim();
        }
    }

    //获取屏幕尺寸
    public void getAndroidScreenProperty() {
        // Reads the default display metrics. These feed the popup size and the tap coordinates.
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;         // 屏幕宽度（像素）
        screenHeight = dm.heightPixels;       // 屏幕高度（像素）
    }

    /**
     * Filled only by getWi, which uses the older Display width and height getters.
     */
    int w = 0, h = 0;

    public void getWi() {
        WindowManager wm = getWindowManager();
        Display display = wm.getDefaultDisplay();
        w = display.getWidth();
        h = display.getHeight();
    }

    /**
     * Synthesizes a tap at 9.322% of the width and 92.593% of the height. On 1920x1080 that is
     * about (179, 1000). It needs getAndroidScreenProperty to have run first.
     * Instrumentation.sendPointerSync throws when called on the main thread.
     */
    public void eventLeftDown(Instrumentation inst) {

        long downTime = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime,
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                (float) (screenWidth * 0.09322), (float) (screenHeight * 0.92593), 0);
        inst.sendPointerSync(event);//模拟按下事件
        event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, (float) (screenWidth * 0.09322), (float) (screenHeight * 0.92593),
                0);
        inst.sendPointerSync(event);//模拟抬起事件

    }

    /**
     * Same tap sequence at 26.51% of the width, about x=509 on a 1920-wide screen.
     */
    public void evenRightDown(Instrumentation inst) {

        long downTime = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(downTime,
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                (float) (screenWidth * 0.2651), (float) (screenHeight * 0.92593), 0);
        inst.sendPointerSync(event);//模拟按下事件
        event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, (float) (screenWidth * 0.2651), (float) (screenHeight * 0.92593), 0);
        inst.sendPointerSync(event);//模拟抬起事件

    }
    //显示设置弹窗

    public void showSettingWindow() {
        // Posted to the UI thread so callers on other threads can open the popup. If mSettingView
        // is already set, the call does nothing, so repeated requests never stack popups.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mSettingView == null) {
                    // The save directory must exist before the list or a save can use it.
                    createSaveDir();
                    mSettingView = LayoutInflater.from(RetroActivityCamera.this).inflate(R.layout.popuwindow_setting, null);
                    // Pauses the game while the popup is open. closeSetting sends the same toggle
                    // to resume.
                    cmd |= cmdType.CMD_EVENT_PAUSE_TOGGLE;
                    getAndroidScreenProperty();
                    // The popup takes 60% of the width and 70% of the height, for example 1152x756
                    // on 1920x1080.
                    double mPopupWindowHeight = screenHeight * 0.7;
                    double mPopupWindowWidth = screenWidth * 0.6;
                    // 创建PopupWindow对象，指定宽度和高度
                    mPopupSetting = new PopupWindow(mSettingView, (int) mPopupWindowWidth, (int) mPopupWindowHeight);

                    // 设置不可触摸弹出框以外的区域
                    mPopupSetting.setOutsideTouchable(false);
                    mTvDelAll = mSettingView.findViewById(R.id.tv_del_all);
                    mTvDelCancel = mSettingView.findViewById(R.id.tv_del_cancel);
                    btn_del = mSettingView.findViewById(R.id.btn_del);
                    btn_del_title = mSettingView.findViewById(R.id.btn_del_title);
                    ll_play_setting_cur = mSettingView.findViewById(R.id.ll_play_setting_cur);
                    ll_play_setting_save = mSettingView.findViewById(R.id.ll_play_setting_save);
                    ll_play_delete_title = mSettingView.findViewById(R.id.ll_play_delete_title);
                    ll_play_delete = mSettingView.findViewById(R.id.ll_play_delete);
                    mRvPlaySetting = mSettingView.findViewById(R.id.rv_play_setting_save);
                    progressBar = mSettingView.findViewById(R.id.pb_play_popup_window);
                    RadioButton rb_setting_cur = mSettingView.findViewById(R.id.rb_setting_cur);
                    // The radio button is checked before the listener is attached below, so this
                    // does not trigger onCheckedChanged. The initial panel visibility comes from
                    // the layout.
                    rb_setting_cur.setChecked(true);
                    //设置布局
                    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mSettingView.getContext());
                    mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    mRvPlaySetting.setLayoutManager(mLinearLayoutManager);
                    playSaveAdapter = new PlaySaveAdapter(arrayList, RetroActivityCamera.this, mSettingView);
                    mRvPlaySetting.setAdapter(playSaveAdapter);

                    mRgSetting = mSettingView.findViewById(R.id.rg_popup_window_setting);
                    mRgSetting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // The current tab shows only the current-game panel. The save tab
                            // rebuilds the list from disk first, then shows the list and its
                            // delete header.
                            switch (checkedId) {
                                case R.id.rb_setting_cur:
                                    ll_play_setting_cur.setVisibility(View.VISIBLE);
                                    ll_play_setting_save.setVisibility(View.GONE);
                                    ll_play_delete.setVisibility(View.GONE);
                                    ll_play_delete_title.setVisibility(View.GONE);
                                    break;
                                case R.id.rb_setting_save:
                                    getSaveFileList();
                                    playSaveAdapter.notifyDataSetChanged();
                                    ll_play_setting_cur.setVisibility(View.GONE);
                                    ll_play_setting_save.setVisibility(View.VISIBLE);
                                    ll_play_delete.setVisibility(View.GONE);
                                    ll_play_delete_title.setVisibility(View.VISIBLE);
                                default:
                                    break;
                            }
                        }
                    });

                    mSettingView.findViewById(R.id.ll_add_save_file).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Requests a new screenshot and a state save in one cmd word. After a
                            // fixed 1500 ms it re-reads the directory, so a save that finishes
                            // later appears only on the next refresh.
                            progressBar.setVisibility(View.VISIBLE);
                            cmd |= cmdType.CMD_EVENT_TAKE_SCREENSHOT_NEW;
                            cmd |= cmdType.CMD_EVENT_SAVE_STATE;
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                    getSaveFileList();
                                    playSaveAdapter.notifyDataSetChanged();
                                }
                            }, 1500);
                        }
                    });


                    mSettingView.findViewById(R.id.fl_play_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // closeSetting already dismisses and un-dims when the popup is open.
                            closeSetting();
                            antiDim();
                            mPopupSetting.dismiss();
                        }
                    });

                    mSettingView.findViewById(R.id.ll_play_exit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // closeSetting runs first, so the resume toggle and the quit bit are
                            // pending together in cmd.
                            closeSetting();
                            cmd |= cmdType.CMD_EVENT_QUIT;
                        }
                    });

                    mSettingView.findViewById(R.id.ll_play_guding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Placeholder handlers that only show a toast.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(RetroActivityCamera.this, "功能开发中...", Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });

                    mSettingView.findViewById(R.id.ll_play_super).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(RetroActivityCamera.this, "功能开发中...", Toast.LENGTH_SHORT).show();

                        }
                    });

                    mSettingView.findViewById(R.id.ll_play_radio).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeSetting();
                            // Closes the popup and requests an audio mute toggle.
                            cmd |= cmdType.CMD_EVENT_AUDIO_MUTE_TOGGLE;
                        }
                    });

                    mSettingView.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeSetting();
                            // Closes the popup and requests a reset.
                            cmd |= cmdType.CMD_EVENT_RESET;
                        }
                    });

                    //弹框操作
                    btn_del_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete mode opens only when saves exist. It reveals the per-row
                            // delete controls and clears every mark, so no row starts out
                            // selected.
                            if (arrayList.size() != 0) {
                                ll_play_delete.setVisibility(View.VISIBLE);
                                ll_play_delete_title.setVisibility(View.GONE);
                                updateDel(true);
                                allDel(false);
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(RetroActivityCamera.this,"当前没有存档", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });

                    mTvDelAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks every entry for deletion without deleting anything yet.
                            allDel(true);
                        }
                    });
                    mTvDelCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Leaves delete mode and hides the row controls. Existing marks stay
                            // in the beans until the next rebuild or allDel.
                            ll_play_delete.setVisibility(View.GONE);
                            ll_play_delete_title.setVisibility(View.VISIBLE);
                            updateDel(false);
                        }
                    });
                    btn_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes the marked entries and then returns to the header view.
                            ll_play_delete.setVisibility(View.GONE);
                            ll_play_delete_title.setVisibility(View.VISIBLE);
                            deleteFile();
                        }
                    });
                    // Shows the popup centred over the activity's decor view, then dims the window
                    // behind it.
                    mPopupSetting.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    dim();
                }
            }
        });

    }

    /**
     * Lowers the whole window's alpha to 0.2. antiDim restores it to 1.
     */
    private void dim() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.2f;
        getWindow().setAttributes(lp);
    }

    private void antiDim() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Sets the per-row visibility flag on each bean and redraws.
     */
    private void updateDel(boolean show) {
        for (SaveFileBean sfb : arrayList) {
            sfb.setDelShow(show);
        }
        playSaveAdapter.notifyDataSetChanged();
    }

    /**
     * Sets each bean's marked-for-deletion state and redraws.
     */
    private void allDel(boolean del) {
        for (SaveFileBean sfb : arrayList) {
            sfb.setDel(del);
        }
        playSaveAdapter.notifyDataSetChanged();
    }

    private void deleteFile() {
        // For each marked entry it removes both the .state file and its paired .png. The list is
        // then rebuilt from disk, so the rows show what remains.
        for (SaveFileBean sfb : arrayList) {
            if (sfb.isDel()) {
                File screenFile = new File(sfb.getScreen_url());
                File saveFile = new File(sfb.getUrl());
                screenFile.delete();
                saveFile.delete();
            }
        }
        getSaveFileList();
        playSaveAdapter.notifyDataSetChanged();

    }


    public void cmdReplce() {
        // Requests a new screenshot together with a replace-load. The target path is held in
        // jniReplaceUrl.
        cmd |= cmdType.CMD_EVENT_TAKE_SCREENSHOT_NEW;
        cmd |= cmdType.CMD_EVENT_LOAD_REPLACE;
    }

    /**
     * Read-and-clear: if cmd holds the pause and quit bits, this call returns both and the next
     * call returns 0 until new bits are set.
     */
    public int getKey() {
        int tmp = cmd;
        cmd = 0;
        return tmp;
    }

    int cmd = 0;

    /**
     * Overwrites every pending bit rather than adding to them.
     */
    public void setCmd(int key) {
        cmd = key;
    }

    /**
     * Clears the list and refills it from the save directory in listFiles order. Files are not
     * sorted, and if the directory is missing the list is left empty.
     */
    private void getSaveFileList() {
        arrayList.clear();
        File saveDir = new File(getExternalFilesDir(""), Constants.SAVE); // 要打开的文件目录名
        if (saveDir.isDirectory()) {
            File[] files = saveDir.listFiles();
            if (files != null && files.length != 0) {
                // 遍历
                for (File file : files) {
                    // The extension is taken from the last dot, so "a.state" gives ".state" and
                    // the name "a".
                    String substring = file.getName().substring(file.getName().lastIndexOf("."));
                    if (substring.equals(".state")) {
                        SaveFileBean sfb = new SaveFileBean();
                        sfb.setName(file.getName().substring(0, file.getName().lastIndexOf(".")));
                        sfb.setSize(byteToMB(file.length()));
                        sfb.setTime(formatTime(file.lastModified()));
                        sfb.setUrl(file.getPath());
                        // The screenshot path is the full path with "state" replaced by "png", so
                        // ".../a.state" becomes ".../a.png".
                        sfb.setScreen_url((file.getParent() + File.separator + file.getName()).replace("state", "png"));
                        arrayList.add(sfb);
                    }
                }
            }
        }
    }

    private void createSaveDir() {
        // getExternalFilesDir creates the app directory itself, so mkdir only needs to add the
        // single save folder.
        File saveDir = new File(getExternalFilesDir(""), Constants.SAVE);
        if (!saveDir.exists()) {
            saveDir.mkdir();
        }
    }

    /**
     * Returns the path of the first of five fixed slot files that does not exist yet, and records
     * the matching .png name as a side effect. When all five exist it shows a toast and returns an
     * empty string.
     */
    public String getSaveFile() {
        File saveFile1 = new File(getExternalFilesDir(""), Constants.SAVE + File.separator + "存档一.state");
        if (!saveFile1.exists()) {
            setScreenName("存档一.png");
            return saveFile1.getPath();
        }

        File saveFile2 = new File(getExternalFilesDir(""), Constants.SAVE + File.separator + "存档二.state");
        if (!saveFile2.exists()) {
            setScreenName("存档二.png");
            return saveFile2.getPath();
        }

        File saveFile3 = new File(getExternalFilesDir(""), Constants.SAVE + File.separator + "存档三.state");
        if (!saveFile3.exists()) {
            setScreenName("存档三.png");
            return saveFile3.getPath();
        }

        File saveFile4 = new File(getExternalFilesDir(""), Constants.SAVE + File.separator + "存档四.state");
        if (!saveFile4.exists()) {
            setScreenName("存档四.png");
            return saveFile4.getPath();
        }

        File saveFile5 = new File(getExternalFilesDir(""), Constants.SAVE + File.separator + "存档五.state");
        if (!saveFile5.exists()) {
            setScreenName("存档五.png");
            return saveFile5.getPath();
        }
        // The toast is posted to the UI thread because this method may be reached from another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(RetroActivityCamera.this, "当前存档已满", Toast.LENGTH_SHORT).show();

            }
        });

        return "";
    }

    public String getLoadFile() {
        return jniLoadFileUrl;
    }

    public void setLoadFile(String loadFile) {
        jniLoadFileUrl = loadFile;
    }

    public String getReplace() {
        return jniReplaceUrl;
    }

    public void setReplaceUrl(String loadFile) {
        jniReplaceUrl = loadFile;
    }

    public String getScreenName() {
        return jniScreenName;
    }

    public void setScreenName(String screenName) {
        jniScreenName = screenName;
    }

    public void update() {
        // Same delayed refresh as the save button. It requires the popup to have been built,
        // because progressBar and playSaveAdapter are set only there.
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
                getSaveFileList();
                playSaveAdapter.notifyDataSetChanged();
            }
        }, 1500);
    }

    public String getScreenUrl() {
        // Returns the save directory path, the folder where screenshots and states sit side by
        // side.
        File saveDir = new File(getExternalFilesDir(""), Constants.SAVE);
        return saveDir.getPath();
    }

    /**
     * Formats a byte count. The KB branch starts above 1024, so 1024 gives "1024 B", 1536 gives
     * "1.5 KB", 204800 gives "200 KB" and 5242880 gives "5.0 MB". Values over 100 drop the
     * decimal. Formatting uses the default locale's decimal separator.
     */
    public String byteToMB(long size) {
        String sizeStr;
        if (size >= 1024 * 1024 * 1024) {
            sizeStr = String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) {
            float t = (float) size / (1024 * 1024);
            if (t > 100) {
                sizeStr = String.format("%.0f MB", t);
            } else {
                sizeStr = String.format("%.1f MB", t);
            }
        } else if (size > 1024) {
            float t = (float) size / 1024;
            if (t > 100) {
                sizeStr = String.format("%.0f KB", t);
            } else {
                sizeStr = String.format("%.1f KB", t);
            }
        } else {
            sizeStr = String.format("%d B", size);
        }
        return sizeStr;
    }

    public String formatTime(long time) {
        // Uses the device's default time zone and locale, for example "2000-01-31 13:05" style
        // output.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return df.format(new Date(time));
    }
}
