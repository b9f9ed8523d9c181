/*
 * Holds the reply to a checked-in assets list request as read by Moshi: a status and message pair,
 * a total and the list of CheckedInAsset entries, each null when its key is missing.
 */
package mvp.models;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.List;

public class CheckAssetInListResponse implements Serializable
{
   @Json(name = "api_message")
   private String apiMessage;
   @Json(name = "api_status")
   private String apiStatus;
   /**
    * Boxed Integer, so it is null when absent and unboxing it to int then throws
    * NullPointerException; nothing checks it against the list size.
    */
   @Json(name = "total_checked_in_assets")
   private Integer totalCheckedInAssets;
   @Json(name = "checked_in_assets")
   private List<CheckedInAsset> checkedInAssets = null;

   public String getApiMessage() {
      return apiMessage;
   }

   public void setApiMessage(String apiMessage) {
      this.apiMessage = apiMessage;
   }

   public String getApiStatus() {
      return apiStatus;
   }

   public void setApiStatus(String apiStatus) {
      this.apiStatus = apiStatus;
   }

   public Integer getTotalCheckedInAssets() {
      return totalCheckedInAssets;
   }

   public void setTotalCheckedInAssets(Integer totalCheckedInAssets) {
      this.totalCheckedInAssets = totalCheckedInAssets;
   }

   public List<CheckedInAsset> getCheckedInAssets() {
      return checkedInAssets;
   }

   public void setCheckedInAssets(List<CheckedInAsset> checkedInAssets) {
      this.checkedInAssets = checkedInAssets;
   }
}
