/*
 * Gives typed access to a list item layout holding a CheckBox and a title TextView inside a
 * ConstraintLayout. inflate builds R.layout.item_gold_finger and passes the root to bind, which
 * finds both children by ID. The root itself is also exposed as itemGoldFingerRoot, so no lookup
 * is needed for it.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class ItemGoldFingerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemGoldFingerIndicator;

  @NonNull
  public final ConstraintLayout itemGoldFingerRoot;

  @NonNull
  public final TextView itemGoldFingerTitle;

  private ItemGoldFingerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemGoldFingerIndicator,
      @NonNull ConstraintLayout itemGoldFingerRoot, @NonNull TextView itemGoldFingerTitle) {
    this.rootView = rootView;
    this.itemGoldFingerIndicator = itemGoldFingerIndicator;
    this.itemGoldFingerRoot = itemGoldFingerRoot;
    this.itemGoldFingerTitle = itemGoldFingerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldFingerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoldFingerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_gold_finger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoldFingerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent ID searched, so after a break it names the first missing
    // child.
    missingId: {
      id = R.id.itemGoldFingerIndicator;
      CheckBox itemGoldFingerIndicator = rootView.findViewById(id);
      if (itemGoldFingerIndicator == null) {
        break missingId;
      }

      // The root view is itself the itemGoldFingerRoot element. It is cast rather than searched
      // for, so it can never be reported as missing, but a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout itemGoldFingerRoot = (ConstraintLayout) rootView;

      id = R.id.itemGoldFingerTitle;
      TextView itemGoldFingerTitle = rootView.findViewById(id);
      if (itemGoldFingerTitle == null) {
        break missingId;
      }

      // rootView and itemGoldFingerRoot are the same object, so getRoot() and the field refer to
      // one view.
      return new ItemGoldFingerBinding((ConstraintLayout) rootView, itemGoldFingerIndicator,
          itemGoldFingerRoot, itemGoldFingerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
