/*
 * Declares an empty marker type with no members for implementers to share.
 */
package com.norvitix.android.network.models

interface Sr1SubItemInterface
