/*
 * Controls a three-card hand display held in a FrameLayout. On construction it finds layout_card_1
 * to layout_card_3 and wraps each in a CardSlot holding its number and suit ImageViews, so slot
 * order matches layout order. showCards looks up each card id through PokerEnum, sets the matching
 * drawables in the slot with the same index, then makes the root visible; hide sets it GONE.
 */
package com.belnorex.haile19.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnorex.haile19.R;
import com.belnorex.haile19.enums.PokerEnum;

import java.util.ArrayList;
import java.util.List;

public class PokerHandView {
    FrameLayout root;
    LinearLayout layout1, layout2, layout3;
    /**
     * Filled once in initViews, in the order card 1, 2, 3.
     */
    List<CardSlot> cardSlots = new ArrayList<>();

    public PokerHandView(FrameLayout root) {
        this.root = root;
        initViews();
    }

    private void initViews() {
        layout1 = (LinearLayout) root.findViewById(R.id.layout_card_1);
        layout2 = (LinearLayout) root.findViewById(R.id.layout_card_2);
        layout3 = (LinearLayout) root.findViewById(R.id.layout_card_3);
        cardSlots.add(new CardSlot(layout1));
        cardSlots.add(new CardSlot(layout2));
        cardSlots.add(new CardSlot(layout3));
    }

    /**
     * Card i goes to slot i, so the list may hold at most three ids; a longer list throws
     * IndexOutOfBoundsException, and slots past a shorter list keep their previous images.
     */
    public void showCards(List<Integer> cards) {
        for (int index = 0; index < cards.size(); index++) {
            cardSlots.get(index).setCard(cards.get(index));
        }
        root.setVisibility(View.VISIBLE);
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        // isShown is true only when root and every ancestor are visible and the view is attached
        // to a window, so this can be false even after showCards.
        return root.isShown();
    }

    private class CardSlot {
        private LinearLayout layout;
        private ImageView numberView;
        private ImageView suitView;

        public CardSlot(LinearLayout layout) {
            this.layout = layout;
            bindViews();
        }

        private void bindViews() {
            numberView = (ImageView) layout.findViewById(R.id.iv_card_num);
            suitView = (ImageView) layout.findViewById(R.id.iv_card_type);
        }

        /**
         * An id for which getPokerEnumById returns null clears both images by passing resource 0;
         * otherwise colour and rank come from card.num and card.type.
         */
        public void setCard(int id) {
            PokerEnum card = PokerEnum.getPokerEnumById(id);
            if (card == null) {
                numberView.setImageResource(0);
                suitView.setImageResource(0);
            } else {
                numberView.setImageResource(getNumberRes(card.num, card.type));
                suitView.setImageResource(getSuitRes(card.type));
            }
        }

        /**
         * Types 2 and 4 (clubs and blades in getSuitRes) pick the black drawable, any other type
         * the red one. Example: num 12 with type 3 gives icon_card_r_q, with type 4 icon_card_b_q.
         * A num outside 1 to 13 returns 0.
         */
        private int getNumberRes(int num, int type) {
            int numberRes = 0;
            boolean isBlack = type == 2 || type == 4;
            switch (num) {
                case 1:
                    numberRes = isBlack ? R.drawable.icon_card_b_a : R.drawable.icon_card_r_a;
                    break;
                case 2:
                    numberRes = isBlack ? R.drawable.icon_card_b_2 : R.drawable.icon_card_r_2;
                    break;
                case 3:
                    numberRes = isBlack ? R.drawable.icon_card_b_3 : R.drawable.icon_card_r_3;
                    break;
                case 4:
                    numberRes = isBlack ? R.drawable.icon_card_b_4 : R.drawable.icon_card_r_4;
                    break;
                case 5:
                    numberRes = isBlack ? R.drawable.icon_card_b_5 : R.drawable.icon_card_r_5;
                    break;
                case 6:
                    numberRes = isBlack ? R.drawable.icon_card_b_6 : R.drawable.icon_card_r_6;
                    break;
                case 7:
                    numberRes = isBlack ? R.drawable.icon_card_b_7 : R.drawable.icon_card_r_7;
                    break;
                case 8:
                    numberRes = isBlack ? R.drawable.icon_card_b_8 : R.drawable.icon_card_r_8;
                    break;
                case 9:
                    numberRes = isBlack ? R.drawable.icon_card_b_9 : R.drawable.icon_card_r_9;
                    break;
                case 10:
                    numberRes = isBlack ? R.drawable.icon_card_b_10 : R.drawable.icon_card_r_10;
                    break;
                case 11:
                    numberRes = isBlack ? R.drawable.icon_card_b_j : R.drawable.icon_card_r_j;
                    break;
                case 12:
                    numberRes = isBlack ? R.drawable.icon_card_b_q : R.drawable.icon_card_r_q;
                    break;
                case 13:
                    numberRes = isBlack ? R.drawable.icon_card_b_k : R.drawable.icon_card_r_k;
                    break;
            }
            return numberRes;
        }

        /**
         * Maps suit types 1 to 4 to diamonds, clubs, hearts and blades; any other type returns 0,
         * which leaves the suit view empty.
         */
        private int getSuitRes(int type) {
            int suitRes = 0;
            switch (type) {
                case 1:
                    suitRes = R.drawable.icon_card_diamonds;
                    break;
                case 2:
                    suitRes = R.drawable.icon_card_clubs;
                    break;
                case 3:
                    suitRes = R.drawable.icon_card_hearts;
                    break;
                case 4:
                    suitRes = R.drawable.icon_card_blades;
                    break;
            }
            return suitRes;
        }
    }
}
