package unnamed

/** An ad for a container, named by [title] (its place in the app). */
data class AdRequest(val title: String)
