package com.garrilix.walk.guide

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.databinding.LayerGuideFingerAnswerBinding

/**
 * The home guide page: the finger layer over the home, pointing at the challenge. A tap on it ends the
 * guide with result 3 (done); leaving it by back is a skip.
 */
class HomeGuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayerGuideFingerAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rootLayout.setOnClickListener {
            setResult(3)
            finish()
        }
    }
}
