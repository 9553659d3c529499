package com.learning.app.student.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melrorix.kumon.student.model.Country

/**
 * Reads and writes the `Country` table. CountryDaoImpl is its hand-kept implementation.
 */
@Dao
interface CountryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(countries: List<Country>)

    @Query("SELECT * FROM Country WHERE countryCode = :countryCode")
    fun getCountry(countryCode: String): Country?
}
