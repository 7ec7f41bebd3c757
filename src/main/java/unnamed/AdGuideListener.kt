package unnamed

/** Marks a page that the ad guides call back. */
interface AdGuideListener
