/*
 * Binds the activity_past_future_cards layout. inflate creates the view tree and passes its root
 * to bind. bind fetches each child by id in a fixed order and, at the first missing one, leaves
 * the labeled block and throws a NullPointerException naming that id. It returns a binding only
 * when every child was found, with the RelativeLayout root used as both getRoot() and main.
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

public final class ActivityPastFutureCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandText;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView refreshButton;

  private ActivityPastFutureCardsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPastFutureCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPastFutureCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_past_future_cards, parent, false);
    // Attaching happens by hand, so the parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPastFutureCardsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      // A view of another class under this id throws ClassCastException on assignment, not the
      // missing-view exception.
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // No lookup for main: the root is cast, so it must be a RelativeLayout.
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

      // Reached only when all four lookups returned non-null; no partly filled binding is ever
      // built.
      return new ActivityPastFutureCardsBinding((RelativeLayout) rootView, brandText, main,
          micIcon, questionText, refreshButton);
    }
    // The first failed id is turned into its package:type/entry name, so the message shows, for
    // instance, id/micIcon rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
