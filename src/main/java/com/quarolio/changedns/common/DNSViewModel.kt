/*
 * Exposes the DNS table to the UI as LiveData. It subscribes to the DAO's Room Observable on the
 * IO scheduler and posts each emission on the main thread. Every subscription goes into one
 * CompositeDisposable, which is cleared in onCleared so none outlive the ViewModel.
 */
package com.quarolio.changedns.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quarolio.changedns.data.DNSDao
import com.quarolio.changedns.data.DNSEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DNSViewModel(private val dataSource: DNSDao) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private var dnsList: MutableLiveData<List<DNSEntity>>? = null

    /**
     * The same LiveData object is returned on every call, but each call adds another subscription
     * to the table.
     */
    fun getDNSList(): LiveData<List<DNSEntity>> {
        if (dnsList == null) {
            dnsList = MutableLiveData()
        }

        compositeDisposable.add(dataSource.allDNS()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dns ->
                if (dns.isNotEmpty()) {
                    dnsList!!.value = dns
                } else {
                    compositeDisposable.add(dataSource.allDNS()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ dns -> dnsList!!.value = dns
                        }, {}))

                }
            }, { error ->
                compositeDisposable.add(dataSource.allDNS()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dns -> dnsList!!.value = dns
                    }, {}))
            }))



        return dnsList!!

    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }
}
