/*
 * Lets ViewModelProvider build WorldClockViewModel, whose constructor needs a WorldClockRepository
 * that the default factory cannot supply. Each create call makes a new instance.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.repo.WorldClockRepository

/**
 * Builds WorldClockViewModel with the given repository; any other ViewModel class is rejected.
 */
class WorldClockViewModelFactory(
    private val repository: WorldClockRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This accepts WorldClockViewModel or any supertype of it that is requested. Every other
        // class falls through to the exception.
        if (modelClass.isAssignableFrom(WorldClockViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WorldClockViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
