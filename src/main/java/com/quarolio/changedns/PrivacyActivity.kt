/*
 * Shows a privacy policy page bundled with the app by inflating the binding layout, making it the
 * content view, and loading the asset page into its web view.
 */
package com.quarolio.changedns

import android.os.Bundle
import com.quarolio.changedns.common.BaseActivity
import com.quarolio.changedns.databinding.ActivityPrivacyBinding

class PrivacyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webView.loadUrl(PRIVACY_POLICY_URL)
    }

    companion object {
        const val PRIVACY_POLICY_URL = "file:///android_asset/privacy_policy.html"
    }
}
