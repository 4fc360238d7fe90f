package com.peltero.sdk.headless.model.profile

/**
 * Represents the possible states of an entity.
 */
public enum class EntityStatus { ACTIVE, DISABLED }
