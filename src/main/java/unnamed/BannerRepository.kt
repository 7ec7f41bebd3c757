package unnamed

/** The banner of the step page, from the server. */
class BannerRepository {
    fun request(callback: ResultCallback<BannerData?>) {
        ApiClient().getBanner(callback)
    }
}
