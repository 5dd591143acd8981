/*
 * Holds one order as the app receives it (Gson maps requestDeliveryStatusList by name) and passes
 * it between Android components as a Parcelable. The parcel constructor must read fields in the
 * same order writeToParcel writes them. That order is ten strings, the status int, a string, six
 * booleans as ints, a count-prefixed step list, three nested parcelables, two nullable addresses
 * behind 0/1 flags, then a count-prefixed delivery list. Helper methods turn the order into a
 * MinistryService and a RequestTypeStatus, and the companion maps delivery statuses to OrderStep
 * rows.
 */
package ps.mtit.hokomati.features.main.myOrders

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import ps.mtit.hokomati.features.addOrder.EForm
import ps.mtit.hokomati.features.enquiryResult.EnquiryResult
import ps.mtit.hokomati.features.main.home.RequestTypeStatus
import ps.mtit.hokomati.features.myAddresses.models.AddressItem
import ps.mtit.hokomati.features.orderDetails.steps.OrderStep
import ps.mtit.hokomati.features.selectService.MinistryService

/**
 * Every property has a default, so Order() yields empty strings, zero, false, empty lists and null
 * addresses.
 */
data class Order(
    val serviceName: String = "",
    val personFullName: String = "",
    val impactName: String = "",
    val urgencyName: String = "",
    val priorityName: String = "",
    val currencyName: String = "",
    val currencyCode: String = "",
    val universalCode: String = "",
    val requestWorkLogDescription: String = "",
    val requestStatusDescription: String = "",
    val requestStatusEnum: Int = 0,
    val requestOrganizationName: String = "",
    val canPayRequesst: Boolean = false,
    val canCancelRequest: Boolean = false,
    val canEditRequest: Boolean = false,
    val canSendRequest: Boolean = false,
    val isVerified: Boolean = false,
    val isPushed: Boolean = false,
    val requestStatusList: ArrayList<OrderStep> = arrayListOf(),
    val eForm: EForm = EForm(),
    val request: Request = Request(),
    val eGovResponse: EnquiryResult = EnquiryResult(),
    val personAddressForViewDto: AddressItem? = null,
    val postOfficeForViewDto: AddressItem? = null,
    @SerializedName("requestDeliveryStatusList")
    val requestDeliveryStatusList: List<RequestDeliveryStatus> = emptyList()
): Parcelable {
    /**
     * Each read consumes the next value in the stream, so adding or moving a field here without
     * the same change in writeToParcel shifts every later read onto the wrong bytes. The !! holds
     * because the string properties are non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        arrayListOf<OrderStep>().apply {
            // The count is read once as the range end, so a stored 2 makes the loop read exactly
            // two OrderStep records that follow it.
            for (i in 0 until parcel.readInt()) {
                add(parcelableCreator<OrderStep>().createFromParcel(parcel))
            }
        },
        parcelableCreator<EForm>().createFromParcel(parcel),
        parcelableCreator<Request>().createFromParcel(parcel),
        parcelableCreator<EnquiryResult>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<AddressItem>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<AddressItem>().createFromParcel(parcel),
        arrayListOf<RequestDeliveryStatus>().apply {
            for (i in 0 until parcel.readInt()) {
                // Delivery entries are rebuilt through RequestDeliveryStatus.CREATOR, which must
                // mirror RequestDeliveryStatus.writeToParcel used when writing.
                add(RequestDeliveryStatus.CREATOR.createFromParcel(parcel))
            }
        },
    )

    /**
     * The same flags value is passed to every nested writeToParcel call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceName)
        parcel.writeString(personFullName)
        parcel.writeString(impactName)
        parcel.writeString(urgencyName)
        parcel.writeString(priorityName)
        parcel.writeString(currencyName)
        parcel.writeString(currencyCode)
        parcel.writeString(universalCode)
        parcel.writeString(requestWorkLogDescription)
        parcel.writeString(requestStatusDescription)
        parcel.writeInt(requestStatusEnum)
        parcel.writeString(requestOrganizationName)
        // Booleans are written as 1 or 0, and the constructor maps any nonzero value back to true.
        parcel.writeInt(if (canPayRequesst) 1 else 0)
        parcel.writeInt(if (canCancelRequest) 1 else 0)
        parcel.writeInt(if (canEditRequest) 1 else 0)
        parcel.writeInt(if (canSendRequest) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (isPushed) 1 else 0)
        // The size goes before the items so the reader knows how many records to consume.
        parcel.writeInt(requestStatusList.size)
        for (item in requestStatusList) {
            item.writeToParcel(parcel, flags)
        }
        eForm.writeToParcel(parcel, flags)
        request.writeToParcel(parcel, flags)
        eGovResponse.writeToParcel(parcel, flags)
        // A 0 flag means null and nothing else is written; a 1 flag is followed by the address,
        // matching the constructor's readInt() == 0 check.
        if (personAddressForViewDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            personAddressForViewDto.writeToParcel(parcel, flags)
        }
        if (postOfficeForViewDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            postOfficeForViewDto.writeToParcel(parcel, flags)
        }
        parcel.writeInt(requestDeliveryStatusList.size)
        for (item in requestDeliveryStatusList) {
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any text built from toString, such as a string template, shows only serviceName.
     */
    override fun toString(): String {
        return serviceName
    }

    /**
     * Builds a new MinistryService each call, taking service from the nested request and copying
     * the display names onto it.
     */
    fun getMinistryService(): MinistryService {
        return MinistryService().apply {
            service = request.service
            impactName = this@Order.impactName
            organizationName = requestOrganizationName
            personFullName = this@Order.personFullName
            currencyName = this@Order.currencyName
        }
    }

    /**
     * The int-to-status mapping is left entirely to RequestTypeStatus.fromInt.
     */
    fun getRequestTypeStatus(): RequestTypeStatus {
        return RequestTypeStatus.fromInt(requestStatusEnum)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Order> = Creator()

        /**
         * Keeps input order and produces one OrderStep per entry; an empty list returns an empty
         * ArrayList.
         */
        fun requestDeliveryStatusListToOrderStep(context: Context, requestDeliveryStatusList: List<RequestDeliveryStatus>): ArrayList<OrderStep> {
            val result = ArrayList<OrderStep>()
            requestDeliveryStatusList.forEach {
                result.add(RequestDeliveryStatus.toOrderStep(context, it))
            }
            return result
        }
    }

    /**
     * createFromParcel delegates to the parcel constructor, and newArray returns an array of the
     * requested size filled with nulls.
     */
    class Creator : Parcelable.Creator<Order> {

        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
