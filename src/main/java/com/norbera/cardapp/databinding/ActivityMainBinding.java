/*
 * Gives typed access to the views of the activity_main layout. Either inflate overload builds the
 * layout and hands its root to bind, which looks up each required child by id and stores it in a
 * public final field. The lookups run in a fixed order inside a labeled block, and the first one
 * that returns null jumps to code that turns that id into a resource name and throws. The root is
 * cast to LinearLayout and serves as both getRoot() and the main field. Instances are created only
 * through bind and never change afterwards.
 */
package com.norbera.cardapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbera.cardapp.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy returned by getRoot(); it is the same object as main, because
     * bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout canYouSingCards;

    @NonNull
    public final LinearLayout conversationStarterCards;

    @NonNull
    public final LinearLayout couplesCards;

    @NonNull
    public final LinearLayout creativeSparksCards;

    @NonNull
    public final LinearLayout deepTalkCards;

    @NonNull
    public final LinearLayout doYouKnowCards;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final LinearLayout hotSeatCards;

    @NonNull
    public final LinearLayout icebreakersCards;

    @NonNull
    public final LinearLayout loveFlirtCards;

    /**
     * Never looked up by id: bind fills it with the root view itself, so it always equals what
     * getRoot() returns.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final LinearLayout pastFutureCards;

    @NonNull
    public final LinearLayout premium;

    @NonNull
    public final LinearLayout randomCards;

    @NonNull
    public final LinearLayout riddlesCards;

    @NonNull
    public final LinearLayout selfReflectionCards;

    /**
     * Typed as ImageView, unlike the LinearLayout fields around it, so a view of another class
     * under R.id.setting makes bind fail with ClassCastException.
     */
    @NonNull
    public final ImageView setting;

    @NonNull
    public final LinearLayout storyTimeCards;

    @NonNull
    public final LinearLayout thisOrThatCards;

    @NonNull
    public final LinearLayout truthOrDareCards;

    @NonNull
    public final LinearLayout unpopularOpinionCards;

    @NonNull
    public final TextView urlBar;

    @NonNull
    public final LinearLayout youMeUsCards;

    /**
     * Private, so only bind creates instances, after it has rejected every null. The parameters
     * are positional and mostly of one type, so their order must match the call in bind exactly.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout canYouSingCards,
            @NonNull LinearLayout conversationStarterCards, @NonNull LinearLayout couplesCards,
            @NonNull LinearLayout creativeSparksCards, @NonNull LinearLayout deepTalkCards,
            @NonNull LinearLayout doYouKnowCards, @NonNull LinearLayout header,
            @NonNull LinearLayout hotSeatCards, @NonNull LinearLayout icebreakersCards,
            @NonNull LinearLayout loveFlirtCards, @NonNull LinearLayout main,
            @NonNull LinearLayout pastFutureCards, @NonNull LinearLayout premium,
            @NonNull LinearLayout randomCards, @NonNull LinearLayout riddlesCards,
            @NonNull LinearLayout selfReflectionCards, @NonNull ImageView setting,
            @NonNull LinearLayout storyTimeCards, @NonNull LinearLayout thisOrThatCards,
            @NonNull LinearLayout truthOrDareCards, @NonNull LinearLayout unpopularOpinionCards,
            @NonNull TextView urlBar, @NonNull LinearLayout youMeUsCards) {
        this.rootView = rootView;
        this.canYouSingCards = canYouSingCards;
        this.conversationStarterCards = conversationStarterCards;
        this.couplesCards = couplesCards;
        this.creativeSparksCards = creativeSparksCards;
        this.deepTalkCards = deepTalkCards;
        this.doYouKnowCards = doYouKnowCards;
        this.header = header;
        this.hotSeatCards = hotSeatCards;
        this.icebreakersCards = icebreakersCards;
        this.loveFlirtCards = loveFlirtCards;
        this.main = main;
        this.pastFutureCards = pastFutureCards;
        this.premium = premium;
        this.randomCards = randomCards;
        this.riddlesCards = riddlesCards;
        this.selfReflectionCards = selfReflectionCards;
        this.setting = setting;
        this.storyTimeCards = storyTimeCards;
        this.thisOrThatCards = thisOrThatCards;
        this.truthOrDareCards = truthOrDareCards;
        this.unpopularOpinionCards = unpopularOpinionCards;
        this.urlBar = urlBar;
        this.youMeUsCards = youMeUsCards;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is attached
     * nowhere.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is still passed so the inflater can build the root's LayoutParams from it.
        // Attaching stays false so that the call returns the layout root rather than the parent,
        // and bind gets the right view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // The parent is dereferenced on this path, so a null parent is valid only when
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after the optional addView, so a missing view throws after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose children carry these ids, not only a freshly inflated one. The
     * root must be a LinearLayout, since it is cast for both rootView and main.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception below.
        int id;
        // Every null check breaks out past the return, so reaching the code after this block means
        // id holds the first id that was not found.
        missingId: {
            id = R.id.can_you_sing_cards;
            // findChildViewById returns a generic type, so this assignment casts the result; a
            // view of another class under the id throws ClassCastException instead of the
            // missing-view message.
            LinearLayout canYouSingCards = ViewBindings.findChildViewById(rootView, id);
            if (canYouSingCards == null) {
                break missingId;
            }

            id = R.id.conversation_starter_cards;
            LinearLayout conversationStarterCards = ViewBindings.findChildViewById(rootView, id);
            if (conversationStarterCards == null) {
                break missingId;
            }

            id = R.id.couples_cards;
            LinearLayout couplesCards = ViewBindings.findChildViewById(rootView, id);
            if (couplesCards == null) {
                break missingId;
            }

            id = R.id.creative_sparks_cards;
            LinearLayout creativeSparksCards = ViewBindings.findChildViewById(rootView, id);
            if (creativeSparksCards == null) {
                break missingId;
            }

            id = R.id.deep_talk_cards;
            LinearLayout deepTalkCards = ViewBindings.findChildViewById(rootView, id);
            if (deepTalkCards == null) {
                break missingId;
            }

            id = R.id.do_you_know_cards;
            LinearLayout doYouKnowCards = ViewBindings.findChildViewById(rootView, id);
            if (doYouKnowCards == null) {
                break missingId;
            }

            // Order decides the report: if both header and premium are absent, the message names
            // header, because its check comes first.
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.hot_seat_cards;
            LinearLayout hotSeatCards = ViewBindings.findChildViewById(rootView, id);
            if (hotSeatCards == null) {
                break missingId;
            }

            id = R.id.icebreakers_cards;
            LinearLayout icebreakersCards = ViewBindings.findChildViewById(rootView, id);
            if (icebreakersCards == null) {
                break missingId;
            }

            id = R.id.love_flirt_cards;
            LinearLayout loveFlirtCards = ViewBindings.findChildViewById(rootView, id);
            if (loveFlirtCards == null) {
                break missingId;
            }

            // Filled with the cast root rather than a lookup; a root of another class fails here
            // with ClassCastException.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.past_future_cards;
            LinearLayout pastFutureCards = ViewBindings.findChildViewById(rootView, id);
            if (pastFutureCards == null) {
                break missingId;
            }

            id = R.id.premium;
            LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.random_cards;
            LinearLayout randomCards = ViewBindings.findChildViewById(rootView, id);
            if (randomCards == null) {
                break missingId;
            }

            id = R.id.riddles_cards;
            LinearLayout riddlesCards = ViewBindings.findChildViewById(rootView, id);
            if (riddlesCards == null) {
                break missingId;
            }

            id = R.id.self_reflection_cards;
            LinearLayout selfReflectionCards = ViewBindings.findChildViewById(rootView, id);
            if (selfReflectionCards == null) {
                break missingId;
            }

            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.story_time_cards;
            LinearLayout storyTimeCards = ViewBindings.findChildViewById(rootView, id);
            if (storyTimeCards == null) {
                break missingId;
            }

            id = R.id.this_or_that_cards;
            LinearLayout thisOrThatCards = ViewBindings.findChildViewById(rootView, id);
            if (thisOrThatCards == null) {
                break missingId;
            }

            id = R.id.truth_or_dare_cards;
            LinearLayout truthOrDareCards = ViewBindings.findChildViewById(rootView, id);
            if (truthOrDareCards == null) {
                break missingId;
            }

            id = R.id.unpopular_opinion_cards;
            LinearLayout unpopularOpinionCards = ViewBindings.findChildViewById(rootView, id);
            if (unpopularOpinionCards == null) {
                break missingId;
            }

            id = R.id.url_bar;
            TextView urlBar = ViewBindings.findChildViewById(rootView, id);
            if (urlBar == null) {
                break missingId;
            }

            id = R.id.you_me_us_cards;
            LinearLayout youMeUsCards = ViewBindings.findChildViewById(rootView, id);
            if (youMeUsCards == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, canYouSingCards,
                    conversationStarterCards, couplesCards, creativeSparksCards, deepTalkCards,
                    doYouKnowCards, header, hotSeatCards, icebreakersCards, loveFlirtCards, main,
                    pastFutureCards, premium, randomCards, riddlesCards, selfReflectionCards,
                    setting, storyTimeCards, thisOrThatCards, truthOrDareCards,
                    unpopularOpinionCards, urlBar, youMeUsCards);
        }
        // getResourceName gives the package:type/entry form, so a missing header is reported with
        // a name ending in id/header instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
