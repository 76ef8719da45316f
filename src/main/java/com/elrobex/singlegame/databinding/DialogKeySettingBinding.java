/*
 * Gives typed access to the key-setting dialog layout: a close button, a MyRadioGroup, a tips
 * label, a top FrameLayout and a save label. inflate builds R.layout.dialog_key_setting and passes
 * its root to bind, which looks up each child once and stores it in a final field. A caller can
 * also use bind alone on an already inflated view. getRoot returns the LinearLayout that the
 * dialog displays, and no field changes after construction.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;
import com.elrobex.singlegame.ui.view.MyRadioGroup;

public final class DialogKeySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeKeyDialog;

  @NonNull
  public final MyRadioGroup keySettingRadioGroup;

  @NonNull
  public final TextView keySettingTips;

  @NonNull
  public final FrameLayout keySettingTop;

  @NonNull
  public final TextView saveKeySetting;

  private DialogKeySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeKeyDialog, @NonNull MyRadioGroup keySettingRadioGroup,
      @NonNull TextView keySettingTips, @NonNull FrameLayout keySettingTop,
      @NonNull TextView saveKeySetting) {
    this.rootView = rootView;
    this.closeKeyDialog = closeKeyDialog;
    this.keySettingRadioGroup = keySettingRadioGroup;
    this.keySettingTips = keySettingTips;
    this.keySettingTop = keySettingTop;
    this.saveKeySetting = saveKeySetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the caller decides where the root view
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs. If
    // attachToParent is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_key_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first, so a break out of this block leaves id set to the
    // view that failed. Later views are not searched once one is missing.
    missingId: {
      id = com.konglkuaida.game.R.id.closeKeyDialog;
      ImageButton closeKeyDialog = rootView.findViewById(id);
      if (closeKeyDialog == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.keySettingRadioGroup;
      MyRadioGroup keySettingRadioGroup = rootView.findViewById(id);
      if (keySettingRadioGroup == null) {
        break missingId;
      }

      id = R.id.keySettingTips;
      TextView keySettingTips = rootView.findViewById(id);
      if (keySettingTips == null) {
        break missingId;
      }

      id = R.id.keySettingTop;
      FrameLayout keySettingTop = rootView.findViewById(id);
      if (keySettingTop == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.saveKeySetting;
      TextView saveKeySetting = rootView.findViewById(id);
      if (saveKeySetting == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when bind receives a root of another
      // type, so only a view from this layout should be passed in.
      return new DialogKeySettingBinding((LinearLayout) rootView, closeKeyDialog,
          keySettingRadioGroup, keySettingTips, keySettingTop, saveKeySetting);
    }
    // getResourceName converts the failing ID into a readable name. The exception therefore
    // reports which view was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
