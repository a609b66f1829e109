/*
 * Binds the views of the activity_premium_screen_main layout to typed final fields, so callers
 * reach each view without repeated lookups. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up every required child by id in a fixed order, stops at the first one
 * that is absent, and throws a NullPointerException naming it. Only when all lookups succeed does
 * bind call the private constructor, so a constructed instance always holds every view. The root
 * is a LinearLayout, exposed both through getRoot and the main field, and the views form eight
 * card groups plus header, myCards and urlBar.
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

public final class ActivityPremiumScreenMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind passes the same object as main, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each card group follows one five-field pattern: a container LinearLayout, three TextViews
   * numbered 1 to 3, and a LinearLayout ending in Lists. The eight groups are conversationStarter,
   * deepTalk, hotSeat, icebreakers, loveFlirt, random, truthOrDare and youMeUs, and each also has
   * one showlist ImageView further down.
   */
  @NonNull
  public final LinearLayout conversationStarterCards;

  @NonNull
  public final TextView conversationStarterCards1;

  @NonNull
  public final TextView conversationStarterCards2;

  @NonNull
  public final TextView conversationStarterCards3;

  @NonNull
  public final LinearLayout conversationStarterCardsLists;

  @NonNull
  public final LinearLayout deepTalkCards;

  @NonNull
  public final TextView deepTalkCards1;

  @NonNull
  public final TextView deepTalkCards2;

  @NonNull
  public final TextView deepTalkCards3;

  @NonNull
  public final LinearLayout deepTalkCardsLists;

  /**
   * header, myCards and urlBar belong to no card group, but bind requires each of them just like
   * the group views.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout hotSeatCards;

  @NonNull
  public final TextView hotSeatCards1;

  @NonNull
  public final TextView hotSeatCards2;

  @NonNull
  public final TextView hotSeatCards3;

  @NonNull
  public final LinearLayout hotSeatCardsLists;

  @NonNull
  public final LinearLayout icebreakersCards;

  @NonNull
  public final TextView icebreakersCards1;

  @NonNull
  public final TextView icebreakersCards2;

  @NonNull
  public final TextView icebreakersCards3;

  @NonNull
  public final LinearLayout icebreakersCardsLists;

  @NonNull
  public final LinearLayout loveFlirtCards;

  @NonNull
  public final TextView loveFlirtCards1;

  @NonNull
  public final TextView loveFlirtCards2;

  @NonNull
  public final TextView loveFlirtCards3;

  @NonNull
  public final LinearLayout loveFlirtCardsLists;

  /**
   * Same reference as rootView: bind casts the root to LinearLayout for this field instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LinearLayout myCards;

  @NonNull
  public final LinearLayout randomCards;

  @NonNull
  public final TextView randomCards1;

  @NonNull
  public final TextView randomCards2;

  @NonNull
  public final TextView randomCards3;

  @NonNull
  public final LinearLayout randomCardsLists;

  /**
   * One ImageView per card group, declared in the same order as the groups; like every other field
   * it is non-null once the binding exists.
   */
  @NonNull
  public final ImageView showlistConversationStarterCards;

  @NonNull
  public final ImageView showlistDeepTalkCards;

  @NonNull
  public final ImageView showlistHotSeatCards;

  @NonNull
  public final ImageView showlistIcebreakers;

  @NonNull
  public final ImageView showlistLoveFlirtCards;

  @NonNull
  public final ImageView showlistRandomCards;

  @NonNull
  public final ImageView showlistTrueOrDareCards;

  @NonNull
  public final ImageView showlistYouMeUsCards;

  @NonNull
  public final LinearLayout truthOrDareCards;

  @NonNull
  public final TextView truthOrDareCards1;

  @NonNull
  public final TextView truthOrDareCards2;

  @NonNull
  public final TextView truthOrDareCards3;

  @NonNull
  public final LinearLayout truthOrDareCardsLists;

  /**
   * A TextView that bind requires like the rest, so a layout without url_bar makes bind throw.
   */
  @NonNull
  public final TextView urlBar;

  @NonNull
  public final LinearLayout youMeUsCards;

  @NonNull
  public final TextView youMeUsCards1;

  @NonNull
  public final TextView youMeUsCards2;

  @NonNull
  public final TextView youMeUsCards3;

  @NonNull
  public final LinearLayout youMeUsCardsLists;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null. The argument order must match the field list; since many
   * arguments share a type, a swapped pair would still compile but put views in the wrong fields.
   */
  private ActivityPremiumScreenMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout conversationStarterCards, @NonNull TextView conversationStarterCards1,
      @NonNull TextView conversationStarterCards2, @NonNull TextView conversationStarterCards3,
      @NonNull LinearLayout conversationStarterCardsLists, @NonNull LinearLayout deepTalkCards,
      @NonNull TextView deepTalkCards1, @NonNull TextView deepTalkCards2,
      @NonNull TextView deepTalkCards3, @NonNull LinearLayout deepTalkCardsLists,
      @NonNull LinearLayout header, @NonNull LinearLayout hotSeatCards,
      @NonNull TextView hotSeatCards1, @NonNull TextView hotSeatCards2,
      @NonNull TextView hotSeatCards3, @NonNull LinearLayout hotSeatCardsLists,
      @NonNull LinearLayout icebreakersCards, @NonNull TextView icebreakersCards1,
      @NonNull TextView icebreakersCards2, @NonNull TextView icebreakersCards3,
      @NonNull LinearLayout icebreakersCardsLists, @NonNull LinearLayout loveFlirtCards,
      @NonNull TextView loveFlirtCards1, @NonNull TextView loveFlirtCards2,
      @NonNull TextView loveFlirtCards3, @NonNull LinearLayout loveFlirtCardsLists,
      @NonNull LinearLayout main, @NonNull LinearLayout myCards, @NonNull LinearLayout randomCards,
      @NonNull TextView randomCards1, @NonNull TextView randomCards2,
      @NonNull TextView randomCards3, @NonNull LinearLayout randomCardsLists,
      @NonNull ImageView showlistConversationStarterCards,
      @NonNull ImageView showlistDeepTalkCards, @NonNull ImageView showlistHotSeatCards,
      @NonNull ImageView showlistIcebreakers, @NonNull ImageView showlistLoveFlirtCards,
      @NonNull ImageView showlistRandomCards, @NonNull ImageView showlistTrueOrDareCards,
      @NonNull ImageView showlistYouMeUsCards, @NonNull LinearLayout truthOrDareCards,
      @NonNull TextView truthOrDareCards1, @NonNull TextView truthOrDareCards2,
      @NonNull TextView truthOrDareCards3, @NonNull LinearLayout truthOrDareCardsLists,
      @NonNull TextView urlBar, @NonNull LinearLayout youMeUsCards,
      @NonNull TextView youMeUsCards1, @NonNull TextView youMeUsCards2,
      @NonNull TextView youMeUsCards3, @NonNull LinearLayout youMeUsCardsLists) {
    // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups in
    // bind.
    this.rootView = rootView;
    this.conversationStarterCards = conversationStarterCards;
    this.conversationStarterCards1 = conversationStarterCards1;
    this.conversationStarterCards2 = conversationStarterCards2;
    this.conversationStarterCards3 = conversationStarterCards3;
    this.conversationStarterCardsLists = conversationStarterCardsLists;
    this.deepTalkCards = deepTalkCards;
    this.deepTalkCards1 = deepTalkCards1;
    this.deepTalkCards2 = deepTalkCards2;
    this.deepTalkCards3 = deepTalkCards3;
    this.deepTalkCardsLists = deepTalkCardsLists;
    this.header = header;
    this.hotSeatCards = hotSeatCards;
    this.hotSeatCards1 = hotSeatCards1;
    this.hotSeatCards2 = hotSeatCards2;
    this.hotSeatCards3 = hotSeatCards3;
    this.hotSeatCardsLists = hotSeatCardsLists;
    this.icebreakersCards = icebreakersCards;
    this.icebreakersCards1 = icebreakersCards1;
    this.icebreakersCards2 = icebreakersCards2;
    this.icebreakersCards3 = icebreakersCards3;
    this.icebreakersCardsLists = icebreakersCardsLists;
    this.loveFlirtCards = loveFlirtCards;
    this.loveFlirtCards1 = loveFlirtCards1;
    this.loveFlirtCards2 = loveFlirtCards2;
    this.loveFlirtCards3 = loveFlirtCards3;
    this.loveFlirtCardsLists = loveFlirtCardsLists;
    this.main = main;
    this.myCards = myCards;
    this.randomCards = randomCards;
    this.randomCards1 = randomCards1;
    this.randomCards2 = randomCards2;
    this.randomCards3 = randomCards3;
    this.randomCardsLists = randomCardsLists;
    this.showlistConversationStarterCards = showlistConversationStarterCards;
    this.showlistDeepTalkCards = showlistDeepTalkCards;
    this.showlistHotSeatCards = showlistHotSeatCards;
    this.showlistIcebreakers = showlistIcebreakers;
    this.showlistLoveFlirtCards = showlistLoveFlirtCards;
    this.showlistRandomCards = showlistRandomCards;
    this.showlistTrueOrDareCards = showlistTrueOrDareCards;
    this.showlistYouMeUsCards = showlistYouMeUsCards;
    this.truthOrDareCards = truthOrDareCards;
    this.truthOrDareCards1 = truthOrDareCards1;
    this.truthOrDareCards2 = truthOrDareCards2;
    this.truthOrDareCards3 = truthOrDareCards3;
    this.truthOrDareCardsLists = truthOrDareCardsLists;
    this.urlBar = urlBar;
    this.youMeUsCards = youMeUsCards;
    this.youMeUsCards1 = youMeUsCards1;
    this.youMeUsCards2 = youMeUsCards2;
    this.youMeUsCards3 = youMeUsCards3;
    this.youMeUsCardsLists = youMeUsCardsLists;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get the
   * root without a cast, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root gets no parent-based layout
   * parameters. Use the three-argument form when the view goes inside an existing ViewGroup.
   */
  @NonNull
  public static ActivityPremiumScreenMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumScreenMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters for the root and returns the root itself rather than the parent. Attaching, when
    // asked for, is done just below.
    View root = inflater.inflate(R.layout.activity_premium_screen_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws for a missing view, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere with this layout. Each lookup relies on
   * findChildViewById inferring the local variable's type. A view with the right id but another
   * class therefore raises ClassCastException at that assignment rather than the missing-view
   * error.
   */
  @NonNull
  public static ActivityPremiumScreenMainBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id, reported below.
    int id;
    // The return at the end of this block is reached only when no lookup broke out. Any break
    // skips it and lands on the throw, with id still set to the view that was not found.
    missingId: {
      // Each step stores the id before its lookup so that a break reports that exact id. Lookups
      // run in this order and only the first absent view is reported: if both header and url_bar
      // are missing, id ends as R.id.header.
      id = R.id.conversation_starter_cards;
      LinearLayout conversationStarterCards = ViewBindings.findChildViewById(rootView, id);
      if (conversationStarterCards == null) {
        break missingId;
      }

      id = R.id.conversation_starter_cards1;
      TextView conversationStarterCards1 = ViewBindings.findChildViewById(rootView, id);
      if (conversationStarterCards1 == null) {
        break missingId;
      }

      id = R.id.conversation_starter_cards2;
      TextView conversationStarterCards2 = ViewBindings.findChildViewById(rootView, id);
      if (conversationStarterCards2 == null) {
        break missingId;
      }

      id = R.id.conversation_starter_cards3;
      TextView conversationStarterCards3 = ViewBindings.findChildViewById(rootView, id);
      if (conversationStarterCards3 == null) {
        break missingId;
      }

      id = R.id.conversation_starter_cards_lists;
      LinearLayout conversationStarterCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (conversationStarterCardsLists == null) {
        break missingId;
      }

      id = R.id.deep_talk_cards;
      LinearLayout deepTalkCards = ViewBindings.findChildViewById(rootView, id);
      if (deepTalkCards == null) {
        break missingId;
      }

      id = R.id.deep_talk_cards1;
      TextView deepTalkCards1 = ViewBindings.findChildViewById(rootView, id);
      if (deepTalkCards1 == null) {
        break missingId;
      }

      id = R.id.deep_talk_cards2;
      TextView deepTalkCards2 = ViewBindings.findChildViewById(rootView, id);
      if (deepTalkCards2 == null) {
        break missingId;
      }

      id = R.id.deep_talk_cards3;
      TextView deepTalkCards3 = ViewBindings.findChildViewById(rootView, id);
      if (deepTalkCards3 == null) {
        break missingId;
      }

      id = R.id.deep_talk_cards_lists;
      LinearLayout deepTalkCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (deepTalkCardsLists == null) {
        break missingId;
      }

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

      id = R.id.hot_seat_cards1;
      TextView hotSeatCards1 = ViewBindings.findChildViewById(rootView, id);
      if (hotSeatCards1 == null) {
        break missingId;
      }

      id = R.id.hot_seat_cards2;
      TextView hotSeatCards2 = ViewBindings.findChildViewById(rootView, id);
      if (hotSeatCards2 == null) {
        break missingId;
      }

      id = R.id.hot_seat_cards3;
      TextView hotSeatCards3 = ViewBindings.findChildViewById(rootView, id);
      if (hotSeatCards3 == null) {
        break missingId;
      }

      id = R.id.hot_seat_cards_lists;
      LinearLayout hotSeatCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (hotSeatCardsLists == null) {
        break missingId;
      }

      id = R.id.icebreakers_cards;
      LinearLayout icebreakersCards = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersCards == null) {
        break missingId;
      }

      id = R.id.icebreakers_cards1;
      TextView icebreakersCards1 = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersCards1 == null) {
        break missingId;
      }

      id = R.id.icebreakers_cards2;
      TextView icebreakersCards2 = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersCards2 == null) {
        break missingId;
      }

      id = R.id.icebreakers_cards3;
      TextView icebreakersCards3 = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersCards3 == null) {
        break missingId;
      }

      id = R.id.icebreakers_cards_lists;
      LinearLayout icebreakersCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (icebreakersCardsLists == null) {
        break missingId;
      }

      id = R.id.love_flirt_cards;
      LinearLayout loveFlirtCards = ViewBindings.findChildViewById(rootView, id);
      if (loveFlirtCards == null) {
        break missingId;
      }

      id = R.id.love_flirt_cards1;
      TextView loveFlirtCards1 = ViewBindings.findChildViewById(rootView, id);
      if (loveFlirtCards1 == null) {
        break missingId;
      }

      id = R.id.love_flirt_cards2;
      TextView loveFlirtCards2 = ViewBindings.findChildViewById(rootView, id);
      if (loveFlirtCards2 == null) {
        break missingId;
      }

      id = R.id.love_flirt_cards3;
      TextView loveFlirtCards3 = ViewBindings.findChildViewById(rootView, id);
      if (loveFlirtCards3 == null) {
        break missingId;
      }

      id = R.id.love_flirt_cards_lists;
      LinearLayout loveFlirtCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (loveFlirtCardsLists == null) {
        break missingId;
      }

      // main is the root itself, so no lookup is made and it can never cause a break. The cast
      // throws ClassCastException if the root is not a LinearLayout, but only after the earlier
      // lookups succeed, so a missing conversation_starter_cards is reported first.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.my_cards;
      LinearLayout myCards = ViewBindings.findChildViewById(rootView, id);
      if (myCards == null) {
        break missingId;
      }

      id = R.id.random_cards;
      LinearLayout randomCards = ViewBindings.findChildViewById(rootView, id);
      if (randomCards == null) {
        break missingId;
      }

      id = R.id.random_cards1;
      TextView randomCards1 = ViewBindings.findChildViewById(rootView, id);
      if (randomCards1 == null) {
        break missingId;
      }

      id = R.id.random_cards2;
      TextView randomCards2 = ViewBindings.findChildViewById(rootView, id);
      if (randomCards2 == null) {
        break missingId;
      }

      id = R.id.random_cards3;
      TextView randomCards3 = ViewBindings.findChildViewById(rootView, id);
      if (randomCards3 == null) {
        break missingId;
      }

      id = R.id.random_cards_lists;
      LinearLayout randomCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (randomCardsLists == null) {
        break missingId;
      }

      // The showlist images are looked up after the first six groups but before the truthOrDare
      // and youMeUs views. A layout missing both showlist_hot_seat_cards and you_me_us_cards1
      // therefore reports the showlist id.
      id = R.id.showlist_conversation_starter_cards;
      ImageView showlistConversationStarterCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistConversationStarterCards == null) {
        break missingId;
      }

      id = R.id.showlist_deep_talk_cards;
      ImageView showlistDeepTalkCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistDeepTalkCards == null) {
        break missingId;
      }

      id = R.id.showlist_hot_seat_cards;
      ImageView showlistHotSeatCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistHotSeatCards == null) {
        break missingId;
      }

      id = R.id.showlist_icebreakers;
      ImageView showlistIcebreakers = ViewBindings.findChildViewById(rootView, id);
      if (showlistIcebreakers == null) {
        break missingId;
      }

      id = R.id.showlist_love_flirt_cards;
      ImageView showlistLoveFlirtCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistLoveFlirtCards == null) {
        break missingId;
      }

      id = R.id.showlist_random_cards;
      ImageView showlistRandomCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistRandomCards == null) {
        break missingId;
      }

      id = R.id.showlist_true_or_dare_cards;
      ImageView showlistTrueOrDareCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistTrueOrDareCards == null) {
        break missingId;
      }

      id = R.id.showlist_you_me_us_cards;
      ImageView showlistYouMeUsCards = ViewBindings.findChildViewById(rootView, id);
      if (showlistYouMeUsCards == null) {
        break missingId;
      }

      id = R.id.truth_or_dare_cards;
      LinearLayout truthOrDareCards = ViewBindings.findChildViewById(rootView, id);
      if (truthOrDareCards == null) {
        break missingId;
      }

      id = R.id.truth_or_dare_cards1;
      TextView truthOrDareCards1 = ViewBindings.findChildViewById(rootView, id);
      if (truthOrDareCards1 == null) {
        break missingId;
      }

      id = R.id.truth_or_dare_cards2;
      TextView truthOrDareCards2 = ViewBindings.findChildViewById(rootView, id);
      if (truthOrDareCards2 == null) {
        break missingId;
      }

      id = R.id.truth_or_dare_cards3;
      TextView truthOrDareCards3 = ViewBindings.findChildViewById(rootView, id);
      if (truthOrDareCards3 == null) {
        break missingId;
      }

      id = R.id.truth_or_dare_cards_lists;
      LinearLayout truthOrDareCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (truthOrDareCardsLists == null) {
        break missingId;
      }

      // url_bar sits between the truthOrDare and youMeUs lookups, so it is reported ahead of any
      // missing you_me_us view.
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

      id = R.id.you_me_us_cards1;
      TextView youMeUsCards1 = ViewBindings.findChildViewById(rootView, id);
      if (youMeUsCards1 == null) {
        break missingId;
      }

      id = R.id.you_me_us_cards2;
      TextView youMeUsCards2 = ViewBindings.findChildViewById(rootView, id);
      if (youMeUsCards2 == null) {
        break missingId;
      }

      id = R.id.you_me_us_cards3;
      TextView youMeUsCards3 = ViewBindings.findChildViewById(rootView, id);
      if (youMeUsCards3 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds no break remains, and the constructor call below runs.
      id = R.id.you_me_us_cards_lists;
      LinearLayout youMeUsCardsLists = ViewBindings.findChildViewById(rootView, id);
      if (youMeUsCardsLists == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and passed alongside main, giving both
      // fields the same object.
      return new ActivityPremiumScreenMainBinding((LinearLayout) rootView,
          conversationStarterCards, conversationStarterCards1, conversationStarterCards2,
          conversationStarterCards3, conversationStarterCardsLists, deepTalkCards, deepTalkCards1,
          deepTalkCards2, deepTalkCards3, deepTalkCardsLists, header, hotSeatCards, hotSeatCards1,
          hotSeatCards2, hotSeatCards3, hotSeatCardsLists, icebreakersCards, icebreakersCards1,
          icebreakersCards2, icebreakersCards3, icebreakersCardsLists, loveFlirtCards,
          loveFlirtCards1, loveFlirtCards2, loveFlirtCards3, loveFlirtCardsLists, main, myCards,
          randomCards, randomCards1, randomCards2, randomCards3, randomCardsLists,
          showlistConversationStarterCards, showlistDeepTalkCards, showlistHotSeatCards,
          showlistIcebreakers, showlistLoveFlirtCards, showlistRandomCards, showlistTrueOrDareCards,
          showlistYouMeUsCards, truthOrDareCards, truthOrDareCards1, truthOrDareCards2,
          truthOrDareCards3, truthOrDareCardsLists, urlBar, youMeUsCards, youMeUsCards1,
          youMeUsCards2, youMeUsCards3, youMeUsCardsLists);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing url_bar
    // gives "com.norbera.cardapp:id/url_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although nothing was dereferenced, so code handling a missing
    // view must catch that type; the message ends with the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
