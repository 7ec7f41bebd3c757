package com.garrilix.walk.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import unnamed.ApiClient
import unnamed.RequestCallback

/** The meditation music list of the home tab's music task (unlocked): each track's title from the server. */
class ToolMusicListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        ApiClient().getToolMeditation(RequestCallback({ bean ->
            if (view == null) return@RequestCallback
            bean?.yy_list.orEmpty().forEach { item ->
                list.addView(TextView(requireContext()).apply {
                    text = item.level
                    setPadding(32, 24, 32, 24)
                })
            }
        }, {}))
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
