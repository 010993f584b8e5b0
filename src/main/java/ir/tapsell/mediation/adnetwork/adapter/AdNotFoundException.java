/*
 * Unchecked exception for an ad id that matches no ad of the given network and type.
 */
package ir.tapsell.mediation.adnetwork.adapter;

import ir.tapsell.mediation.adnetwork.AdNetwork.AdNetworkType;

import unnamed.AdType;

public final class AdNotFoundException extends RuntimeException {
    public AdNotFoundException(AdNetworkType network, AdType type, String adId) {
        super("No " + network + " " + type + " ad was found with id " + adId);
    }
}
