/*
 * Lists the three deployment environments, from Staging through Production.
 */
package com.norvitix.mpsdk.enums

enum class EnvironmentEnum {
    Staging,
    Preproduction,
    Production
}
