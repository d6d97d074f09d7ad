/*
 * Builds the app's single Room database, DNS.db, and seeds it with default DNS entries when the
 * file is first created. getInstance creates the instance lazily under a class lock with a
 * volatile field, so concurrent callers share one object. The creation callback later calls
 * getInstance again from an IO thread to reach the DAO and insert the seed list. A schema version
 * change or a downgrade that has no migration drops and rebuilds the tables instead of failing.
 */
package com.quarolio.changedns.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.quarolio.changedns.R
import com.quarolio.changedns.utils.ioThread

@Database(
    entities = [DNSEntity::class],
    version = 1,
    exportSchema = false
)
abstract class DNSDatabase : RoomDatabase() {

    abstract fun dnsDao() : DNSDao

    companion object {
        /**
         * This is volatile so that a thread skipping the lock still sees a fully published
         * instance.
         */
        @Volatile
        private var INSTANCE: DNSDatabase? = null

        /**
         * Double-checked: the outer test avoids locking once the instance is built, and the inner
         * test stops two racing threads from both building it. The application context is used so
         * that no activity is held.
         */
        fun getInstance(context: Context): DNSDatabase? {
            if (INSTANCE == null) {
                synchronized(DNSDatabase::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            DNSDatabase::class.java,
                            "DNS.db"
                        )
                            .addCallback(object : Callback() {
                                // Runs only when the database file is first created, not on later
                                // opens.
                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    super.onCreate(db)
                                    // Fill the new database with the default DNS entries off the main thread
                                    ioThread {
                                        // The list insert is synchronous, so it must stay off the
                                        // main thread; the DAO ignores duplicate names.
                                        getInstance(context)!!.dnsDao()
                                            .insertDNSList(getPrepopulateData(context))
                                    }
                                }
                            })
                            .fallbackToDestructiveMigration()
                            .fallbackToDestructiveMigrationOnDowngrade()
                            .build()
                    }
                }
            }
            return INSTANCE
        }

        /**
         * Pairs items 0 to 9 of the dns_arrays string resource with fixed primary and secondary
         * addresses, so that array needs at least ten items or an index exception is thrown. Names
         * are primary keys, so if two array items are equal, only the first row is kept on insert.
         */
        private fun getPrepopulateData(context: Context): List<DNSEntity> {
            return listOf(
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[0],
                    "",
                    ""
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[1],
                    "8.8.8.8",
                    "8.8.4.4"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[2],
                    "208.67.222.222",
                    "208.67.220.220"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[3],
                    "77.88.8.8",
                    "77.88.8.1"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[4],
                    "209.244.0.3",
                    "209.244.0.4"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[5],
                    "107.150.40.234",
                    "50.116.23.211"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[6],
                    "208.76.50.50",
                    "208.76.51.51"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[7],
                    "195.46.39.39",
                    "195.46.39.40"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[8],
                    "208.67.222.123",
                    "208.67.220.123"
                ),
                DNSEntity(
                    context.resources.getStringArray(R.array.dns_arrays)[9],
                    "9.9.9.9",
                    "149.112.112.112"
                )
            )
        }
    }
}
