package com.torteren.number.locator.phonenumbertracker.Ads.remoteconfig

/**
 * States emitted by [RemoteConfigRepository] during a fetch cycle.
 */
sealed class RemoteConfigState {
    object Idle    : RemoteConfigState()
    object Loading : RemoteConfigState()
    /**
     * activated is true only when the fetch task succeeded; every fallback to the defaults posts
     * false.
     */
    data class Success(val activated: Boolean) : RemoteConfigState()
    data class Failed(val error: Throwable?)   : RemoteConfigState()
}
