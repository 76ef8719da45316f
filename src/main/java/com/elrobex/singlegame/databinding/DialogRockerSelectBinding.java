/*
 * Wraps the rocker-select dialog layout in an object with one final field per child: a close
 * button, two choice images, two indicator images and a save label. inflate builds
 * R.layout.dialog_rocker_select and forwards its root to bind. bind finds all six children by ID
 * in a fixed order and throws on the first one it cannot find. Callers then read the public fields
 * directly, and getRoot supplies the LinearLayout to place in the dialog.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class DialogRockerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeRockerDialog;

  @NonNull
  public final ImageView imageKey;

  @NonNull
  public final ImageView imageRocker;

  @NonNull
  public final ImageView keyIndicator;

  @NonNull
  public final ImageView rockerIndicator;

  @NonNull
  public final TextView saveRocker;

  private DialogRockerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeRockerDialog, @NonNull ImageView imageKey,
      @NonNull ImageView imageRocker, @NonNull ImageView keyIndicator,
      @NonNull ImageView rockerIndicator, @NonNull TextView saveRocker) {
    this.rootView = rootView;
    this.closeRockerDialog = closeRockerDialog;
    this.imageKey = imageKey;
    this.imageRocker = imageRocker;
    this.keyIndicator = keyIndicator;
    this.rockerIndicator = rockerIndicator;
    this.saveRocker = saveRocker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRockerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching, which suits a root that will
    // be handed to a dialog later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRockerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as this layout's root instead of the parent. The
    // manual addView then attaches it, and a null parent with attachToParent true fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rocker_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRockerSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every findViewById, so the break exits with id holding the missing
    // view's ID. For example, if keyIndicator is absent, id is keyIndicator's ID, and
    // rockerIndicator and saveRocker are never searched.
    missingId: {
      id = com.konglkuaida.game.R.id.closeRockerDialog;
      ImageButton closeRockerDialog = rootView.findViewById(id);
      if (closeRockerDialog == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.imageKey;
      ImageView imageKey = rootView.findViewById(id);
      if (imageKey == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.imageRocker;
      ImageView imageRocker = rootView.findViewById(id);
      if (imageRocker == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.keyIndicator;
      ImageView keyIndicator = rootView.findViewById(id);
      if (keyIndicator == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.rockerIndicator;
      ImageView rockerIndicator = rootView.findViewById(id);
      if (rockerIndicator == null) {
        break missingId;
      }

      id = com.konglkuaida.game.R.id.saveRocker;
      TextView saveRocker = rootView.findViewById(id);
      if (saveRocker == null) {
        break missingId;
      }

      // All six lookups succeeded here. The cast still throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogRockerSelectBinding((LinearLayout) rootView, closeRockerDialog, imageKey,
          imageRocker, keyIndicator, rockerIndicator, saveRocker);
    }
    // Resolves the failing ID to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
