/*
 * Builds MM/dd labels for the last N days, oldest first and ending with today.
 */
package com.garrilix.zlwz_main.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Calendar

object DateUtils {
    /** 获得offset天前的MM/dd格式的日期标签 */
    @SuppressLint("SimpleDateFormat")
    private fun getDateLabel(offset: Int): String {
        val calendar = Calendar.getInstance()
        // A result below 1 relies on Calendar's lenient default to roll back into the previous
        // year; for example, day 2 minus 3 gives day -1, which falls in late December.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - offset)
        val date = calendar.time
        return SimpleDateFormat("MM/dd").format(date)
    }

    /**
     * 获取最近days天的日期标签列表（从最早到最近）
     * @param days 要获取的天数
     * @return 日期标签列表，如["07/10", "07/11", ..., "07/20"]
     */
    fun getRecentDateLabels(days: Int): ArrayList<String> {
        val result = ArrayList<String>()
        // 从days-1到0，获取最近days天的标签
        for (i in days - 1 downTo 0) {
            result.add(getDateLabel(i))
        }
        return result
    }
}
