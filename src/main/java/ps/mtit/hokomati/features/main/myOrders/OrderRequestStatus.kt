/*
 * Maps each delivery-status name that arrives as JSON onto a constant that carries a string
 * resource for display. Gson matches the incoming string against each SerializedName, not against
 * the constant's Kotlin name.
 */
package ps.mtit.hokomati.features.main.myOrders

import androidx.annotation.StringRes
import ps.mtit.hokomati.R
import com.google.gson.annotations.SerializedName as JsonName

/**
 * title is a resource id, not text. It is resolved to a string through a Context when shown.
 */
enum class OrderRequestStatus(
    @StringRes
    val title: Int
) {
    /**
     * For each of the nineteen constants, numbered 0 to 18, the JSON name, the constant name and
     * the string resource name are the same. Renaming a constant alone keeps parsing intact, but
     * changing the annotation changes which JSON value matches. Gson yields null for a status
     * string that none of these names match.
     */
    @JsonName("Enum_RequestDeliveryStatusEnum_0") Enum_RequestDeliveryStatusEnum_0(R.string.Enum_RequestDeliveryStatusEnum_0),
    @JsonName("Enum_RequestDeliveryStatusEnum_1") Enum_RequestDeliveryStatusEnum_1(R.string.Enum_RequestDeliveryStatusEnum_1),
    @JsonName("Enum_RequestDeliveryStatusEnum_2") Enum_RequestDeliveryStatusEnum_2(R.string.Enum_RequestDeliveryStatusEnum_2),
    @JsonName("Enum_RequestDeliveryStatusEnum_3") Enum_RequestDeliveryStatusEnum_3(R.string.Enum_RequestDeliveryStatusEnum_3),
    @JsonName("Enum_RequestDeliveryStatusEnum_4") Enum_RequestDeliveryStatusEnum_4(R.string.Enum_RequestDeliveryStatusEnum_4),
    @JsonName("Enum_RequestDeliveryStatusEnum_5") Enum_RequestDeliveryStatusEnum_5(R.string.Enum_RequestDeliveryStatusEnum_5),
    @JsonName("Enum_RequestDeliveryStatusEnum_6") Enum_RequestDeliveryStatusEnum_6(R.string.Enum_RequestDeliveryStatusEnum_6),
    @JsonName("Enum_RequestDeliveryStatusEnum_7") Enum_RequestDeliveryStatusEnum_7(R.string.Enum_RequestDeliveryStatusEnum_7),
    @JsonName("Enum_RequestDeliveryStatusEnum_8") Enum_RequestDeliveryStatusEnum_8(R.string.Enum_RequestDeliveryStatusEnum_8),
    @JsonName("Enum_RequestDeliveryStatusEnum_9") Enum_RequestDeliveryStatusEnum_9(R.string.Enum_RequestDeliveryStatusEnum_9),
    @JsonName("Enum_RequestDeliveryStatusEnum_10") Enum_RequestDeliveryStatusEnum_10(R.string.Enum_RequestDeliveryStatusEnum_10),
    @JsonName("Enum_RequestDeliveryStatusEnum_11") Enum_RequestDeliveryStatusEnum_11(R.string.Enum_RequestDeliveryStatusEnum_11),
    @JsonName("Enum_RequestDeliveryStatusEnum_12") Enum_RequestDeliveryStatusEnum_12(R.string.Enum_RequestDeliveryStatusEnum_12),
    @JsonName("Enum_RequestDeliveryStatusEnum_13") Enum_RequestDeliveryStatusEnum_13(R.string.Enum_RequestDeliveryStatusEnum_13),
    @JsonName("Enum_RequestDeliveryStatusEnum_14") Enum_RequestDeliveryStatusEnum_14(R.string.Enum_RequestDeliveryStatusEnum_14),
    @JsonName("Enum_RequestDeliveryStatusEnum_15") Enum_RequestDeliveryStatusEnum_15(R.string.Enum_RequestDeliveryStatusEnum_15),
    @JsonName("Enum_RequestDeliveryStatusEnum_16") Enum_RequestDeliveryStatusEnum_16(R.string.Enum_RequestDeliveryStatusEnum_16),
    @JsonName("Enum_RequestDeliveryStatusEnum_17") Enum_RequestDeliveryStatusEnum_17(R.string.Enum_RequestDeliveryStatusEnum_17),
    /**
     * A new status needs its own constant, its SerializedName and a matching R.string entry.
     */
    @JsonName("Enum_RequestDeliveryStatusEnum_18") Enum_RequestDeliveryStatusEnum_18(R.string.Enum_RequestDeliveryStatusEnum_18),
}
