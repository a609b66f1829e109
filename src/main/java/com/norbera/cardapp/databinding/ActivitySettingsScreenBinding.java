/*
 * Wraps the activity_settings_screen layout, giving typed references to its root LinearLayout,
 * seven LinearLayout rows and one TextView. The inflate overloads create the tree and pass it to
 * bind. bind looks up the eight children by ID in a fixed order and returns the holder only when
 * all of them exist; otherwise it throws a NullPointerException naming the first missing ID.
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
 * main is the root LinearLayout itself, the same object getRoot returns; the other fields are
 * descendants found by ID.
 */
public final class ActivitySettingsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout communityguidelines;

  @NonNull
  public final LinearLayout instagram;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout privacypolicy;

  @NonNull
  public final LinearLayout rateApp;

  @NonNull
  public final LinearLayout sendfeedback;

  @NonNull
  public final LinearLayout tictok;

  /**
   * Field name is in camel case while its ID is url_bar, so the two differ in spelling.
   */
  @NonNull
  public final TextView urlBar;

  private ActivitySettingsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout communityguidelines, @NonNull LinearLayout instagram,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout main,
      @NonNull LinearLayout privacypolicy, @NonNull LinearLayout rateApp,
      @NonNull LinearLayout sendfeedback, @NonNull LinearLayout tictok, @NonNull TextView urlBar) {
    this.rootView = rootView;
    this.communityguidelines = communityguidelines;
    this.instagram = instagram;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.privacypolicy = privacypolicy;
    this.rateApp = rateApp;
    this.sendfeedback = sendfeedback;
    this.tictok = tictok;
    this.urlBar = urlBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout rather than View, so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; false makes inflate return the root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_settings_screen, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves the ID of the first missing view; order is
    // communityguidelines, instagram, linearLayout3, privacypolicy, rateApp, sendfeedback, tictok,
    // url_bar.
    missingId: {
      id = R.id.communityguidelines;
      // The generic lookup casts to the assigned type, so a view of another type under this ID
      // throws ClassCastException instead of returning null.
      LinearLayout communityguidelines = ViewBindings.findChildViewById(rootView, id);
      if (communityguidelines == null) {
        break missingId;
      }

      id = R.id.instagram;
      LinearLayout instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before the later lookups.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.privacypolicy;
      LinearLayout privacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacypolicy == null) {
        break missingId;
      }

      id = R.id.rateApp;
      LinearLayout rateApp = ViewBindings.findChildViewById(rootView, id);
      if (rateApp == null) {
        break missingId;
      }

      id = R.id.sendfeedback;
      LinearLayout sendfeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendfeedback == null) {
        break missingId;
      }

      id = R.id.tictok;
      LinearLayout tictok = ViewBindings.findChildViewById(rootView, id);
      if (tictok == null) {
        break missingId;
      }

      // Uses the url_bar ID even though the field is urlBar.
      id = R.id.url_bar;
      TextView urlBar = ViewBindings.findChildViewById(rootView, id);
      if (urlBar == null) {
        break missingId;
      }

      return new ActivitySettingsScreenBinding((LinearLayout) rootView, communityguidelines,
          instagram, linearLayout3, main, privacypolicy, rateApp, sendfeedback, tictok, urlBar);
    }
    // For example, if only tictok is absent, the six earlier lookups succeed, id stays
    // R.id.tictok, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
