/*
 * Holds one check-in code as an id and description under the same JSON keys as CheckInCode1 and
 * CheckInCode3; both stay null when a key is missing.
 */
package mvp.models;

import com.squareup.moshi.Json;

public class CheckInCode2 {
   @Json(name = "checkin_code_id")
   private String checkinCodeId;
   @Json(name = "checkin_code_description")
   private String checkinCodeDescription;

   public String getCheckinCodeId() {
      return checkinCodeId;
   }

   public void setCheckinCodeId(String checkinCodeId) {
      this.checkinCodeId = checkinCodeId;
   }

   public String getCheckinCodeDescription() {
      return checkinCodeDescription;
   }

   public void setCheckinCodeDescription(String checkinCodeDescription) {
      this.checkinCodeDescription = checkinCodeDescription;
   }
}
