/*
 * Checks under Robolectric that, once AreaCodeRepository's cache is ready for the application, a
 * country's rows are found by its exact name, by the name in other case with spaces around it, and
 * by part of the name, and that an unknown name gives an empty list.
 */
package com.torteren.number.locator.phonenumbertracker.Repository

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AreaCodeRepositoryTest {

    @Test
    fun resolvesCountryByExactCaseBlindAndPartialNameFromTheShippedFile() = runBlocking {
        assertTrue(AreaCodeRepository.ensureCacheReady(RuntimeEnvironment.getApplication()))

        val exact = AreaCodeRepository.resolveCountry("Canada")
        assertTrue(exact.any { it.city == "Toronto" && it.areaCode == "416" && it.province == "Ontario" })
        // The padded, mixed-case name must give the same rows in the same order, since list
        // equality compares both.
        assertEquals(exact, AreaCodeRepository.resolveCountry("  cANADA "))
        assertEquals(setOf("United States"), AreaCodeRepository.resolveCountry("States").map { it.country }.toSet())
        // US rows carry "state", which stands in for the province.
        assertTrue(AreaCodeRepository.resolveCountry("United States").all { it.province != "—" })
        assertTrue(AreaCodeRepository.resolveCountry("Atlantis").isEmpty())
    }
}
