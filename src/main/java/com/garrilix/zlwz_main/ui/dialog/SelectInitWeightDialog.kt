/*
 * Bottom popup for picking a starting weight from 60 to 300 斤. On confirm it saves the plain
 * number under SELECT_INIT_WEIGHT, then calls confirmCallback and closes.
 */
package com.garrilix.zlwz_main.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.zlwz_main.R
import com.lxj.xpopup.core.BottomPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.SettingsStore

@SuppressLint("ViewConstructor")
class SelectInitWeightDialog(context: Context,  private val confirmCallback: () -> Unit) :
    BottomPopupView(context) {

    /**
     * The plain number string written on confirm; it changes only when the picker reports a
     * selection.
     */
    private var weight : String = "100"

    override fun onCreate() {
        super.onCreate()

        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)

        tvCancel.setOnClickListener {
            dismiss()
        }

        tvConfirm.setOnClickListener {
            // The value is stored before confirmCallback runs.
            SettingsStore.putString("SELECT_INIT_WEIGHT", weight)
            confirmCallback.invoke()
            dismiss()
        }

        val data = ArrayList<String>()
        // Runs parallel to data, so the same index gives the bare number: index 40 maps to "100"
        // while data holds "100斤".
        val dataNum = ArrayList<String>()
        for (i in 60..300) {
            dataNum.add(i.toString())
            data.add("${i}斤")
        }

        textPickerView.setData(data)

        // The stored value gets the same suffix so that it matches a picker entry.
        textPickerView.setSelectedItem("${SettingsStore.getString("SELECT_INIT_WEIGHT","100")}斤")

        textPickerView.setOnItemSelectedListener {
            weight = dataNum[it].trim()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_init_weight
    }
}
