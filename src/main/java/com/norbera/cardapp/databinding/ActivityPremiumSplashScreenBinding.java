/*
 * Binds the activity_premium_splash_screen layout, whose root is a LinearLayout, to typed fields:
 * main, which is the root itself, and the pay TextView. inflate inflates the layout and hands the
 * root to bind, which builds the binding only when pay is found and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class ActivityPremiumSplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pay;

  private ActivityPremiumSplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout main, @NonNull TextView pay) {
    this.rootView = rootView;
    this.main = main;
    this.pay = pay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_premium_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSplashScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // main needs no lookup, so only pay can break out. A root that is not a LinearLayout throws
      // ClassCastException here instead.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      return new ActivityPremiumSplashScreenBinding((LinearLayout) rootView, main, pay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
