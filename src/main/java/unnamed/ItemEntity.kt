package unnamed

/** A list item of a kind (SectionItem's base): the adapter library's multi-type entity. */
typealias ItemEntity = com.chad.library.adapter.base.entity.MultiItemEntity
