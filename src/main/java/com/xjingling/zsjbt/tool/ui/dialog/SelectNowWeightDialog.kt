/*
 * Bottom popup in which the user picks today's weight from the whole numbers 60 to 300. On confirm
 * it stores the choice as a string under SELECT_NOW_WEIGHT in SettingsStore, calls confirmCallback
 * and dismisses. onCreate fills the picker and preselects the stored value. Each selection updates
 * the weight field that confirm saves.
 */
package com.xjingling.zsjbt.tool.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.zlwz_main.R
import com.lxj.xpopup.core.BottomPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.SettingsStore

/** Today's weight: a picker of 60斤..300斤; confirm saves it (SELECT_NOW_WEIGHT) and tells the page. */
@SuppressLint("ViewConstructor")
class SelectNowWeightDialog(context: Context, private val confirmCallback: () -> Unit) :
    BottomPopupView(context) {

    /**
     * Saved on confirm as bare digits without the display suffix; only the picker listener changes
     * it.
     */
    private var weight: String = "100"

    override fun onCreate() {
        super.onCreate()

        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // The callback runs after the save, so the page can read the new value straight away.
            SettingsStore.putString("SELECT_NOW_WEIGHT", weight)
            confirmCallback.invoke()
            dismiss()
        }

        // data and dataNum share indices: index 0 is "60斤" and "60", index 240 is "300斤" and
        // "300", so the listener's index yields the bare number.
        val data = ArrayList<String>()
        val dataNum = ArrayList<String>()
        for (i in 60..300) {
            dataNum.add(i.toString())
            data.add("${i}斤")
        }
        textPickerView.setData(data)
        // Preselects by display text: a stored "100", or the default "100" when nothing is stored,
        // becomes "100斤".
        textPickerView.setSelectedItem("${SettingsStore.getString("SELECT_NOW_WEIGHT", "100")}斤")
        textPickerView.setOnItemSelectedListener {
            weight = dataNum[it].trim()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_now_weight
    }
}
