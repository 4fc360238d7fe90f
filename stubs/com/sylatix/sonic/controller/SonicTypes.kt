// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.controller

enum class SonicType { SOUND_AND_ANIMATION, ANIMATION_ONLY, SOUND_ONLY }

enum class SonicEnvironment { SANDBOX, PRODUCTION }
