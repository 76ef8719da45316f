/*
 * Connects the setting popup layout to typed view references. The inflate overloads inflate
 * R.layout.popuwindow_setting, optionally add it to a parent, and pass the result to bind. bind
 * looks up each required child by id in a fixed order. If every lookup succeeds, bind hands all
 * views to the private constructor, so a returned binding never holds a null view; otherwise it
 * throws a NullPointerException naming the resource. The root view must be a LinearLayout, and
 * callers reach the views through the public final fields and getRoot.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class PopuwindowSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns exactly the view that was given
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDel;

  @NonNull
  public final LinearLayout btnDelTitle;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final FrameLayout flPlayBack;

  @NonNull
  public final LinearLayout llAddSaveFile;

  @NonNull
  public final LinearLayout llPlayDelete;

  @NonNull
  public final LinearLayout llPlayDeleteTitle;

  @NonNull
  public final LinearLayout llPlayExit;

  @NonNull
  public final LinearLayout llPlayGuding;

  @NonNull
  public final LinearLayout llPlayJietu;

  @NonNull
  public final LinearLayout llPlayRadio;

  @NonNull
  public final LinearLayout llPlayReset;

  @NonNull
  public final LinearLayout llPlaySettingCur;

  /**
   * Typed as RelativeLayout even though its name starts with ll, so code using it must treat it as
   * a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llPlaySettingSave;

  @NonNull
  public final LinearLayout llPlaySuper;

  @NonNull
  public final ProgressBar pbPlayPopupWindow;

  @NonNull
  public final RadioButton rbSettingCur;

  @NonNull
  public final RadioButton rbSettingSave;

  @NonNull
  public final RadioGroup rgPopupWindowSetting;

  @NonNull
  public final RelativeLayout rlPlayDel;

  @NonNull
  public final RecyclerView rvPlaySettingSave;

  @NonNull
  public final ScrollView svPlay;

  @NonNull
  public final TextView tvDelAll;

  @NonNull
  public final TextView tvDelCancel;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned non-null.
   */
  private PopuwindowSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnDel,
      @NonNull LinearLayout btnDelTitle, @NonNull TextView btnReset,
      @NonNull FrameLayout flPlayBack, @NonNull LinearLayout llAddSaveFile,
      @NonNull LinearLayout llPlayDelete, @NonNull LinearLayout llPlayDeleteTitle,
      @NonNull LinearLayout llPlayExit, @NonNull LinearLayout llPlayGuding,
      @NonNull LinearLayout llPlayJietu, @NonNull LinearLayout llPlayRadio,
      @NonNull LinearLayout llPlayReset, @NonNull LinearLayout llPlaySettingCur,
      @NonNull RelativeLayout llPlaySettingSave, @NonNull LinearLayout llPlaySuper,
      @NonNull ProgressBar pbPlayPopupWindow, @NonNull RadioButton rbSettingCur,
      @NonNull RadioButton rbSettingSave, @NonNull RadioGroup rgPopupWindowSetting,
      @NonNull RelativeLayout rlPlayDel, @NonNull RecyclerView rvPlaySettingSave,
      @NonNull ScrollView svPlay, @NonNull TextView tvDelAll, @NonNull TextView tvDelCancel) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnDelTitle = btnDelTitle;
    this.btnReset = btnReset;
    this.flPlayBack = flPlayBack;
    this.llAddSaveFile = llAddSaveFile;
    this.llPlayDelete = llPlayDelete;
    this.llPlayDeleteTitle = llPlayDeleteTitle;
    this.llPlayExit = llPlayExit;
    this.llPlayGuding = llPlayGuding;
    this.llPlayJietu = llPlayJietu;
    this.llPlayRadio = llPlayRadio;
    this.llPlayReset = llPlayReset;
    this.llPlaySettingCur = llPlaySettingCur;
    this.llPlaySettingSave = llPlaySettingSave;
    this.llPlaySuper = llPlaySuper;
    this.pbPlayPopupWindow = pbPlayPopupWindow;
    this.rbSettingCur = rbSettingCur;
    this.rbSettingSave = rbSettingSave;
    this.rgPopupWindowSetting = rgPopupWindowSetting;
    this.rlPlayDel = rlPlayDel;
    this.rvPlaySettingSave = rvPlaySettingSave;
    this.svPlay = svPlay;
    this.tvDelAll = tvDelAll;
    this.tvDelCancel = tvDelCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is attached to nothing and the caller
    // must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater never attaches the view itself; a non-null parent
    // is still used to build layout params for the root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.popuwindow_setting, parent, false);
    // Passing true requires a non-null parent, because a null parent makes addView throw a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields point into the same view tree the
    // parent now holds.
    return bind(root);
  }

  @NonNull
  public static PopuwindowSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A labeled block lets each failed lookup break straight past the return to the throw, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = R.id.btn_del;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // A view with the right id but a different class causes a ClassCastException at this
      // assignment instead of the missing-view error.
      LinearLayout btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_del_title;
      LinearLayout btnDelTitle = rootView.findViewById(id);
      if (btnDelTitle == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.fl_play_back;
      FrameLayout flPlayBack = rootView.findViewById(id);
      if (flPlayBack == null) {
        break missingId;
      }

      id = R.id.ll_add_save_file;
      LinearLayout llAddSaveFile = rootView.findViewById(id);
      if (llAddSaveFile == null) {
        break missingId;
      }

      id = R.id.ll_play_delete;
      LinearLayout llPlayDelete = rootView.findViewById(id);
      if (llPlayDelete == null) {
        break missingId;
      }

      id = R.id.ll_play_delete_title;
      LinearLayout llPlayDeleteTitle = rootView.findViewById(id);
      if (llPlayDeleteTitle == null) {
        break missingId;
      }

      id = R.id.ll_play_exit;
      LinearLayout llPlayExit = rootView.findViewById(id);
      if (llPlayExit == null) {
        break missingId;
      }

      id = R.id.ll_play_guding;
      LinearLayout llPlayGuding = rootView.findViewById(id);
      if (llPlayGuding == null) {
        break missingId;
      }

      id = R.id.ll_play_jietu;
      LinearLayout llPlayJietu = rootView.findViewById(id);
      if (llPlayJietu == null) {
        break missingId;
      }

      id = R.id.ll_play_radio;
      LinearLayout llPlayRadio = rootView.findViewById(id);
      if (llPlayRadio == null) {
        break missingId;
      }

      id = R.id.ll_play_reset;
      LinearLayout llPlayReset = rootView.findViewById(id);
      if (llPlayReset == null) {
        break missingId;
      }

      id = R.id.ll_play_setting_cur;
      LinearLayout llPlaySettingCur = rootView.findViewById(id);
      if (llPlaySettingCur == null) {
        break missingId;
      }

      id = R.id.ll_play_setting_save;
      RelativeLayout llPlaySettingSave = rootView.findViewById(id);
      if (llPlaySettingSave == null) {
        break missingId;
      }

      id = R.id.ll_play_super;
      LinearLayout llPlaySuper = rootView.findViewById(id);
      if (llPlaySuper == null) {
        break missingId;
      }

      id = R.id.pb_play_popup_window;
      ProgressBar pbPlayPopupWindow = rootView.findViewById(id);
      if (pbPlayPopupWindow == null) {
        break missingId;
      }

      id = R.id.rb_setting_cur;
      RadioButton rbSettingCur = rootView.findViewById(id);
      if (rbSettingCur == null) {
        break missingId;
      }

      id = R.id.rb_setting_save;
      RadioButton rbSettingSave = rootView.findViewById(id);
      if (rbSettingSave == null) {
        break missingId;
      }

      id = R.id.rg_popup_window_setting;
      RadioGroup rgPopupWindowSetting = rootView.findViewById(id);
      if (rgPopupWindowSetting == null) {
        break missingId;
      }

      id = R.id.rl_play_del;
      RelativeLayout rlPlayDel = rootView.findViewById(id);
      if (rlPlayDel == null) {
        break missingId;
      }

      id = R.id.rv_play_setting_save;
      RecyclerView rvPlaySettingSave = rootView.findViewById(id);
      if (rvPlaySettingSave == null) {
        break missingId;
      }

      id = R.id.sv_play;
      ScrollView svPlay = rootView.findViewById(id);
      if (svPlay == null) {
        break missingId;
      }

      id = R.id.tv_del_all;
      TextView tvDelAll = rootView.findViewById(id);
      if (tvDelAll == null) {
        break missingId;
      }

      // The lookup order sets which id is reported when several are absent; for example, if both
      // btn_del and tv_del_cancel are missing, only btn_del is named, because its check runs
      // first.
      id = R.id.tv_del_cancel;
      TextView tvDelCancel = rootView.findViewById(id);
      if (tvDelCancel == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a LinearLayout fails
      // here with a ClassCastException, not the missing-view message.
      return new PopuwindowSettingBinding((LinearLayout) rootView, btnDel, btnDelTitle, btnReset,
          flPlayBack, llAddSaveFile, llPlayDelete, llPlayDeleteTitle, llPlayExit, llPlayGuding,
          llPlayJietu, llPlayRadio, llPlayReset, llPlaySettingCur, llPlaySettingSave, llPlaySuper,
          pbPlayPopupWindow, rbSettingCur, rbSettingSave, rgPopupWindowSetting, rlPlayDel,
          rvPlaySettingSave, svPlay, tvDelAll, tvDelCancel);
    }
    // Full resource name for the message, e.g. com.elrobex.singlegame:id/btn_del.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so the message always names the first lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
