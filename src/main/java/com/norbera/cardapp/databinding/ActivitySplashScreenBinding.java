/*
 * Wraps the activity_splash_screen layout in a holder with typed references to its root
 * RelativeLayout, a LinearLayout container, an icon and two text views. Each inflate overload
 * creates the tree and calls bind on it. bind finds the children by ID in a fixed order and
 * returns the holder only if none is missing; otherwise it throws with the first absent ID's
 * resource name.
 */
package com.norbera.cardapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbera.cardapp.R;

/**
 * main and rootView are the same RelativeLayout; the field names brandingContainer and
 * microphoneIcon are camel-case forms of the branding_container and microphone_icon IDs.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout brandingContainer;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView microphoneIcon;

  @NonNull
  public final TextView tagline;

  @NonNull
  public final TextView title;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout brandingContainer, @NonNull RelativeLayout main,
      @NonNull ImageView microphoneIcon, @NonNull TextView tagline, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandingContainer = brandingContainer;
    this.main = main;
    this.microphoneIcon = microphoneIcon;
    this.tagline = tagline;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself instead of the parent, while the parent still
    // sets its layout params.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run branding_container, microphone_icon, tagline, title, and each stores its ID in
    // id first, so a break reports the first one not found.
    missingId: {
      id = R.id.branding_container;
      // The result is cast to LinearLayout on assignment, so a view of another type under this ID
      // throws ClassCastException.
      LinearLayout brandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandingContainer == null) {
        break missingId;
      }

      // main is the root cast to RelativeLayout; any other root type throws ClassCastException
      // here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.microphone_icon;
      ImageView microphoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (microphoneIcon == null) {
        break missingId;
      }

      id = R.id.tagline;
      TextView tagline = ViewBindings.findChildViewById(rootView, id);
      if (tagline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((RelativeLayout) rootView, brandingContainer, main,
          microphoneIcon, tagline, title);
    }
    // For example, if title is the only missing view, the three earlier lookups succeed and the
    // message names R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
