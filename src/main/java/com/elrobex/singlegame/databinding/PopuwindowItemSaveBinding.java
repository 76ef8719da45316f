/*
 * Gives typed access to a save-slot list item: a CheckBox, two ImageViews and three TextViews for
 * name, size and time, inside a RelativeLayout. inflate builds R.layout.popuwindow_item_save and
 * forwards the root to bind. bind finds all six children by ID once and stores them in final
 * fields. If any child is missing, bind throws instead of returning a partial binding, and getRoot
 * returns the RelativeLayout for the list to display.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class PopuwindowItemSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCheckDetele;

  @NonNull
  public final ImageView ivSaveItem;

  @NonNull
  public final ImageView ivSaveItemStart;

  @NonNull
  public final TextView tvSaveItemName;

  @NonNull
  public final TextView tvSaveItemSize;

  @NonNull
  public final TextView tvSaveItemTime;

  private PopuwindowItemSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbCheckDetele, @NonNull ImageView ivSaveItem,
      @NonNull ImageView ivSaveItemStart, @NonNull TextView tvSaveItemName,
      @NonNull TextView tvSaveItemSize, @NonNull TextView tvSaveItemTime) {
    this.rootView = rootView;
    this.cbCheckDetele = cbCheckDetele;
    this.ivSaveItem = ivSaveItem;
    this.ivSaveItemStart = ivSaveItemStart;
    this.tvSaveItemName = tvSaveItemName;
    this.tvSaveItemSize = tvSaveItemSize;
    this.tvSaveItemTime = tvSaveItemTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuwindowItemSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, which is the usual choice when an adapter attaches the row
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuwindowItemSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row root that bind expects. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.popuwindow_item_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuwindowItemSaveBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search, so leaving this labeled block by break carries the ID
    // of the first child not found.
    missingId: {
      // The resource ID is spelled cb_check_detele, matching the layout file. Renaming it in only
      // one of the two places makes this lookup fail.
      id = R.id.cb_check_detele;
      CheckBox cbCheckDetele = rootView.findViewById(id);
      if (cbCheckDetele == null) {
        break missingId;
      }

      id = R.id.iv_save_item;
      ImageView ivSaveItem = rootView.findViewById(id);
      if (ivSaveItem == null) {
        break missingId;
      }

      id = R.id.iv_save_item_start;
      ImageView ivSaveItemStart = rootView.findViewById(id);
      if (ivSaveItemStart == null) {
        break missingId;
      }

      id = R.id.tv_save_item_name;
      TextView tvSaveItemName = rootView.findViewById(id);
      if (tvSaveItemName == null) {
        break missingId;
      }

      id = R.id.tv_save_item_size;
      TextView tvSaveItemSize = rootView.findViewById(id);
      if (tvSaveItemSize == null) {
        break missingId;
      }

      id = R.id.tv_save_item_time;
      TextView tvSaveItemTime = rootView.findViewById(id);
      if (tvSaveItemTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new PopuwindowItemSaveBinding((RelativeLayout) rootView, cbCheckDetele, ivSaveItem,
          ivSaveItemStart, tvSaveItemName, tvSaveItemSize, tvSaveItemTime);
    }
    // Converts the failing ID into its resource name so the error names the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
