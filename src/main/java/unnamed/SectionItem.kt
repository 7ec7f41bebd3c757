/*
 * Marks list items as header or normal so that a multi-type adapter picks the section layout from
 * isHeader.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.SectionEntity

interface SectionItem : MultiItemEntity {

    val isHeader: Boolean

    override val itemType: Int
        get() = if (isHeader) SectionEntity.HEADER_TYPE else SectionEntity.NORMAL_TYPE

    companion object
}
