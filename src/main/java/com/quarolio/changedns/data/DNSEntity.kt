/*
 * One stored DNS choice; its name is the primary key, so names are unique within DNS_TABLE.
 */
package com.quarolio.changedns.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "DNS_TABLE")
data class DNSEntity(
    @PrimaryKey
    @ColumnInfo(name = "name")
    val dnsName: String,
    @ColumnInfo(name = "pri")
    val primaryDNS: String,
    @ColumnInfo(name = "sec")
    val secondaryDNS: String
)
