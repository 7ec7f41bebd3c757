/*
 * Shows six face-down cards. A tap on one sends its index (0 to 5) to the server through flipCard,
 * and a successful answer turns that card over with its gold, puts the flips left in the tip and
 * shows the gold balance. The flipping flag and each card's selected state keep a turned card from
 * being asked again and keep two requests from running at once. The ApiClient lives as long as the
 * fragment and is released in onDestroy.
 */
package com.garrilix.walk.plays.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.walk.FlipCardBean;
import com.garrilix.walk.R;

import unnamed.ApiClient;

/**
 * Flip-card red envelopes: six cards lie face down; a tapped card asks the server for its prize, which the
 * server credits, and turns over to show it.
 */
public class RedEnvelopesFragment extends Fragment {
    /**
     * A card's position in this array is the index that flip sends to the server.
     */
    private static final int[] CARD_IDS = {R.id.card_0, R.id.card_1, R.id.card_2, R.id.card_3, R.id.card_4, R.id.card_5};

    private final ApiClient apiClient = new ApiClient();
    private TextView tipText;
    private TextView goldText;
    /** True while a card waits for the server's answer: one card turns at a time. */
    private boolean flipping;

    /** The host passes false; nothing in the app reads the flag. */
    public static RedEnvelopesFragment newInstance(boolean flag) {
        return new RedEnvelopesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_red_envelopes, container, false);
        tipText = root.findViewById(R.id.flip_tip);
        goldText = root.findViewById(R.id.gold_text);
        for (int i = 0; i < CARD_IDS.length; i++) {
            final int card = i;
            TextView cardView = root.findViewById(CARD_IDS[i]);
            // card is a final copy of i, so each listener sends its own index.
            cardView.setOnClickListener(v -> flip(card, cardView));
        }
        return root;
    }

    private void flip(int card, TextView cardView) {
        // A card is selected only after a successful answer, so a card whose request failed can be
        // tapped again.
        if (flipping || cardView.isSelected()) return;
        flipping = true;
        apiClient.flipCard(card, new ApiClient.ResultCallback<FlipCardBean>() {
            @Override
            public void onSuccess(FlipCardBean bean, int status, String msg) {
                // The flag clears before the null checks, so a null bean or a gone view still lets
                // the next tap through.
                flipping = false;
                // getView() is null once the view is destroyed, and the answer then changes
                // nothing on screen.
                if (bean == null || getView() == null) return;
                cardView.setSelected(true);
                cardView.setText("+" + bean.getGold() + "金币");
                // Adding 360 to the current rotation gives one full spin per flip and ends facing
                // the same way.
                cardView.animate().rotationY(cardView.getRotationY() + 360f).setDuration(400).start();
                tipText.setText("恭喜获得" + bean.getGold() + "金币，还可翻" + bean.getTimes() + "次");
                goldText.setText("金币余额：" + bean.getTotal_gold());
            }

            @Override
            public void onError(boolean serverError, int errCode, @NonNull String errMsg) {
                flipping = false;
                if (getView() == null) return;
                // A server error shows a fixed network message; any other error shows the server's
                // own errMsg.
                tipText.setText(serverError ? "网络异常，请稍后再试" : errMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        apiClient.release();
    }
}
