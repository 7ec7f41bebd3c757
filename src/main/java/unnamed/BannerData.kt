/*
 * Gives the banner reply type a second name; both names denote BannerBean.
 */
package unnamed

typealias BannerData = BannerBean
