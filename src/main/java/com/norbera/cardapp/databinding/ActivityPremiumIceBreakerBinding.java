/*
 * Binds the views of the premium ice breaker layout to typed fields so callers avoid repeated
 * lookups. Either inflate the layout or pass an existing root to bind, which finds each required
 * child by ID and fails at once if one is absent.
 */
package com.norbera.cardapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbera.cardapp.R;

public final class ActivityPremiumIceBreakerBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView brandText;

    /**
     * Same object as rootView: bind casts the root itself instead of searching for a child.
     */
    public final RelativeLayout main;

    public final ImageView micIcon;

    public final TextView questionText;

    public final ImageView refreshButton;

    private ActivityPremiumIceBreakerBinding(RelativeLayout rootView, TextView brandText,
            RelativeLayout main, ImageView micIcon, TextView questionText,
            ImageView refreshButton) {
        this.rootView = rootView;
        this.brandText = brandText;
        this.main = main;
        this.micIcon = micIcon;
        this.questionText = questionText;
        this.refreshButton = refreshButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPremiumIceBreakerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater even when not attaching so the root's layout parameters
     * suit that parent; attaching is done separately, so parent must be non-null when
     * attachToParent is true.
     */
    public static ActivityPremiumIceBreakerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_premium_ice_breaker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPremiumIceBreakerBinding bind(View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Lookups run in a fixed order and id is set before each, so leaving the block early
        // leaves id naming the first missing view.
        missingId: {
            id = R.id.brandText;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException before the
            // later views are checked.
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

            return new ActivityPremiumIceBreakerBinding((RelativeLayout) rootView, brandText, main,
                    micIcon, questionText, refreshButton);
        }
        // getResourceName turns the numeric ID back into its package-qualified name so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
