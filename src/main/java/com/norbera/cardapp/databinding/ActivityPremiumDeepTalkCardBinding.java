/*
 * Binds the activity_premium_deep_talk_card layout. inflate builds the views from a LayoutInflater
 * and forwards the root to bind. bind resolves each child id in order; the first missing one exits
 * the labeled block and is reported by resource name in a NullPointerException. On success, the
 * RelativeLayout root is returned by getRoot() and is also exposed as main.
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

public final class ActivityPremiumDeepTalkCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandText;

  /**
   * Set from the cast root, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView refreshButton;

  private ActivityPremiumDeepTalkCardBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPremiumDeepTalkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumDeepTalkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent, if given, just shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_premium_deep_talk_card, parent, false);
    // This path dereferences the parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumDeepTalkCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // id raises ClassCastException.
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must be a RelativeLayout.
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

      // Last lookup: if only refreshButton is absent, id still holds its value when the block is
      // left.
      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ActivityPremiumDeepTalkCardBinding((RelativeLayout) rootView, brandText, main,
          micIcon, questionText, refreshButton);
    }
    // Converts the failing id to package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
