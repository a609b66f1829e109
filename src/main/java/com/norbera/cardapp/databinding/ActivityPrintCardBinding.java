/*
 * Wraps the activity_print_card layout, whose root is a LinearLayout holding one question
 * TextView. The inflate overloads create the tree and pass it to bind, which checks that the
 * TextView exists and throws with its resource name if it does not.
 */
package com.norbera.cardapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbera.cardapp.R;

/**
 * main and rootView are the same LinearLayout object, both taken from the root in bind.
 */
public final class ActivityPrintCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  /**
   * PRINT CARD QUESTION
   */
  @NonNull
  public final TextView printQuestionText;

  private ActivityPrintCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView printQuestionText) {
    this.rootView = rootView;
    this.main = main;
    this.printQuestionText = printQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root itself while parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_print_card, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one child is looked up, so a break here always means printQuestionText was not found
    // under the root.
    missingId: {
      // The root is used as main directly; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.printQuestionText;
      TextView printQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (printQuestionText == null) {
        break missingId;
      }

      return new ActivityPrintCardBinding((LinearLayout) rootView, main, printQuestionText);
    }
    // id is R.id.printQuestionText at this point, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
