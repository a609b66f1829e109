/*
 * Binds the activity_premium_conversation_starter layout. Both inflate overloads end in bind,
 * which resolves each child view by id in turn inside a labeled block. A null result breaks out to
 * a NullPointerException that names the missing id, so a binding exists only when all children
 * were found. The root, cast to RelativeLayout, is returned by getRoot() and also stored as main.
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

public final class ActivityPremiumConversationStarterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandText;

  /**
   * Identical to rootView; it is not looked up by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView refreshButton;

  private ActivityPremiumConversationStarterBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPremiumConversationStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumConversationStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is deferred so that bind receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_premium_conversation_starter, parent, false);
    // The parent is used without a null check, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumConversationStarterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Checks run top to bottom, so if brandText and refreshButton are both absent, only
      // brandText is reported.
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown before any later lookup.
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

      // The second cast of rootView fills the private root field, so root and main end up the same
      // object.
      return new ActivityPremiumConversationStarterBinding((RelativeLayout) rootView, brandText,
          main, micIcon, questionText, refreshButton);
    }
    // id still holds the failed lookup's value here, and getResourceName converts it to a readable
    // name such as one ending in id/questionText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
