/*
 * Reads the last finished record from the activity-scoped RecordViewModel. It shows the record's
 * start and end as HH:mm and its length in hours and minutes.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.walk.R
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The sleep report: when the last record began and ended, and how long the sleep was. */
class SleepRecordResultFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sleep_record_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoping the model to requireActivity() gives this page the same instance in which the
        // recording page ended the record.
        val record = ViewModelProvider(requireActivity())[RecordViewModel::class.java]
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        view.findViewById<TextView>(R.id.sleep_start_text).text = "入睡时间 ${format.format(Date(record.lastStart))}"
        view.findViewById<TextView>(R.id.sleep_end_text).text = "起床时间 ${format.format(Date(record.lastEnd))}"
        // Minutes are truncated. For example, 7 h 30 min 59 s is 27059000 ms, which gives 450
        // minutes and shows as 7小时30分钟. With no record, both times are 0 and the length is 0小时0分钟.
        val minutes = (record.lastEnd - record.lastStart) / 60000
        view.findViewById<TextView>(R.id.sleep_duration_text).text = "本次睡眠${minutes / 60}小时${minutes % 60}分钟"
    }
}
