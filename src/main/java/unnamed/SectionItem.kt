package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

interface SectionItem : MultiItemEntity {

    val isHeader: Boolean

    /**
     * Headers report -99 and all other items report -100.
     */
    override val itemType: Int
        get() = if (isHeader) -99 else -100

    companion object
}
