/*
 * Declares no members; token refreshes are handled by NFirebaseMessagingService.onNewToken
 * instead.
 */
package com.gallerio.inmun.Push;

public class NFirebaseInstanceIdService {
}
