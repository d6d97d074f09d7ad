/*
 * Shows the stored DNS servers in a spinner and fills the two address fields with the picked
 * server's primary and secondary addresses. The list comes from a DNSViewModel built over the
 * database's DAO; each emission replaces dnsList and the spinner's items, then refreshes the
 * fields. Selecting a row only reads dnsList, so the two always index the same list. The Go
 * premium button opens the upgrade screen and is shown only while SettingManager reports a
 * non-premium user. Rate us opens the store page, and the menu opens the add-server and privacy
 * screens.
 */
package com.quarolio.changedns

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quarolio.changedns.common.BaseActivity
import com.quarolio.changedns.common.DNSViewModel
import com.quarolio.changedns.data.DNSDatabase
import com.quarolio.changedns.data.DNSEntity
import com.quarolio.changedns.databinding.ActivityMainBinding
import com.quarolio.changedns.premium.UpgradePremiumActivity
import com.quarolio.changedns.utils.SettingManager
import com.quarolio.changedns.vo.Events

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Kept in step with the spinner's items so a spinner position indexes it directly; it is empty
     * until the first emission, when showDNS does nothing.
     */
    private var dnsList: List<DNSEntity> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        askNotificationPermission()

        val dnsDao = DNSDatabase.getInstance(this)!!.dnsDao()
        // A custom factory is needed because DNSViewModel takes the DAO in its constructor;
        // ViewModelProvider then hands back the same instance for this activity on later calls.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DNSViewModel(dnsDao) as T
        }).get(DNSViewModel::class.java)
        viewModel.getDNSList().observe(this) { list ->
            dnsList = list
            binding.dnsSpinner.setItems(list.map { it.dnsName })
            // Refreshes the fields from the new list at the spinner's reported index, so they
            // match after every emission, including the first one.
            showDNS(binding.dnsSpinner.selectedIndex)
        }
        binding.dnsSpinner.setOnItemSelectedListener { _, position, _, _: Any? -> showDNS(position) }

        binding.btnGoPremium.setOnClickListener {
            logEvents(Events.UPGRADE_PRO)
            startActivity(Intent(this, UpgradePremiumActivity::class.java))
        }
        binding.btnRateUs.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, not once in onCreate, so the button disappears when the user comes
        // back from a purchase on the upgrade screen.
        binding.btnGoPremium.visibility =
            if (SettingManager.isPremiumUser(this)) View.GONE else View.VISIBLE
    }

    private fun showDNS(position: Int) {
        // A position outside the list leaves both fields as they were instead of throwing.
        val dns = dnsList.getOrNull(position) ?: return
        binding.edDns1.setText(dns.primaryDNS)
        binding.edDns2.setText(dns.secondaryDNS)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_add_dns -> {
                logEvents(Events.ADD_NEW_DNS)
                startActivity(Intent(this, NewDnsActivity::class.java))
            }
            R.id.action_privacy -> startActivity(Intent(this, PrivacyActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled entries report the click as consumed; any other item goes to the
        // superclass.
        return true
    }
}
