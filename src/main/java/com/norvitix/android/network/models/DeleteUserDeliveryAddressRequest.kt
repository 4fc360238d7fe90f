package com.norvitix.android.network.models

/** The body of DeliveryService.deleteUserDeliveryAddress; no caller builds one yet. */
class DeleteUserDeliveryAddressRequest
