package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * Answers of the home requests that give gold: the gold received, a reward that needs a request
 * first, or an error. Java, so implementers may take the arguments as nullable or not.
 */
public interface HomeStepEvents {
    void onGoldReceived(GoldBean goldBean, String msg);

    default void onRewardRequest(String msg) {
    }

    default void onError(String errMsg) {
    }
}
