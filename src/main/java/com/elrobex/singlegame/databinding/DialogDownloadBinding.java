/*
 * Holds typed references to the views of the download dialog layout: a title, a message, a
 * progress bar and two text actions. Callers either call inflate, which inflates
 * R.layout.dialog_download and hands the new root to bind, or call bind on a view they inflated
 * themselves. bind resolves every child by ID once and fails fast if any is absent. After that the
 * instance never changes, and getRoot returns the ConstraintLayout to show in the dialog.
 */
package com.elrobex.singlegame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrobex.singlegame.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadCancel;

  @NonNull
  public final TextView downloadMessage;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final TextView downloadVerify;

  private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadCancel, @NonNull TextView downloadMessage,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView downloadTitle,
      @NonNull TextView downloadVerify) {
    this.rootView = rootView;
    this.downloadCancel = downloadCancel;
    this.downloadMessage = downloadMessage;
    this.downloadProgressBar = downloadProgressBar;
    this.downloadTitle = downloadTitle;
    this.downloadVerify = downloadVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent, then attaches by hand. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first view not found. Views are checked in the order listed, and the first gap
    // stops the search.
    missingId: {
      id = R.id.downloadCancel;
      TextView downloadCancel = rootView.findViewById(id);
      if (downloadCancel == null) {
        break missingId;
      }

      id = R.id.downloadMessage;
      TextView downloadMessage = rootView.findViewById(id);
      if (downloadMessage == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = rootView.findViewById(id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.downloadTitle;
      TextView downloadTitle = rootView.findViewById(id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.downloadVerify;
      TextView downloadVerify = rootView.findViewById(id);
      if (downloadVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example a root taken from a different layout.
      return new DialogDownloadBinding((ConstraintLayout) rootView, downloadCancel, downloadMessage,
          downloadProgressBar, downloadTitle, downloadVerify);
    }
    // Turns the numeric ID into its resource name, such as package:id/downloadTitle, so the
    // exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
