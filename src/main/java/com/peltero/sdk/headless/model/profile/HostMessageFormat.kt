package com.peltero.sdk.headless.model.profile

/**
 * What type of protocol is used to communicate with the HOST?
 */
public enum class HostMessageFormat { MPGS_AP, CARD_NOW }
