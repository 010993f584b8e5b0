package ir.tapsell.mediation.adnetwork;

import unnamed.AdOptions;

// The options of a native ad, read from its JSON.
public final class AdOptions$Native extends AdOptions {
}
