/*
 * Room access to DNS_TABLE: a name-sorted Observable that emits again when the table changes, and
 * inserts that skip rows whose name already exists.
 */
package com.quarolio.changedns.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Completable
import io.reactivex.Observable

@Dao
interface DNSDao {

    @Query("Select * FROM DNS_TABLE order By name ASC")
    fun allDNS(): Observable<List<DNSEntity>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDNS(dnsEntity: DNSEntity): Completable

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDNSList(dnsList: List<DNSEntity>)

}
