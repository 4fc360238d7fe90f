package com.peltero.sdk.headless.ui

import android.content.Context
import android.view.View
import com.peltero.sdk.headless.model.transaction.Amount

/**
 * An interface for creating a view that displays the transaction amount.
 *
 * Implementations of this interface are used to create platform-specific (e.g., Android View) representations
 * of the transaction amount.
 */
interface AmountView {
    /**
     * Creates a view to display the transaction amount.
     *
     * @param context The context in which the view is being created.
     * @param amount The [Amount] to be displayed.
     * @param description An optional description or label for the amount.
     * If null, no description is shown.
     * @return A [View] that displays the formatted transaction amount.
     */
    fun createAmountView(context: Context, amount: Amount, description: String? = null): View
}
