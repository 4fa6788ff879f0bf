/*
 * Runs a card-matching grid in which each card has a front layer and a back layer, swapped by a
 * pair of animators loaded from resources. Clicks are ignored while a flip is running or while the
 * card is already revealed. flipCard turns a card, and when its out-animation ends it either parks
 * the card in flippedHolder as the first of a pair or compares it with that waiting card. A
 * mismatch sets both items face down again, and a match keeps both face up and reports progress to
 * the listener. The faceDown and revealed flags on the items carry the game state across rebinds,
 * and bindCard replays the hide animation for face-down cards.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.listener.OnItemSelectListener;
import app.ui.model.CardItem;

import com.belriza.picq.R;

import java.util.ArrayList;

public class CardMatchAdapter extends RecyclerView.Adapter {

    public ArrayList<CardItem> items;
    /**
     * The first card of the current pair, or null when no card is waiting for a partner.
     */
    public RecyclerView.ViewHolder flippedHolder = null;
    public AnimatorSet inAnimator;
    public AnimatorSet outAnimator;

    public OnItemSelectListener listener;

    public LayoutInflater inflater;
    public Context context;

    /**
     * Set by a click just before a flip starts and cleared when an animation ends, so a second
     * card cannot start turning mid-flip.
     */
    public boolean isAnimating;

    public CardMatchAdapter(Context context, ArrayList<CardItem> items,
                            OnItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void hideCard(CardHolder holder, int position) {
        // loadAnimator returns new Animator instances on each call, so the listener added below
        // goes on sets used only by this flip and does not pile up on earlier ones.
        loadAnimators();
        outAnimator.setTarget(holder.back);
        inAnimator.setTarget(holder.front);

        inAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing here is what unlocks clicks after face-down cards have turned back.
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        outAnimator.start();
        inAnimator.start();
    }


    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_image_match, parent, false);
        return new CardHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((CardHolder) holder, position);
    }

    public final void flipCard(final CardHolder holder, final int position) {
        loadAnimators();
        outAnimator.setTarget(holder.front);
        inAnimator.setTarget(holder.back);

        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The card counts as revealed only once its front has finished animating out,
                // which is when the click guard starts rejecting it.
                items.get(position).revealed = true;

                // A waiting card means this is the second of a pair. Names are compared ignoring
                // case, so "Cat" and "cat" count as a match.
                if (flippedHolder != null) {
                    int flippedPos = flippedHolder.g();
                    if (!items.get(position).name.equalsIgnoreCase(items.get(flippedPos).name)) {
                        // On a mismatch, both items are reset to face down and unrevealed so they
                        // can be picked again, and the adapter's c is called with each of the two
                        // positions.
                        items.get(flippedPos).faceDown = true;
                        items.get(flippedPos).revealed = false;
                        CardMatchAdapter.this.c(flippedPos);
                        items.get(position).faceDown = true;
                        items.get(position).revealed = false;
                        CardMatchAdapter.this.c(position);

                        flippedHolder = null;
                        // isAnimating is cleared when the rebound cards finish turning back
                        return;
                    } else {
                        // On a match, both stay face up and revealed, so the click guard ignores
                        // them for the rest of the game.
                        items.get(position).faceDown = false;
                        items.get(flippedPos).faceDown = false;
                        items.get(position).revealed = true;
                        items.get(flippedPos).revealed = true;
                        flippedHolder = null;

                        //counts the matched cards and reports the count
                        int matchCount = 0;
                        // The listener is called once for each face-up card, with the running
                        // count. With four face-up cards it receives 1, 2, 3 and 4 in that order,
                        // and the last call carries the total.
                        for (int i = 0; i < items.size(); i++) {
                            if (!items.get(i).faceDown) {
                                matchCount++;
                                listener.onItemSelected(matchCount);
                            }
                        }
                    }
                } else {
                    // For the first card of a pair, it stays face up and waits here for the next
                    // click.
                    flippedHolder = holder;
                }
                isAnimating = false;
            }
        });
        outAnimator.start();
        inAnimator.start();
    }

    public void bindCard(final CardHolder holder, final int position) {
        holder.image.setImageDrawable(items.get(position).image);

        // The hide animation runs every time a face-down card is bound, including the rebinds that
        // follow a mismatch.
        if (items.get(position).faceDown) hideCard(holder, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are required: revealed cards cannot be turned twice, and a running
                // flip blocks every other card.
                if (!items.get(position).revealed && !isAnimating) {
                    isAnimating = true;
                    flipCard(holder, position);
                }
            }
        });
    }

    public final void loadAnimators() {
        // The resources must define animator sets, because the results are cast to AnimatorSet.
        outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.out_animation);
        inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.in_animation);
    }

    public class CardHolder extends RecyclerView.ViewHolder {

        public FrameLayout front, back;
        public ImageView image;

        public CardHolder(View v) {
            super(v);
            image = v.findViewById(R.id.ivCartoon);
            back = v.findViewById(R.id.card_back);
            front = v.findViewById(R.id.card_front);
        }
    }

}
