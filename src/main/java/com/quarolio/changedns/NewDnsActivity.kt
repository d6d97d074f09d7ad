/*
 * Form that adds a DNS server from a name and two addresses. A name that is blank after trimming
 * sets an error on the name field and stops there. Otherwise the entity is inserted through the
 * DAO on the IO scheduler. Once the insert completes, back on the main thread, the save event is
 * logged and the screen closes. Cancel logs its own event and closes without writing.
 */
package com.quarolio.changedns

import android.os.Bundle
import com.quarolio.changedns.common.BaseActivity
import com.quarolio.changedns.data.DNSDatabase
import com.quarolio.changedns.data.DNSEntity
import com.quarolio.changedns.databinding.ActivityNewDnsBinding
import com.quarolio.changedns.vo.Events
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NewDnsActivity : BaseActivity() {

    private lateinit var binding: ActivityNewDnsBinding
    /**
     * Holds the pending insert so onDestroy can drop its subscription if the screen goes away
     * before the insert completes.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDnsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.saveButton.setOnClickListener { saveDNS() }
        binding.cancelButton.setOnClickListener {
            logEvents(Events.CANCEL_NEW_DNS)
            finish()
        }
    }

    private fun saveDNS() {
        val name = binding.edDnsName.text.toString().trim()
        if (name.isEmpty()) {
            binding.dnsName.error = getString(R.string.error_empty_name)
            return
        }
        // Cleared on a valid save so an error left from an earlier blank attempt does not stay on
        // screen.
        binding.dnsName.error = null
        val dns = DNSEntity(
            name,
            binding.edDns1.text.toString().trim(),
            binding.edDns2.text.toString().trim()
        )
        compositeDisposable.add(DNSDatabase.getInstance(this)!!.dnsDao().insertDNS(dns)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Logged only after the insert completes, so a save event always means the row was
                // written.
                logEvents(Events.SAVE_NEW_DNS)
                finish()
            })
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }
}
