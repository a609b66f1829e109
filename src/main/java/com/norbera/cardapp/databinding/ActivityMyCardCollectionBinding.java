/*
 * Binds the activity_my_card_collection layout. inflate builds the tree without attaching it
 * through the inflater, optionally adds it to a parent, and then calls bind. bind looks up each
 * required child by id; the first null lookup breaks out of the labeled block, and its id is
 * reported by resource name in a NullPointerException. The RelativeLayout root serves as both
 * getRoot() and main.
 */
package com.norbera.cardapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbera.cardapp.R;

public final class ActivityMyCardCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final TextView brandText;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView refreshButton;

  private ActivityMyCardCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addButton, @NonNull TextView brandText, @NonNull RelativeLayout main,
      @NonNull ImageView micIcon, @NonNull TextView questionText,
      @NonNull ImageView refreshButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.brandText = brandText;
    this.main = main;
    this.micIcon = micIcon;
    this.questionText = questionText;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCardCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater make the root's layout params. Attach stays false so
    // the inflater returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_my_card_collection, parent, false);
    // The parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardCollectionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Checks run in field order: if both addButton and micIcon are absent, the message names
      // addButton.
      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a RelativeLayout throws
      // ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ActivityMyCardCollectionBinding((RelativeLayout) rootView, addButton, brandText,
          main, micIcon, questionText, refreshButton);
    }
    // The name comes back in package:type/entry form, for example ending in id/refreshButton when
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
