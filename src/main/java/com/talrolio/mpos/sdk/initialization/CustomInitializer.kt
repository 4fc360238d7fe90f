package com.talrolio.mpos.sdk.initialization

import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.security.RandomNumberGenerator

/** What the host provides the SDK: its random number generator and its card connectors. */
class CustomInitializer(
    val randomNumberGenerator: RandomNumberGenerator,
    val connectors: Map<ConnectorType, CardConnector>
)
