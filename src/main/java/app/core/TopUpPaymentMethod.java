/*
 * Payment method attached to a top-up, declaring only getters for its id, type, details, one-time
 * reference and status. Its status enum maps JSON strings through Gson's @SerializedName and gives
 * each status a string resource id for display.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;

public class TopUpPaymentMethod {
   private String oneTimeUseReference;
   protected String id;
   protected PaymentMethodType type;
   protected OfferKey details;
   private TopUpPaymentMethod.PaymentMethodStatus status;

   public String getId() {
      return this.id;
   }

   public PaymentMethodType getType() {
      return this.type;
   }

   public String getOneTimeUseReference() {
      return this.oneTimeUseReference;
   }

   public OfferKey getDetails() {
      return this.details;
   }

   public TopUpPaymentMethod.PaymentMethodStatus getStatus() {
      return this.status;
   }

   /**
    * Each constant overrides the abstract getter, so adding a constant forces a choice of resource
    * id at compile time.
    */
   public static enum PaymentMethodStatus {
      /**
       * The serialized names are the JSON values. Gson maps "limitReached" to LIMIT_REACHED, and
       * maps an unrecognised value to null.
       */
      @SerializedName(
         value = "active"
      )
      ACTIVE {
         @Override
         public final int getTranslationStringResId() {
            // ACTIVE returns 0, meaning no text resource, while every other status points at a
            // TopUpResources string.
            return 0;
         }
      },
      @SerializedName(
         value = "inactive"
      )
      INACTIVE {
         @Override
         public final int getTranslationStringResId() {
            return TopUpResources.StringIds.inactiveResId;
         }
      },
      @SerializedName(
         value = "limitReached"
      )
      LIMIT_REACHED {
         @Override
         public final int getTranslationStringResId() {
            return TopUpResources.StringIds.limitReachedResId;
         }
      },
      @SerializedName(
         value = "expired"
      )
      EXPIRED {
         @Override
         public final int getTranslationStringResId() {
            return TopUpResources.StringIds.expiredResId;
         }
      },
      @SerializedName(
         value = "ineligible"
      )
      INELIGIBLE {
         @Override
         public final int getTranslationStringResId() {
            return TopUpResources.StringIds.ineligibleResId;
         }
      };


      public abstract int getTranslationStringResId();
   }
}
