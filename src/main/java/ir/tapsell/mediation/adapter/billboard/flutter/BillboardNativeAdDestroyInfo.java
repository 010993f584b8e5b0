/*
 * An immutable pair of ids that Moshi is told to generate a JSON adapter for. Equality and hashing
 * use both fields.
 */
package ir.tapsell.mediation.adapter.billboard.flutter;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(
   generateAdapter = true
)
public final class BillboardNativeAdDestroyInfo {
   public final String mediationAdId;
   public final String adId;

   public BillboardNativeAdDestroyInfo(String mediationAdId, String adId) {
      this.mediationAdId = mediationAdId;
      this.adId = adId;
   }

   @Override
   public boolean equals(Object o) {
      // Two instances are equal only when both ids match. Intrinsics.areEqual makes each
      // comparison null-tolerant.
      if (this == o) {
         return true;
      } else if (!(o instanceof BillboardNativeAdDestroyInfo)) {
         return false;
      } else if (!Intrinsics.areEqual(this.mediationAdId, ((BillboardNativeAdDestroyInfo)o).mediationAdId)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.adId, ((BillboardNativeAdDestroyInfo)o).adId);
      }
   }

   @Override
   public int hashCode() {
      // Combines the two string hashes with multiplier 31. For example, hashes 2 and 5 give 2*31+5
      // = 67. A null field throws NullPointerException here, even though equals would accept it.
      return this.mediationAdId.hashCode() * 31 + this.adId.hashCode();
   }

   @Override
   public String toString() {
      return "BillboardNativeAdDestroyInfo(mediationAdId=" + this.mediationAdId + ", adId=" + this.adId + ')';
   }
}
