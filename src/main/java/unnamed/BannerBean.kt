package unnamed

/** The server's banner: pictures, each with the page its tap opens. */
class BannerBean {
    var items: List<Item> = emptyList()

    class Item {
        var imageUrl: String = ""
        var linkUrl: String = ""
    }
}
