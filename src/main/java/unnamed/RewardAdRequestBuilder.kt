package unnamed

import android.app.Activity

/** RewardAdRequest under the name Java callers build it by. */
class RewardAdRequestBuilder(activity: Activity, type: Int) : RewardAdRequest(activity, type)
