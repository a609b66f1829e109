/*
 * Binds the activity_premium_hot_seat_card layout. Both inflate overloads inflate without
 * attaching through the inflater and then pass the root to bind. bind checks each required child
 * id in sequence, and any null lookup exits the labeled block to throw a NullPointerException with
 * that id's resource name. The cast RelativeLayout root serves as getRoot() and as the main field.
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

public final class ActivityPremiumHotSeatCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandText;

  /**
   * Same object as rootView, supplied by bind from the cast root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView refreshButton;

  private ActivityPremiumHotSeatCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView brandText, @NonNull RelativeLayout main, @NonNull ImageView micIcon,
      @NonNull TextView questionText, @NonNull ImageView refreshButton) {
    this.rootView = rootView;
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
  public static ActivityPremiumHotSeatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumHotSeatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root, and the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_premium_hot_seat_card, parent, false);
    // Adds the root manually; the parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumHotSeatCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Order matters for errors: if both brandText and micIcon are absent, the message names
      // brandText.
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // main is the root itself, cast rather than looked up; a non-RelativeLayout root throws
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

      // Only reached after every lookup succeeded, so all fields are non-null.
      return new ActivityPremiumHotSeatCardBinding((RelativeLayout) rootView, brandText, main,
          micIcon, questionText, refreshButton);
    }
    // The failed id becomes a readable package:type/entry name, such as one ending in
    // id/questionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
