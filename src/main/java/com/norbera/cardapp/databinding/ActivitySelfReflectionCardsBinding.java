/*
 * Wraps the activity_self_reflection_cards layout in a holder with typed references to its root
 * RelativeLayout, brand and question text views and two icons. The inflate overloads create the
 * tree and pass its root to bind. bind checks each required child by ID in a fixed order and
 * returns the holder only if all exist; otherwise it throws, naming the first missing ID.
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

/**
 * main holds the same object as rootView, since bind assigns the cast root to both.
 */
public final class ActivitySelfReflectionCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageView refreshButton;

  private ActivitySelfReflectionCardsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivitySelfReflectionCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfReflectionCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the inflater returns the root itself, while a non-null parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.activity_self_reflection_cards, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfReflectionCardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run brandText, micIcon, questionText, refreshButton; id is set before each, so a
    // break leaves the missing one's ID.
    missingId: {
      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type,
      // before the later lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this ID exists under the root, and the remaining lookup is
      // skipped.
      if (questionText == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new ActivitySelfReflectionCardsBinding((RelativeLayout) rootView, brandText, main,
          micIcon, questionText, refreshButton);
    }
    // For example, with micIcon absent, brandText is found, id becomes R.id.micIcon, and that full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
